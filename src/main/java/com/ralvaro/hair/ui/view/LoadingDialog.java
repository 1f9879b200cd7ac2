package com.ralvaro.hair.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ralvaro.hair.R;

/**
 * The one progress dialog shared by all screens. Showing it again replaces the dialog on screen,
 * so each show needs only one dismiss.
 */
public class LoadingDialog {

	private static LoadingDialog instance = null;

	private ProgressDialog dialog = null;

	private LoadingDialog() {
	}

	public static synchronized LoadingDialog getInstance() {
		if (instance == null) {
			instance = new LoadingDialog();
		}
		return instance;
	}

	public void show(Activity activity) {
		show(activity, activity.getString(R.string.loading));
	}

	public void show(Activity activity, String message) {
		dismiss();
		dialog = new ProgressDialog(activity);
		dialog.setMessage(message);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Does nothing when no dialog is showing.
	 */
	public void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}
}
