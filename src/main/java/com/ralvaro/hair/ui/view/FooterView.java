package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;

/**
 * Load-more footer of a list. State 0 offers more (the owner listens for clicks on this view),
 * 1 shows the progress while a page loads, 2 means nothing more: the footer is empty unless a
 * text is set for it.
 */
public class FooterView extends FrameLayout {

	private View contentView;
	private View progressView;
	private TextView textView;
	// The layout's own text, shown again each time the footer offers more.
	private CharSequence moreText;

	public FooterView(Context context) {
		super(context);
		View.inflate(context, R.layout.profile_load_more_footer, this);
		contentView = findViewById(R.id.layout_footer_content);
		progressView = findViewById(R.id.load_more_progressBar);
		textView = (TextView) findViewById(R.id.load_more_text);
		moreText = textView.getText();
	}

	public void setState(int state) {
		switch (state) {
		case 0:
			contentView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.GONE);
			textView.setText(moreText);
			break;
		case 1:
			contentView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.VISIBLE);
			textView.setText(R.string.loading);
			break;
		default:
			contentView.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Replaces the text of the current state and shows it.
	 */
	public void setFooterText(int resId) {
		textView.setText(resId);
		contentView.setVisibility(View.VISIBLE);
	}

	public void setFooterTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setFooterColor(int color) {
		contentView.setBackgroundColor(color);
	}
}
