/*
 * Handles the used button of a product row. The first tap sends a used-product request through
 * profileManager, records it in profileService, adds one to the bean's used count and redraws the
 * list. Once the button is selected, taps only show a toast.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.ProductBean;

class UserFeedUsedProductClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final ProductBean product;

	UserFeedUsedProductClickListener(UserFeedAdapter adapter, ProductBean product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		if (false == view.isSelected()) {
			// 没用过此产品，就触发用过操作
			adapter.activity.profileManager.likeAnswer(product.getProductId(), LikeType.UsedProduct);

			view.setSelected(true);

			// 本地缓存中添加此记录
			adapter.activity.profileService.addUsedProduct(product.getProductId());

			// 数量增1
			product.setUsedNum(product.getUsedNum() + 1);

			// The redraw reruns getView, which sets the button states from profileService, so the
			// cache update above must come first.
			adapter.activity.adapter.notifyDataSetChanged();

		} else {

			Toast.makeText(adapter.activity, adapter.activity.getString(R.string.feed_product_toast),
					Toast.LENGTH_SHORT).show();

		}
	}

}
