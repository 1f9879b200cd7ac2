package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * View holder for a cell with an image, a title and a subtitle.
 */
class PhotoViewHolder {

	AsyncImageView photoView;
	TextView titleView;
	TextView subtitleView;

}
