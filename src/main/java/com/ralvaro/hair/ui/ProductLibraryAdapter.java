/*
 * Builds and renders the product library list for the activity's current category type.
 * notifyDataSetChanged rebuilds the private item list from the category model. In brand mode it
 * flattens each alphabet group into its key string followed by that group's items; other modes
 * hold only content items. getItemViewType picks a layout from the category type and the item's
 * class, and getView inflates or reuses a cell, binds it and attaches a click listener. After
 * categoryType changes, call notifyDataSetChanged before the list redraws, or item types and items
 * disagree.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryRequest.CategoryType;
import com.ralvaro.hair.api.ProductJson$AlphabetItem;
import com.ralvaro.hair.api.ProductJson$ContentItem;

import java.util.ArrayList;
import java.util.List;

class ProductLibraryAdapter extends BaseAdapter {

	final ProductLibraryActivity activity;
	/**
	 * Stays empty until the first notifyDataSetChanged, so getCount is zero before then.
	 */
	private List<Object> items = new ArrayList<Object>();

	ProductLibraryAdapter(final ProductLibraryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the position of the first separator key equal to key, or -1 when none matches,
	 * skipping content items. Only brand mode stores strings, so other modes return -1. Example:
	 * items ["A", b1, b2, "B", b3] give indexOf("B") = 3.
	 */
	public int indexOf(final String key) {
		for (int position = 0; position < items.size(); position += 1) {
			Object item = items.get(position);
			if (item instanceof String) {
				String str = (String) item;
				if (TextUtils.equals(key, str)) {
					return position;
				}
			}
		}

		return -1;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		// Out-of-range positions, negatives included, yield null instead of throwing.
		if (position >= 0 && items.size() > position) {
			obj = items.get(position);
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 0: brand cell, 1: category cell, 2: letter separator
	@Override
	public int getItemViewType(final int position) {
		// In brand mode anything that is not a content item, which means a key string, gets the
		// separator type.
		if (activity.categoryType == CategoryType.BRAND) {
			return getItem(position) instanceof ProductJson$ContentItem ? 0 : 2;
		} else {
			return 1;
		}
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ProductLibraryViewHolder holder = null;
		final int type = getItemViewType(position);
		// Only a fresh cell is inflated; a recycled one already carries its holder as a tag and,
		// with three view types reported, comes back with the same type.
		if (convertView == null) {
			holder = new ProductLibraryViewHolder(this);
			View v = null;
			switch (type) {
			case 0:
				v = View.inflate(activity, R.layout.product_library_brand_cell,
						null);
				holder.nameView = (TextView) v
						.findViewById(R.id.product_name);
				holder.englishNameView = (TextView) v
						.findViewById(R.id.product_name_eng);
				break;
			case 1:
				v = View.inflate(activity,
						R.layout.product_library_product_cell, null);
				holder.nameView = (TextView) v.findViewById(R.id.product);
				break;
			case 2:
				v = View.inflate(activity, R.layout.text_seperator, null);
				holder.nameView = (TextView) v.findViewById(R.id.seperator);
				holder.dividerView = v.findViewById(R.id.divider);
				break;
			default:
				v = View.inflate(activity, R.layout.blank_view, null);
				break;
			}
			v.setTag(holder);
			convertView = v;
		} else {
			holder = (ProductLibraryViewHolder) convertView.getTag();
		}

		switch (type) {
		case 0: {
			ProductJson$ContentItem item = (ProductJson$ContentItem) getItem(position);
			holder.nameView.setText(TextUtils.isEmpty(item.getName()) ? ""
					: item.getName());
			// The English name row shows only when it differs from the name; TextUtils.equals
			// treats two nulls as equal, so the row is hidden when both are missing.
			if (!TextUtils.equals(item.getName(), item.getEnName())) {
				holder.englishNameView.setVisibility(View.VISIBLE);
				holder.englishNameView
						.setText(TextUtils.isEmpty(item.getEnName()) ? ""
								: item.getEnName());
			} else {
				holder.englishNameView.setVisibility(View.GONE);
			}
			// The listener is replaced on every bind; otherwise a recycled cell would open its
			// previous item.
			convertView.setOnClickListener(new BrandClickListener(this, item));
			break;
		}
		case 1: {
			ProductJson$ContentItem item = (ProductJson$ContentItem) getItem(position);
			holder.nameView.setText(TextUtils.isEmpty(item.getName()) ? ""
					: item.getName());
			convertView.setOnClickListener(new CategoryClickListener(this,
					item));
			break;
		}
		case 2: {
			String key = (String) getItem(position);
			// Separators hide their divider and set a fixed text colour on each bind.
			holder.dividerView.setVisibility(View.GONE);
			holder.nameView.setText(key);
			holder.nameView.setTextColor(0xffff5346);
			break;
		}
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public void notifyDataSetChanged() {
		// The list is cleared first, so a mode whose source list is null or empty leaves the
		// adapter empty.
		items.clear();
		switch (activity.categoryType) {
		case BRAND: {
			if (activity.categoryModel.getProducts() != null) {
				List<ProductJson$AlphabetItem> brandList = activity.categoryModel.getProducts()
						.getBrandList();
				if (brandList != null && brandList.size() > 0) {
					for (ProductJson$AlphabetItem item : brandList) {
						// Each group adds its key even when that group's item list is null or
						// empty.
						items.add(item.getKey());
						if (item.getList() != null && item.getList().size() > 0) {
							items.addAll(item.getList());
						}
					}
				}
			}
			break;
		}
		case MAKEUP: {
			if (activity.categoryModel.getProducts() != null) {
				List<ProductJson$ContentItem> makeupList = activity.categoryModel.getProducts()
						.getMakeupCategoryList();
				if (makeupList != null && makeupList.size() > 0) {
					items.addAll(makeupList);
				}
			}
			break;
		}
		case SKINCARE: {
			if (activity.categoryModel.getProducts() != null) {
				List<ProductJson$ContentItem> skincareList = activity.categoryModel.getProducts()
						.getSkincareCategoryList();
				if (skincareList != null && skincareList.size() > 0) {
					items.addAll(skincareList);
				}
			}
			break;
		}
		case EFFECT: {
			if (activity.categoryModel.getProducts() != null) {
				List<ProductJson$ContentItem> effectList = activity.categoryModel.getProducts()
						.getEffectList();
				if (effectList != null && effectList.size() > 0) {
					items.addAll(effectList);
				}
			}
			break;
		}
		default:
			break;
		}
		// Observers are notified only after the rebuild, so the list reads the new items.
		super.notifyDataSetChanged();
	}

}
