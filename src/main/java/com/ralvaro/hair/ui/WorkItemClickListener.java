package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.helper.StylistWorkAdapter;

import java.util.List;

/**
 * A work picked on HairStylistProfileActivity opens its details, with the stylist's loaded works
 * to swipe through.
 */
class WorkItemClickListener implements StylistWorkAdapter.OnWorkClickListener {
	final HairStylistProfileActivity activity;

	WorkItemClickListener(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWorkClick(List<WorkResponse> works, int position) {
		long[] workIds = new long[works.size()];
		for (int i = 0; i < workIds.length; i++) {
			workIds[i] = works.get(i).getWorkId();
		}
		WorkDetailActivity.start(activity, workIds[position], workIds);
	}
}
