package com.ralvaro.hair.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvaro.hair.R;

/**
 * A new private message, while HairStylistProfileActivity is in front, flags its message button.
 */
class PrivateMessageReceiver extends BroadcastReceiver {
	final HairStylistProfileActivity activity;

	PrivateMessageReceiver(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.privateMsgButton.setImageResource(R.drawable.private_msg_icon_flag);
	}
}
