/*
 * Opens the share SDK's text or web-page share window from the Cocos2d-x activity. ShareText and
 * SharePic both call initShare first; it sets iShareInit to 1 on its first call, so Share.init and
 * its callback are set up once, and later calls return at once. The callback shows a toast saying
 * the share succeeded when errCode is 0, and that it failed otherwise.
 */
package com.belvatro.woool.xuezu;

import com.belvatro.android.gt.sdk.push.GTPushConfig;
import com.belvatro.android.gt.sdk.push.util.ToastUtil;
import com.belvatro.android.gt.sdk.share.Share;
import com.belvatro.android.gt.sdk.share.api.ISdgShareApi;

import org.cocos2dx.lib.Cocos2dxActivity;

public class xzShare
{
	public static int iShareInit = 0;
	public static void ShareText(String szText)
	{
		initShare();
		Share.showShareTextWindow((Cocos2dxActivity)Cocos2dxActivity.getContext(), szText);
	}
	
	public static void SharePic(String szDesc, String szPicUrl)
	{
		initShare();
		Share.showShareWebPageWindow((Cocos2dxActivity)Cocos2dxActivity.getContext(), szDesc, szPicUrl, "http://game.example");
	}
	
	public static void initShare()
	{
		if (iShareInit > 0)
		{
			return;
		}
		iShareInit = 1;
		GTPushConfig.setLogEnabled(true);
    	Share.init("APP_ID_PLACEHOLDER", "APP_NAME_PLACEHOLDER","APP_SCHEME_PLACEHOLDER","http://share.example",
    			"APP_KEY_PLACEHOLDER","http://backurl.com",new ISdgShareApi.HandShareListener() {
           @Override
            public void onShareCallback(int errCode, String errStr) {
                // Any non-zero errCode counts as a failed share.
                if(errCode == 0){
                    ToastUtil.showMessage((Cocos2dxActivity)Cocos2dxActivity.getContext(), "分享成功");
                }else{
                    ToastUtil.showMessage((Cocos2dxActivity)Cocos2dxActivity.getContext(), "分享失败");
                }
            }
        });
	}
}
