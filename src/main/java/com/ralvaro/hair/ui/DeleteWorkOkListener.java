/*
 * Runs on the dialog's positive button with the work id that was bound when the dialog was built.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * The confirmed deletion of one of the user's works on HairstylistWorkListActivity.
 */
class DeleteWorkOkListener implements DialogInterface.OnClickListener {
	final HairstylistWorkListActivity activity;
	final long workId;

	DeleteWorkOkListener(HairstylistWorkListActivity activity, long workId) {
		this.activity = activity;
		this.workId = workId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The progress panel is shown before the request. Nothing here hides it again; the reply
		// goes to activity.loadHandler.
		activity.progressPanel.setVisibility(View.VISIBLE);
		activity.blogDataSource.deleteWork(workId, activity.loadHandler);
	}
}
