/*
 * Shows the activity's shared products list as product cells. The adapter keeps no copy: getCount
 * and getItem read the activity list directly, and the list handler changes that list before it
 * calls notifyDataSetChanged.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.RoundImageView;

class ProductListAdapter extends BaseAdapter {

	final ProductListActivity activity;

	ProductListAdapter(final ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.products.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.products.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.product_cell, null);
			holder = new ProductViewHolder(activity);
			holder.thumbView = (RoundImageView) convertView
					.findViewById(R.id.product_thumb);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.product_name);
			holder.effectView = (TextView) convertView
					.findViewById(R.id.product_effect);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.product_price);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		ProductBean product = (ProductBean) getItem(position);
		// A null entry leaves the recycled cell's earlier contents and click listener unchanged.
		if (product != null) {
			if (product.getPics() != null && product.getPics().size() > 0) {
				holder.thumbView.setImageInfo(ImageInfo.create(product.getPics().get(0).getSmallThumb()));
			} else {
				// Clearing the image keeps a recycled cell from showing another product's
				// thumbnail.
				holder.thumbView.setImageInfo(null);
			}
			holder.nameView.setText(TextUtils.isEmpty(product.getName()) ? ""
					: product.getName());
			holder.effectView
					.setText(TextUtils.isEmpty(product.getEffect()) ? ""
							: product.getEffect());
			// Writes the price as a whole number after a fullwidth currency sign, followed by two
			// spaces. For example, 129.5 rounds half up to "￥130  ". A null price shows empty
			// text.
			holder.priceView.setText(product.getPrice() == null ? "" : String
					.format("\uffe5%.0f  ", product.getPrice()));
			convertView.setOnClickListener(new ProductClickListener(this,
					product));
		}
		return convertView;
	}

}
