/*
 * Color list click handler that posts a StyleApplyRunnable for the clicked position to the app's
 * main handler. The color change therefore runs after the click callback returns.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvaro.hair.DbnApp;

class StyleSelectClickListener implements OnItemClickListener {
	final HairStyleEditorActivity activity;
	
	StyleSelectClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		DbnApp.getMainHandler().post(new StyleApplyRunnable(this, position));
	}
}
