package com.ralvaro.hair.model.map;

import android.os.Bundle;

/**
 * The planned route of SearchRouteActivity. The map SDK plans and draws nothing here, so it shows
 * the destination's address and coordinates as MapFragment does, from the same arguments. Kept in
 * the arguments, they let the system make the fragment again with the empty constructor when it
 * restores the screen.
 */
public class RouteFragment extends MapFragment {

	public RouteFragment() {
	}

	public RouteFragment(RouteParams params) {
		Bundle place = new Bundle();
		place.putString("extraDestAddress", params.destAddress);
		place.putDouble("extraLatitude", params.destLatitude);
		place.putDouble("extraLongtitude", params.destLongitude);
		setArguments(place);
	}
}
