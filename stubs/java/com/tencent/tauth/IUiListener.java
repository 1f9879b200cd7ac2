package com.tencent.tauth;

import org.json.JSONObject;

/* Stand-in for the QQ Connect SDK's IUiListener (the app implements it). */
public interface IUiListener {
	void onComplete(JSONObject response);

	void onError(UiError error);

	void onCancel();
}
