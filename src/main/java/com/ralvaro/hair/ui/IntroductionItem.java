package com.ralvaro.hair.ui;

/**
 * The introduction above a feature topic's items.
 */
class IntroductionItem {
	final FeatureTopicDetailActivity activity;
	final String text;

	IntroductionItem(FeatureTopicDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
}
