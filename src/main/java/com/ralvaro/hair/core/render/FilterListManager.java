/*
 * Lists every FilterType in declaration order and hands out an adapter over that same array, so a
 * strip position maps straight to its filter.
 */
package com.ralvaro.hair.core.render;

import android.content.Context;

/**
 * The filters the editor offers, in strip order.
 */
public class FilterListManager {
	private final Context context;
	private final FilterType[] filters = FilterType.values();

	public FilterListManager(Context context) {
		this.context = context;
	}

	public FilterAdapter createAdapter() {
		return new FilterAdapter(context, filters);
	}

	public FilterType getFilterType(int position) {
		return filters[position];
	}
}
