/*
 * Lays a flat list of works out in rows of three: row r shows works 3r to 3r+2. Each picture's tag
 * holds its index in the whole list, so the one shared click handler can report which work was
 * picked.
 */
package com.ralvaro.hair.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * A stylist's works in rows of three square pictures. A picture is handed to the listener with
 * the works it was shown among.
 */
public class StylistWorkAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Hears a work picked from the rows.
	 */
	public interface OnWorkClickListener {
		void onWorkClick(List<WorkResponse> works, int position);
	}

	private static final int COLUMNS = 3;

	private final Context context;
	private List<WorkResponse> works;
	private OnWorkClickListener listener = null;

	public StylistWorkAdapter(Context context, List<WorkResponse> works) {
		this.context = context;
		this.works = works;
	}

	public void setWorks(List<WorkResponse> works) {
		this.works = works;
	}

	public void setListener(OnWorkClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Drops the works and the listener, so that the adapter holds on to nothing of the screen.
	 */
	public void release() {
		works = null;
		listener = null;
	}

	@Override
	public int getCount() {
		// Rounds up so that a partial last row still shows. For example, 7 works give (7 + 2) / 3
		// = 3 rows, 6 give 2 and none give 0.
		return works == null ? 0 : (works.size() + COLUMNS - 1) / COLUMNS;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's first work, since a row has no single item of its own.
		return works.get(position * COLUMNS);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			int padding = (int) (2 * ScreenHelper.getInstance(context).getDensity());
			// Cells are square and split the screen width evenly, so 1080 px gives 360 px each;
			// the padding is 2 dp turned into pixels.
			int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < COLUMNS; i++) {
				AsyncImageView picture = new AsyncImageView(context);
				picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
				picture.setPadding(padding, padding, padding, padding);
				picture.setOnClickListener(this);
				row.addView(picture, new LinearLayout.LayoutParams(size, size));
			}
		}
		for (int i = 0; i < COLUMNS; i++) {
			AsyncImageView picture = (AsyncImageView) row.getChildAt(i);
			// For example, row 2, column 1 is work 7; with 7 works, columns 1 and 2 of that last
			// row fall past the end.
			int index = position * COLUMNS + i;
			if (index < works.size()) {
				picture.setVisibility(View.VISIBLE);
				picture.setTag(index);
				picture.setImageInfo(ImageInfo.create(works.get(index).getThumbURL()));
			} else {
				// INVISIBLE keeps the empty cell's space so the row keeps its layout. Clearing the
				// tag stops a recycled cell from reporting a stale index when clicked.
				picture.setVisibility(View.INVISIBLE);
				picture.setTag(null);
			}
		}
		return row;
	}

	@Override
	public void onClick(View v) {
		if (listener != null && v.getTag() != null) {
			listener.onWorkClick(works, (Integer) v.getTag());
		}
	}
}
