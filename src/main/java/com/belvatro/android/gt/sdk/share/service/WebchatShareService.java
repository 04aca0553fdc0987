/*
 * Builds and sends a WeChat share request through an IWXAPI instance. The public share method logs
 * its arguments and delegates to doShare. doShare loads a bitmap, turns it into thumbnail bytes,
 * and chooses a media object from shareMode, the timeline flag and the optional link. It then
 * wraps that object in a WXMediaMessage inside a SendMessageToWX.Req. The boolean returned is the
 * result of sendReq, or false when any exception is thrown on the way.
 */
package com.belvatro.android.gt.sdk.share.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.share.api.SdgShareApi;
import com.belvatro.android.gt.sdk.share.util.BitmapUtil;
import com.belvatro.android.gt.sdk.share.util.Constants;
import com.belvatro.android.gt.sdk.share.util.RedirectUrlUtil;
import com.belvatro.android.gt.sdk.share.util.ShareLog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WebchatShareService implements Constants {
	private static final String TAG = "WebchatShareService";
	
	/**
	 * Picks the bitmap source first. Only a timeline share with shareMode 2 may use shareImgResId
	 * (when above zero) or shareImgData before falling back to bitmapPath; every other combination
	 * reads bitmapPath. A null bitmap leaves thumbData null, and the message then carries no
	 * thumbnail.
	 */
	private static boolean doShare(Context context,
			IWXAPI wxApi, String weChatShareTitle,
			String weChatShareContent, String bitmapPath,
			String downloadUrl, int shareMode, boolean isWebchatTimelineAction,
			String appId, String weChatCircleContent, int shareImgResId, byte[] shareImgData, String shareLinkUrl, String toOpenUrl)
	{
		Bitmap bmp;
		WXMediaMessage.IMediaObject mediaObject = null;
		byte[] thumbData = null;
		// share mode 2: image
		if(!isWebchatTimelineAction || shareMode != 2 ){
			bmp = BitmapUtil.readFromFile(bitmapPath);
		}else{
			if(shareImgResId > 0){
				bmp = BitmapFactory.decodeResource(context.getResources(), shareImgResId);
			}else if(shareImgData != null){
				bmp = BitmapFactory.decodeByteArray(shareImgData, 0, shareImgData.length);
			}else{
				bmp = BitmapUtil.readFromFile(bitmapPath);
			}
		}
		if (bmp != null){
			thumbData = BitmapUtil.makeThumbByteArray(bmp);
		}

		// share mode 1: message
		if(shareMode == 1){
			if(shareLinkUrl != null && shareLinkUrl.length() > 0){
				WXWebpageObject webpageObj = new WXWebpageObject();
				webpageObj.webpageUrl = shareLinkUrl; 
				mediaObject = webpageObj;
				// With a link, the webpage object uses the content as its title, so the caller's
				// title is dropped in this case.
				weChatShareTitle = weChatShareContent;
			}else if(bmp == null){
				WXTextObject textObj = new WXTextObject();
				textObj.text = weChatShareContent;
				mediaObject = textObj;
			}else{
				mediaObject = new WXImageObject(bmp);
			}

		}else{
			// Every shareMode other than 1 reaches here, including 2. A timeline share gets a
			// webpage object titled with weChatCircleContent that links, as the Weibo share does,
			// to the redirect page carrying the open and download URLs. A session share gets an
			// app-extend object whose extInfo is appId, or "share by wx" when appId is null or empty.
			if(isWebchatTimelineAction){
				mediaObject = new WXWebpageObject(RedirectUrlUtil.redirectUrl(SdgShareApi.REDIRECT_URL_PYQ, toOpenUrl,
						downloadUrl, weChatCircleContent, shareLinkUrl));
				weChatShareTitle = weChatCircleContent;
			} else {
				WXAppExtendObject appdata = new WXAppExtendObject();
				appdata.extInfo = TextUtils.isEmpty(appId) ? "share by wx" : appId;
				mediaObject = appdata;
			}
		}

		// Recycling comes only after both the thumbnail bytes and the media object have been built
		// from bmp.
		BitmapUtil.recycle(bmp);

		WXMediaMessage msg = new WXMediaMessage();
		msg.description = weChatShareContent;
		msg.title = weChatShareTitle;
		msg.mediaObject = mediaObject;
		if (thumbData != null){
			msg.thumbData = thumbData;
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds gives each request its transaction id, so two calls
		// within the same millisecond would share one.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// scene 1: timeline, 0: session
		req.scene = isWebchatTimelineAction ? 1 : 0;
		return wxApi.sendReq(req);
	}
	
	

	/**
	 * Logs the main arguments, then delegates. Any exception from the logging or from doShare is
	 * caught and logged, and the method then returns false.
	 */
	public static boolean share(Context context,
			IWXAPI wxApi, String weChatShareTitle,
			String weChatShareContent, String bitmapPath,
			String downloadUrl,int shareMode, boolean isWebchatTimelineAction,
			String appId, String weChatCircleContent, int shareImgResId, byte[] shareImgData, String shareLinkUrl, String toOpenUrl)
	{
		try {
			LogDebugger.println( " webchat share title:" + weChatShareTitle+" message:" + weChatShareContent
					+ " bmp:" + bitmapPath
					+ " type:" + shareMode
					+ " istimeline:" + isWebchatTimelineAction
					+ " extra:" + appId
					+ " downloadurl:" + downloadUrl
					+ " contentUrl:" + shareLinkUrl
					+ " toOpenUrl:" + toOpenUrl);
			return doShare(context, wxApi, weChatShareTitle, weChatShareContent, bitmapPath, downloadUrl, shareMode, isWebchatTimelineAction, appId, weChatCircleContent, shareImgResId, shareImgData, shareLinkUrl, toOpenUrl);
		}catch(Exception e){
			ShareLog.e(TAG, "e", e);
		}
		return false;
	}

}
