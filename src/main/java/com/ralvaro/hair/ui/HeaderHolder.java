/*
 * Holds the header views for FeatureTopicDetailActivity. The holder sets none of them itself, so
 * each view field stays null until the code that builds the header assigns it.
 */
package com.ralvaro.hair.ui;

import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.BannerImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

/**
 * The views of the feature topic's header.
 */
class HeaderHolder {
	final FeatureTopicDetailActivity activity;

	BannerImageView banner;
	TextView date;
	TextView title;
	TextView userName;
	RoundImageView userHead;
	TextView likeNum;
	TextView commentNum;
	Button followButton;

	HeaderHolder(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}
}
