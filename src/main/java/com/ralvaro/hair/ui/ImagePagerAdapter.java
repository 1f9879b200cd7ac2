/*
 * Pages through the current product's pictures as banners. Each page is inflated fresh, shows the
 * picture's large thumbnail over a placeholder resource, and opens the photo viewer on tap. The
 * inflated view itself is the page key, so isViewFromObject compares identity and destroyItem
 * removes that same view from the container.
 */
package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

class ImagePagerAdapter extends PagerAdapter {
	final ProductDetailActivity activity;

	ImagePagerAdapter(ProductDetailActivity a) {
		super();
		activity = a;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A missing product or picture list yields zero pages rather than an error.
		if (activity.product != null && activity.product.getPics() != null
				&& activity.product.getPics().size() > 0) {
			return activity.product.getPics().size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PicResponse pic = activity.product.getPics().get(position);
		View view = View.inflate(activity, R.layout.product_detail_banner,
				null);

		AsyncImageView bannerView = (AsyncImageView) view
				.findViewById(R.id.banner);

		bannerView
				.setPlaceHolderResourceId(R.drawable.img_product_place_holder);
		bannerView.setImageInfo(ImageInfo.create(pic.getLargeThumb()));
		// The listener keeps the page position so the viewer opens on the same picture.
		view.setOnClickListener(new BannerClickListener(this, position));
		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
