/*
 * Callbacks for a push id check: changed, unchanged, or failed with text.
 */
package com.belvatro.android.gt.sdk.push.api.callback;

public interface GLPushIdUpdateCB {
	void onHasUpdate(String pushId);

	void onNoUpdate(String pushId);

	void onError(String error);
}
