/*
 * Builds a ListView whose one non-selectable header shows the stylist and whose rows come from
 * StylistWorkAdapter over the shared works list. It then starts a profile load and a works load
 * that both report to one StylistFragmentHandler. bindStylist fills the header from a
 * HairStylistInfoItem and does nothing if the header was never built. The adapter is created in
 * onCreateView and released in onDestroyView.
 */
package com.ralvaro.hair.fragment.stylist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.data.GeoHelper;
import com.ralvaro.hair.helper.StylistWorkAdapter;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.ui.WorkDetailActivity;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One stylist's page, the stylist's uid given as the "keyUid" argument: avatar, name, salon and
 * region above the stylist's works. A work opens its details, with the works to swipe through.
 */
public class StylistFragment extends Fragment implements StylistWorkAdapter.OnWorkClickListener {

	/**
	 * 0 when there are no arguments or no "keyUid" entry, and the loads below then ask for uid 0.
	 */
	long uid = 0;
	/**
	 * The adapter gets this same list, so adding to it and notifying the adapter changes the rows
	 * shown.
	 */
	final List<WorkResponse> works = new ArrayList<WorkResponse>();
	StylistWorkAdapter workAdapter = null;
	private View header = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			uid = getArguments().getLong("keyUid", 0);
		}
		ListView listView = new ListView(getActivity());
		// Passing listView as parent with attachToRoot false gives the header the ListView's
		// layout params without adding it twice.
		header = inflater.inflate(R.layout.stylist_basic_profile_header, listView, false);
		// Follow and private message are hidden, so this header shows only the avatar, name, salon
		// and region.
		header.findViewById(R.id.hair_stylist_follow).setVisibility(View.GONE);
		header.findViewById(R.id.hair_stylist_private_msg).setVisibility(View.GONE);
		// Added before setAdapter, as older ListView versions require; data null and isSelectable
		// false keep the header from taking clicks.
		listView.addHeaderView(header, null, false);
		workAdapter = new StylistWorkAdapter(getActivity(), works);
		workAdapter.setListener(this);
		listView.setAdapter(workAdapter);

		// One handler receives the results of both loads.
		StylistFragmentHandler handler = new StylistFragmentHandler(this);
		new ProfileModel(getActivity()).loadProfile(handler, uid);
		// Asks ThreadModel for this uid's works, with 30 and 0L passed as they stand.
		new ThreadModel(getActivity()).loadWorks(uid, handler, 30, 0L);
		return listView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// workAdapter was set in onCreateView, so it is not null here.
		workAdapter.release();
	}

	final void bindStylist(HairStylistInfoItem stylist) {
		// Guards calls made before onCreateView has built the header.
		if (header == null) {
			return;
		}
		AsyncImageView headImage = (AsyncImageView) header.findViewById(R.id.hair_stylist_head_img);
		// A null or empty avatar URL gives null image info rather than an ImageInfo built from an
		// empty string.
		headImage.setImageInfo(stylist.getAvatarURL() == null || stylist.getAvatarURL().isEmpty()
				? null : ImageInfo.create(stylist.getAvatarURL()));
		((TextView) header.findViewById(R.id.hair_stylist_username)).setText(
				stylist.getUserName() == null ? "" : stylist.getUserName());
		String salonName = "";
		if (stylist.getAdditionalInfo() != null && stylist.getAdditionalInfo().getSalon() != null
				&& stylist.getAdditionalInfo().getSalon().getSalonName() != null) {
			salonName = stylist.getAdditionalInfo().getSalon().getSalonName();
		}
		((TextView) header.findViewById(R.id.hair_stylist_salon_name)).setText(salonName);
		String regionName = "";
		// The region is looked up only when a salon is present; without one the region text stays
		// empty.
		if (stylist.getAdditionalInfo() != null && stylist.getAdditionalInfo().getSalon() != null) {
			Region region = GeoHelper.getInstance(getActivity()).getRegion(
					stylist.getAdditionalInfo().getSalon().getRegionId());
			// as on HairStylistProfileActivity: a city that is its own province shows city and district
			regionName = region.province != null && region.province.equals(region.city)
					? new Region(null, region.city, region.district).getName() : region.getName();
		}
		((TextView) header.findViewById(R.id.hair_stylist_city)).setText(regionName);
	}

	@Override
	public void onWorkClick(List<WorkResponse> works, int position) {
		// Collects the ids of the list the click came from, in its order, so the detail screen can
		// page through them.
		long[] workIds = new long[works.size()];
		for (int i = 0; i < workIds.length; i++) {
			workIds[i] = works.get(i).getWorkId();
		}
		// position indexes that list: with work ids 7, 9 and 12 and position 1, it opens work 9
		// and passes all three ids.
		WorkDetailActivity.start(getActivity(), workIds[position], workIds);
	}
}
