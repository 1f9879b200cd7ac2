/*
 * Builds one cropped AsyncImageView per url when the pager asks for a page, and removes it when
 * the pager drops that page. The view itself serves as the page's key object.
 */
package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The pictures of a salon in its header pager, one page a picture.
 */
class SalonPicsAdapter extends PagerAdapter {
	final SalonActivity activity;
	/**
	 * Read on each call and kept without copying, so the page count follows this list.
	 */
	final List<String> urls;

	SalonPicsAdapter(SalonActivity activity, List<String> urls) {
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view as the key, so identity is the match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		AsyncImageView picView = new AsyncImageView(activity);
		picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		picView.setImageInfo(ImageInfo.create(urls.get(position)));
		container.addView(picView);
		return picView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
