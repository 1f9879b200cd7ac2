package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * Tag of a feature topic's image row, so the picture shown there can be read back for sharing.
 */
class ImageItemHolder {
	AsyncImageView image;
}
