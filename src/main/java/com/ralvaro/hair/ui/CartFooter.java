/*
 * A view that CartAdapter returns as it is, refreshed through update each time the row is drawn.
 * update only reads useCoupon, selectedCoupon, usableCoupons and recommendedSet from the activity.
 * The refresh button has the activity clearRecommended and then redraws at once.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

/**
 * The row below the cart's valid items: the cash coupon in use, or how many are usable, which
 * opens the coupon dialog, and the recommended products with a button that picks others.
 */
class CartFooter extends LinearLayout {

	final ShoppingCartActivity activity;

	private TextView couponView;
	private LinearLayout productsView;

	CartFooter(ShoppingCartActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Inflated into this LinearLayout, so the layout's children become the footer's own and
		// the findViewById calls below find them.
		activity.inflater.inflate(R.layout.cart_footer, this, true);

		couponView = (TextView) findViewById(R.id.cart_footer_coupon);
		couponView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CartFooter.this.activity.showCouponDialog();
			}
		});
		findViewById(R.id.cart_footer_refresh).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CartFooter.this.activity.clearRecommended();
				update();
			}
		});
		productsView = (LinearLayout) findViewById(R.id.cart_footer_products);
	}

	void update() {
		// The fee shows only when a coupon is both selected and switched on; otherwise the count
		// shows, for example 3 usable coupons.
		if (activity.useCoupon && activity.selectedCoupon != null) {
			couponView.setText(String.format("已使用%s元现金券", activity.selectedCoupon.getFee()));
		} else {
			couponView.setText(String.format("%s张现金券可用", activity.usableCoupons.size()));
		}

		// Rebuilt from scratch each time, so products dropped from recommendedSet disappear; each
		// row opens its product's detail screen.
		productsView.removeAllViews();
		for (final ProductBean product : activity.recommendedSet) {
			TextView productView = (TextView) activity.inflater.inflate(R.layout.cart_text_item,
					productsView, false);
			productView.setText(product.getName() + "  "
					+ String.format(activity.getString(R.string.price_format), product.getPrice()));
			productView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ProductDetailActivity.launch(activity, product.getProductId());
				}
			});
			productsView.addView(productView);
		}
	}
}
