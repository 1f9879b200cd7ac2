package com.ralvaro.hair.ui;

import android.widget.PopupWindow;

/**
 * The title stops showing as pressed once the sort popup closes.
 */
class SortPopupDismissListener implements PopupWindow.OnDismissListener {
	final PostDetailActivity activity;

	SortPopupDismissListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.titleBar.getTitleView().setSelected(false);
	}
}
