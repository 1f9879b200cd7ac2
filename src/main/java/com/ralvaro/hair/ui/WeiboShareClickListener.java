/*
 * Weibo share button handler. It creates the activity's weiboApi and calls its a method before
 * queueing a WEIBO load, so ShareImageCallback's Weibo branch finds weiboApi already set.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.View.OnClickListener;

class WeiboShareClickListener implements OnClickListener {
	final HairStyleEditorActivity activity;
	
	WeiboShareClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.weiboApi = com.sina.weibo.sdk.api.a.q.a(activity, "YOUR_WEIBO_APP_KEY");
		activity.weiboApi.a();
		activity.queueLoad(ShareChannel.WEIBO);
	}
}
