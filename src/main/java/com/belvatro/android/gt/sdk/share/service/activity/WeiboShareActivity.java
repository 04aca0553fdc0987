/*
 * Shows a Weibo compose screen with editable text prefilled from the launch bundle, an optional
 * image thumbnail, a byte-based length counter and the signed-in screen name. Most steps run
 * through mHandler messages. onCreate checks the stored token: a valid one triggers a screen-name
 * fetch, and an invalid one starts OAuth2 authorization, whose success runs the token check again.
 * Pressing send checks the text and posts SHARE_BEGIN, which shows progress and posts the status,
 * and the result goes to the Share listener. A failed name fetch, a send failure carrying the
 * token error, or the change-account button clears the stored token and restarts authorization.
 */
package com.belvatro.android.gt.sdk.share.service.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatro.android.gt.sdk.share.Share;
import com.belvatro.android.gt.sdk.share.service.WeiboAccessTokenUtil;
import com.belvatro.android.gt.sdk.share.service.WeiboShareService;
import com.belvatro.android.gt.sdk.share.util.AsyncWebRunner;
import com.belvatro.android.gt.sdk.share.util.BitmapUtil;
import com.belvatro.android.gt.sdk.share.util.ResourceHelper;
import com.belvatro.android.gt.sdk.share.util.ShareLog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareActivity extends Activity{
	
	
	private static final String TAG = "WeiboShareActivity";
	
	//请求结果类型    0:成功  -1:失败  -2:无进行
	private int code = -2;
	
    /**
     * Message codes for mHandler. Each async callback posts one, so the matching UI work runs on
     * the handler's thread rather than inside the callback.
     */
    private static final int SHARE_FAIL = 0;
    private static final int SHARE_BEGIN = 1;
    private static final int SHARE_SUCCESS = 2;
    private static final int ACCESSTOKEN_SUCCESS = 3;
    private static final int ACCESSTOKEN_FAIL = 4;
    private static final int GETNAME_BEGIN = 5;
    private static final int GETNAME_SUCCESS = 6;
    private static final int GETNAME_FAIL = 7;
    
	private String mAccessToken;
	private String mUid;
	private String mWeicoAppDesc;
	/**
	 * The full image from the launch bundle is what gets posted, while mThumb is the scaled copy
	 * shown on screen; both are recycled in onDestroy.
	 */
	private Bitmap mImage;
	private Bitmap mThumb;
	private String mUrl;
	private String mAppKey;
	private String mRedirectUrl;
	
	private EditText mEtEdit;
	private ImageView mIvImage;
	private TextView mTvLimit;
	private Button mBtnClose;
	private Button mBtnSend;
	private TextView mTvSceenName;
	private Button mBtnChangeAcct;
	
	/**
	 * Maximum length from the sharesdk_weibo_limit integer resource, counted in the units returned
	 * by getEditCurrentLength.
	 */
	private int mLimit;
	
	private ProgressDialog mPd;
	
	/**
	 * Recomputes the counter on every text change so it stays in step with the edit text.
	 */
	class EditTextWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			updateTextLimit(s.toString());
		}
		
	}
	
	/**
	 * Opens a centered dialog that shows the thumbnail at 200 by 200 pixels with center crop. Any
	 * key press or a touch outside cancels it, and nothing opens when mImage is not a valid
	 * bitmap.
	 */
	class ThumbClickListener implements View.OnClickListener{

		@Override
		public void onClick(final View v) {
			if(BitmapUtil.valid(mImage)){
				final Dialog dlg = new Dialog(v.getContext(),
						ResourceHelper.style2id(WeiboShareActivity.this, "ShareSdkTheme.Thumb"));
				WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
				wl.gravity = Gravity.CENTER;
				dlg.onWindowAttributesChanged(wl);
				dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						
						dlg.cancel();
						return true;
					}
				});
				
				dlg.setCanceledOnTouchOutside(true);
				
				ImageView iv = new ImageView(v.getContext());
				ViewGroup.LayoutParams thumbParams = new ViewGroup.LayoutParams(200, 200);
				iv.setLayoutParams(thumbParams);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				iv.setImageBitmap(mThumb);
				dlg.setContentView(iv);
				dlg.show();
				
			}
		}
	}

	/**
	 * Created as a field initializer, it binds to the looper of the thread that constructs the
	 * activity, which is the main thread.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			// Any showing progress dialog is cancelled at the start of every message. This is how
			// the dialogs from SHARE_BEGIN and GETNAME_BEGIN close once their result message
			// arrives.
			if(mPd!=null && mPd.isShowing()){
				mPd.cancel();
			}
			
			switch(msg.what){
	    		// After authorization the token check runs again, now reading the token that
	    		// requestOauth2AccessToken saved.
	    		case ACCESSTOKEN_SUCCESS:
	    			checkAccessToken();
	    			break;
	    		case SHARE_BEGIN:
	    			mPd = new ProgressDialog(WeiboShareActivity.this);
	    			mPd.setMessage(getResources().getString(ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_message_sending")));
	    			mPd.show();
	    			sendShare();
	    			break;
	    		// The Share listener gets 1 for a failed send, 0 for success and -1 for failed
	    		// authorization.
	    		case SHARE_FAIL:
	    			mBtnSend.setEnabled(true);
	    			if(Share.getWeiboShareListenter()!=null){
		    			Share.getWeiboShareListenter().onShareCallback(1, "分享失败");
		    			}
	    			// The error text is checked for the token error code, and on a match the
	    			// stored token is cleared and authorization restarts. A null message object
	    			// becomes the string "null", which never matches.
	    			if(WeiboShareService.handleSendFailureNeedClearToken(WeiboShareActivity.this, msg.obj + "")){
	    				logout();
	    			}
	    			break;
	    		case SHARE_SUCCESS:
	    			if(Share.getWeiboShareListenter()!=null){
		    			Share.getWeiboShareListenter().onShareCallback(0, "分享成功");
	    			}
	    			code = 0;
	    			// Only success and failed authorization close the activity; a failed send
	    			// leaves the compose screen open.
	    			finish();
	    			
	    			break;
	    		case ACCESSTOKEN_FAIL:
	    			if(Share.getWeiboShareListenter()!=null){
	    				Share.getWeiboShareListenter().onShareCallback(-1, getResources().getString(ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_error_weibo_authen")) + "");
	    			}
	    			finish();
	    			break;
	    		case GETNAME_BEGIN:
	    			mPd = new ProgressDialog(WeiboShareActivity.this);
	    			mPd.setMessage(getResources().getString(ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_getname_sending")));
	    			mPd.show();
	    			sendGetName();
	    			break;
	    		case GETNAME_SUCCESS:
	    			// The raw response text is passed to WeiboAccessTokenUtil to extract the
	    			// screen name.
	    			String name = WeiboAccessTokenUtil.readSceenname(msg.obj + "");
	    			updateSceenName(name);
	    			break;
	    		case GETNAME_FAIL:
	    			// A failed name fetch is treated as an unusable token: after the toast, logout
	    			// clears it and asks for a new authorization.
	    			Toast.makeText(WeiboShareActivity.this, ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_getname_fail"), Toast.LENGTH_SHORT).show();
	    			logout();
	    			break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.layout2id(this, "sharesdk_weibo"));
		
		initModel();
		initBundle();
		setupThumb();
		setupEdit();
		setupListener();
		
		checkAccessToken();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mPd!=null && mPd.isShowing()){
			mPd.dismiss();
		}
		BitmapUtil.recycle(mThumb);
		BitmapUtil.recycle(mImage);
	}


	/**
	 * Clearing first means checkAccessToken finds no token and goes straight to a new
	 * authorization request.
	 */
	private void logout() {
		WeiboAccessTokenUtil.clear(WeiboShareActivity.this);
		checkAccessToken();
	}


	private void setupListener() {
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mBtnSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String content = mEtEdit.getText().toString();
				// Empty text and text over the limit are rejected with a toast, and only other
				// text starts the send.
				if(TextUtils.isEmpty(content)){
					Toast.makeText(WeiboShareActivity.this, ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_error_empty"), Toast.LENGTH_SHORT).show();
				}else if(isEditOverload(content)){
					Toast.makeText(WeiboShareActivity.this, ResourceHelper.string2id(WeiboShareActivity.this, "sharesdk_error_too_many_words"), Toast.LENGTH_SHORT).show();
				}else{
					// Disabled while the send runs, and again enabled by SHARE_FAIL, so one tap posts once.
					mBtnSend.setEnabled(false);
					mHandler.sendEmptyMessage(SHARE_BEGIN);
				}
				
			}
		});
		
		mBtnChangeAcct.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logout();
			}
		});
		
		mEtEdit.addTextChangedListener(new EditTextWatcher());
		
	}


	private void updateSceenName(String sceenName) {
		mTvSceenName.setText(sceenName);
	}


	private void setupEdit() {
		mLimit = getResources().getInteger(ResourceHelper.integer2id(this, "sharesdk_weibo_limit"));
		// The prefilled text is the app description between two newlines, and the counter is
		// updated directly because the watcher is not attached yet.
		String content = "\n" + mWeicoAppDesc + "\n";
		mEtEdit.setText(content);
		updateTextLimit(content);
	}

	private void updateTextLimit(String content){
		int newLen = getEditCurrentLength(content);
		// Over the limit, the count is drawn in red through HTML; for example, a count of 12 with
		// a limit of 10 shows a red 12 followed by /10.
		if(isEditOverload(newLen)){
			mTvLimit.setText(Html.fromHtml("<font color='red'>" + newLen 
					+ "</font>/"
					+ mLimit));
		}else{
			mTvLimit.setText(newLen + "/" + mLimit);
		}
	}
	
    /**
     * Returns half the byte count in the platform default charset, rounded up. For example,
     * "hello" is 5 bytes, giving 2 + 1 = 3, so two single-byte characters count as one unit.
     */
    private int getEditCurrentLength(String content) {
        return content.getBytes().length / 2 + content.getBytes().length % 2;
    }
    
    private boolean isEditOverload(int newLen){
    	return newLen > mLimit;
    }
	private boolean isEditOverload(String content){
		return isEditOverload(getEditCurrentLength(content));
	}


	private void setupThumb() {
		// Thumbnail bounds come from the sharesdk_img_w and sharesdk_img_h dimension resources.
		// Without a valid image the view is hidden and gets no click listener.
		if(BitmapUtil.valid(mImage)){
			int thumbWidthLimit = getResources().getDimensionPixelSize(ResourceHelper.dimen2id(this, "sharesdk_img_w"));
			int thumbHeightLimit  = getResources().getDimensionPixelSize(ResourceHelper.dimen2id(this, "sharesdk_img_h"));
			ShareLog.v(TAG, " thrumb start " + thumbWidthLimit + " " + thumbHeightLimit);
			mThumb = BitmapUtil.makeThumb(mImage, thumbWidthLimit, thumbHeightLimit);
			mIvImage.setImageBitmap(mThumb);
			mIvImage.setVisibility(View.VISIBLE);
			mIvImage.setOnClickListener(new ThumbClickListener());
		}else{
			mIvImage.setVisibility(View.GONE);
		}
	}


	private void initModel() {
		mIvImage = (ImageView)findViewById(ResourceHelper.id2id(this, "ivImage"));
		mEtEdit = (EditText)findViewById(ResourceHelper.id2id(this, "etEdit"));
		mTvLimit = (TextView)findViewById(ResourceHelper.id2id(this, "tv_text_limit"));
		mBtnClose = (Button)findViewById(ResourceHelper.id2id(this, "btnClose"));
		mBtnSend = (Button)findViewById(ResourceHelper.id2id(this, "btnSend"));
		mTvSceenName = (TextView)findViewById(ResourceHelper.id2id(this, "tvSceenName"));
		mBtnChangeAcct = (Button)findViewById(ResourceHelper.id2id(this, "btnChangeAcct"));
	}
	
	/**
	 * A non-null token from the listener posts ACCESSTOKEN_SUCCESS, and null posts
	 * ACCESSTOKEN_FAIL.
	 */
	private void requestAccessToken(){
		WeiboShareService.requestOauth2AccessToken(WeiboShareActivity.this, mAppKey, mRedirectUrl, new WeiboShareService.RequestOauth2AccessTokenListener() {
			
			@Override
			public void onComplete(Oauth2AccessToken oauth2AccessToken) {
				if(oauth2AccessToken != null){
					mHandler.sendEmptyMessage(ACCESSTOKEN_SUCCESS);
				}else{
					mHandler.sendEmptyMessage(ACCESSTOKEN_FAIL);
				}
			}
		});
	}
	
	private void checkAccessToken(){
		Oauth2AccessToken oauth2AccessToken = WeiboAccessTokenUtil.readAccessToken(this);
		// A valid stored token shows the editor and the image, if there is one, and starts the
		// screen-name fetch; otherwise both are made invisible while authorization runs.
		if(oauth2AccessToken!=null && oauth2AccessToken.isSessionValid()){
			setupToken(oauth2AccessToken);
			mEtEdit.setVisibility(View.VISIBLE);
			mIvImage.setVisibility(BitmapUtil.valid(mThumb) ? View.VISIBLE : View.GONE);
			mHandler.sendEmptyMessage(GETNAME_BEGIN);
		}else{
			ShareLog.e(TAG, "微博过期token或token不存在");
			requestAccessToken();
			mEtEdit.setVisibility(View.INVISIBLE);
			mIvImage.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Needs mAccessToken and mUid already set by setupToken, and the response comes back as the
	 * object of the GETNAME_SUCCESS message.
	 */
	private void sendGetName() {
		WeiboShareService.getWeiboUser(this, mAccessToken, mUid, new AsyncWebRunner.RequestListener() {

			@Override
			public void onError(WeiboException e) {
				ShareLog.e(TAG, "share fail at " + e.getMessage(), e);
				mHandler.sendEmptyMessage(GETNAME_FAIL);
			}

			@Override
			public void onComplete(String response) {
				ShareLog.v(TAG, response);
				mHandler.sendMessage(Message.obtain(null, GETNAME_SUCCESS, response));

			}
		});
	}
	/**
	 * A non-empty mUrl is added after a space, so text "hi" with url u is sent as "hi u".
	 */
	private void sendShare() {
		String content = mEtEdit.getText().toString();
		if(!TextUtils.isEmpty(mUrl)){
			content += " " + mUrl;
		}
		ShareLog.v(TAG, " share weico msg " + content);
		WeiboShareService.share(this, mAccessToken, mImage, content, new AsyncWebRunner.RequestListener() {

			@Override
			public void onError(WeiboException e) {
				ShareLog.e(TAG, "share fail at " + e.getMessage(), e);
				// The exception message is forwarded so SHARE_FAIL can inspect it for the token
				// error.
				mHandler.sendMessage(Message.obtain(null, SHARE_FAIL, e.getMessage()));
			}

			@Override
			public void onComplete(String response) {
				ShareLog.v(TAG, "share success " + response);
				
				mHandler.sendEmptyMessage(SHARE_SUCCESS);
			}
		});
	}


	/**
	 * The launch intent must carry a "bundle" extra, as built by WeiboShareService.sharePage. An
	 * unreadable image leaves mImage unusable, which setupThumb checks with BitmapUtil.valid.
	 */
	private void initBundle() {
		Bundle b = getIntent().getBundleExtra("bundle");
		mImage = BitmapUtil.readFromFile(b.getString("imagePath"));
		mAccessToken = b.getString("token");
		mAppKey = b.getString("appKey");
		mRedirectUrl = b.getString("redirectUrl");
		mWeicoAppDesc = b.getString("weicoAppDesc");
		mUrl = b.getString("url");
	}
	
	/**
	 * Copies the token and uid from the stored token so sendGetName and sendShare use them.
	 */
	private void setupToken(Oauth2AccessToken oauth2AccessToken) {
		mAccessToken = oauth2AccessToken.getToken();
		mUid = oauth2AccessToken.getUid();

	}
	



}
