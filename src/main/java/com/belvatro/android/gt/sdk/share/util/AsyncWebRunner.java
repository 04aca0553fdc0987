/*
 * Runs a single HTTP request on a new background thread through HttpUtil.openUrl and reports the
 * outcome to a RequestListener. Each call starts its own thread, and both callbacks run on that
 * thread rather than the UI thread, so a listener that updates views must post back to the main
 * thread.
 */
package com.belvatro.android.gt.sdk.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.WeiboParameters;
import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWebRunner {
	
	
	 public static void request(
		        final Context context, final String url, final WeiboParameters params,
		        final Bitmap bitmap, final String httpMethod, final RequestListener listener) {
		        // The listener is called without a null check, so callers must always pass one.
		        new Thread() {
		            @Override
		            public void run() {
		                try {
		                    String resp = HttpUtil.openUrl(context, url, httpMethod, params, bitmap);
		                    listener.onComplete(resp);
		                } catch (WeiboException e) {
		                    listener.onError(e);
		                }
		            }
		        }.start();
		    }

	


    /**
     * 用户自定义的异步网络请求回调接口，请求结果在 {@link #onComplete(String)} 中返回，错误信息在
     * {@link #onError(com.sina.weibo.sdk.exception.WeiboException)} 中返回。
     */
    public static interface RequestListener {
        /**
         * 接口调用成功的回调函数
         * 
         * @param response
         *            请求结果
         */
        public void onComplete(String response);

        /**
         * 接口调用失败的回调函数
         * 
         * @param e
         *            描述错误信息
         */
        public void onError(WeiboException e);
    }
    
}
