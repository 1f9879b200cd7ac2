package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * View holder for a cell with an image, a title and a subtitle; a forum row's also holds its quote
 * and its own picture.
 */
class PhotoViewHolder {

	AsyncImageView photoView;
	TextView titleView;
	TextView subtitleView;
	TextView quoteView;
	AsyncImageView picView;

}
