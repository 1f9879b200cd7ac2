/*
 * Copies an answer's content to the clipboard, confirms with a short toast, then closes the
 * activity's answer popup.
 */
package com.ralvaro.hair.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;

class CopyAnswerClickListener implements View.OnClickListener {

	final QuestionDetailActivity activity;
	final AnswerBean bean;

	CopyAnswerClickListener(final QuestionDetailActivity activity,
			final AnswerBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Above API level 11 the android.content clipboard is used; at 11 or below the older
		// android.text clipboard class is used, and the deprecation suppression covers that class.
		if (Build.VERSION.SDK_INT > 11) {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(bean.getContent());
		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(bean.getContent());
		}
		Toast.makeText(activity, activity.getString(R.string.answer_copied),
				Toast.LENGTH_SHORT).show();
		// The listener closes the popup itself once the copy and the toast are done.
		activity.answerPopup.dismiss();
	}

}
