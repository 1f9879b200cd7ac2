package com.ralvaro.hair.model.social;

import android.content.Context;

/**
 * Provides the share panel's destinations.
 */
public class ShareModel {

	private final Context context;

	public ShareModel(Context context) {
		this.context = context;
	}

	/**
	 * withSave adds saving to the phone after the social destinations.
	 */
	public ShareDestinationAdapter createDestinationAdapter(boolean withSave) {
		return new ShareDestinationAdapter(context, withSave);
	}
}
