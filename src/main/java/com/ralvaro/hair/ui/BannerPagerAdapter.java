package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralvaro.hair.api.Link;

/**
 * One page per product link of the topic, in content order: the product's picture, title and
 * price. A tap opens the product, whose id is the link's data.
 */
class BannerPagerAdapter extends PagerAdapter {
	final FeatureTopicDetailActivity activity;

	BannerPagerAdapter(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.productLinks.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Link link = activity.productLinks.get(position);
		View page = ForumItemCell.getView(activity, null, link.getPic(), link.getTitle(),
				link.getPrice());
		page.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(link.getData()) && TextUtils.isDigitsOnly(link.getData())) {
					ProductDetailActivity.launch(activity, Long.valueOf(link.getData()));
				}
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
