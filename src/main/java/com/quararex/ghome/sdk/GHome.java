/*
 * Connects the game to a channel SDK (YYHSDKAPI), with GamePlus as the game's own backend client,
 * behind the GHomeApiBase contract. initialize fetches remote configuration through GamePlus and
 * uses it to start the channel SDK. login, and a later account switch, take the channel ticket,
 * handshake with GamePlus, post the ticket with an encrypted device id to the login URL, and keep
 * the returned user id. pay posts a signed order, starts the channel payment from the server's
 * reply, then asks GamePlus to confirm the order. State is static and shared: initFlag gates
 * login, hasLogin and userid feed pay, so the expected order is initialize, login, pay.
 */
package com.quararex.ghome.sdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.usersdk.Account;
import com.shandagames.gameplus.GamePlus;
import com.shandagames.gameplus.api.impl.network.GLPostRequest;
import com.shandagames.gameplus.api.impl.network.GLRequestExecutor;
import com.shandagames.gameplus.callback.CheckPayOrderStatusCallback;
import com.shandagames.gameplus.callback.ConfigurationCallback;
import com.shandagames.gameplus.callback.LogoutCallback;
import com.shandagames.gameplus.callback.my_activateCodeCallback;
import com.shandagames.gameplus.callback.my_handshakeCallback;
import com.shandagames.gameplus.config.Config;
import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.shandagames.gameplus.model.LoginInfoModel;
import com.belvatro.android.gt.sdk.push.util.DESUtil;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.belvatro.android.gt.sdk.push.util.IMEIUtil;
import com.belvatro.android.gt.sdk.push.util.MD5Util;
import com.shandagames.gameplus.util.SignUtil;
import com.belvatro.android.gt.sdk.push.util.StringUtils;
import com.quararex.ghome.sdk.common.Constants;
import com.quararex.ghome.sdk.common.GHomeApiBase;
import com.quararex.ghome.sdk.common.IGHomeApi;
import com.yyh.sdk.AccountCallback;
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.InitCallback;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.PayCallback;
import com.yyh.sdk.PayParam;
import com.yyh.sdk.YYHSDKAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道 G34 的 GHome SDK 接入实现
 */
public class GHome extends GHomeApiBase {

    public static String APP_KEY_FOR_PAY;

    /**
     * Channel code used three ways: GamePlus.setMarketCode, the key for my_getAppConfiguration,
     * and the value getChannelCode returns.
     */
    private static final String  CHANNEL_MARKET_CODE = "G34";
    // 下单签名密钥
    private static final String  KEY                 = "YOUR_SIGN_KEY";
    /**
     * Built on the first getInstance call and returned unchanged by every later call.
     */
    private static GHome         instance            = null;
    /**
     * Derived from the "orientation" config value; passed to the activation dialog and to the
     * order status check so their screens match the game.
     */
    private static boolean       isPortrait          = false;
    /**
     * Set true only in InitCallback.onFinish and cleared by destroy; while true, initialize
     * reports success at once, and while false, login refuses to run.
     */
    private static boolean       initFlag            = false;
    /**
     * Set true only after a login or account switch finishes, including activation when the server
     * asks for it; cleared by logout, destroy and the channel's onLogout; pay refuses to start
     * while it is false.
     */
    private static boolean       hasLogin            = false;
    /**
     * Order fields of the latest pay call; rebuilt at the start of each pay and handed as the data
     * map to that payment's success and failure callbacks.
     */
    private static Map<String, String> retMap;
    /**
     * Server order id from the order response's "order_id"; checkOrderStatus is given this value,
     * not the channel order id.
     */
    private static String serverorderid;
    /**
     * User id from the login response's "user_id"; pay signs it and posts it, so it stays null
     * until a login response has been parsed.
     */
    private static String userid;

    /**
     * Lazily creates the single instance; no locking is done here.
     */
    public static GHome getInstance() {
        if (instance == null) {
            instance = new GHome();
        }
        return instance;
    }

