package com.ralvaro.hair.ui;

/**
 * The conclusion below a feature topic's items.
 */
class ConclusionItem {
	final FeatureTopicDetailActivity activity;
	final String text;

	ConclusionItem(FeatureTopicDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
}
