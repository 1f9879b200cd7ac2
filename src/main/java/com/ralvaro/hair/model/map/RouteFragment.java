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
 * the destination's address and coordinates. They are kept in the arguments, so the system can make
 * the fragment again with the empty constructor when it restores the screen.
 */
public class RouteFragment extends Fragment {

	public RouteFragment() {
	}

	public RouteFragment(RouteParams params) {
		Bundle arguments = new Bundle();
		arguments.putString("dest_address", params.destAddress);
		arguments.putDouble("dest_latitude", params.destLatitude);
		arguments.putDouble("dest_longitude", params.destLongitude);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView addressView = new TextView(getActivity());
		addressView.setGravity(Gravity.CENTER);
		Bundle arguments = getArguments();
		addressView.setText(arguments.getString("dest_address") + "\n" + arguments.getDouble("dest_latitude")
				+ ", " + arguments.getDouble("dest_longitude"));
		return addressView;
	}
}
