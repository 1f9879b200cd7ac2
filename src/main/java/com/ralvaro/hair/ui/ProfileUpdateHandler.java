/*
 * Handler for StylistBasicInfoActivity that, on a saved profile, copies the edited fields into
 * stylistInfo, returns it with RESULT_OK and finishes. A failed save keeps the screen open and
 * shows the error only when msg.obj is an HttpException.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChooseRoleAddintionInfo;
import com.ralvaro.hair.api.SalonItem;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the answer to StylistBasicInfoActivity's save. Once saved, the shown info takes the
 * edited values and goes back to the caller under "hairstylist_info".
 */
class ProfileUpdateHandler extends Handler {
	final StylistBasicInfoActivity activity;

	ProfileUpdateHandler(StylistBasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_update_profile_success: {
			// With a null stylistInfo nothing is copied and the result extra is null.
			if (activity.stylistInfo != null) {
				activity.stylistInfo.setUserName(activity.userName);
				// A missing additional info or salon is created here so that the edited values
				// have somewhere to go.
				if (activity.stylistInfo.getAdditionalInfo() == null) {
					activity.stylistInfo.setAdditionalInfo(new ChooseRoleAddintionInfo());
				}
				ChooseRoleAddintionInfo info = activity.stylistInfo.getAdditionalInfo();
				info.setPrice(activity.price);
				info.setBiography(activity.biography);
				if (info.getSalon() == null) {
					info.setSalon(new SalonItem());
				}
				info.getSalon().setSalonName(activity.salonName);
				info.getSalon().setAddress(activity.address);
				// The whole salon object is updated, name, address and region together.
				info.getSalon().setRegionId(activity.regionId);
			}
			Intent data = new Intent();
			// Put after the copies above, so the caller receives the edited values.
			data.putExtra("hairstylist_info", activity.stylistInfo);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
			break;
		case R.id.msg_update_profile_failure:
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
