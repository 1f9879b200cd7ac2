/*
 * Opens WebViewActivity on the URL of the Mapping given at construction.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.Mapping;

/**
 * Opens the product's page at one shop.
 */
class MappingClickListener implements View.OnClickListener {

	final ProductInfoActivity activity;
	final Mapping mapping;

	MappingClickListener(ProductInfoActivity activity, Mapping mapping) {
		this.activity = activity;
		this.mapping = mapping;
	}

	@Override
	public void onClick(View v) {
		// The URL is read at click time, so a later change to this Mapping's URL is picked up.
		WebViewActivity.start(activity, mapping.getUrl());
	}
}
