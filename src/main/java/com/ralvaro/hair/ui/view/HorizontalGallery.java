package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling strip with one view per adapter item, of which one is selected at a
 * time. Tapping an item selects it and reports its position.
 */
public class HorizontalGallery extends HorizontalScrollView {

	private LinearLayout itemsLayout = null;
	private OnGalleryItemSelectedListener listener = null;
	private int selection = -1;

	public HorizontalGallery(Context context) {
		super(context);
		init(context);
	}

	public HorizontalGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds one child per item. The item the adapter returns already selected becomes the
	 * selection.
	 */
	public void setAdapter(BaseAdapter adapter) {
		itemsLayout.removeAllViews();
		selection = -1;
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, itemsLayout);
			child.setOnClickListener(new GalleryItemClickListener(this, i));
			itemsLayout.addView(child);
			if (selection == -1 && child.isSelected()) {
				selection = i;
			}
		}
	}

	public void setOnGalleryItemSelectedListener(OnGalleryItemSelectedListener listener) {
		this.listener = listener;
	}

	public int getSelection() {
		return selection;
	}

	/**
	 * Selects the child at position and deselects the others, telling the listener of each child
	 * whose state changes.
	 */
	public void setSelection(int position) {
		View selected = itemsLayout.getChildAt(position);
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			View child = itemsLayout.getChildAt(i);
			boolean isSelected = child == selected;
			if (child.isSelected() != isSelected) {
				child.setSelected(isSelected);
				if (listener != null) {
					listener.onItemSelectedStateChange(child);
				}
			}
		}
		selection = position;
	}

	final void onItemClick(int position) {
		setSelection(position);
		if (listener != null) {
			listener.onCategorySelected(position);
		}
	}
}
