/*
 * Checks PayActivity's payment flows against a local PayServer listening at the server URL from
 * ConfigManager. Each test builds PayActivity from an order intent, waits for its toast or dialog,
 * then reads the requests the server received, PayReporter.lastOrderId and the StatLogger log
 * lines. Alipay orders are checked down to the RSA signature; the bank-card and WeChat flows go
 * through relayPlugin, which runs the plugin activity the payment started and hands its result
 * back. PayReporter.lastOrderId and PayTask.paid are static, so they are reset around every test.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payment.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;
import com.fentenix.pay.server.PayServer;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

	private PayServer server;

	@Before
	public void startPayServer() throws Exception {
		// Listening at the configured server URL makes the activity's own requests land in
		// server.received.
		server = new PayServer(ConfigManager.getInstance(RuntimeEnvironment.getApplication()).getServerUrl());
		PayReporter.lastOrderId = null;
	}

	@After
	public void stopPayServer() {
		server.stop();
		PayTask.paid = false;
	}

	@Test
	public void alipaySignsTheOrderAndShowsTheUnpaidAnswer() throws Exception {
		// The fee extra holds a prefix and a colon before the amount; only "6.00" after the colon
		// appears as total_fee in the signed order.
		Intent intent = order(PayActivity.PAY_ALIPAY, "tk-1")
				.putExtra(PayActivity.EXTRA_BODY, "60元宝")
				.putExtra(PayActivity.EXTRA_TOTAL_FEE, "\u4e00\u53e3\u4ef7:6.00")
				.putExtra(PayActivity.EXTRA_PAY_TYPE, 600);
		Robolectric.buildActivity(PayActivity.class, intent).setup();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("取消充值", ShadowToast.getTextOfLatestToast());
		// The server's subject joins EXTRA_SUBJECT and EXTRA_BODY with a space: "元宝" and "60元宝"
		// give "元宝 60元宝".
		assertEquals("元宝 60元宝", server.received.get(0).get("subject").getAsString());
		assertEquals(600, server.received.get(0).get("amount").getAsInt());
		// An unpaid order keeps the id the server assigned in lastOrderId; the paid test shows it
		// cleared.
		assertEquals("T1-1", PayReporter.lastOrderId);
		assertStat("alipay_return_code=6001");

		String info = null;
		// The loop keeps the last "info = " line, and substring(7) drops those 7 leading chars.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AliPayHandler")) {
			if (item.msg.startsWith("info = ")) {
				info = item.msg.substring(7);
			}
		}
		assertTrue(info, info.contains("out_trade_no=\"T1-1\"") && info.contains("total_fee=\"6.00\""));
		int at = info.indexOf("&sign=\"");
		// at + 7 skips the 7 chars of &sign=" to the value, which ends at the next quote and is
		// URL-decoded before its Base64 is read.
		String sign = URLDecoder.decode(info.substring(at + 7, info.indexOf('"', at + 7)), "UTF-8");
		Signature verifier = Signature.getInstance("SHA1WithRSA");
		verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(
				ConfigManager.getInstance(RuntimeEnvironment.getApplication()).getAlipayConfig().publicKey, Base64.DEFAULT))));
		// The signature covers everything before "&sign", checked with SHA1withRSA and the public
		// key from the Alipay config.
		verifier.update(info.substring(0, at).getBytes(UTF_8));
		assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
		assertTrue(info.endsWith("&sign_type=\"RSA\""));
	}

	@Test
	public void paidAlipayOrderIsReportedToThePayServer() throws Exception {
		// With paid set, the Alipay step reports success; After resets it so other tests see an
		// unpaid answer.
		PayTask.paid = true;
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, order(PayActivity.PAY_ALIPAY, "tk-5")
				.putExtra(PayActivity.EXTRA_TOTAL_FEE, "1.00")).setup().get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// After a paid answer, the second request has requestType 2 and carries the first order's
		// id as sn.
		assertEquals(2, server.received.get(1).get("requestType").getAsInt());
		assertEquals("T1-1", server.received.get(1).get("sn").getAsString());
		assertNull(PayReporter.lastOrderId);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void unionNowPayStartsThePluginAndShowsTheUnpaidAnswer() throws Exception {
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, order(PayActivity.PAY_NOWPAY, "tk-2")
				.putExtra(PayActivity.EXTRA_PAY_TYPE, 600).putExtra(PayActivity.EXTRA_AMOUNT, 6)).setup().get();
		Intent started = relayPlugin(pay);

		assertEquals("com.unionpay.uppay.PayActivity", started.getComponent().getClassName());
		// The serial handed to the plugin is "SN-", the trans id, "-" and the pay type, as in
		// "SN-T26-1-600"; the WeChat test gives "SN-T115-1-300".
		assertEquals("SN-T26-1-600", started.getStringExtra("sn"));
		assertEquals(26, server.received.get(0).get("requestType").getAsInt());
		assertEquals("T26-1", pay.nowTransId);
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		assertEquals("T26-1", PayReporter.lastOrderId);
		assertStat("bankcardpay_return_code=cancel");
	}

	@Test
	public void wechatNowPayStartsThePluginAndShowsTheUnpaidAnswer() throws Exception {
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, order(PayActivity.PAY_WECHAT_NOW, "tk-3")
				.putExtra(PayActivity.EXTRA_PAY_TYPE, 300)).setup().get();
		Intent started = relayPlugin(pay);

		assertEquals("com.ipaynow.plugin.PluginPayActivity", started.getComponent().getClassName());
		assertEquals("SN-T115-1-300", started.getStringExtra("sn"));
		assertEquals("T115-1", pay.nowTransId);
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		assertStat("wechatpay_now_return_code=cancel");
	}

	@Test
	public void refusedOrderWithoutSerialShowsTheDataError() throws Exception {
		// An empty token gets no serial from the server, so a data-error dialog is shown and no
		// plugin is started.
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, order(PayActivity.PAY_WECHAT_NOW, "")).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("订单数据错误，请重新下单", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(pay).getNextStartedActivityForResult());
		assertStat("wechatpay_now_interface=1");
	}

	@Test
	public void unreachablePayServerShowsTheRemoteError() throws Exception {
		// Stopping the server before the build makes the first request fail, which brings the
		// connection-error toast.
		server.stop();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, order(PayActivity.PAY_NOWPAY, "tk-4")).setup().get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("连接支付服务器失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivityForResult());
	}

	private static Intent order(int payWay, String token) {
		return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
				.putExtra(PayActivity.EXTRA_PAY_WAY, payWay)
				.putExtra(PayActivity.EXTRA_SUBJECT, "元宝")
				.putExtra(PayActivity.EXTRA_TOKEN, token);
	}

	/** Plays the system's part: runs the plugin screen the payment started and hands its result back. */
	@SuppressWarnings("unchecked")
	private static Intent relayPlugin(PayActivity pay) throws Exception {
		// peek leaves the intent in place, so the get below takes that same started activity.
		waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
		Activity plugin = Robolectric.buildActivity(cls, started.intent).setup().get();
		// The plugin's result code and intent are passed back to PayActivity as if it returned
		// from that screen.
		shadowOf(pay).receiveResult(started.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		return started.intent;
	}

	private static void assertStat(String record) {
		boolean found = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatLogger")) {
			// Any line equal to record counts; |= keeps found true once a match is seen.
			found |= item.msg.equals(record);
		}
		assertTrue(record, found);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of idling plus a 10 ms sleep, about five seconds, for work finishing
		// on other threads; the final assert fails without a message if the condition never holds.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
