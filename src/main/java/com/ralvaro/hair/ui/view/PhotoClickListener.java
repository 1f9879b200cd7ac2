package com.ralvaro.hair.ui.view;

import android.view.View;

/**
 * Click listener of one cell of a FixedSizeNineGridImageView.
 */
class PhotoClickListener implements View.OnClickListener {

	final FixedSizeNineGridImageView owner;
	final int index;

	PhotoClickListener(FixedSizeNineGridImageView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	/**
	 * Does nothing when no listener is set.
	 */
	@Override
	public void onClick(View v) {
		if (owner.photoClickListener != null) {
			owner.photoClickListener.onPhotoClicked(index);
		}
	}
}
