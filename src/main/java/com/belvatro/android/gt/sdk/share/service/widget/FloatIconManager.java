/*
 * Shows a draggable floating icon on top of an Activity's content, snaps it to the left or right
 * screen edge when released, and opens the share popup when it is tapped. Call addIcon first,
 * since it stores the Activity, the screen size and the layout params that every later step reads.
 * The touch listener moves the icon directly. Show, hide, remove and click requests go through a
 * Handler on the main looper, so those requests are applied on the UI thread. All state is static,
 * so there is at most one icon per process, and a new addIcon call replaces the old one.
 */
package com.belvatro.android.gt.sdk.share.service.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvatro.android.gt.sdk.share.util.ResourceHelper;

public class FloatIconManager {

	private static final String Tag = "FloatIcon";

	// the size of the device's screen
	private static int screenWidth;
	private static int screenHeight;

	private static FrameLayout.LayoutParams lp = null;

	private static Activity mContext;

	private static Drawable leftDrawable;
	private static Drawable rightDrawable;
	private static Drawable moveDrawable;

	// the position of the gt_share_icon
	private static final int FLOATING_LEFT = 0x000000001;
	private static final int FLOATING_RIGHT = 0x000000002;
	/**
	 * Chooses which edge drawable SHOW_ICON draws; reset to left whenever the icon is added and
	 * updated on each release.
	 */
	private static int position = FLOATING_LEFT;

	// the x and y of the gt_share_icon
	private static int left = 0;
	/**
	 * Last drag or snap coordinates, shared with the HIDE_ICON message, which keeps the current
	 * top while moving the icon off-screen, and with SHOW_ICON, which puts the icon back there.
	 */
	private static int top = 0;

	private static ImageView mIcon = null;

	private static final int ADD_ICON = 10000;
	private static final int REMOVE_ICON = 10001;
	private static final int SHOW_ICON = 10002;
	private static final int HIDE_ICON = 10003;
	private static final int CLICK_EVENT = 10004;

	public static void addIcon(Activity context) {
		mContext = context;

		DisplayMetrics metrics = mContext.getResources()
				.getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 0;
		lp.topMargin = 0;

		// Detaches any icon from an earlier call before a fresh ImageView is built, so repeated
		// calls never stack two icons.
		remove(mIcon);
		mIcon = null;

		createIcon();
		addIconToScreen();
	}

	// add custom view to the screen
	private static void addIconToScreen() {
		position = FLOATING_LEFT;

		if (mContext != null && mIcon != null) {
			// The icon goes on top of the Activity's content with zero margins, so it starts at
			// the top-left corner.
			mContext.addContentView(mIcon, lp);
		}
	}

	private static void createIcon() {
		if (mIcon == null) {
			mIcon = new ImageView(mContext);
		}

		// Each new listener resets left and top to 0, the icon's starting place, in its constructor.
		ImageView.OnTouchListener touchListener = new TouchListener();

		leftDrawable = mContext.getResources()
				.getDrawable(
						ResourceHelper.drawable2id(mContext,
								"sharesdk_float_left"));
		rightDrawable = mContext.getResources().getDrawable(
				ResourceHelper.drawable2id(mContext, "sharesdk_float_right"));
		moveDrawable = mContext.getResources().getDrawable(
				ResourceHelper.drawable2id(mContext, "sharesdk_float"));

		mIcon.setImageDrawable(leftDrawable);
		mIcon.setOnTouchListener(touchListener);
	}

