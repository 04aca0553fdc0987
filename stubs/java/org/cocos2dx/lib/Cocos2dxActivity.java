/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is outside this project and is
 * not rebuilt). It keeps the running activity for getContext(), gives the game a plain content view
 * in place of the GL surface, and runs runOnGLThread tasks in order on one "GLThread" of its own.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;
	private static Handler sGLHandler = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		Cocos2dxHelper.init(this);
		setContentView(new FrameLayout(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		synchronized (Cocos2dxActivity.class) {
			if (sGLHandler == null) {
				HandlerThread glThread = new HandlerThread("GLThread");
				glThread.start();
				sGLHandler = new Handler(glThread.getLooper());
			}
		}
		sGLHandler.post(runnable);
	}
}
