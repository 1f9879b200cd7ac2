/*
 * Builds the cells of a colour strip: each colour row becomes a fixed-width TextView with a round
 * swatch of the colour above its name. A cell's size, padding and backgrounds are set once, when
 * it is created. Recycled cells only get a new swatch, text and selected state. Selection is only
 * an index compared with each position in getView, so setSelectedIndex shows on screen only once
 * the cells are drawn again.
 */
package com.ralvaro.hair.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.dao.ColorItem;

import java.util.List;

/**
 * Colour strip cells: a round swatch of each colour with its name. The selected cell is framed.
 */
public class ColorAdapter extends BaseAdapter {
	private final Context context;
	private final List<ColorItem> colors;
	/**
	 * Starts at -1, which matches no position, so no cell is selected at first.
	 */
	private int selectedIndex = -1;

	public ColorAdapter(Context context, List<ColorItem> colors) {
		this.context = context;
		this.colors = colors;
	}

	/**
	 * -1 selects no colour.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id.
		return position;
	}

	/**
	 * The colour of a row: red, green and blue from 0 to 1 joined with commas. Unreadable
	 * colours show grey.
	 */
	private int toColor(String value) {
		// Only the first three comma parts are used. For example "0.5, 0.25, 1" gives
		// 0.5*255=127.5→127, 0.25*255=63.75→63 and 255. An empty value, fewer than three parts, or
		// a part that is not a number gives grey.
		if (!TextUtils.isEmpty(value)) {
			String[] parts = value.split(",");
			if (parts.length >= 3) {
				try {
					return Color.rgb((int) (Float.parseFloat(parts[0].trim()) * 255),
							(int) (Float.parseFloat(parts[1].trim()) * 255),
							(int) (Float.parseFloat(parts[2].trim()) * 255));
				} catch (NumberFormatException e) {
					// shown grey
				}
			}
		}
		return Color.GRAY;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		// Sizes here are in dp and are scaled by density; at density 2 the cell is 64*2=128 px
		// wide and the swatch is 72 px.
		float density = context.getResources().getDisplayMetrics().density;
		if (view == null) {
			view = new TextView(context);
			view.setLayoutParams(new AbsListView.LayoutParams((int) (64 * density),
					ViewGroup.LayoutParams.MATCH_PARENT));
			view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
			int padding = (int) (4 * density);
			view.setPadding(padding, padding, padding, padding);
			view.setCompoundDrawablePadding(padding);
			view.setTextSize(12);
			view.setTextColor(0xFF333333);
			view.setSingleLine(true);
			// StateListDrawable uses the first state set that matches, so the selected state goes
			// first. The empty set matches every state, so it must come last.
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(0xFFF9C6D0));
			background.addState(new int[0], new ColorDrawable(0x00000000));
			view.setBackgroundDrawable(background);
		}
		ColorItem item = colors.get(position);
		// A new swatch is made on each call because a recycled cell may show a different colour.
		GradientDrawable swatch = new GradientDrawable();
		swatch.setShape(GradientDrawable.OVAL);
		swatch.setColor(toColor(item.getColor()));
		int size = (int) (36 * density);
		// setCompoundDrawables draws the drawable at the bounds it already has, so without these
		// bounds the swatch would not show.
		swatch.setBounds(0, 0, size, size);
		view.setCompoundDrawables(null, swatch, null, null);
		view.setText(item.getName());
		// The selected state picks the framed background from the state list.
		view.setSelected(position == selectedIndex);
		return view;
	}
}
