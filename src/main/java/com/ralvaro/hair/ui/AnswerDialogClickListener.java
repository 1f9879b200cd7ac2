package com.ralvaro.hair.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.ralvaro.hair.model.publish.UploadListener;

/**
 * Dialog action that detaches the upload listener, then calls publish and finally submits the
 * publish controller.
 */
class AnswerDialogClickListener implements OnClickListener {
	final AnswerActivity activity;
	
	AnswerDialogClickListener(AnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoUploader.setUploadListener((UploadListener) null);
		activity.publish();
		activity.publishController.submit(activity);
	}
}
