package com.ralvaro.hair.ui.view;

/**
 * Hears the business district picked in an {@link AreaPopup}.
 */
public interface PopupListener {

	/**
	 * The region id of the picked district and its name.
	 */
	void onAreaSelected(long regionId, String name);
}
