package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * Drops the stored draft and starts a new note, as with no draft: by picking its first photo.
 */
class DraftCancelListener implements DialogInterface.OnClickListener {
	final NoteEditActivity activity;

	DraftCancelListener(NoteEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.noteModel.clear();
		activity.draft.getContents().clear();
		activity.titleEdit.setText("");
		activity.adapter.notifyDataSetChanged();
		PickPhotoForNoteActivity.startForResult(activity, 2);
	}
}
