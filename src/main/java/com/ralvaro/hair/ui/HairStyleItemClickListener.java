/*
 * Forwards a style list click to a HairStyleSelectTask posted on the app's main handler, so
 * selection, cache reset and loading run as a later message instead of inside the click callback.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralvaro.hair.DbnApp;

/**
 * 发型选择事件。主要逻辑：
 * 
 * 1. 发型item改变选中态;<br>
 * 2. 删除原发型数据缓存;<br>
 * 3. 载入默认颜色;<br>
 * 4. 显示缓存新数据。
 * 
 *
 */
class HairStyleItemClickListener implements AdapterView.OnItemClickListener {
	final HairStyleEditorActivity activity;
	
	HairStyleItemClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DbnApp.getMainHandler().post(new HairStyleSelectTask(this, position, view));
	}
}
