/*
 * Binds stylist items to inflated list cells. Each cell's tag holds the stylist it currently
 * shows, and one shared click handler reads that tag to open the profile.
 */
package com.ralvaro.hair.logic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.HairStylistProfileActivity;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The rows of a stylist list: avatar, name and salon. A row opens the stylist's profile. The
 * adapter shows the list it was given, not a copy, so the owner calls notifyDataSetChanged after
 * changing it.
 */
public class StylistListAdapter extends BaseAdapter implements View.OnClickListener {

	private final Context context;
	private List<HairStylistInfoItem> stylists = null;

	public StylistListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null shows no rows.
	 */
	public void setData(List<HairStylistInfoItem> stylists) {
		this.stylists = stylists;
	}

	@Override
	public int getCount() {
		return stylists == null ? 0 : stylists.size();
	}

	@Override
	public Object getItem(int position) {
		return stylists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the stylists' uids, not their positions.
		return stylists.get(position).getUid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = View.inflate(context, R.layout.stylist_list_cell, null);
			// Only new cells get the listener, and recycled ones keep it; the tag set below
			// decides which stylist a click opens.
			cell.setOnClickListener(this);
		}
		HairStylistInfoItem stylist = stylists.get(position);
		cell.setTag(stylist);
		AsyncImageView avatar = (AsyncImageView) cell.findViewById(R.id.stylist_cell_avatar);
		// Every field is set on each bind, with blanks for missing values, so a recycled cell is
		// refilled for the current stylist.
		avatar.setImageInfo(stylist.getAvatarURL() == null || stylist.getAvatarURL().isEmpty()
				? null : ImageInfo.create(stylist.getAvatarURL()));
		((TextView) cell.findViewById(R.id.stylist_cell_name)).setText(
				stylist.getUserName() == null ? "" : stylist.getUserName());
		String salonName = "";
		// The salon name sits two objects deep, and either object or the name may be absent; any
		// gap gives an empty salon.
		if (stylist.getAdditionalInfo() != null && stylist.getAdditionalInfo().getSalon() != null
				&& stylist.getAdditionalInfo().getSalon().getSalonName() != null) {
			salonName = stylist.getAdditionalInfo().getSalon().getSalonName();
		}
		((TextView) cell.findViewById(R.id.stylist_cell_salon)).setText(salonName);
		return cell;
	}

	@Override
	public void onClick(View v) {
		HairStylistInfoItem stylist = (HairStylistInfoItem) v.getTag();
		// Starts the profile from the context the adapter was given.
		HairStylistProfileActivity.start(context, stylist.getUid());
	}
}
