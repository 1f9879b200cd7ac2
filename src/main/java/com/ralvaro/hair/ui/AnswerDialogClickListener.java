package com.ralvaro.hair.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.ralvaro.hair.model.publish.UploadListener;

/**
 * Dialog action that detaches the upload listener, then calls publish and finally shows the
 * publish controller's progress dialog.
 */
class AnswerDialogClickListener implements OnClickListener {
	final AnswerActivity activity;
	
	AnswerDialogClickListener(AnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoUploader.setListener((UploadListener) null);
		activity.publish();
		activity.publishController.show(activity);
	}
}
