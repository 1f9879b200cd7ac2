/*
 * Row holder keeping a single AsyncImageView so it need not be looked up again.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.AsyncImageView;

class ImageHolder {
	AsyncImageView image;
}
