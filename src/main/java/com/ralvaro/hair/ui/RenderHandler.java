package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.util.UiUtil;

import java.lang.ref.WeakReference;

/**
 * Handles the loads of the hair position screen. Once the photo is on the GL view, the style is
 * loaded with the screen's color id and mode (map_id), and then fitted to the hair data on the GL
 * thread. Holds the activity weakly; messages after it is gone are dropped.
 */
class RenderHandler extends Handler {

	private WeakReference<HairPositionAdjustActivity> activityRef = null;

	RenderHandler(HairPositionAdjustActivity activity) {
		activityRef = new WeakReference<HairPositionAdjustActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		HairPositionAdjustActivity activity = activityRef.get();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case R.id.msg_base_image_load_success:
			if (activity.styleId > 0) {
				activity.styleModel.load(activity.styleId, activity.mapId, activity.colorId, this);
			}
			break;
		case R.id.msg_get_style_detail_success:
			activity.glView.queueEvent(new HairItemUpdateRunnable(activity.hairData, (HairStyleItem) msg.obj));
			break;
		case R.id.msg_get_style_detail_failure:
			UiUtil.showToast(activity, R.string.hair_editor_get_style_detail_failed);
			break;
		default:
			break;
		}
	}
}
