/*
 * Holds a question cell's title and time views, which stay null until the adapter fills them on
 * inflation.
 */
package com.ralvaro.hair.ui;

import android.widget.TextView;

public class QuestionViewHolder {

	final QandAActivity activity;
	TextView titleView;
	TextView timeView;

	public QuestionViewHolder(final QandAActivity activity) {
		this.activity = activity;
		titleView = null;
		timeView = null;
	}

}