    /**
     * Posts to the UI thread, then runs a chain: set the market code and version, initialize
     * GamePlus, fetch config, and on a second UI-thread hop start the channel SDK. The result
     * arrives only through the InitCallback. The AccountCallback registered here keeps receiving
     * later logout and account-switch events, and reports them through the same callback passed to
     * initialize, so that callback must outlive initialization.
     */
    @Override
    public void initialize(final Activity activity, final String gameId,
            final IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.initialize() -> gameId=" + gameId);

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 已初始化成功，直接返回
                if (initFlag) {
                    // A repeated initialize after success reports code 0 with an empty map and
                    // does nothing else, so it can be called safely more than once.
                    doCallback(activity, callback, 0, "", new HashMap<String, String>());
                    return;
                }
                // 设置渠道标识和SDK版本
                GamePlus.setMarketCode(CHANNEL_MARKET_CODE);
                GamePlus.setSdkVersion(Version.VERSION);

                // 初始化GamePlusSDK
                GamePlus.my_initGame(activity, gameId);

                // 获取游戏的配置信息
                GamePlus.my_getAppConfiguration(activity, CHANNEL_MARKET_CODE, new ConfigurationCallback() {
                    // Everything below depends on data being JSON; resultCode is not looked at, so
                    // a null or non-JSON data makes the JSONObject constructor throw into the
                    // catch that reports -10869610.
                    public void callback(int resultCode, String resultMessage, String data){
                        LogDebugger.println("GHome.initialize() -> " + data);
                        try {
                            JSONObject mJson = new JSONObject(data);
                            // Logging is enabled only when log_enable is exactly 1; a missing key
                            // defaults to 0, which turns it off.
                            final int intLogLevel = mJson.optInt("log_enable", 0); // 1表示为开启log
                            // Missing orientation defaults to 1, landscape; any other value, such
                            // as 2, means portrait.
                            final int orientation = mJson.optInt("orientation", 1);//屏幕方向，1为横屏，其他为竖屏
                            // optString yields "" for a missing key; loginId must hold a decimal
                            // integer because it is parsed with Integer.valueOf further down.
                            final String loginId = mJson.optString("appid");
                            final String loginKey = mJson.optString("appKey");
                            // Note the crossing of names: the config's payAppId/payAppKey become
                            // CPInfo.appid/appkey, while its appid/appKey become loginId/loginKey.
                            final String appid = mJson.optString("payAppId");
                            final String appkey = mJson.optString("payAppKey");

                            System.out.println("------appid:"+appid);
                            // Second UI-thread hop so that the channel SDK is started and
                            // isPortrait is written on the UI thread, like the other state changes
                            // in this class.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    boolean logEnabled = false;
                                    if (intLogLevel == 1) {
                                        logEnabled = true;
                                    }
                                    GamePlus.setLogEnabled(logEnabled);
                                    // Maps the config value to the channel SDK's convention:
                                    // config 1 gives cpOrientation 0 and isPortrait false; config
                                    // 2 gives cpOrientation 1 and isPortrait true.
                                    int cpOrientation  = 0;
                                    if (orientation== 1) {
                                        isPortrait = false;
                                    } else {
                                        isPortrait = true;
                                        cpOrientation = 1;
                                    }

                                    System.out.println("init begin");

                                    CPInfo cpinfo = new CPInfo();
                                    cpinfo.appid = appid;
                                    cpinfo.appkey = appkey;
                                    // For example, a config appid of "10086" becomes loginId
                                    // 10086.
                                    cpinfo.loginId = Integer.valueOf(loginId);
                                    cpinfo.loginKey = loginKey;
                                    cpinfo.orientation = cpOrientation;                                      //0=横屏, 1=竖屏

                                    // Two callbacks are registered: InitCallback settles this
                                    // initialize call once, and AccountCallback handles logout and
                                    // account-switch events for the rest of the session.
                                    YYHSDKAPI.initSDKAPI(activity, cpinfo,new InitCallback(){
                                        @Override
                                        public void onError(String msg) {
                                            // The SDK's msg is dropped; initFlag stays false, so
                                            // the game may call initialize again.
                                            doCallback(activity, callback, -10869610, "初始化失败", new HashMap<String, String>());
                                        }
                                        @Override
                                        public void onFinish() {
                                            // Set before reporting so that a login started from
                                            // inside the success callback passes the initFlag
                                            // check.
                                            initFlag = true;
                                            doCallback(activity, callback, 0, "初始化完成", new HashMap<String, String>());
                                        }
                                    },new AccountCallback(){
                                        @Override
                                        public void onLogout() {
                                            // Clearing hasLogin makes pay refuse until the user
                                            // logs in again; this event reports code 1, unlike
                                            // logout(), which reports 0.
                                            hasLogin = false;
                                            doCallback(activity, callback, 1, "注销成功", new HashMap<String, String>());
                                        }
                                        @Override
                                        public void onSwitchAccount(Account preAccount, Account curAccount) {
                                            // Runs the same handshake, login post and activation
                                            // flow as login(), starting from the new account's
                                            // ticket, but reports code 3 on success instead of 0;
                                            // preAccount is not used.
                                            try {
                                                final String ticket = curAccount.ticket;
                                                GamePlus.my_handshake(activity, new my_handshakeCallback() {
                                                    public void callback(Map<?, ?> resultMap){
                                                        // The handshake counts as successful only when
                                                        // "code" equals the String "0"; a numeric 0 in the
                                                        // map would fail the equals check and be reported as
                                                        // -10869601.
                                                        if(resultMap != null && resultMap.get("code")!= null && "0".equals(resultMap.get("code"))){
                                                            // 获取设备号
                                                            String deviceId = GamePlus.getDeviceId(activity);
                                                            // The same "deviceid=<id>" text is signed with
                                                            // SignUtil and also 3DES-encrypted with
                                                            // Config.RANDOM_KEY; the cipher and the URL-encoded
                                                            // ticket go in the body, and the signature is passed
                                                            // separately to GLPostRequest.
                                                            String temp = "deviceid=" + deviceId;
                                                            String postString = "";

                                                            String sign = SignUtil.sign(temp);
                                                            try {
                                                                // 得到密文
                                                                String cipher = DESUtil.des3encrypt(temp, Config.RANDOM_KEY);
                                                                postString = "token=" + EncoderUtil.encode(ticket) + "&cipher=" + EncoderUtil.encode(cipher);
                                                            } catch (Exception e) {
                                                                // When encryption or encoding throws, the stack
                                                                // trace is printed, postString stays "", and the
                                                                // request below is still sent with that empty body.
                                                                e.printStackTrace();
                                                            }
                                                            // 对接口返回信息进行处理
                                                            GLRequestExecutor.doAsync(new GLPostRequest(getLoginUrl(), postString, sign){
                                                                protected void onSuccess(Map<?, ?> retMap){
                                                                    Map<String, String> data = new HashMap<String, String>();
                                                                    try{
                                                                        // "data" is itself a JSON string holding ticket,
                                                                        // activation and user_id; getString throws if any of
                                                                        // them is missing, and the catch below reports
                                                                        // -10869601.
                                                                        String dataStr = (String)retMap.get("data");
                                                                        JSONObject mjson = new JSONObject(dataStr);
                                                                        // This server-issued ticket shadows the channel
                                                                        // ticket above; it is the one stored in
                                                                        // LoginInfoModel and returned to the game.
                                                                        String ticket = mjson.getString("ticket");
                                                                        final String activation = mjson.getString("activation");
                                                                        // userid is written here, before any activation
                                                                        // finishes, but hasLogin stays false until the flow
                                                                        // completes, so pay cannot use it yet.
                                                                        userid = mjson.getString("user_id");

                                                                        // 保存用户ID和ticket
                                                                        LoginInfoModel loginInfo = new LoginInfoModel();
                                                                        loginInfo.setUserid(userid);
                                                                        loginInfo.setTicket(ticket);
                                                                        GamePlus.setLoginInfo(activity, loginInfo);

                                                                        // 如果需要激活：弹出激活的对话框
                                                                        if ("1".equals(activation)) {
                                                                            my_activateCodeCallback activateCodecall = new my_activateCodeCallback() {
                                                                                    public void callback(int resultCode, Map<?, ?> resultMap){
                                                                                        Map<String,String> data = new HashMap<String, String>();
                                                                                        // Result -100 is reported as -100 with
                                                                                        // Constants.getErrorMsg(-100), the same code login()
                                                                                        // uses for onLoginCancel; any other result counts as
                                                                                        // activated.
                                                                                        if (resultCode == -100) {
                                                                                            doToastAndCallback(activity, callback, -100, Constants.getErrorMsg(-100), data);
                                                                                        } else {
                                                                                            hasLogin = true;
                                                                                            data.put("phone", "");
                                                                                            data.put("ticket", ticket);
                                                                                            data.put("userid", userid);
                                                                                            // Account-switch completion uses code 3 here as
                                                                                            // well, matching the branch without activation.
                                                                                            doCallback(activity, callback, 3, "激活并登录成功", data);
                                                                                        }
                                                                                    }
                                                                                };
                                                                            GamePlus.my_activateView(activity, activateCodecall,false, isPortrait);
                                                                        } else {
                                                                            hasLogin = true;
                                                                            data.put("phone", "");
                                                                            data.put("ticket", ticket);
                                                                            data.put("userid", userid);
                                                                            doCallback(activity, callback, 3, "切换账号成功", data);
                                                                        }
                                                                    }catch(Exception e){
                                                                        // Any parse or cast failure in the login response
                                                                        // ends the switch with -10869601; hasLogin keeps
                                                                        // whatever value it had before.
                                                                        doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), data);
                                                                    }
                                                                }

                                                                // Prefers the server's own "message" text with code
                                                                // -10869602, and falls back to -10869601 with the
                                                                // stock message when there is none.
                                                                protected void onFailure(Map<?, ?> retMap){
                                                                    // 【点登录接口返回失败，需要重新登录，或者在不要登录的情况下，无法游戏】
                                                                    if(retMap != null && retMap.get("message") != null){
                                                                        doToastAndCallback(activity, callback, -10869602, retMap.get("message").toString(), new HashMap<String, String>());
                                                                    }else{
                                                                        doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), new HashMap<String, String>());
                                                                    }
                                                                }
                                                            });
                                                        }else{
                                                            // 【点获取渠道握手接口返回失败，需要重新登录，或者在不要登录的情况下，无法游戏】
                                                            doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), new HashMap<String, String>());
                                                        }
                                                    }
                                                });

                                            }catch (Exception e) {
                                                // Catches exceptions thrown while starting the
                                                // handshake, such as reading the ticket from a null
                                                // curAccount; errors raised later inside the async
                                                // callbacks are not caught here.
                                                doToastAndCallback(activity, callback, -10869603, Constants.getErrorMsg(-10869603), new HashMap<String, String>());
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            // This try covers only the JSON parsing above; the posted runnable
                            // runs later, outside it.
                            doToastAndCallback(activity, callback, -10869610, Constants.getErrorMsg(-10869610), new HashMap<String, String>());
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears both flags asynchronously on the UI thread; it makes no call into the channel SDK or
     * GamePlus, and userid, retMap and serverorderid keep their values.
     */
    @Override
    public void destroy(Activity activity) {
        LogDebugger.println("GHome.destroy()");
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                initFlag = false;
                hasLogin = false;
                LogDebugger.println("GHome.destroy() -> end");
            }
        });
    }

