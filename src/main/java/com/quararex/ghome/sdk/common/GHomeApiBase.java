/*
 * Base class for the GHome SDK's channel integrations. Subclasses supply initialize, login,
 * logout, pay, the float icon and the channel code. This class logs lifecycle calls and builds the
 * area and product lookups, the area login report, ticket, extension and account switch on top of
 * those methods. Results from the methods here reach the game through doCallback, which logs them
 * and skips a null callback; the toast variants first post a toast to the UI thread. Server calls
 * go through GLRequestExecutor.doAsync with a form body whose signature is taken over the
 * unencoded text.
 */
package com.quararex.ghome.sdk.common;

import android.app.Activity;
import android.widget.Toast;

import com.belvatro.android.gt.sdk.push.log.LogDebugger;
import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.shandagames.gameplus.GamePlus;
import com.shandagames.gameplus.api.impl.network.GLPostRequest;
import com.shandagames.gameplus.api.impl.network.GLRequestExecutor;
import com.shandagames.gameplus.config.Config;
import com.shandagames.gameplus.model.LoginInfoModel;
import com.shandagames.gameplus.util.SignUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * GHome SDK 各渠道接入实现的公共基类：渠道相关的接口（初始化、登录、注销、支付、悬浮图标、渠道号）由子类实现，
 * 生命周期、区服/商品配置、登录区服上报、票据、扩展接口、切换账号和结果回调在此统一处理
 */
public abstract class GHomeApiBase {

    public abstract void initialize(Activity activity, String gameId, IGHomeApi.Callback callback);

    public abstract void destroy(Activity activity);

    public abstract void login(Activity activity, IGHomeApi.Callback callback);

    public abstract void logout(Activity activity, IGHomeApi.Callback callback);

    public abstract void pay(Activity activity, String orderId, String areaId, String productId,
            String extend, IGHomeApi.Callback callback);

    public abstract void showFloatIcon(Activity activity, boolean show, int position);

    public abstract String getChannelCode();

    /**
     * The lifecycle hooks and setGameEngine only write to the log.
     */
    public void create(Activity activity) {
        LogDebugger.println("GHome.create() -> " + activity.getClass().getName());
    }

    public void start(Activity activity) {
        LogDebugger.println("GHome.start()");
    }

    public void stop(Activity activity) {
        LogDebugger.println("GHome.stop()");
    }

    public void pause(Activity activity) {
        LogDebugger.println("GHome.pause()");
    }

    public void resume(Activity activity) {
        LogDebugger.println("GHome.resume()");
    }

    public void setGameEngine(String gameEngine) {
        LogDebugger.println("GHome.setGameEngine() -> " + gameEngine);
    }

    /**
     * 从服务器获取本渠道的区服配置，data 为 区服ID=区服名
     */
    public void getAreaConfig(Activity activity, IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.getAreaConfig()");
        requestConfig(activity, Config.DOMAIN + "/v1/gchannel/config/area", callback);
    }

    /**
     * 从服务器获取本渠道的商品配置，data 为 商品ID=价格
     */
    public void getProductConfig(Activity activity, IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.getProductConfig()");
        requestConfig(activity, Config.DOMAIN + "/v1/gchannel/config/product", callback);
    }

    /**
     * 向服务器上报当前用户进入的区服
     */
    public void loginArea(Activity activity, String areaId) {
        LogDebugger.println("GHome.loginArea() -> areaId=" + areaId);
        // With no logged-in user, the report is still sent, with an empty userid.
        LoginInfoModel loginInfo = GamePlus.getLoginInfo(activity);
        String userid = loginInfo == null ? "" : loginInfo.getUserid();
        // The signature covers the unencoded pairs while the body carries the encoded values, so
        // both strings must list the same keys in the same order.
        String temp = "areaid=" + areaId + "&userid=" + userid;
        String postString = "areaid=" + EncoderUtil.encode(areaId) + "&userid=" + EncoderUtil.encode(userid);
        GLRequestExecutor.doAsync(new GLPostRequest(Config.DOMAIN + "/v1/gchannel/area/login", postString,
                SignUtil.sign(temp)) {
            // This report has no callback; success and failure are only logged.
            protected void onSuccess(Map<?, ?> retMap) {
                LogDebugger.println("GHome.loginArea() -> reported");
            }

            protected void onFailure(Map<?, ?> retMap) {
                LogDebugger.println("GHome.loginArea() -> failed " + retMap);
            }
        });
    }

