/*
 * List adapter for the product-only search screen that renders the activity's products list as
 * product cells. It reads that list on every call, so the activity must call notifyDataSetChanged
 * after changing products. Child views of each cell are cached in a view holder stored as the
 * view's tag, and each bind attaches a click listener that opens the product's detail page.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

class SearchOnlyProductAdapter extends BaseAdapter {

	final SearchOnlyProductActivity activity;

	SearchOnlyProductAdapter(SearchOnlyProductActivity activity) {

		this.activity = activity;

	}

	@Override
	public int getCount() {
		return activity.products.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchOnlyProductViewHolder holder = null;

		// Child views are inflated and looked up only for a fresh row; a recycled row reuses the
		// holder from its tag, so every row passed back here must have been built by this method.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.product_cell, null);
			holder = new SearchOnlyProductViewHolder(activity);

			holder.thumb = (AsyncImageView) convertView
					.findViewById(R.id.product_thumb);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.product_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.product_price);
			holder.effectView = (TextView) convertView
					.findViewById(R.id.product_effect);

			convertView.setTag(holder);
		} else {
			holder = (SearchOnlyProductViewHolder) convertView.getTag();
		}

		ProductBean product = (ProductBean) getItem(position);

		if (product != null) {

			// With no pictures the thumbnail is cleared, so a recycled row does not keep the
			// previous product's image.
			if (product.getPics() != null && product.getPics().size() > 0) {
				holder.thumb
						.setImageInfo(ImageInfo.create(((PicResponse) product.getPics().get(0)).getSmallThumb()));
			} else {
				holder.thumb.setImageInfo(null);
			}

			holder.nameView.setText(product.getName() + " " + product.getSize());

			holder.effectView.setText(TextUtils.isEmpty(product.getEffect()) ? ""
					: product.getEffect());

			// The price is formatted with no decimals, e.g. 89.6 shows as ￥90; a null price gives
			// an empty string.
			holder.priceView
					.setText(product.getPrice() == null ? "" : String.format(
							"￥%.0f  ", product.getPrice()));

			convertView
					.setOnClickListener(new SearchOnlyProductItemClickListener(
							this, product));
		}

		return convertView;
	}
}
