/*
 * Listener for the dialog button that skips the charge query: it stores the Alipay order id in
 * PayReporter.lastOrderId, the field for the previous unfinished order, and then closes the
 * dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.task.PayReporter;

final class CancelQueryListener implements DialogInterface.OnClickListener {
	final AlipayResultHandler owner;

	CancelQueryListener(AlipayResultHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayReporter.lastOrderId = owner.owner.orderId;
		dialog.dismiss();
	}
}
