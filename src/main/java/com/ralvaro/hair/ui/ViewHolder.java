/*
 * Caches the views of one ProductDetailAdapter row; only the fields of that row's layout are set,
 * and the rest stay null.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final ProductDetailActivity activity;
	TextView titleText;
	TextView answerText;
	TextView answerCountText;
	TextView likeCountText;
	TextView sectionTitleText;
	View background;
	View separator;
	ImageView emptyImage;
	TextView emptyHint;
	Button actionButton;
	
	ViewHolder(ProductDetailActivity a){
		super();
		activity = a;
		
	}
}
