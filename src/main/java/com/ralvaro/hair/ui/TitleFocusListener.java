package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Leaving the title field brings the buttons up to date with the note.
 */
class TitleFocusListener implements View.OnFocusChangeListener {
	final NoteEditActivity activity;

	TitleFocusListener(NoteEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.updateButtons();
		}
	}
}