    /**
     * 返回当前登录用户的票据，未登录时返回错误
     */
    public void getTicket(Activity activity, String appId, String areaId, IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.getTicket() -> appId=" + appId + " areaId=" + areaId);
        LoginInfoModel loginInfo = GamePlus.getLoginInfo(activity);
        // Without a login, the callback gets the not-logged-in code and an empty map rather than
        // null.
        if (loginInfo == null) {
            doCallback(activity, callback, -10869607, Constants.getErrorMsg(-10869607), new HashMap<String, String>());
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put("ticket", loginInfo.getTicket());
        data.put("userid", loginInfo.getUserid());
        // On success the callback gets code 0, an empty message, and the keys ticket and userid.
        doCallback(activity, callback, 0, "", data);
    }

    /**
     * 扩展接口：本渠道没有扩展功能，返回不支持及所请求的命令号
     */
    public void doExtend(Activity activity, int command, Map<String, String> params, IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.doExtend() -> command=" + command + " params=" + params);
        Map<String, String> data = new HashMap<String, String>();
        data.put("command", String.valueOf(command));
        // Every command is answered with the not-supported code. The command number is echoed as a
        // string under the key 'command'.
        doCallback(activity, callback, -10869605, Constants.getErrorMsg(-10869605), data);
    }

    /**
     * 切换账号：注销当前账号后重新登录，结果为登录的结果
     */
    public void switchAccount(final Activity activity, final IGHomeApi.Callback callback) {
        LogDebugger.println("GHome.switchAccount()");
        // login starts only after logout reports code 0. A logout failure goes to the caller
        // unchanged, and login is then skipped.
        logout(activity, new IGHomeApi.Callback() {
            public void callback(int code, String msg, Map<String, String> data) {
                if (code == 0) {
                    login(activity, callback);
                } else {
                    doCallback(activity, callback, code, msg, data);
                }
            }
        });
    }

    protected void doCallback(Activity activity, IGHomeApi.Callback callback, int code, String msg,
            Map<String, String> data) {
        LogDebugger.println("GHome callback -> code=" + code + " msg=" + msg);
        // A null callback is allowed; the result is then only logged.
        if (callback != null) {
            callback.callback(code, msg, data);
        }
    }

    /**
     * 先记录事件（类型、说明、详情），再回调结果
     */
    protected void doCallback(Activity activity, IGHomeApi.Callback callback, int eventType, String eventMsg,
            String eventDetail, int code, String msg, Map<String, String> data) {
        LogDebugger.println("GHome event -> type=" + eventType + " msg=" + eventMsg + " detail=" + eventDetail);
        doCallback(activity, callback, code, msg, data);
    }

    /**
     * 在UI线程提示 msg，再回调结果
     */
    protected void doToastAndCallback(final Activity activity, IGHomeApi.Callback callback, int code,
            final String msg, Map<String, String> data) {
        // The toast is only queued on the UI thread. The callback then runs at once on the
        // caller's thread, so it can finish before the toast appears.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        doCallback(activity, callback, code, msg, data);
    }

    protected void doToastAndCallback(Activity activity, IGHomeApi.Callback callback, int eventType,
            String eventMsg, String eventDetail, int code, String msg, Map<String, String> data) {
        // Logs the event first, then acts like the shorter doToastAndCallback.
        LogDebugger.println("GHome event -> type=" + eventType + " msg=" + eventMsg + " detail=" + eventDetail);
        doToastAndCallback(activity, callback, code, msg, data);
    }

    /**
     * 按渠道号请求配置，服务器返回的 data 对象逐项放入回调数据
     */
    private void requestConfig(final Activity activity, String url, final IGHomeApi.Callback callback) {
        // The channel code is read on the calling thread, before the request is queued.
        String channel = getChannelCode();
        GLRequestExecutor.doAsync(new GLPostRequest(url, "channel=" + EncoderUtil.encode(channel),
                SignUtil.sign("channel=" + channel)) {
            protected void onSuccess(Map<?, ?> retMap) {
                Map<String, String> data = new HashMap<String, String>();
                try {
                    // The retMap entry 'data' must be a JSON object in string form. If it is
                    // missing, is not a string, or holds malformed JSON, the code throws and
                    // answers with the server-failure code. Values are read with getString, so a
                    // reply {"1":"Area A","2":5} yields the map 1→Area A and 2→5.
                    JSONObject json = new JSONObject((String) retMap.get("data"));
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        data.put(key, json.getString(key));
                    }
                } catch (Exception e) {
                    // Any keys copied before the failure stay in the map that goes out with the
                    // error.
                    doCallback(activity, callback, -10869602, Constants.getErrorMsg(-10869602), data);
                    return;
                }
                doCallback(activity, callback, 0, "", data);
            }

            protected void onFailure(Map<?, ?> retMap) {
                // The server's own message is used when present; otherwise the standard
                // server-failure text is used. Both cases send an empty map.
                if (retMap != null && retMap.get("message") != null) {
                    doCallback(activity, callback, -10869602, retMap.get("message").toString(),
                            new HashMap<String, String>());
                } else {
                    doCallback(activity, callback, -10869602, Constants.getErrorMsg(-10869602),
                            new HashMap<String, String>());
                }
            }
        });
    }
}
