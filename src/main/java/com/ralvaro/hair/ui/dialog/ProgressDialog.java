package com.ralvaro.hair.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralvaro.hair.R;

/**
 * Asks whether to go on with the stored note draft: the confirm button goes on, the cancel button
 * starts anew. A null message shows the default question.
 */
public class ProgressDialog extends AlertDialog {

	public ProgressDialog(Context context) {
		super(context);
	}

	public ProgressDialog withMessage(String message) {
		setMessage(TextUtils.isEmpty(message)
				? getContext().getString(R.string.note_draft_restore_message) : message);
		return this;
	}

	public ProgressDialog withConfirmListener(DialogInterface.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, getContext().getString(R.string.note_draft_restore), listener);
		return this;
	}

	public ProgressDialog withCancelListener(DialogInterface.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, getContext().getString(R.string.note_draft_discard), listener);
		return this;
	}

}
