/*
 * Sends each PayRequest as a JSON POST, on its own background thread, to the server URL from
 * ConfigManager. Gson parses the reply into a PayResponse, and the outcome is posted to the main
 * looper. A parsed response is passed to the callback. A network error, HTTP error or parse error
 * is logged and shown as a toast, and the callback is not called.
 */
package com.fentenix.pay.mobile.iapppaysecservice.task;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payment.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceStrings;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayLogger;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.protocol.response.PayResponse;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把请求以 JSON POST 到支付服务器，应答在主线程交给回调
 */
public class PayRequestTask {

	private static final Gson GSON = new Gson();

	public void execute(final PayActivity activity, final PayRequest request, final PayCallback callback) {
		// The URL and the handler are captured on the calling thread. The handler targets the main
		// looper, so toasts and callbacks run on the UI thread whichever thread calls execute.
		final String url = ConfigManager.getInstance(activity.mActivity).getServerUrl();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				PayResponse response = null;
				try {
					response = GSON.fromJson(post(url, GSON.toJson(request)), PayResponse.class);
				} catch (Exception e) {
					PayLogger.log("PayRequestTask", "execute()", "request " + request.requestType + " failed: " + e);
				}
				final PayResponse result = response;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							// The failure text is a named resource, so ResourceStrings is
							// initialised here before the text is read.
							ResourceStrings.init(activity.mActivity);
							Toast.makeText(activity.mActivity,
									ResourceStrings.getString("pay_remote_call_failed"), Toast.LENGTH_SHORT).show();
						} else {
							callback.PCallBack(result);
						}
					}
				});
			}
		}, "PayRequestTask").start();
	}

	private static String post(String url, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The connection waits at most 10 s and each read at most 15 s. A timeout throws and
			// ends in the failure toast.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			// getInputStream throws on HTTP status 400 or higher, so an error reply also counts as
			// a failure.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
