/*
 * Click handler for the ask-question row in search results. With a stored session key it opens the
 * ask screen prefilled with the current search-bar text and slides it up from the bottom;
 * otherwise it opens the login dialog instead.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;

class AskQuestionClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;

	AskQuestionClickListener(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		if (adapter.activity.userManager.hasSessionKey()) {
			AskActivity.start(adapter.activity, adapter.activity.searchBar
					.getInputView().getText().toString(), 1);
			adapter.activity.overridePendingTransition(R.anim.bottom_in,
					R.anim.bottom_out);
		} else {
			LoginDialogActivity.start(adapter.activity, 2);
		}
	}
}
