package com.ralvaro.hair.ui.view;

/**
 * Told which photo of a nine-photo grid was tapped, by its index in the list given to setPics.
 */
public interface OnPhotoClickedListener {
	void onPhotoClicked(int index);
}
