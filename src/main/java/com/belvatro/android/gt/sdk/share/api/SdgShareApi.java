/*
 * Shows a bottom-sheet share picker for WeChat friends, WeChat timeline and Weibo, then hands the
 * chosen target to the matching share service. The public showShareWindow calls post a message to
 * a handler on the main looper, and that handler builds the dialog. The screenshot variant first
 * posts a progress-dialog message, captures the screen on a worker thread, and then re-enters
 * showShareWindow. Tapping an item appends a hashed share id to the caller's extra, calls wxShare
 * or wbShare, and fires an asynchronous stats request. handleAppIntent later turns the returning
 * intent, whether it comes through the app's own scheme and host or through the WeChat API, into
 * listener callbacks.
 */
package com.belvatro.android.gt.sdk.share.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequest;
import com.belvatro.android.gt.sdk.push.api.impl.network.GLRequestExecutor;
import com.belvatro.android.gt.sdk.push.config.Config;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.belvatro.android.gt.sdk.push.util.IMEIUtil;
import com.belvatro.android.gt.sdk.share.service.WebchatShareService;
import com.belvatro.android.gt.sdk.share.service.WeiboShareService;
import com.belvatro.android.gt.sdk.share.util.BitmapUtil;
import com.belvatro.android.gt.sdk.share.util.Constants;
import com.belvatro.android.gt.sdk.share.util.EncryptUtil;
import com.belvatro.android.gt.sdk.share.util.HttpUtil;
import com.belvatro.android.gt.sdk.share.util.RedirectUrlUtil;
import com.belvatro.android.gt.sdk.share.util.ResourceHelper;
import com.belvatro.android.gt.sdk.share.util.ShareLog;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SdgShareApi implements ISdgShareApi, Constants {

    private static String                         TAG                 = "SdgShareApi";
    public static String                          REDIRECT_URL_WB     = "http://share.example/weibo.php";
    public static String                          REDIRECT_URL_PYQ    = "http://share.example/pyq.php";
    public static String                          STAT_URL            = "http://share.example/share/index.php/share/";
    /**
     * Separator placed between the caller's extra and the hashed share id, so a receiver can split
     * the two apart again.
     */
    public static String                          SEP                 = "<SDGShareId>";
    /**
     * Static, so every instance shares the scheme and host last passed to any constructor;
     * getToOpenUrl builds links from them and handleAppIntent matches against them.
     */
    public static String                          scheme;
    public static String                          host;
    private String                                appId;
    private static final int                      HANDLER_SHARE       = 1;
    private static final int                      HANDLER_LOAD        = 2;
    private static final int                      HANDLER_SHARE_MSG   = 3;
    private String                                downloadUrl;
    /**
     * These three WeChat capability flags are read once in the constructor and never refreshed, so
     * they reflect the device state at construction time.
     */
    private boolean                               mWxInstall;
    private boolean                               mWxApiSupport;
    private boolean                               mWxSupportTimeLine;
    private Context                               mCtx;
    private IWXAPI                                mWxApi;
    private WeiboAuth                             mWbApi;
    private Handler                               mHandler;
    private ProgressDialog                        mPd;
    /**
     * Static and overwritten by buildStatString on every item tap, so it holds only the query
     * string of the latest share.
     */
    private static String                         statString;

    /**
     * Values stored in ShareItem.type that decide which branch ShareItemClickListener.onItemClick
     * takes.
     */
    class ShareType {
        static final int WX_FRIEND       = 1;
        static final int WX_TIMELINE     = 2;
        static final int WB_FRIEND       = 3;
    }

    /**
     * One grid cell: icon and name are resource ids resolved through ResourceHelper, and type is a
     * ShareType value.
     */
    class ShareItem {
        int icon;
        int name;
        int type;

        ShareItem(int icon, int name, int type) {
            this.icon = icon;
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Payload carried in Message.obj from the public entry points to ShareHandler.
     */
    private class Share {
        String message;
        String image;
        String webpage;
    }

    /**
     * Every WeChat and Weibo feature depends on which keys are present here: a null mWxApi or
     * mWbApi hides that target from the picker.
     */
    protected SdgShareApi(Context ctx, ShareAppKey appKey, final String scheme, final String host, String fallbackUrl) {
        mCtx = ctx;
        SdgShareApi.scheme = scheme;
        SdgShareApi.host = host;
        this.appId = appKey.getSndaAppId();
        // The built-in download URL is used unless fallbackUrl is non-empty.
        this.downloadUrl = "http://www.download.example";
        if (!TextUtils.isEmpty(fallbackUrl))
            this.downloadUrl = fallbackUrl;
        // Binding the handler to the context's main looper lets worker threads, such as the
        // screenshot thread, trigger dialog creation on the UI thread.
        mHandler = new ShareHandler(mCtx.getMainLooper());
        if (!TextUtils.isEmpty(appKey.getWebchatAppKey())) {
            mWxApi = WXAPIFactory.createWXAPI(ctx, appKey.getWebchatAppKey(), true);
            // Registration happens before the capability queries, and all three results are cached
            // in fields that wxShare checks later.
            mWxApi.registerApp(appKey.getWebchatAppKey());
            mWxInstall = mWxApi.isWXAppInstalled();
            mWxApiSupport = mWxApi.isWXAppSupportAPI();
            // If the reported API level is below the fixed threshold, WeChat timeline sharing is
            // marked unsupported and wxShare refuses it with a toast.
            mWxSupportTimeLine = mWxApi.getWXAppSupportAPI() >= 0x21020001;
            ShareLog.v(TAG, "wx api install:" + mWxInstall);
            ShareLog.v(TAG, "wx api support:" + mWxApiSupport);
            ShareLog.v(TAG, "wx api timeline:" + mWxSupportTimeLine);
        }
        // Weibo auth is created only when the nested key object exists and both its key and
        // redirect URL are non-empty; otherwise the Weibo item is never listed.
        if (appKey.getWeicoAppKey() != null && !TextUtils.isEmpty(appKey.getWeicoAppKey().getWeicoAppKey())
                && !TextUtils.isEmpty(appKey.getWeicoAppKey().getWeicoRedirectUrl())) {
            mWbApi = new WeiboAuth(mCtx, appKey.getWeicoAppKey().getWeicoAppKey(), appKey.getWeicoAppKey().getWeicoRedirectUrl(), "");
        }
    }

    /**
     * Hashes appId, moduleName, channel and content together with MD5 to get the share id, returns
     * that id, and stores the full query string in statString as a side effect. Because Java
     * concatenation turns null into "null", a null content still yields an id.
     */
    private String buildStatString(String moduleName, String channel, String content) {
        String baseId = EncryptUtil.get32MD5Str(appId + moduleName + channel + content);
        StringBuffer sb = new StringBuffer();
        sb.append("share_id=");
        sb.append(baseId);
        sb.append("&app_id=");
        sb.append(appId);
        sb.append("&channel=");
        sb.append(moduleName);
        sb.append("&user_id=");
        sb.append(channel);
        // If encoding content throws, the exception is swallowed and para is left empty while the
        // rest of the string stays intact.
        sb.append("&para=");
        try {
            sb.append(URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {

        }
        SdgShareApi.statString = sb.toString();
        return baseId;
    }

    /**
     * Builds the stats request URL sent after each item tap; appid and uid are always the literal
     * "0" here, since the local appId shadows the field.
     */
    private String getShareActionUrl(String deviceId, String shareTo, String msg) {
        String type = "android";
        String appId = "0";
        String uuid = "0";
        String packageName = mCtx.getPackageName();
        String content = EncoderUtil.encode(msg);
        String paramsString = "deviceid=" + deviceId + "&appid=" + appId + "&package_name=" + packageName + "&type=" + type + "&uid="
                + uuid + "&shareto=" + shareTo + "&content=" + content;
        return Config.GSHARE_DOMAIN + "/v1/share/send?" + paramsString;
    }

    /**
     * Builds the list in a fixed order: Weibo, then WeChat timeline, then WeChat friend. A target
     * appears only if its API was created in the constructor, so with no keys the list is empty.
     * shareFlag does not affect the result.
     */
    private List<ShareItem> getShareItemArray(int shareFlag) {
        List<ShareItem> list = new ArrayList<ShareItem>();
        if (mWbApi != null) {
            list.add(new ShareItem(ResourceHelper.drawable2id(mCtx, "sharesdk_icon_wb"), ResourceHelper.string2id(mCtx,
                    "sharesdk_wb_friend"), ShareType.WB_FRIEND));
        }
        if (mWxApi != null) {
            list.add(new ShareItem(ResourceHelper.drawable2id(mCtx, "sharesdk_icon_friend"), ResourceHelper.string2id(mCtx,
                    "sharesdk_wx_timeline"), ShareType.WX_TIMELINE));
            list.add(new ShareItem(ResourceHelper.drawable2id(mCtx, "sharesdk_icon_wx"),
                    ResourceHelper.string2id(mCtx, "sharesdk_wx_friend"), ShareType.WX_FRIEND));
        }
        return list;

    }

    private String getToOpenUrl(String extra) {
        String encodedExtra = HttpUtil.encode(extra);
        return scheme + "://" + host + "?" + "extra=" + encodedExtra;

    }

    @Override
    public void handleAppIntent(Intent intent, final HandleAppListener listener) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Only URIs starting with this app's own scheme and host are handled here;
                // anything else goes on to the WeChat handler below.
                if (uri.toString().startsWith(scheme + "://" + host)) {
                    String extra = uri.getQueryParameter("extra");
                    // If code is missing or not an integer, parsing throws, the exception is
                    // ignored, and the callback receives -2.
                    int code = -2;
                    try {
                        code = Integer.parseInt(uri.getQueryParameter("code"));
                    } catch (Exception e) {
                    }
                    if (listener != null) {
                        // An empty extra is treated as a share result and a non-empty one as an
                        // app launch payload; either way the method returns without reaching
                        // WeChat.
                        if (TextUtils.isEmpty(extra)) {
                            listener.onShareCallback(code, "");
                        } else {
                            listener.onAppCallback(extra);
                        }
                        // The early return happens only when a listener exists, so a matching URI
                        // with a null listener still falls through to mWxApi.handleIntent.
                        return;
                    }
                }
            }
        }

        if (mWxApi != null) {
            mWxApi.handleIntent(intent, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq req) {
                    switch (req.getType()) {
                        // show message from WeChat
                        case 4:
                            try {
                                // The cast expects the WeChat message to carry a
                                // WXAppExtendObject; any other media type throws, and the
                                // exception is logged rather than passed to the listener.
                                WXAppExtendObject extendObject = (WXAppExtendObject) ((ShowMessageFromWX.Req) req).message.mediaObject;
                                if (listener != null) {
                                    listener.onAppCallback(extendObject.extInfo);
                                }
                            } catch (Exception e) {
                                ShareLog.e(TAG, "e", e);
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onResp(BaseResp resp) {
                    if (listener != null) {
                        // Every WeChat response, success or not, is passed through with WeChat's
                        // own errCode and errStr.
                        listener.onShareCallback(resp.errCode, resp.errStr);
                    }
                }
            });
        }
    }

    @Override
    public void showShareWindow(String message, String image) {
        showShareWindow(message, image, "");
    }

    /**
     * Posts to the handler rather than building the dialog directly, so this method can be called
     * from any thread.
     */
    @Override
    public void showShareWindow(String message, String image, String sharedUrl) {
        Message m = Message.obtain(null, HANDLER_SHARE_MSG);
        Share share = new Share();
        share.message = message;
        share.image = image;
        share.webpage = sharedUrl;
        m.obj = share;
        mHandler.sendMessage(m);
        return;
    }

    private void showShareWindowInternal(String message, String image, int shareFlag) {
        showShareWindowInternal(message, image, shareFlag, null);
    }

    private void showShareWindowInternal(String message, String image, int shareFlag, String webpage) {
        // Simple shares pass null for title, extra, userId and stat parameters and -1 for appIcon,
        // so the share id is hashed over those null values.
        showShareWindowInternal(null, message, image, shareFlag, null, null, -1, null, webpage, null, null, null);
    }

    /**
     * Builds and shows the picker dialog. The click listener takes a copy of every argument, so
     * each dialog keeps its own share data. Any exception during setup is printed and swallowed,
     * which leaves no dialog on screen.
     */
    private void showShareWindowInternal(String title, String message, String image, int shareFlag, String extra, String appDesc, int appIcon,
            String wbDesc, String contentUrl, byte[] thumb, String userId, String statParas) {
        try {
            final Dialog dialog = new Dialog(mCtx, ResourceHelper.style2id(mCtx, "ShareSdkTheme.DataSheet"));
            dialog.setCanceledOnTouchOutside(true);
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout layout = (RelativeLayout) inflater.inflate(ResourceHelper.layout2id(mCtx, "sharesdk_main"), null);
            GridView iconsContainer = (GridView) layout.findViewById(ResourceHelper.id2id(mCtx, "gv"));
            iconsContainer.setSelector(new ColorDrawable(Color.TRANSPARENT));
            List<ShareItem> items = getShareItemArray(shareFlag);
            // Columns are capped at three; two items give two columns and five items give three.
            int numCol = items.size();
            if (numCol > 3)
                numCol = 3;
            iconsContainer.setNumColumns(numCol);
            ShareAdapter adapter = new ShareAdapter(mCtx, items);
            iconsContainer.setAdapter(adapter);
            ShareItemClickListener itemClick = new ShareItemClickListener(title, message, image, shareFlag, extra, appDesc, appIcon, thumb,
                    wbDesc, contentUrl, userId, statParas);
            iconsContainer.setOnItemClickListener(itemClick);
            dialog.setContentView(layout);
            View back = layout.findViewById(ResourceHelper.id2id(mCtx, "btnCancel"));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
            int widthPixels = metric.widthPixels; // 屏幕宽度（像素）
            int heightPixels = metric.heightPixels; // 屏幕高度（像素）
            ShareLog.v(TAG, "xp :" + widthPixels + " yp:" + heightPixels + " dens:" + metric.density);

            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.x = 0;
            params.y = -1500;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, at density 2.0 the sheet is 440 pixels tall.
            params.height = (int) (220 * metric.density); // 220dp 转 px
            params.gravity = Gravity.BOTTOM; // 底部弹出，

            // Pushes the edited attributes back to the window before show so the sheet opens at
            // the bottom, full width.
            dialog.onWindowAttributesChanged(params);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("" + e.toString());
        }
    }

    /**
     * The Weibo text is wbDesc alone when it is set; otherwise it is the title plus a space
     * followed by the message, so title "Hi" and message "Go" give "Hi Go". Assumes mWbApi is
     * non-null, which holds because only then is the Weibo item listed.
     */
    private void wbShare(String title, String message, String image, int type, String extra, String wbDesc, String appDesc, String contentUrl) {
        String msgTxt = "";
        if (!TextUtils.isEmpty(wbDesc)) {
            msgTxt += wbDesc;
        } else {
            if (!TextUtils.isEmpty(title)) {
                msgTxt += title + " ";
            }
            if (!TextUtils.isEmpty(message)) {
                msgTxt += message;
            }
        }

        // The type is the shareFlag of the dialog: simple shares use 1 and post no link, while
        // recommend-app shares use WX_TIMELINE and attach a redirect URL built around the deep
        // link from getToOpenUrl.
        if (type == 1) {
            WeiboShareService.sharePage(mCtx, msgTxt, image, null, mWbApi.getAuthInfo());

        } else {
            String url = getToOpenUrl(extra);
            String redirectUrl = RedirectUrlUtil.redirectUrl(REDIRECT_URL_WB, url, downloadUrl, appDesc, contentUrl);
            ShareLog.v(TAG, "E" + redirectUrl);
            WeiboShareService.sharePage(mCtx, msgTxt, image, redirectUrl, mWbApi.getAuthInfo());
        }
    }

    private void wxShare(String title, String message, String image, int type, boolean isTimeLine, String extra, String appDesc, int appIcon,
            byte[] thumb, String contentUrl) {

        // The checks run in order (installed, API supported, timeline supported), and the first
        // failure shows its toast and aborts the share.
        if (!mWxInstall) {
            Toast.makeText(mCtx, ResourceHelper.string2id(mCtx, "sharesdk_wx_notinstall"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mWxApiSupport) {
            Toast.makeText(mCtx, ResourceHelper.string2id(mCtx, "sharesdk_wx_notapisupport"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isTimeLine && !mWxSupportTimeLine) {
            Toast.makeText(mCtx, ResourceHelper.string2id(mCtx, "sharesdk_wx_nottimelinesupport"), Toast.LENGTH_SHORT).show();
            return;
        }

        // fall back to the application label when no title is given
        String appName;
        try {
            appName = TextUtils.isEmpty(title)
                    ? mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).applicationInfo
                            .loadLabel(mCtx.getPackageManager()).toString() : title;
        } catch (Exception e) {
            ShareLog.e(TAG, "e", e);
            // If the label lookup fails, the title is used even when it is empty.
            appName = title;
        }
        WebchatShareService.share(mCtx, mWxApi, appName, message, image, downloadUrl, type, isTimeLine, extra, appDesc, appIcon, thumb,
                contentUrl, getToOpenUrl(extra));
    }

    /**
     * Holds the share arguments of one dialog. Note that type is the dialog's shareFlag, not the
     * ShareType of the tapped item.
     */
    class ShareItemClickListener implements AdapterView.OnItemClickListener {

        String  title;
        String  message;
        String  appDesc;
        byte[]  appByte;
        int     type;
        int     appIcon;
        String  imagePath;
        String  extra;
        String  wbDesc;
        String  contentUrl;
        String  userId;
        String  statParam;

        public ShareItemClickListener(String title, String message, String image, int type, String extra, String appDesc, int appIcon,
                byte[] thumb, String wbDesc, String contentUrl, String userId, String statParam) {
            super();
            this.title = title;
            this.message = message;
            this.appDesc = appDesc;
            this.appIcon = appIcon;
            this.appByte = thumb;
            this.imagePath = image;
            this.type = type;
            this.extra = extra;
            this.wbDesc = wbDesc;
            this.contentUrl = contentUrl;
            this.userId = userId;
            this.statParam = statParam;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid adapter returns ShareItem objects, so this cast matches what
            // ShareAdapter.getItem provides.
            ShareItem shareItem = (ShareItem) parent.getItemAtPosition(position);
            ShareLog.v(TAG, "share item click : " + shareItem.type);
            switch (shareItem.type) {
                case ShareType.WX_FRIEND:
                    // The share id is computed before wxShare runs, so statString and the stats
                    // request are produced even when wxShare later aborts with a toast.
                    wxShare(title, message, imagePath, type, false, extra + SEP
                            + buildStatString("WeiXin", userId, statParam), appDesc, appIcon, appByte, contentUrl);
                    if (mCtx != null) {
                        String deviceId = IMEIUtil.getDeviceIdAndroidId(mCtx);
                        // The stats request is sent asynchronously and its result is not checked;
                        // "" + message turns a null message into "null".
                        GLRequestExecutor.doAsync(new GLRequest(getShareActionUrl(deviceId, "WX_FRIEND", "" + message)));
                    }
                    break;
                case ShareType.WX_TIMELINE:
                    wxShare(title, message, imagePath, type, true, extra + SEP
                            + buildStatString("PengYouQuan", userId, statParam), appDesc, appIcon, appByte, contentUrl);
                    if (mCtx != null) {
                        String deviceId = IMEIUtil.getDeviceIdAndroidId(mCtx);
                        GLRequestExecutor.doAsync(new GLRequest(getShareActionUrl(deviceId, "WX_TIMELINE", "" + message)));
                    }
                    break;
                case ShareType.WB_FRIEND:
                    // Weibo uses the same extra-plus-separator-plus-id scheme as WeChat, with
                    // "WeiBo" as the module name so it hashes to a different id.
                    wbShare(title, message, imagePath, type, extra + SEP + buildStatString("WeiBo", userId, statParam), wbDesc, appDesc,
                            contentUrl);
                    if (mCtx != null) {
                        String deviceId = IMEIUtil.getDeviceIdAndroidId(mCtx);
                        GLRequestExecutor.doAsync(new GLRequest(getShareActionUrl(deviceId, "WB_FRIEND", "" + message)));
                    }
                    break;
            }
        }
    }

    @Override
    public void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, int appIcon,
            String wbDesc, String contentUrl) {
        // Every recommend-app overload opens the dialog with WX_TIMELINE as its flag, which sends
        // wbShare down the redirect-URL branch.
        showShareWindowInternal(title, message, image, ShareType.WX_TIMELINE, extra, appDesc, appIcon, wbDesc, contentUrl, null, null, null);
    }

    @Override
    public void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, int appIcon,
            String wbDesc, String contentUrl, String userId, String params) {
        showShareWindowInternal(title, message, image, ShareType.WX_TIMELINE, extra, appDesc, appIcon, wbDesc, contentUrl, null, userId,
                params);
    }

    @Override
    public void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, byte[] thumb,
            String wbDesc, String contentUrl) {
        // A byte thumbnail replaces the icon resource, so appIcon is passed as -1.
        showShareWindowInternal(title, message, image, ShareType.WX_TIMELINE, extra, appDesc, -1, wbDesc, contentUrl, thumb, null, null);
    }

    @Override
    public void showShareWindowByRecommandApp(String title, String message, String image, String extra, String appDesc, byte[] thumb,
            String wbDesc, String contentUrl, String userId, String params) {
        showShareWindowInternal(title, message, image, ShareType.WX_TIMELINE, extra, appDesc, -1, wbDesc, contentUrl, thumb, userId, params);
    }

    @Override
    public void showShareWindowByScreenShot(final Activity activity, final String message) {
        showShareWindowByScreenShot(activity, message, "");
    }

    @Override
    public void showShareWindowByScreenShot(final Activity activity, final String message, final String sharedUrl) {
        // show pd
        mHandler.sendEmptyMessage(HANDLER_LOAD);
        new Thread() {
            public void run() {
                // The screenshot runs off the UI thread, and its result reaches the UI only
                // through the handler message posted below.
                String image = BitmapUtil.sceenShot(activity);
                Message m = Message.obtain(null, HANDLER_SHARE);
                Share share = new Share();
                share.message = message;
                share.image = image;
                share.webpage = sharedUrl;
                m.obj = share;
                mHandler.sendMessage(m);
            }
        }.start();
    }

    /**
     * Runs on the main looper. Every message first dismisses any showing progress dialog, which is
     * how the screenshot flow hides its spinner.
     */
    private class ShareHandler extends Handler {

        private ShareHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPd != null && mPd.isShowing()) {
                mPd.dismiss();
            }
            switch (msg.what) {
            // ui
                case HANDLER_SHARE:
                    Share share = (Share) msg.obj;
                    if (share != null) {
                        // Re-enters the public method, which posts HANDLER_SHARE_MSG, so the
                        // dialog is built on the next pass through the looper.
                        showShareWindow(share.message, share.image, share.webpage);
                    }
                    break;
                case HANDLER_LOAD:
                    // A new ProgressDialog replaces the field each time; only the most recent one
                    // can be dismissed by later messages.
                    mPd = new ProgressDialog(mCtx);
                    mPd.setMessage(mCtx.getString(ResourceHelper.string2id(mCtx, "sharesdk_message_doing")));
                    mPd.show();
                    break;
                case HANDLER_SHARE_MSG:
                    // show Window
                    Share share1 = (Share) msg.obj;
                    if (share1 != null) {
                        // Messages from the public path always use share flag 1, which selects the
                        // no-redirect Weibo branch.
                        showShareWindowInternal(share1.message, share1.image, 1, share1.webpage);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class ShareAdapter extends BaseAdapter {
        List<ShareItem> items;
        Context         ctx;
        LayoutInflater  mInflater;

        ShareAdapter(Context ctx, List<ShareItem> items) {
            this.items = items;
            this.ctx = ctx;
            mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list reports zero items, so the grid stays empty instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; click handling uses the position and getItemAtPosition
            // rather than the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(ResourceHelper.layout2id(mCtx, "sharesdk_main_item"), null, false);
                holder = new ViewHolder();

                holder.iv = (ImageView) convertView.findViewById(ResourceHelper.id2id(mCtx, "sharesdk_img_item"));
                holder.tv = (TextView) convertView.findViewById(ResourceHelper.id2id(mCtx, "sharesdk_txt_item"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position is checked before getItem so that a position outside the list cannot
            // reach items.get.
            if (position < getCount()) {
                ShareItem item = (ShareItem) getItem(position);
                holder.iv.setImageResource(item.icon);
                holder.tv.setText(item.name);
            }
            return convertView;
        }

        private class ViewHolder {
            private ImageView iv;
            private TextView  tv;
        }

    }
}
