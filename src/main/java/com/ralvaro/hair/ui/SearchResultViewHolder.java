/*
 * Caches the child views of one search result row. Each row type fills only its own subset of
 * fields and the rest stay null. The adapter also checks nullButton to tell whether a recycled ask
 * row was built as the empty-state layout.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

/**
 * SearchActivity 里搜索结果的各种view的holder
 */
class SearchResultViewHolder {
	final SearchResultAdapter adapter;
	AsyncImageView brandThumb;
	TextView brandName;
	View brandBackground;
	RoundImageView productThumb;
	TextView productName;
	TextView productPrice;
	TextView productEffect;
	Button button;
	TextView questionTitle;
	TextView answerCount;
	TextView questionAnswer;
	TextView answerLike;
	TextView separatorText;
    View background;
    ImageView nullImage;
    TextView nullHint;
    Button nullButton;
	SearchResultViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
