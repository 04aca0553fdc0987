/*
 * Demo screen that connects a share SDK and a push SDK to buttons and shows the current push id in
 * a text field. Share results come back through the listener given to Share.init and appear as
 * toasts. Push setup happens only when the push button is tapped. Every init callback posts the
 * same REFRESH message, and a handler on the main looper turns each one into a fresh read of the
 * push id.
 */
package com.belvatro.android.gt.sdk.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.belvatro.android.gt.sdk.push.GTPushConfig;
import com.belvatro.android.gt.sdk.push.GTPushService;
import com.belvatro.android.gt.sdk.push.api.callback.GLPushIdUpdateCB;
import com.belvatro.android.gt.sdk.push.util.ToastUtil;
import com.belvatro.android.gt.sdk.share.Share;
import com.belvatro.android.gt.sdk.share.api.ISdgShareApi;
import com.belvatro.android.gt.sdk.share.util.ResourceHelper;

public class DemoActivity extends Activity {

    /**
     * Set near the end of onCreate. The handler reads it on every REFRESH, so no REFRESH may be
     * handled before that assignment.
     */
    EditText gl_txt_info;

    /**
     * Bound to the main looper, so messages posted from SDK callbacks update the view on the UI
     * thread, whatever thread the callbacks arrive on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only REFRESH is handled and any other what value is ignored. Each refresh reads the
            // id again from GTPushConfig rather than using a callback's message text.
            switch (msg.what) {
                case REFRESH:
                    String pushId = GTPushConfig.getPushId(DemoActivity.this);
                    gl_txt_info.setText("推送的id = " + pushId);
                    break;
            }
        }
    };
    /**
     * It is final with a literal initializer, so it is a compile-time constant. The switch above
     * needs that for its case label, even though this field is declared after the handler.
     */
    final int REFRESH = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceHelper.layout2id(this, "gl_activity_demo"));

        // initialize share info
        Share.init("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "YOUR_QQ_APP_ID", "http://share.example", "YOUR_SINA_APP_KEY", "http://back.example",
                new ISdgShareApi.HandShareListener() {
                    @Override
                    public void onShareCallback(final int errCode, String errStr) {
                        // Only an errCode of 0 counts as success; every other value shows the
                        // failure toast.
                        if (errCode == 0) {
                            ToastUtil.showMessage(DemoActivity.this, "分享成功");
                        } else {
                            ToastUtil.showMessage(DemoActivity.this, "分享失败 ");
                        }
                    }
                });

        /**
         * 文字分享
         */
        View shareTxt = findViewById(ResourceHelper.id2id(this, "gl_btn_share_txt"));
        shareTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Share.showShareTextWindow(DemoActivity.this,"分享文字");
            }
        });

        /**
         * 图片分享
         */
        View shareImg = findViewById(ResourceHelper.id2id(this, "gl_btn_share_img"));
        shareImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Share.showShareScreenshotWindow(DemoActivity.this, "分享图片");
            }
        });

        /**
         * 推送消息
         */
        View gl_btn_push = findViewById(ResourceHelper.id2id(this, "gl_btn_push"));
        gl_btn_push.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 初始化推送信息
                GTPushConfig.init(DemoActivity.this, "1000", new GLPushIdUpdateCB() {
                    @Override
                    public void onError(String error) {
                        // The error, no-update and update outcomes all trigger the same refresh.
                        // The shown id is therefore whatever GTPushConfig holds after init,
                        // whether or not it changed.
                        mHandler.sendMessage(mHandler.obtainMessage(REFRESH));
                    }

                    @Override
                    public void onNoUpdate(String message) {
                        mHandler.sendMessage(mHandler.obtainMessage(REFRESH));
					}
					
					@Override
					public void onHasUpdate(String message) {
                        mHandler.sendMessage(mHandler.obtainMessage(REFRESH));
					}
				});
				// 启动push服务
				GTPushConfig.startPushService(DemoActivity.this);
			}
		});

		/**
		 * 检查推送服务是否启动
		 */
		View gl_btn_push_state = findViewById(ResourceHelper.id2id(this, "gl_btn_push_state"));
		gl_btn_push_state.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks about GTPushService within this app's own package. Only the three known
				// states produce a toast, so any other return value changes nothing on screen.
				int state = GTPushConfig.checkServiceState(DemoActivity.this,
						GTPushService.class.getName(), getPackageName());
				if (state == GTPushConfig.PUSH_SERVICE_MINE) {
					ToastUtil.showMessage(DemoActivity.this,
							"push service is started by mime");
                } else if (state == GTPushConfig.PUSH_SERVICE_STOP) {
                        ToastUtil.showMessage(DemoActivity.this,
                                "push service is stop ");
				} else if (state == GTPushConfig.PUSH_SERVICE_START) {
					ToastUtil.showMessage(DemoActivity.this,
							"push service is started");
				}
			}
		});
		// Assigned before the first REFRESH is sent. onCreate runs on the main thread, so that
		// message is handled only after onCreate returns.
		gl_txt_info = (EditText) findViewById(ResourceHelper.id2id(this, "gl_txt_info"));
		mHandler.sendMessage(mHandler.obtainMessage(REFRESH));

        // 开启日志调试
        GTPushConfig.setLogEnabled(true);
	}
	

}
