/*
 * Holds a row's four thumbnail views and is stored in the row's tag.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.AsyncImageView;

class ThumbViewHolder {
	AsyncImageView styleImage1;
	AsyncImageView styleImage2;
	AsyncImageView styleImage3;
	AsyncImageView styleImage4;
}
