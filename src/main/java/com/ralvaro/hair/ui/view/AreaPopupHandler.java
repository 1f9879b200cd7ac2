/*
 * Handles the two result messages that BusinessDistrictTask posts, on the looper of the thread
 * that created it, and turns them into popup updates; any other message id is ignored.
 */
package com.ralvaro.hair.ui.view;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetBusinessDistrictResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Fills an AreaPopup with the fetched districts, or shows why they could not be fetched.
 */
class AreaPopupHandler extends Handler {
	final AreaPopup popup;

	AreaPopupHandler(AreaPopup popup) {
		this.popup = popup;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.get_business_district_success:
			GetBusinessDistrictResponse response = (GetBusinessDistrictResponse) msg.obj;
			// A reply without a region list leaves the popup's current districts as they are.
			if (response.getRegionList() != null) {
				popup.setDistricts(response.getRegionList());
			}
			break;
		case R.id.get_business_district_failure:
			HttpException.showError(popup.context, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
