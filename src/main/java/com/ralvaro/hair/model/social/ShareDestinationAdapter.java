/*
 * Offers share destinations for a share panel: the constructor fills the destination list in a
 * fixed order, getView shows each one as a centred text cell labelled from the labels array, and a
 * tap passes that cell's destination constant to the listener. The listener is read at tap time,
 * so one set after the cells are built still hears their taps.
 */
package com.ralvaro.hair.model.social;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The places a share panel offers, one cell each. A tap on a cell tells the listener which
 * destination it was.
 */
public class ShareDestinationAdapter extends BaseAdapter {

	/**
	 * These constants double as indexes into labels, so their values must stay 0 to 4 in the same
	 * order as the label ids.
	 */
	public static final int WECHAT = 0;
	public static final int TIMELINE = 1;
	public static final int QQ = 2;
	public static final int QZONE = 3;
	public static final int SAVE = 4;

	/**
	 * Hears a tap on one destination.
	 */
	public interface OnDestinationClickListener {
		void onDestinationClick(int destination);
	}

	private final Context context;
	private final List<Integer> destinations = new ArrayList<Integer>();
	private final int[] labels = { R.string.share_dest_wechat, R.string.share_dest_timeline,
			R.string.share_dest_qq, R.string.share_dest_qzone, R.string.share_dest_save };
	OnDestinationClickListener listener = null;

	/**
	 * withSave adds saving to the phone after the social destinations.
	 */
	public ShareDestinationAdapter(Context context, boolean withSave) {
		this.context = context;
		destinations.add(WECHAT);
		destinations.add(TIMELINE);
		destinations.add(QQ);
		destinations.add(QZONE);
		if (withSave) {
			destinations.add(SAVE);
		}
	}

	public void setOnDestinationClickListener(OnDestinationClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return destinations.size();
	}

	@Override
	public Object getItem(int position) {
		return destinations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already has its gravity and padding, so only its text and click handler
		// are set again.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 24, 0, 24);
		}
		// Held as a final local so the click handler reports this cell's own destination; for
		// example, position 4 with withSave true gives SAVE.
		final int destination = destinations.get(position);
		cell.setText(labels[destination]);
		cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDestinationClick(destination);
				}
			}
		});
		return cell;
	}

}
