/*
 * Ties one gallery child to the position setAdapter gave it, and routes its clicks to the
 * gallery's onItemClick.
 */
package com.ralvaro.hair.ui.view;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {

	final HorizontalGallery gallery;
	final int position;

	GalleryItemClickListener(HorizontalGallery gallery, int position) {
		this.gallery = gallery;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		gallery.onItemClick(position);
	}
}