	/**
	 * Bound to the main looper so the public show, hide and remove methods can post from any
	 * thread and the views are still changed on the UI thread.
	 */
	private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			switch (message.what) {
			case ADD_ICON:
				addIconToScreen();
				break;
			case REMOVE_ICON:

				remove(mIcon);
				mIcon = null;

				break;
			case SHOW_ICON:
				if (mIcon != null) {
					if (position == FLOATING_LEFT) {
						mIcon.setImageDrawable(leftDrawable);
					} else if (position == FLOATING_RIGHT) {
						mIcon.setImageDrawable(rightDrawable);
					}

					// Back at the last snapped place, at the icon's own size.
					keepIconAt(left);

					mIcon.invalidate();
				}
				break;
			case HIDE_ICON:
				if (mIcon != null) {
					// Moves the icon just past the right screen edge at its current top, so it
					// stays attached but out of view; the margins keep it there through a relayout.
					keepIconAt(screenWidth);
					mIcon.layout(screenWidth, top, screenWidth
							+ mIcon.getWidth(), top + mIcon.getHeight());
					mIcon.invalidate();
				}

				break;
			case CLICK_EVENT:
				// A tap hides the icon and then opens the popup window with the same Activity.
				hideIcon();
				PopupWindowManager.addWindow(mContext);
			default:
				break;
			}
		}
	};

	private static class TouchListener implements View.OnTouchListener {
		int downX;
		int downY;

		public TouchListener() {
			left = 0;
			top = 0;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int nowX;
			int nowY;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The press point is kept separately from left and top so the release can tell a
				// tap from a drag.
				downX = (int) event.getRawX();
				downY = (int) event.getRawY();

				left = (int) event.getRawX();
				top = (int) event.getRawY();

				break;
			case MotionEvent.ACTION_MOVE:
				mIcon.setImageDrawable(moveDrawable);

				left = (int) event.getRawX();
				top = (int) event.getRawY();
				// Clamps the icon inside the screen; with a width of 1080 and an icon 100 wide, a
				// raw x of 1050 becomes left 980.
				if (left < 0) {
					left = 0;
				}
				if (left + view.getWidth() > screenWidth) {
					left = screenWidth - view.getWidth();
				}
				if (top < 0) {
					top = 0;
				}
				if (top + view.getHeight() > screenHeight) {
					top = screenHeight - view.getHeight();
				}
				mIcon.layout(left, top, left + view.getWidth(), top
						+ view.getHeight());
				break;
			case MotionEvent.ACTION_UP:

				nowX = (int) event.getRawX();
				nowY = (int) event.getRawY();

				// Movement under 5 pixels on both axes counts as a tap; the snap below still runs
				// after it.
				if ((Math.abs(nowX - downX) < 5)
						&& (Math.abs(nowY - downY) < 5)) {
					Log.d(Tag, "click to open share window");
					mHandler.sendMessage(mHandler.obtainMessage(CLICK_EVENT));
				}

				// Snaps to the nearer edge: on a 1080-wide screen, a release at x 700 is past 540,
				// so the icon goes to the right with left set to 1080 minus its width.
				if (nowX <= (screenWidth / 2)) {
					mIcon.setImageDrawable(leftDrawable);
					position = FLOATING_LEFT;
					left = 0;
				} else {
					mIcon.setImageDrawable(rightDrawable);
					position = FLOATING_RIGHT;
					left = screenWidth - view.getWidth();
				}

				// The margins hold the snapped place, so a later relayout keeps it.
				keepIconAt(left);
				mIcon.layout(left, top, left + view.getWidth(), top
						+ view.getHeight());

				break;
			}
			return true;
		}
	}

	// keeps the icon at x and the current top through later relayouts
	private static void keepIconAt(int x) {
		lp.leftMargin = x;
		lp.topMargin = top;
		mIcon.setLayoutParams(lp);
	}

	// remove the view
	private static void remove(View v) {
		if (v != null) {
			ViewManager parent = (ViewManager) v.getParent();
			if (parent != null) {
				parent.removeView(v);
			}
		}
	}

	public static void removeIcon() {
		mHandler.sendMessage(mHandler.obtainMessage(REMOVE_ICON));
	}

	public static void showIcon() {
		mHandler.sendMessage(mHandler.obtainMessage(SHOW_ICON));
	}

	public static void hideIcon() {
		mHandler.sendMessage(mHandler.obtainMessage(HIDE_ICON));
	}
}
