/*
 * Shows the touched letter of the letter bar in the floating tip and scrolls the list to the row
 * the list adapter gives for it; down and move keep the tip visible, any other action hides it 100
 * ms later.
 */
package com.ralvaro.hair.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ralvaro.hair.ui.view.OnTouchLetterChangeListener;

class LetterChangeListener implements OnTouchLetterChangeListener {
	final ProductLibraryActivity activity;

	LetterChangeListener(ProductLibraryActivity a) {
		activity = a;
	}

	@Override
	public void onTouchLetterChanged(MotionEvent event, String s) {
		activity.floatLetterView.setText(s);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.floatLetterView.setVisibility(View.VISIBLE);
			break;
		default:
			activity.floatLetterView.postDelayed(new HideLetterTipTask(this), 100);
			break;
		}
		int position = activity.listAdapter.indexOf(s);
		// indexOf gives -1 when no row matches, and the list then stays where it is.
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