    /**
     * Checks initFlag on the caller's thread, then opens the channel login UI on the UI thread.
     * Success leads to a GamePlus handshake, a signed and encrypted post of the ticket and device
     * id, and optionally activation, ending with code 0 and a map of phone, ticket and userid; a
     * cancel reports -100 and an error reports -10869608.
     */
    @Override
    public void login(final Activity activity, final IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.login()");

        // 未初始化成功，调用登陆接口做拦截处理
        if (!initFlag) {
            // Reported synchronously on the calling thread, without the UI-thread hop the other
            // results use.
            doCallback(activity, callback, -10869611, "没有初始化", new HashMap<String, String>());
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("openYYHLoginActivity");
                YYHSDKAPI.login(activity,new LoginCallback() {
                    @Override
                    public void onLoginSuccess(Activity loginActivity, Account account) {
                        System.out.println("on login success");
                        try {
                            // The channel ticket is captured here for the handshake; the value the
                            // game finally receives is the server-issued ticket from the login
                            // response.
                            final String ticket = account.ticket;
                            GamePlus.my_handshake(activity, new my_handshakeCallback() {
                                public void callback(Map<?, ?> resultMap){
                                    // As with account switch, only the String "0" in "code" counts
                                    // as handshake success.
                                    if(resultMap != null && resultMap.get("code")!= null && "0".equals(resultMap.get("code"))){
                                        // 获取设备号
                                        String deviceId = GamePlus.getDeviceId(activity);
                                        // The plaintext is both signed and encrypted, so the
                                        // server can check the signature against the decrypted
                                        // device id.
                                        String temp = "deviceid=" + deviceId;
                                        String postString = "";

                                        String sign = SignUtil.sign(temp);
                                        try {
                                            // 得到密文
                                            String cipher = DESUtil.des3encrypt(temp, Config.RANDOM_KEY);
                                            postString = "token=" + EncoderUtil.encode(ticket) + "&cipher=" + EncoderUtil.encode(cipher);
                                        } catch (Exception e) {
                                            // A failure here leaves postString empty, and the
                                            // login request is still sent.
                                            e.printStackTrace();
                                        }
                                        // 对接口返回信息进行处理
                                        GLRequestExecutor.doAsync(new GLPostRequest(getLoginUrl(), postString, sign){
                                            protected void onSuccess(Map<?, ?> retMap){
                                                Map<String, String> data = new HashMap<String, String>();
                                                try{
                                                    // The response "data" must be a JSON string with
                                                    // ticket, activation and user_id, or the catch below
                                                    // reports -10869601.
                                                    String dataStr = (String)retMap.get("data");
                                                    JSONObject mjson = new JSONObject(dataStr);
                                                    String ticket = mjson.getString("ticket");
                                                    final String activation = mjson.getString("activation");
                                                    userid = mjson.getString("user_id");

                                                    // 保存用户ID和ticket
                                                    LoginInfoModel loginInfo = new LoginInfoModel();
                                                    loginInfo.setUserid(userid);
                                                    loginInfo.setTicket(ticket);
                                                    // GamePlus keeps this user id and ticket for its
                                                    // later calls.
                                                    GamePlus.setLoginInfo(activity, loginInfo);

                                                    // 如果需要激活：弹出激活的对话框
                                                    if ("1".equals(activation)) {
                                                        my_activateCodeCallback activateCodecall = new my_activateCodeCallback() {
                                                                public void callback(int resultCode, Map<?, ?> resultMap){
                                                                    Map<String,String> data = new HashMap<String, String>();
                                                                    if (resultCode == -100) {
                                                                        doToastAndCallback(activity, callback, -100, Constants.getErrorMsg(-100), data);
                                                                    } else {
                                                                        hasLogin = true;
                                                                        data.put("phone", "");
                                                                        data.put("ticket", ticket);
                                                                        data.put("userid", userid);
                                                                        // Login success after activation reports code 0,
                                                                        // where the account-switch path reports 3.
                                                                        doCallback(activity, callback, 0, "激活并登录成功", data);
                                                                    }
                                                                }
                                                            };
                                                        GamePlus.my_activateView(activity, activateCodecall,false, isPortrait);
                                                    } else {
                                                        hasLogin = true;
                                                        data.put("phone", "");
                                                        data.put("ticket", ticket);
                                                        data.put("userid", userid);
                                                        // hasLogin is set before the callback so that a pay
                                                        // started inside it passes the login check.
                                                        doCallback(activity, callback, 0, "登录成功", data);
                                                    }
                                                }catch(Exception e){
                                                    doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), data);
                                                }
                                            }

                                            protected void onFailure(Map<?, ?> retMap){
                                                // 【点登录接口返回失败，需要重新登录，或者在不要登录的情况下，无法游戏】
                                                if(retMap != null && retMap.get("message") != null){
                                                    // The server's message is shown as-is with
                                                    // -10869602; without one, the stock message for
                                                    // -10869601 is used.
                                                    doToastAndCallback(activity, callback, -10869602, retMap.get("message").toString(), new HashMap<String, String>());
                                                }else{
                                                    doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), new HashMap<String, String>());
                                                }
                                            }
                                        });
                                    }else{
                                        // 【点获取渠道握手接口返回失败，需要重新登录，或者在不要登录的情况下，无法游戏】
                                        doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), new HashMap<String, String>());
                                    }
                                }
                            });

                        }catch (Exception e) {
                            // Catches synchronous failures such as a null account; errors inside
                            // the async handshake callbacks end up in their own branches instead.
                            doToastAndCallback(activity, callback, -10869603, Constants.getErrorMsg(-10869603), new HashMap<String, String>());
                        }
                    }

                    @Override
                    public void onLoginError(Activity loginActivity, ErrorMsg errorMsg) {
                        // Uses the longer doToastAndCallback overload, passing 2, "login failed"
                        // and "" ahead of -10869608 and its message; the SDK's errorMsg is not
                        // included.
                        doToastAndCallback(activity, callback, 2, "login failed", "", -10869608, Constants.getErrorMsg(-10869608), new HashMap<String, String>());
                    }

                    @Override
                    public void onLoginCancel() {
                        // Cancelling login reports -100, the same code the activation dialog
                        // returns for its -100 result.
                        doToastAndCallback(activity, callback, -100, Constants.getErrorMsg(-100), new HashMap<String, String>());
                    }

                });
            }
        });
    }

    /**
     * Starts GamePlus.my_logout but does not wait for it: hasLogin is cleared and code 0 is
     * reported right away, and a nonzero logout result is only logged. The channel SDK is not
     * asked to log out here.
     */
    @Override
    public void logout(final Activity activity, final IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.logout()");

        activity.runOnUiThread(new Runnable() {

            public void run() {
                // 退出GamePlus的会话
                GamePlus.my_logout(activity, new LogoutCallback() {

                    public void callback(int resultCode, String resultMessage,
                            Map<String, String> data) {
                        if (0 != resultCode) {
                            LogDebugger.println(resultCode + ":" + resultMessage);
                        }
                    }
                });
                hasLogin = false;
                doCallback(activity, callback, 0, "", new HashMap<String, String>());
            }
        });
    }

    /**
     * Requires a finished login. Builds and signs an order request, posts it, and from the
     * server's reply starts the channel payment; a channel success is then confirmed through
     * GamePlus.checkOrderStatus before success is reported. Every result after the order request
     * carries retMap as its data.
     */
    @Override
    public void pay(final Activity activity, final String orderId,
            final String areaId, final String productId, final String extend,
            final IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.pay() ->orderId=" + orderId + " areaId=" + areaId
                + " productId=" + productId + " extend=" + extend);

        activity.runOnUiThread(new Runnable() {

            public void run() {
                // 未登录，弹出提示
                if (!hasLogin) {
                    // Refused before any network call; no order is created.
                    doToastAndCallback(activity, callback, -10869607, Constants.getErrorMsg(-10869607), new HashMap<String, String>());
                    return;
                }
                // Built before the request so each later callback of this payment can return the
                // game's order fields; when the order request itself fails, an empty map is sent
                // instead.
                retMap = new HashMap<String, String>();
                retMap.put("orderid", orderId);
                retMap.put("areaid", areaId);
                retMap.put("productid", productId);
                retMap.put("extend", extend);
                retMap.put("userid", userid);
                // 获取设备号和SIM卡号
                String deviceid = IMEIUtil.getDeviceIdAndroidId(activity);
                String simid = IMEIUtil.getSimId(activity);
                // Signature fields are in alphabetical key order with raw, unencoded values, e.g.
                // "areaid=1&deviceid=D&ext=x&gameorder=O1&productid=P&simid=S&userid=U".
                StringBuffer oriParas = new StringBuffer();
                oriParas.append("areaid="+ areaId);
                oriParas.append("&deviceid="+ deviceid);
                oriParas.append("&ext="+ extend);
                oriParas.append("&gameorder="+ orderId);
                oriParas.append("&productid="+ productId);
                oriParas.append("&simid="+ simid);
                oriParas.append("&userid="+ userid);
                // KEY wraps the field string on both sides and the whole text is lowercased,
                // values included, so "O1" is hashed as "o1"; the MD5 hex digest is then
                // uppercased.
                String temp = (KEY + oriParas.toString() + KEY)
                        .toLowerCase();
                String sign = MD5Util.md5(temp).toUpperCase();
                // The body uses URL-encoded values in a different order; order does not matter
                // here because the signature travels separately in GLPostRequest.
                String postString = "areaid=" + EncoderUtil.encode(areaId)+ "&productid=" + EncoderUtil.encode(productId)
                        + "&userid=" + EncoderUtil.encode(userid)+ "&gameorder=" + EncoderUtil.encode(orderId)
                        + "&deviceid=" + EncoderUtil.encode(deviceid)+ "&simid=" + EncoderUtil.encode(simid);
                postString += "&ext=" + EncoderUtil.encode(extend);
                // 对接口返回信息进行处理
                GLRequestExecutor.doAsync(new GLPostRequest(getOrderUrl(), postString, sign){
                    // Hops to the UI thread before parsing the reply and starting the channel
                    // payment.
                    protected void onSuccess(final Map<?, ?> retMap){
                    	activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
		                            // The order reply's "data" must be a JSON string with
		                            // gorder_id, money, waresid and order_id; a missing key throws
		                            // into the catch that reports -10869604.
		                            String dataStr = (String)retMap.get("data");
		                            final JSONObject json = new JSONObject(dataStr);
		                            final String gorderId = json.getString("gorder_id");
		                            // money goes through StringUtils.str2Int with 0 as the
		                            // fallback argument, then is multiplied by 100 for PayParam,
		                            // e.g. "6" becomes 600.
		                            final int intMoney = StringUtils.str2Int(json.getString("money"), 0);
		                            final String waresid = json.getString("waresid");
		                            // Kept in the static field so the status-check callback below
		                            // can read it.
		                            serverorderid = json.getString("order_id");
		                            // waresid must be an integer string for Integer.valueOf; the
		                            // third argument is the constant 1, and gorderId is passed as
		                            // the channel order id.
		                            final PayParam payParam = new PayParam(Integer.valueOf(waresid), intMoney*100, 1, gorderId);
		                            // 生成订单成功，对订单进行支付

		    								YYHSDKAPI.stratPay(activity, payParam,new PayCallback(){

											@Override
		    									public void onPaySuccess(int payResult, String signValue, String resultInfo) {
											        // 检查订单状态
											        GamePlus.checkOrderStatus(activity, serverorderid, isPortrait, new CheckPayOrderStatusCallback() {

											            public void callback(int resultCode, String resultMessage, Map<String, String> data) {
											                // Status 0 reports 3 along with 0 "支付成功"; any other
											                // status reports 3 with -10869604 "订单未发货", both
											                // carrying GHome.retMap.
											                if(resultCode == 0){
											                    doCallback(activity, callback, 3, "支付成功","", 0, "支付成功", GHome.retMap);
											                }else{
											                    doToastAndCallback(activity, callback, 3, "订单未发货", "", -10869604, Constants.getErrorMsg(-10869604), GHome.retMap);
											                }
											            }
											        });
		    									}
												@Override
												public void onPayFaild(int errorCode, String errorMsg) {
													// Channel failure reports -10869604 with retMap;
													// errorCode and errorMsg are not passed on.
													doToastAndCallback(activity, callback, -10869604, Constants.getErrorMsg(-10869604), GHome.retMap);

												}
		    					    		});

								} catch (Exception e) {
									e.printStackTrace();
									// Covers parse failures and any exception thrown while
									// starting the channel payment.
									doToastAndCallback(activity, callback, -10869604, Constants.getErrorMsg(-10869604), GHome.retMap);
								}
							}
						});
                    }

                    // The order request failed, so no channel payment was started; the data map is
                    // empty rather than retMap.
                    protected void onFailure(Map<?, ?> retMap){
                        // 处理失败支付订单信息
                        if(retMap != null && retMap.get("message") != null){
                            doToastAndCallback(activity, callback, -10869602, retMap.get("message").toString(), new HashMap<String, String>());
                        }else{
                            doToastAndCallback(activity, callback, -10869601, Constants.getErrorMsg(-10869601), new HashMap<String, String>());
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows or hides the channel toolbar on the UI thread; position is not used.
     */
    @Override
    public void showFloatIcon(final Activity activity, final boolean show, int position) {
        LogDebugger.println("GHome.showFloatIcon() -> show=" + show + " position=" + position);

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(show){
                    YYHSDKAPI.showToolbar(true);
                }else{
                    YYHSDKAPI.showToolbar(false);
                }
            }
        });
    }

    @Override
    public String getChannelCode() {
        // Always "G34", the same code given to GamePlus during initialize.
        return CHANNEL_MARKET_CODE;
    }

    /**
     * Login endpoint, shared by login() and account switch, built on Config.DOMAIN at each call.
     */
    private final static String getLoginUrl(){
        return Config.DOMAIN + "/v1/gchannel/third/account/appChina/user";
    }
    /**
     * Order-creation endpoint used by pay, built on Config.DOMAIN at each call.
     */
    private final static String getOrderUrl(){
        return Config.DOMAIN + "/v1/gchannel/third/pay/order";
    }
}
