/*
 * Reads the message from the launch intent's serializable extra and fills a WebView built in code.
 * Unless the intent passes false for the delete extra, it then rewrites the package's saved
 * rich-message file without that message.
 */
package com.belvatro.android.gt.sdk.push;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.belvatro.android.gt.sdk.push.model.MessageModel;
import com.belvatro.android.gt.sdk.push.util.StringUtils;

/** Shows a saved rich (RTF) message: its title, and its content as an HTML page. */
public class GTPushActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MessageModel msg = (MessageModel) getIntent().getSerializableExtra(GTPushConfig.PUSH_EXTRA_MESSAGE);
		if (msg == null) {
			finish();
			return;
		}
		setTitle(msg.get_t());
		WebView webView = new WebView(this);
		webView.loadDataWithBaseURL(null, "" + msg.get_c(), "text/html", "utf-8", null);
		setContentView(webView);
		// 从通知打开时，已读消息从保存的富文本消息中删除
		if (getIntent().getBooleanExtra(GTPushConfig.PUSH_EXTRA_NEED_DELETE, true)) {
			String pkg = StringUtils.isNull(msg.get_p()) ? getPackageName() : msg.get_p();
			// Only a line exactly equal to serializ() followed by a tab and a newline is removed;
			// any other stored text stays as it was.
			GTPushFileUtil.saveRtfFile(pkg, GTPushFileUtil.readRtfFile(pkg).replace(msg.serializ() + "\t\n", ""));
		}
	}
}
