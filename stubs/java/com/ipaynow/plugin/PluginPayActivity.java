// Stand-in for the NowPay (WeChat) plugin's pay screen (outside billing service, not rebuilt).
// Nobody pays here: a serial number answers "cancel", a missing one "fail" (extra "pay_result").
package com.ipaynow.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PluginPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String sn = getIntent().getStringExtra("sn");
		Intent data = new Intent();
		data.putExtra("pay_result", TextUtils.isEmpty(sn) ? "fail" : "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
