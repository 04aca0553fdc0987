/*
 * Receives callback intents for the share SDK and hands each one to the SDK's intent handler,
 * together with one listener. The listener either reopens DemoActivity and toasts the returned
 * extra, or reports a share result as a toast.
 */
package com.belvatro.android.gt.sdk.test.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belvatro.android.gt.sdk.share.Share;
import com.belvatro.android.gt.sdk.share.api.ISdgShareApi;
import com.belvatro.android.gt.sdk.test.DemoActivity;

public class WXEntryActivity extends Activity {

    ISdgShareApi api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = Share.getApiInstance(this);
        api.handleAppIntent(this.getIntent(),listener);

        // Finishes right after handing over the launch intent, so it never stays on screen. Later
        // intents arrive through onNewIntent.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        api.handleAppIntent(intent,listener);

    }

    /**
     * Field initializers run at construction, before onCreate. The listener is therefore already
     * set when handleAppIntent first uses it.
     */
    private ISdgShareApi.HandleAppListener listener = new ISdgShareApi.HandleAppListener() {

        @Override
        public void onAppCallback(String extra) {
            startActivity(new Intent(WXEntryActivity.this, DemoActivity.class));
            Toast.makeText(WXEntryActivity.this,"receive:extra"+extra,Toast.LENGTH_LONG).show();
        }

        @Override
        public void onShareCallback(int errcode, String msg) {
            System.out.println("code " + errcode + " msg " + msg);
            // A code of 0 means success; any other code is reported as a failure.
            if(errcode==0) {
                Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(WXEntryActivity.this, "分享失败 ", Toast.LENGTH_LONG).show();
            }

        }
    };

}
