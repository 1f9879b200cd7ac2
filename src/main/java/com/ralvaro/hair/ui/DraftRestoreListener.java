package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * Goes on with the stored draft, whose items are already in the editor.
 */
class DraftRestoreListener implements DialogInterface.OnClickListener {
	final NoteEditActivity activity;

	DraftRestoreListener(NoteEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.adapter.notifyDataSetChanged();
		activity.updateButtons();
	}
}
