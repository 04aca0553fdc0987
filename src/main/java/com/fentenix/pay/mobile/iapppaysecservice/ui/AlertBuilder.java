/*
 * Subclass of AlertDialog.Builder that adds nothing to it.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.AlertDialog;
import android.content.Context;

public class AlertBuilder extends AlertDialog.Builder {

	public AlertBuilder(Context context) {
		super(context);
	}
}
