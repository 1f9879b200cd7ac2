package com.ralvaro.hair.model.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The map of MapActivity, which hands it the place as arguments ("extraLatitude",
 * "extraLongtitude", "extraDestAddress"). The map SDK here draws nothing, so it shows the
 * place's address and coordinates.
 */
public class MapFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle place = getArguments();
		TextView placeView = new TextView(getActivity());
		placeView.setGravity(Gravity.CENTER);
		placeView.setText(place.getString("extraDestAddress") + "\n"
				+ place.getDouble("extraLatitude") + ", " + place.getDouble("extraLongtitude"));
		return placeView;
	}
}
