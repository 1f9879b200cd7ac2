/*
 * Lists the activity's mappings as one logo row each and binds each row to a MappingClickListener
 * for its mapping.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvaro.hair.api.Mapping;

/**
 * The shops selling the product, one row each with the shop's logo (Mapping.web_mapping by web
 * id); a row opens the product's page at that shop.
 */
class ProductInfoAdapter extends BaseAdapter {

	final ProductInfoActivity activity;

	ProductInfoAdapter(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Null mappings gives an empty list instead of failing on size().
		return activity.mappings == null ? 0 : activity.mappings.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.mappings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are plain ImageViews, so a recycled view is cast back and reused; only a new one is
		// sized and padded.
		ImageView view = (ImageView) convertView;
		if (view == null) {
			// Sizes are in dp: at density 2 the row is 96 px tall with 24 px side and 12 px top
			// and bottom padding.
			float density = activity.getResources().getDisplayMetrics().density;
			view = new ImageView(activity);
			view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (48 * density)));
			view.setScaleType(ImageView.ScaleType.FIT_START);
			int padding = (int) (12 * density);
			view.setPadding(padding, padding / 2, padding, padding / 2);
		}
		Mapping mapping = activity.mappings.get(position);
		// The web id indexes Mapping.web_mapping directly, so it has to lie within that array.
		view.setImageResource(Mapping.web_mapping[mapping.getWebId()]);
		// Set on every bind because a recycled row still carries the listener of its previous
		// mapping.
		view.setOnClickListener(new MappingClickListener(activity, mapping));
		return view;
	}
}
