/*
 * A click handler for HomePageActivity: each tap starts EditorImportPhotoActivity through an
 * explicit intent with no extras, using the home page as context.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the photo import of the hairstyle editor.
 */
class TakePhotoClickListener implements View.OnClickListener {
	final HomePageActivity activity;

	TakePhotoClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, EditorImportPhotoActivity.class));
	}
}
