/*
 * Shows whichever list setSalons last gave it, holding the reference without copying, so
 * SalonListHandler can switch between salons and search results and then notify. Each row keeps
 * its SalonItem as its tag. The adapter itself is every row's click listener and reads that tag
 * back to open the salon.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SalonItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The salons SalonListActivity shows (its salons or its search results); a tapped salon opens.
 * A null list shows none.
 */
class SalonListAdapter extends BaseAdapter implements View.OnClickListener {
	final SalonListActivity activity;

	List<SalonItem> salons = null;

	SalonListAdapter(SalonListActivity activity) {
		this.activity = activity;
	}

	void setSalons(List<SalonItem> salons) {
		this.salons = salons;
	}

	@Override
	public int getCount() {
		return salons == null ? 0 : salons.size();
	}

	@Override
	public Object getItem(int position) {
		return salons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has its click listener, so only new rows are inflated and wired.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.salon_list_item, null);
			convertView.setOnClickListener(this);
		}
		SalonItem salon = salons.get(position);
		((AsyncImageView) convertView.findViewById(R.id.salon_item_thumb))
				.setImageInfo(ImageInfo.create(salon.getThumbL()));
		((TextView) convertView.findViewById(R.id.salon_item_name)).setText(salon.getSalonName());
		((TextView) convertView.findViewById(R.id.salon_item_address)).setText(salon.getAddress());
		// Set on every bind, so a recycled row opens the salon it now shows, not the one it was
		// first made for.
		convertView.setTag(salon);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		SalonActivity.start(activity, ((SalonItem) view.getTag()).getSalonId());
	}
}
