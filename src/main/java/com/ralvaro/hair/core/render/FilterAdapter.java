/*
 * Gives the filter strip one square cell per filter: a diagonal gradient of fixed sample colours,
 * drawn through the filter's colour matrix, over a background that takes a set colour while the
 * cell is selected. The selected position is kept as an index, and the view last shown for it is
 * remembered so that it can be unselected when another view takes its place.
 */
package com.ralvaro.hair.core.render;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Filter strip cells: each shows a sample of hair and skin tones through its filter. The selected
 * cell is framed.
 */
public class FilterAdapter extends BaseAdapter {
	private static final int[] SAMPLE_COLORS = new int[] { 0xFF2B1D16, 0xFF7A4B32, 0xFFD9A283,
			0xFFF6DCCB };

	private final Context context;
	private final FilterType[] filters;
	private int selectedIndex = 0;
	private View selectedView = null;

	public FilterAdapter(Context context, FilterType[] filters) {
		this.context = context;
		this.filters = filters;
	}

	/**
	 * Only the index changes; views already shown keep their state until getView runs for them
	 * again.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * The view shown as selected until another is set; the one before is unselected.
	 */
	public void setSelectedView(View view) {
		if (selectedView != null && selectedView != view) {
			selectedView.setSelected(false);
		}
		selectedView = view;
	}

	@Override
	public int getCount() {
		return filters.length;
	}

	@Override
	public Object getItem(int position) {
		return filters[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		float density = context.getResources().getDisplayMetrics().density;
		// Only a new view gets its size, padding and background; a recycled one keeps them.
		if (view == null) {
			view = new ImageView(context);
			// Cells are 72 dp square with 4 dp padding; at density 2 that is 144 pixels with 8
			// pixels of padding, and the selected colour shows as a frame in that padding.
			int size = (int) (72 * density);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			int padding = (int) (4 * density);
			view.setPadding(padding, padding, padding, padding);
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(0xFFE8546B));
			background.addState(new int[0], new ColorDrawable(0x00000000));
			view.setBackgroundDrawable(background);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		GradientDrawable sample = new GradientDrawable(GradientDrawable.Orientation.TL_BR, SAMPLE_COLORS);
		float[] m = filters[position].getMatrix();
		if (m != null) {
			// The three rows become the colour rows of Android's 4x5 matrix with zero offsets, and
			// the fourth row keeps alpha as it is.
			sample.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] { //
					m[0], m[1], m[2], 0, 0, //
					m[3], m[4], m[5], 0, 0, //
					m[6], m[7], m[8], 0, 0, //
					0, 0, 0, 1, 0 })));
		}
		view.setImageDrawable(sample);
		// Set on every call so that a recycled view does not keep the selection of the position it
		// showed before.
		view.setSelected(position == selectedIndex);
		if (position == selectedIndex) {
			setSelectedView(view);
		}
		return view;
	}
}
