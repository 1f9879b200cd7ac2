/*
 * Filter list click handler. It wraps the clicked position and view in a StyleSelectRunnable,
 * which later applies that filter and updates the list's selection state.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvaro.hair.DbnApp;

class StyleAdapterClickListener implements OnItemClickListener {
	final HairStyleEditorActivity activity;
	
	StyleAdapterClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The selection is applied later through the main handler.
		DbnApp.getMainHandler().post(new StyleSelectRunnable(this, position, view));
	}
}
