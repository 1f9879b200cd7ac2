package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one show cell. pictureContainer sits in a LinearLayout, whose layout params
 * bindItem sizes.
 */
class ShowOffViewHolder {
	View pictureContainer;
	AsyncImageView avatarView;
	TextView userNameView;
	TextView contentView;
	AsyncImageView pictureView;
	View styleView;
	TextView likeView;
}
