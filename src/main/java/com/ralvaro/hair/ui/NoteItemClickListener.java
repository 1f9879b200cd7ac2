package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvaro.hair.api.Content;

/**
 * A tap on an image item previews the note's photos; a tap on any other item edits its text in
 * the text box. A long press removes the item.
 */
class NoteItemClickListener implements View.OnClickListener, View.OnLongClickListener {
	final NoteEditActivity activity;
	final int index;

	NoteItemClickListener(NoteEditActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Content content = activity.draft.getContents().get(index);
		if (content.getType() == Content.ContentType.IMAGE.type) {
			activity.openPreview(content);
		} else {
			activity.textIndex = index;
			String text = "";
			if (content.getContent() != null && content.getContent().size() > 0) {
				text = content.getContent().get(0).getText();
			}
			activity.contentEdit.setText(text);
			activity.contentEdit.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		activity.removeContent(index);
		activity.updateButtons();
		return true;
	}
}
