/*
 * Opens the photo viewer when a product banner page is tapped, handing it the original image of
 * each product picture and starting at the tapped page's position.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;

class BannerClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	final int position;

	BannerClickListener(ImagePagerAdapter a, int p) {
		adapter = a;
		position = p;
	}

	@Override
	public void onClick(View v) {
		// The pager shows large thumbnails, while the viewer gets the original images, rebuilt
		// from the product on each tap.
		ArrayList<PicInfo> images = new ArrayList<PicInfo>();
		for (int i = 0; i < adapter.activity.product.getPics().size(); ++i) {
			images.add(PicInfo.create(adapter.activity.product.getPics().get(i)
					.getOrgImg()));
		}
		ViewPhotoActivity.launch(adapter.activity, images, position);
		adapter.activity.overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

}
