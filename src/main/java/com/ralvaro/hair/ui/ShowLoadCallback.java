package com.ralvaro.hair.ui;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * The QQ user's info for ShareActivity: the nickname becomes the title.
 */
class ShowLoadCallback implements ResponseCallback<JSONObject> {
	final ShareActivity activity;

	ShowLoadCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response, boolean success) {
		if (success) {
			activity.titleBar.setTitle(response.getString("nickname"));
		}
	}
}
