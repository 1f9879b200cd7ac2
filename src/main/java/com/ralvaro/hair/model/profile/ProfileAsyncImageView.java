/*
 * Subclass of AsyncImageView that adds no behavior; its three constructors pass through to the
 * matching super constructors so it can be built in code or inflated from layout XML.
 */
package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvaro.hair.ui.view.AsyncImageView;

public class ProfileAsyncImageView extends AsyncImageView {

	public ProfileAsyncImageView(Context context) {
		super(context);
	}

	public ProfileAsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProfileAsyncImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

}
