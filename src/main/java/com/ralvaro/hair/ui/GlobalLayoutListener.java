package com.ralvaro.hair.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The product pager shows under the list while the topic has product links and the soft keyboard
 * is down; with the keyboard up the comment box takes its place.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FeatureTopicDetailActivity activity;

	GlobalLayoutListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		activity.backgroundView.getWindowVisibleDisplayFrame(visible);
		int screenHeight = activity.backgroundView.getRootView().getHeight();
		boolean keyboardShown = screenHeight - visible.height() > screenHeight / 4;
		int visibility = !keyboardShown && activity.productLinks.size() > 0 ? View.VISIBLE
				: View.GONE;
		if (activity.viewPager.getVisibility() != visibility) {
			activity.viewPager.setVisibility(visibility);
		}
	}
}
