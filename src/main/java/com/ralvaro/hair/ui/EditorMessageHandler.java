/*
 * Applies result messages for the hair style editor to its activity on the handler's thread. A
 * style list replaces the adapter's items. A fetched style detail is queued to the GL thread,
 * which replies with msg_hair_item_updated; that reply loads the control points from the cache and
 * redraws. A base image load records the scale factors and then starts loading the style package.
 * The activity is held weakly, and every case returns early once it is gone or destroyed.
 */
package com.ralvaro.hair.ui;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class EditorMessageHandler extends Handler {
	/**
	 * Weak so that pending messages do not keep a finished activity alive; get() may return null.
	 */
	private WeakReference<HairStyleEditorActivity> activityRef = null;
	
	public EditorMessageHandler(HairStyleEditorActivity activity) {
		activityRef = new WeakReference<HairStyleEditorActivity>(activity);
	}
	
	/**
	 * Only hands the item over when a GL view exists; otherwise the item is dropped and no
	 * msg_hair_item_updated follows.
	 */
	private void queueItemUpdate(final HairStyleEditorActivity activity, final HairStyleItem item) {
		if (activity.glView != null) {
			// 发型数据到GLThread准备渲染
			activity.glView.queueEvent(new StyleItemUpdateRunnable(this, activity, item));
		}
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		HairStyleEditorActivity activity = activityRef.get();
		switch (msg.what) {
		case R.id.msg_get_worklist_success:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			if (msg.obj != null) {
				// Refills the existing list instead of swapping it, so the adapter gets the same
				// list object; a null payload leaves the current list as it is.
				activity.styleItems.clear();
				activity.styleItems.addAll((List<HairStyleItem>) msg.obj);
				activity.styleAdapter.setItems(activity.styleItems);
				activity.styleAdapter.notifyDataSetChanged();
			}
			break;
			
		case R.id.msg_get_wotklist_failure:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			// Only warns when nothing is shown yet, so a failed refresh keeps an existing list
			// without a message.
			if (activity.styleItems == null || activity.styleItems.size() == 0) {
				UiUtil.showToastOnUiThread(activity, R.string.hair_style_load_from_server_failed, Toast.LENGTH_SHORT);
			}
			break;
			
		case R.id.msg_get_style_detail_success:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			if (msg.obj != null) {
				HairStyleItem item = (HairStyleItem) msg.obj;
				queueItemUpdate(activity, item);
			}
			break;
			
		case R.id.msg_get_style_detail_failure:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			LoadingDialog.getInstance().dismiss();
			UiUtil.showToast(activity, R.string.hair_editor_get_style_detail_failed);
			break;
			
		case R.id.msg_hair_item_updated:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			LoadingDialog.getInstance().dismiss();
			
			// 载入数据
			HairDataCache cache = activity.dataCache;
			final float scaleX = activity.scaleX;
			final float scaleY = activity.scaleY;
			if (cache != null) {
				float[] points = cache.getRefPoints();
				// Reference points are stored flat as x,y pairs, and an odd trailing value is
				// ignored; each pair is divided by the recorded scale, e.g. cached x 200 with
				// scaleX 2.0 becomes 100.
				int nPoints = points.length / 2;
				List<PointF> pts = new ArrayList<PointF>();
				for (int i = 0; i < nPoints; i++) {
					// scale原图缓存大小比例不同时的偏移
					pts.add(new PointF(points[2 * i] / scaleX, points[2 * i + 1] / scaleY));
				}
				activity.controlPoints.setPoints(pts);
				activity.controlPoints.setCtrlPtsEnabled(true);
				
				// -1 means no color is chosen; otherwise the chosen color's filter is applied
				// again to the newly loaded style.
				if (activity.selectedColorIndex != -1) {
					activity.applyFilter(activity.filterRenderer.getFilterType(activity.selectedColorIndex));
				}
			}
			
			activity.glView.requestRender();
			break;
			
		case R.id.msg_base_image_load_success:
			if (activity == null || activity.destroyed) {
				return;
			}
			
			LoadingDialog.getInstance().dismiss();
			
			// 记录scale
			activity.scaleX = msg.arg1;
			activity.scaleY = msg.arg2;
			
			// 应用颜色
			if (activity.selectedColorIndex != -1) {
				activity.applyFilter(activity.filterRenderer.getFilterType(activity.selectedColorIndex));
			}
			
			// 加载发型数据
			if (activity.styleId != 0) {
				// The dialog is shown only while the activity is attached, but the load starts
				// either way.
				if (activity.attached) {
					LoadingDialog.getInstance().show(activity);	// 显示旋转状态					
				}
				
				activity.packageLoader.load(activity.styleId, 
						activity.colorSpec.getMode(),
						activity.colorSpec.getColor(),
						activity.packageListener);
			}
			break;
		}
	}
}
