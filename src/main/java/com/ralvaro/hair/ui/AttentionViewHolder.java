package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one MyAttentionListActivity row: the user's avatar and name.
 */
class AttentionViewHolder {
	AsyncImageView avatar;
	TextView name;
}
