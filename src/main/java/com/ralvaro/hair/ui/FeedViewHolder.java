/*
 * Caches the child views of one feed row so UserFeedAdapter.getView can rebind a recycled row
 * without looking the views up again. Each row layout fills only its own subset of fields and the
 * rest stay null, so binding code may touch only the fields of that row's view type.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

class FeedViewHolder {
	/**
	 * 用户动作<br>
	 * <li>回答了
	 * <li>问
	 * <li>赞
	 * <li>用过
	 */
	TextView userAction;

	/**
	 * 问题描述
	 */
	TextView title;

	/**
	 * 回答内容
	 */
	TextView content;

	/**
	 * Container for up to four answer thumbnails; it is hidden as a whole when an answer has no
	 * pictures.
	 */
	View answerPicPanel;
	AsyncImageView answerPic1;
	AsyncImageView answerPic2;
	AsyncImageView answerPic3;
	AsyncImageView answerPic4;

	/**
	 * 回答数量
	 */
	TextView answerCount;

	/**
	 * 回答按钮
	 */
	Button answerButton;

	/**
	 * 产品名称
	 */
	TextView productName;

	/**
	 * 用过
	 */
	Button usedButton;
	/**
	 * 赞过
	 */
	Button praisedButton;
	
	ImageView contentNullImage;
	TextView contentNullHint;
	Button contentNullButton;

	final UserHomePageActivity activity;

	FeedViewHolder(UserHomePageActivity activity) {
		this.activity = activity;
	}
}
