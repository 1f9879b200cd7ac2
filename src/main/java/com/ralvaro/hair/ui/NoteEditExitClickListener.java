package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Leaves the note editor; the draft was saved before the question.
 */
class NoteEditExitClickListener implements View.OnClickListener {
	final NoteEditActivity activity;

	NoteEditExitClickListener(NoteEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
