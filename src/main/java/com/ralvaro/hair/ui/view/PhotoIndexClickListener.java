package com.ralvaro.hair.ui.view;

import android.view.View;

/**
 * Click listener of one cell of a NineGridPhotoView.
 */
class PhotoIndexClickListener implements View.OnClickListener {

	final NineGridPhotoView owner;
	final int index;

	PhotoIndexClickListener(NineGridPhotoView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	/**
	 * Does nothing when no listener is set.
	 */
	@Override
	public void onClick(View v) {
		if (owner.onPhotoClickedListener != null) {
			owner.onPhotoClickedListener.onPhotoClicked(index);
		}
	}
}
