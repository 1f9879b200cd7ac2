package com.ralvaro.hair.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Alert with a title, a message and up to three buttons. Every button closes the dialog after its
 * listener ran; a null listener only closes it, and a null text leaves the button out.
 */
public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog setTitleText(String title) {
		setTitle(title);
		return this;
	}

	public ConfirmDialog setMessage(String message) {
		super.setMessage(message);
		return this;
	}

	public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, forward(listener));
		return this;
	}

	public ConfirmDialog setNeutralButton(String text, View.OnClickListener listener) {
		setButton(BUTTON_NEUTRAL, text, forward(listener));
		return this;
	}

	public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, forward(listener));
		return this;
	}

	/**
	 * Hands the click to listener with the tapped button as the view.
	 */
	private DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onClick(getButton(which));
				}
			}
		};
	}
}
