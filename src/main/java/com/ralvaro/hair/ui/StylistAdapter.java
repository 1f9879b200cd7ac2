/*
 * Shows the stylist list given at construction, which is kept as is, not copied: avatar, name and
 * biography per salon_stylist_item row.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The stylists of a salon; a tapped stylist opens the stylist's page. A null list shows none.
 */
class StylistAdapter extends BaseAdapter {
	final SalonActivity activity;
	final List<HairStylistInfoItem> stylists;

	StylistAdapter(SalonActivity activity, List<HairStylistInfoItem> stylists) {
		this.activity = activity;
		this.stylists = stylists;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getItem or getView, which do not
		// check for null, for a row.
		return stylists == null ? 0 : stylists.size();
	}

	@Override
	public Object getItem(int position) {
		return stylists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused, but their child views are looked up again at every bind,
			// as no holder is kept.
			convertView = View.inflate(activity, R.layout.salon_stylist_item, null);
		}
		HairStylistInfoItem stylist = stylists.get(position);
		((AsyncImageView) convertView.findViewById(R.id.salon_stylist_avatar))
				.setImageInfo(ImageInfo.create(stylist.getAvatarURL()));
		((TextView) convertView.findViewById(R.id.salon_stylist_name)).setText(stylist.getUserName());
		TextView biographyView = (TextView) convertView.findViewById(R.id.salon_stylist_biography);
		// A stylist without additional info gets an empty biography, so a recycled row does not
		// keep the previous stylist's text.
		biographyView.setText(stylist.getAdditionalInfo() == null ? ""
				: stylist.getAdditionalInfo().getBiography());
		convertView.setOnClickListener(new StylistClickListener(activity, stylist.getUid()));
		return convertView;
	}
}
