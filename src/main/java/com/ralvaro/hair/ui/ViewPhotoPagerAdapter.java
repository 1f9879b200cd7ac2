/*
 * Pager adapter with one page per entry of the activity's picList. Each page inflates its own
 * layout, starts a PhotoLoadTask for the picture's original image when its URL is non-empty, and
 * closes the activity on tap. The page view is itself the object returned for each position; it is
 * added to the container on creation and removed on destroy, which the identity check in
 * isViewFromObject relies on.
 */
package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralvaro.hair.R;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.image.ImageInfo;

import uk.co.senab.photoview.PhotoView;

class ViewPhotoPagerAdapter extends PagerAdapter {

	final ViewPhotoActivity activity;

	ViewPhotoPagerAdapter(final ViewPhotoActivity activity) {

		this.activity = activity;
	}

	/**
	 * 创建 viewpager item
	 */
	public View createPageView(final ViewGroup container, final int position) {

		final View pageView = View.inflate(activity,
				R.layout.view_photo_pager_item, null);

		final PicInfo picInfo = activity.picList == null ? null : activity.picList
				.get(position);
		// An entry with no picture or an empty URL still yields a blank page, so page positions
		// stay aligned with picList.
		if (picInfo != null && !TextUtils.isEmpty(picInfo.getUrl())) {

			final PhotoView photo = (PhotoView) pageView
					.findViewById(R.id.view_photo_pv_picture);
			final ImageInfo imageInfo = ImageInfo.create(
					"original_pic", picInfo.getUrl());
			new PhotoLoadTask(photo, imageInfo).execute();
			photo.setOnPhotoTapListener(new PhotoTapFinishListener(activity));
		}

		// Both -1 values are MATCH_PARENT, so the page fills the pager in width and height.
		container.addView(pageView, -1, -1);
		return pageView;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {

		container.removeView((View) object);

	}

	@Override
	public int getCount() {

		// A null list gives zero pages, so createPageView is never asked for a position.
		return activity.picList == null ? 0 : activity.picList.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {

		return createPageView(container, position);

	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {

		return view == object;
	}

}
