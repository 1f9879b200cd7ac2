package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvaro.hair.dao.HistoryItem;

/**
 * Returns the tapped history photo to the caller as the result's data uri and closes the history.
 */
class HistoryItemClickListener implements View.OnClickListener {

	final HistoryActivity activity;
	final HistoryItem item;

	HistoryItemClickListener(HistoryActivity activity, HistoryItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.setData(Uri.parse(item.getUri()));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
