/*
 * Handles the praise button of a product row. The first tap sends a like request through
 * profileManager, records the product as both liked and used in profileService, increments the
 * bean's counts and redraws the list. A tap on an already selected button only shows a toast.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.ProductBean;

class UserFeedLikeProductClickListener implements View.OnClickListener {

	final UserFeedAdapter adapter;
	final ProductBean product;
	final View likeButton;

	UserFeedLikeProductClickListener(UserFeedAdapter adapter, ProductBean product, View likeButton) {
		this.adapter = adapter;
		this.product = product;
		this.likeButton = likeButton;
	}

	@Override
	public void onClick(View view) {
		if (false == view.isSelected()) {
			// 没赞过此产品
			adapter.activity.profileManager.likeAnswer(product.getProductId(), LikeType.LikeProduct);

			view.setSelected(true);

			// 本地缓存中添加此记录
			adapter.activity.profileService.addLikedProduct(product.getProductId());
			adapter.activity.profileService.addUsedProduct(product.getProductId());

			// likeButton is the row's used button, as passed by UserFeedAdapter. The used count
			// rises only if that button was not selected yet: a product already used 5 times stays
			// at 5, while its like count goes up by 1.
			if (false == likeButton.isSelected()) {
				// 用过此产品
				product.setUsedNum(product.getUsedNum() + 1);
			}

			product.setLikeNum(product.getLikeNum() + 1);
			likeButton.setSelected(true);

			// Redraws through the activity's adapter, so getView rebuilds the count texts and the
			// selected states from the updated bean and cache.
			adapter.activity.adapter.notifyDataSetChanged();

		} else {

			Toast.makeText(adapter.activity, adapter.activity.getString(R.string.feed_product_toast),
					Toast.LENGTH_SHORT).show();

		}
	}

}
