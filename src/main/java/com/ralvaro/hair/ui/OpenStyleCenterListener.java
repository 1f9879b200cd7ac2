/*
 * Click handler that opens StyleCenterActivity from the editor with a plain explicit intent that
 * carries no extras.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.view.View;

/**
 * 启动发型中心。
 *
 */
class OpenStyleCenterListener implements View.OnClickListener {
	final HairStyleEditorActivity activity;
	
	OpenStyleCenterListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, StyleCenterActivity.class);
		activity.startActivity(intent);
	}
}
