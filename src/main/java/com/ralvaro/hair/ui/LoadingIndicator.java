package com.ralvaro.hair.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner shown beside a chat picture while it is being sent.
 */
public class LoadingIndicator extends ProgressBar {

	public LoadingIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startLoading() {
		setVisibility(VISIBLE);
	}

	public void stopLoading() {
		setVisibility(GONE);
	}
}
