/*
 * Builder with an OK button whose listener is null, so a click only closes the dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 只有一个确定按钮的提示框
 */
public class MessageDialog extends AlertDialog.Builder {

	public MessageDialog(Context context) {
		super(context);
		setPositiveButton("确定", null);
	}
}
