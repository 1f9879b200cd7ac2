/*
 * Weibo SDK response callback for the style editor. A response whose b field is 0 shows the
 * share-success toast, 2 shows the share-failure toast, and any other value shows nothing.
 */
package com.ralvaro.hair.ui;

import android.widget.Toast;

import com.ralvaro.hair.R;

class ShareResponseListener implements com.sina.weibo.sdk.api.a.h {
	final HairStyleEditorActivity activity;
	
	ShareResponseListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.sina.weibo.sdk.api.a.e response) {
		switch (response.b) {
		 case 0:
			 Toast.makeText(activity, activity.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
			 break;
		 case 2:
			 Toast.makeText(activity, activity.getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
		}
	}
}
