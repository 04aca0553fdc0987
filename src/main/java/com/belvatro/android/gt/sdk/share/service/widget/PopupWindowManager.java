/*
 * Builds and shows the share popup over an Activity, inflated from the "sharesdk_popup" layout
 * with resource ids looked up by name through ResourceHelper. addWindow stores the Activity, drops
 * any earlier popup view, inflates a new one, connects its close, share, screenshot and three
 * plate views to one click listener, and adds it to the content view. The close view posts a
 * removal message to a Handler on the main looper, which shows the floating icon again and then
 * detaches the popup. All state is static, so only one popup is tracked at a time.
 */
package com.belvatro.android.gt.sdk.share.service.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvatro.android.gt.sdk.share.util.ResourceHelper;

public class PopupWindowManager {

	private static View mView = null;
	private static FrameLayout.LayoutParams lp = null;

	private static Activity mContext;

	/** Message **/
	private static final int ADD_WINDOW = 20000;
	private static final int REMOVE_WINDOW = 20001;

	/** View **/
	private static ImageView gt_img_close;
	private static ImageView gt_img_share;
	private static ImageView gt_img_screenshot;
	private static LinearLayout gt_plate_share_text;
	private static LinearLayout gt_plate_share_img;
	private static LinearLayout gt_plate_share_video;

	public static void addWindow(Activity context) {
		mContext = context;

		lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// Detaches the previous popup, if any, before create() replaces mView, so the old view
		// does not stay on screen.
		remove(mView);

		create();
		addWindowToScreen();

	}

	private static void addWindowToScreen() {
		// Places the popup 10 pixels from the left and 40 from the top of the content area.
		lp.leftMargin = 10;
		lp.topMargin = 40;

		if (mContext != null && mView != null) {
			mContext.addContentView(mView, lp);
		}
	}

	/**
	 * the onclick listener
	 */
	private static View.OnClickListener mOnClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			int id = v.getId();
			// Each view id is compared against the id looked up by name for the stored Activity;
			// only the close view has an action.
			if (id == ResourceHelper.id2id(mContext, "gt_img_close")) {
				mHandler.sendMessage(mHandler.obtainMessage(REMOVE_WINDOW));
			} else if (id == ResourceHelper.id2id(mContext, "gt_img_share")) {
			} else if (id == ResourceHelper
					.id2id(mContext, "gt_img_screenshot")) {
			} else if (id == ResourceHelper.id2id(mContext,
					"gt_plate_share_text")) {
			} else if (id == ResourceHelper.id2id(mContext,
					"gt_plate_share_img")) {
			} else if (id == ResourceHelper.id2id(mContext,
					"gt_plate_share_video")) {

			}
		}
	};

	private static void create() {

		// Inflated with no parent so that addContentView can attach it later with the margins set
		// in addWindowToScreen.
		mView = LayoutInflater.from(mContext).inflate(
				ResourceHelper.layout2id(mContext, "sharesdk_popup"), null);

		gt_img_close = (ImageView) mView.findViewById(ResourceHelper
				.id2id(mContext, "gt_img_close"));
		gt_img_share = (ImageView) mView.findViewById(ResourceHelper.id2id(
				mContext, "gt_img_share"));
		gt_img_screenshot = (ImageView) mView.findViewById(ResourceHelper
				.id2id(mContext, "gt_img_screenshot"));
		gt_plate_share_text = (LinearLayout) mView.findViewById(ResourceHelper
				.id2id(mContext, "gt_plate_share_text"));
		gt_plate_share_img = (LinearLayout) mView.findViewById(ResourceHelper
				.id2id(mContext, "gt_plate_share_img"));
		gt_plate_share_video = (LinearLayout) mView.findViewById(ResourceHelper
				.id2id(mContext, "gt_plate_share_video"));

		// Views absent from the inflated layout come back null and are skipped, so a layout
		// without some of them still works.
		if (gt_img_close != null) {
			gt_img_close.setOnClickListener(mOnClickListener);
		}

		if (gt_img_share != null) {
			gt_img_share.setOnClickListener(mOnClickListener);
		}

		if (gt_img_screenshot != null) {
			gt_img_screenshot.setOnClickListener(mOnClickListener);
		}

		if (gt_plate_share_text != null) {
			gt_plate_share_text.setOnClickListener(mOnClickListener);
		}

		if (gt_plate_share_img != null) {
			gt_plate_share_img.setOnClickListener(mOnClickListener);
		}

		if (gt_plate_share_video != null) {
			gt_plate_share_video.setOnClickListener(mOnClickListener);
		}
	}

	private static void remove(View v) {
		if (v != null) {
			ViewManager parent = (ViewManager) v.getParent();
			if (parent != null) {
				parent.removeView(v);
			}
		}
	}

	private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			switch (message.what) {
			case ADD_WINDOW:
				addWindowToScreen();
				break;
			case REMOVE_WINDOW:
				// The floating icon is asked to show again before the popup goes away, and mView
				// is cleared so removeWindow then ignores further calls.
				FloatIconManager.showIcon();
				remove(mView);
				mView = null;
				break;
			default:
				break;
			}
		}
	};

	public static void removeWindow() {
		// Only posts while a popup exists, so calling it when no popup is open does nothing.
		if(mView != null){
			mHandler.sendMessage(mHandler.obtainMessage(REMOVE_WINDOW));
		}
	}

}
