/*
 * Builds the cells of a style strip: getView makes a fixed-size image cell whose background turns
 * a solid colour when selected, and loads the style's original picture from its stored path.
 * Selection is held in two places. selectedPosition, set by the caller, decides which cell getView
 * marks as selected. selectedView remembers that cell's view so that a later setSelectedView can
 * clear it.
 */
package com.ralvaro.hair.model.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Style strip cells: the model picture of each style, loaded from its file. The selected cell is
 * framed.
 */
public class StyleListAdapter extends BaseAdapter {
	private final Context context;
	private List<HairStyleItem> items = new ArrayList<HairStyleItem>();
	/**
	 * -1 selects no cell, since no position equals it.
	 */
	private int selectedPosition = -1;
	private View selectedView = null;

	public StyleListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list itself is kept, so later changes to it show after notifyDataSetChanged.
	 */
	public void setItems(List<HairStyleItem> items) {
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * The view shown as selected until another is set; the one before is unselected.
	 */
	public void setSelectedView(View view) {
		// Setting the same view again does not clear it, so a cell that is already marked stays
		// selected.
		if (selectedView != null && selectedView != view) {
			selectedView.setSelected(false);
		}
		selectedView = view;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AsyncImageView view = (AsyncImageView) convertView;
		if (view == null) {
			float density = context.getResources().getDisplayMetrics().density;
			view = new AsyncImageView(context);
			// 70 by 88 dp are converted to pixels; at density 2 the cell is 140 by 176 pixels with
			// 6 pixels of padding, and the padding shows the selected colour as a frame around the
			// picture.
			view.setLayoutParams(new AbsListView.LayoutParams((int) (70 * density), (int) (88 * density)));
			int padding = (int) (3 * density);
			view.setPadding(padding, padding, padding, padding);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(0xFFE8546B));
			background.addState(new int[0], new ColorDrawable(0x00000000));
			view.setBackgroundDrawable(background);
		}
		view.setImageInfo(ImageInfo.create("hair_style_thumbnail", items.get(position).getOrigPath()));
		view.setSelected(position == selectedPosition);
		if (position == selectedPosition) {
			setSelectedView(view);
		}
		return view;
	}
}
