/*
 * Overlays a centred play icon on a full-width banner image. init adds the banner first and the
 * icon second, so the FrameLayout draws the icon on top. The two setters pass their arguments
 * straight to the banner.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;

public class VideoBannerView extends FrameLayout {
	private BannerImageView bannerImage = null;
	private View overlayView = null;
	private ImageView playIcon = null;

	public VideoBannerView(Context context) {
		super(context);
		init();
	}

	public VideoBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public VideoBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Each call adds another banner and icon, so it runs only once, from the constructors, and it
	 * must create bannerImage before either setter is used.
	 */
	public void init() {
		bannerImage = new BannerImageView(getContext());

		android.widget.FrameLayout.LayoutParams lpBanner = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		
		// Full width with wrapped height lets the banner's own measurement decide how tall it is.
		bannerImage.setLayoutParams(lpBanner);		
		addView(bannerImage);
		
		playIcon = new ImageView(getContext());
		android.widget.FrameLayout.LayoutParams lpPlay = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Gravity.CENTER keeps the icon in the middle of the frame whatever size the banner takes.
		playIcon.setLayoutParams(lpPlay);
		playIcon.setImageResource(R.drawable.play);
		addView(playIcon);
	}
	
	public void setBannerImage(String url, int width, int height){
		bannerImage.setImageInfo(url,width, height);
	}
	
	public void setPic(PicResponse picResponse) {
		bannerImage.setPic(picResponse);
	}
}
