/*
 * Backs SearchResultActivity's product list directly from its products list, so callers change
 * that list and then notify this adapter. Row building is left to ForumItemCell, which gets a
 * picture url, a name and a price text.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ProductItem;

/**
 * Rows of found products: the first picture, the name and the first size's price.
 */
class ResultAdapter extends BaseAdapter {
	final SearchResultActivity activity;

	ResultAdapter(SearchResultActivity activity) {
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
		ProductItem product = activity.products.get(position);
		// A product with no pictures passes a null url, and one with no sizes an empty price, so
		// such rows still bind.
		String pic = product.getPics() != null && product.getPics().size() > 0
				? product.getPics().get(0).getOrgImg() : null;
		String price = product.getSizes() != null && product.getSizes().size() > 0
				? String.valueOf(product.getSizes().get(0).getPrice()) : "";
		return ForumItemCell.getView(activity, convertView, pic, product.getName(), price);
	}
}
