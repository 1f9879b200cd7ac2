/*
 * Draws ShoppingCartActivity.listItems, a mixed list, and picks each row's kind by the object's
 * type: a CartItemBean is bound through a CartItemHolder, the CartFooter is returned as it is, and
 * any other object becomes a line of text. selectedMap is shared with the activity: an item is
 * valid exactly when it is a key there, and the value is its checked state. Checkbox, quantity and
 * delete clicks change the item or the activity's lists and then call back into the activity to
 * reprice, refilter the coupons or rebuild the rows.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CartItemBean;
import com.ralvaro.hair.api.GetTransportationInfoResponse;
import com.ralvaro.hair.api.ProductBean;

import java.util.HashMap;

/**
 * The cart's rows as refreshCartList lays them out: valid items, the footer, the shipping terms,
 * the invalid items' heading and the invalid items. Valid items can be selected for paying, their
 * quantity changed between 1 and the goods' purchase limit, and removed; the server gets the cart
 * when the screen stops.
 */
class CartAdapter extends BaseAdapter {

	final ShoppingCartActivity activity;

	/**
	 * Whether each valid item is selected for paying.
	 */
	HashMap<CartItemBean, Boolean> selectedMap = new HashMap<CartItemBean, Boolean>();

	CartAdapter(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * 0 an item, 1 a line of text; the footer is its own view and is never recycled.
	 */
	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);
		if (item instanceof CartItemBean) {
			return 0;
		} else if (item instanceof CartFooter) {
			// IGNORE_ITEM_VIEW_TYPE keeps the ListView from handing the footer's view to another
			// row, or another row's view to the footer.
			return IGNORE_ITEM_VIEW_TYPE;
		}
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		// The footer is refreshed each time it is drawn, so its coupon text and recommended
		// products match the activity's current state.
		if (item instanceof CartFooter) {
			((CartFooter) item).update();
			return (CartFooter) item;
		}

		if (item instanceof CartItemBean) {
			CartItemHolder holder;
			// Inflated against the parent without being attached; the holder caches the lookups so
			// that a recycled row skips findViewById.
			if (convertView == null) {
				convertView = activity.inflater.inflate(R.layout.cart_item, parent, false);
				holder = new CartItemHolder();
				holder.check = (CheckBox) convertView.findViewById(R.id.cart_item_check);
				holder.thumb = (ImageView) convertView.findViewById(R.id.cart_item_thumb);
				holder.name = (TextView) convertView.findViewById(R.id.cart_item_name);
				holder.size = (TextView) convertView.findViewById(R.id.cart_item_size);
				holder.price = (TextView) convertView.findViewById(R.id.cart_item_price);
				holder.numPanel = convertView.findViewById(R.id.cart_item_num_panel);
				holder.minus = convertView.findViewById(R.id.cart_item_minus);
				holder.num = (TextView) convertView.findViewById(R.id.cart_item_num);
				holder.plus = convertView.findViewById(R.id.cart_item_plus);
				holder.delete = convertView.findViewById(R.id.cart_item_delete);
				holder.invalid = convertView.findViewById(R.id.cart_item_invalid);
				convertView.setTag(holder);
			} else {
				// Only type 0 views are recycled into item rows, so this tag is always a
				// CartItemHolder.
				holder = (CartItemHolder) convertView.getTag();
			}
			bindItem(holder, (CartItemBean) item);
			return convertView;
		}

		// Type 1 rows reuse cart_text_item; shipping info shows its tips, and any other object
		// shows its String.valueOf text.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.cart_text_item, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.cart_text);
		if (item instanceof GetTransportationInfoResponse) {
			text.setText(((GetTransportationInfoResponse) item).getTransportation_tips());
		} else {
			text.setText(String.valueOf(item));
		}
		return convertView;
	}

	private void bindItem(CartItemHolder holder, final CartItemBean item) {
		ProductBean product = item.getProduct();
		holder.name.setText(product == null ? null : product.getName());
		// Uses the first picture's small thumbnail; with no product or no pictures the placeholder
		// is set, so a recycled row never keeps the previous item's thumbnail.
		if (product != null && product.getPics() != null && product.getPics().size() > 0) {
			activity.imageLoader.load(product.getPics().get(0).getSmallThumb()).fit().centerCrop().into(holder.thumb);
		} else {
			holder.thumb.setImageResource(R.drawable.img_product_place_holder);
		}
		holder.num.setText(String.valueOf(item.getNum()));

		// Invalid items are only shown: they can be neither paid for nor changed here.
		boolean valid = selectedMap.containsKey(item);
		// INVISIBLE keeps the checkbox's space in the layout, unlike the GONE used for the other
		// controls.
		holder.check.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
		holder.numPanel.setVisibility(valid ? View.VISIBLE : View.GONE);
		holder.delete.setVisibility(valid ? View.VISIBLE : View.GONE);
		holder.invalid.setVisibility(valid ? View.GONE : View.VISIBLE);
		if (item.getGoods() != null) {
			holder.size.setText(item.getGoods().getSize());
			holder.price.setText(String.format(activity.getString(R.string.price_format),
					item.getGoods().getGoodsPrice()));
		} else {
			// Cleared rather than left alone, because the view may have been recycled from an item
			// that had goods.
			holder.size.setText(null);
			holder.price.setText(null);
		}
		// Invalid rows return before the listeners are set; a recycled view keeps its old
		// listeners, but those controls are hidden.
		if (!valid) {
			return;
		}

		// A valid item is a key in selectedMap, so this reads its stored state; the listeners are
		// set again on each bind so they refer to this row's item and not to a recycled one's.
		holder.check.setChecked(selectedMap.get(item));
		holder.check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox has already toggled itself when onClick runs, so the new state is
				// the one recorded.
				selectedMap.put(item, ((CheckBox) v).isChecked());
				activity.updatePriceDisplay();
				activity.updateUsableCoupons();
			}
		});
		holder.minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The quantity stops at 1: at 1 minus does nothing, at 3 it becomes 2.
				if (item.getNum() > 1) {
					changeNum(item, item.getNum() - 1);
				}
			}
		});
		holder.plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null max_num means no limit; with max_num 5, plus raises the quantity up to 5
				// and then stops.
				if (item.getGoods().getMax_num() == null || item.getNum() < item.getGoods().getMax_num()) {
					changeNum(item, item.getNum() + 1);
				}
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// refreshTask runs here directly on the click, while CartCallback posts the same
				// task to the handler.
				activity.cartItems.remove(item);
				activity.refreshTask.run();
			}
		});
	}

	/**
	 * The count is set first, because updatePriceDisplay and updateUsableCoupons read it, and the
	 * redraw comes last to show the new number.
	 */
	private void changeNum(CartItemBean item, int num) {
		item.setNum(num);
		activity.updatePriceDisplay();
		activity.updateUsableCoupons();
		notifyDataSetChanged();
	}

	/**
	 * Filled once for each inflated cart_item view and kept in its tag.
	 */
	static class CartItemHolder {
		public CheckBox check;
		public ImageView thumb;
		public TextView name;
		public TextView size;
		public TextView price;
		public View numPanel;
		public View minus;
		public TextView num;
		public View plus;
		public View delete;
		public View invalid;
	}
}
