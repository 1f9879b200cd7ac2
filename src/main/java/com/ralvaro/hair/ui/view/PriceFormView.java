/*
 * Lays out a vertical table of PriceRowView rows, each filling the width. setPriceDataList adds a
 * header row bound with null and -1, then one row for each PriceItem, bound with its index. An
 * empty list yields only the header, and a null list removes all child views.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvaro.hair.api.PriceItem;

import java.util.List;

public class PriceFormView extends LinearLayout {

	private Context context;
	/**
	 * One instance is shared by every added row, so all rows get the same width and height rules.
	 */
	private LayoutParams layoutParams;
	
	public PriceFormView(Context context) {
		super(context);
		
		init(context);
	}
	
	public PriceFormView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	public PriceFormView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}

	private void init(Context context2) {
		this.context = context2;
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		setOrientation(VERTICAL);
	}

	public void setPriceDataList(List<PriceItem> priceList) {
		if (priceList == null) { // 没有传入priceDataList，移除所有view
			removeAllViews();
		} else {
			PriceRowView priceItemView;
			// 添加表头
			priceItemView = new PriceRowView(context);
			priceItemView.bind(null, -1);
			addView(priceItemView, layoutParams);
			
			for (int i = 0; i < priceList.size(); i++) {
				priceItemView = new PriceRowView(context);
				priceItemView.bind(priceList.get(i), i);
				addView(priceItemView, layoutParams);
			}
		}

	}
}
