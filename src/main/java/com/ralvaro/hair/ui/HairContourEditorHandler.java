/*
 * Main-thread message handler for the contour editor that reacts to base-image load results and to
 * item updates. It holds the activity only weakly and ignores a message when the activity is gone
 * or marked destroyed. On a successful load it does three things: it turns the cache's reference
 * points into normalized points on contourView, shows a loading dialog, and queues a
 * HairStyleItemSaver on the GL view's thread. That saver later sends msg_hair_item_updated back,
 * and this handler then dismisses the dialog and requests a render.
 */
package com.ralvaro.hair.ui;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.ui.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class HairContourEditorHandler extends Handler {
	/**
	 * Weak reference, so a message still in the queue does not keep a finished activity reachable.
	 */
	private WeakReference<HairContourEditorActivity> activityRef = null;

	public HairContourEditorHandler(HairContourEditorActivity activity) {
		activityRef = new WeakReference<HairContourEditorActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		final HairContourEditorActivity activity = activityRef.get();
		switch (msg.what) {
		case R.id.msg_hair_item_updated:
			if (activity != null && !activity.destroyed) {
				LoadingDialog.getInstance().dismiss();
				activity.glView.requestRender();
			}
			break;

		case R.id.msg_base_image_load_success:
			if (activity != null && !activity.destroyed) {
				LoadingDialog.getInstance().dismiss();
				final HairDataCache effect = activity.dataCache;
				final int width = msg.arg1;
				final int height = msg.arg2;
				
				// The loaded image's width and height from arg1 and arg2 are stored directly as
				// scaleX and scaleY.
				activity.scaleX = msg.arg1;
				activity.scaleY = msg.arg2;
				
				if (effect != null) {
					final float pts[] = effect.getRefPoints();
					HairContourEditorActivity.log("ControlPts<<<<<<<<<<>>>>>>>>>>" + Arrays.toString(pts));
					final int count = pts.length / 2;
					final List<PointF> points = new ArrayList<PointF>();
					// Control points are normalized to the image size
					for (int i = 0; i < count; i++) {
						// pts holds x,y pairs, and each pair is divided by the image size.
						// Example: in a 400x600 image the pair (200, 300) becomes (0.5, 0.5).
						// count is length / 2, so an odd trailing value is dropped.
						points.add(new PointF(pts[i * 2] / width, pts[i * 2 + 1] / height));
					}
					activity.contourView.setPoints(points);
				}
				
				// The dialog is shown only when the activity is attached to a window. The saver's
				// later update message is what dismisses it.
				if (activity.attachedToWindow) {
					LoadingDialog.getInstance().show(activity,
							activity.getString(R.string.loading_style_detail));
				}
				
				final HairDataCache cache = activity.dataCache;
				
				activity.glView.queueEvent(new HairStyleItemSaver(this, activity, cache));
			}
			break;
			
		case R.id.msg_base_image_load_failure:
			if (activity != null && !activity.destroyed) {
				LoadingDialog.getInstance().dismiss();
			}
			break;
		}
	}
}
