package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.model.map.SearchRouteDatas;

/**
 * The route button of the map: plans the route to the place the map shows.
 */
class MapRouteClickListener implements View.OnClickListener {
	final MapActivity activity;

	MapRouteClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SearchRouteActivity.start(activity, new SearchRouteDatas(activity.latitude,
				activity.longitude, activity.destAddress));
	}
}
