package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.api.WorkCommentResponse;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one comment row in WorkDetailActivity, with the comment shown in it.
 */
class PhotoThumbViews {
	AsyncImageView avatar;
	TextView user;
	TextView time;
	TextView content;
	AsyncImageView thumb1;
	AsyncImageView thumb2;
	AsyncImageView thumb3;
	WorkCommentResponse comment;
}
