/*
 * Click handler that calls the editor's queueLoad with the WECHAT channel.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class WechatClickListener implements View.OnClickListener {
	final HairStyleEditorActivity activity;
	
	WechatClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.queueLoad(ShareChannel.WECHAT);
	}
}
