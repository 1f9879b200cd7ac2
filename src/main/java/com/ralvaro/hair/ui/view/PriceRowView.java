package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PriceItem;

/**
 * One row of a PriceFormView: service name, price and discount price in three equal columns.
 */
public class PriceRowView extends LinearLayout {

	private TextView nameView;
	private TextView priceView;
	private TextView discountView;

	public PriceRowView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		nameView = addColumn(context);
		priceView = addColumn(context);
		discountView = addColumn(context);
	}

	private TextView addColumn(Context context) {
		TextView column = new TextView(context);
		column.setGravity(Gravity.CENTER);
		addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return column;
	}

	/**
	 * A negative index makes the row the header with the column titles; the item is not read then.
	 */
	public void bind(PriceItem item, int index) {
		if (index < 0) {
			nameView.setText(R.string.price_form_item);
			priceView.setText(R.string.price_form_price);
			discountView.setText(R.string.price_form_discount);
		} else {
			nameView.setText(item.getItemName());
			priceView.setText(item.getPrice());
			discountView.setText(item.getDiscount());
		}
	}
}
