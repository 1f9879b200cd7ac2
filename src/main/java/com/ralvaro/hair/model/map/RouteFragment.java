package com.ralvaro.hair.model.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The planned route of SearchRouteActivity. The map SDK plans and draws nothing here, so it shows
 * the destination's address and coordinates.
 */
public class RouteFragment extends Fragment {

	private final RouteParams params;

	public RouteFragment(RouteParams params) {
		this.params = params;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView addressView = new TextView(getActivity());
		addressView.setGravity(Gravity.CENTER);
		addressView.setText(params.destAddress + "\n" + params.destLatitude + ", " + params.destLongitude);
		return addressView;
	}
}
