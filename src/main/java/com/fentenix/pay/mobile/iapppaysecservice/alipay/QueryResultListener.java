/*
 * Listener for the dialog button that asks the payment server whether the Alipay order was
 * credited. It sends pay type 1 and leaves the answer to ChargeResultCallback.
 */
package com.fentenix.pay.mobile.iapppaysecservice.alipay;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.task.ChargeResultTask;

final class QueryResultListener implements DialogInterface.OnClickListener {
	final AlipayResultHandler owner;

	QueryResultListener(AlipayResultHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new ChargeResultTask(owner.owner.activity).query(1, owner.owner.orderId,
				new ChargeResultCallback(owner));
	}
}
