/*
 * Applies a style selection: marks the clicked row selected, stores the chosen style id and clears
 * the data cache. For a nonzero id it also resets the color to default with no color chosen, then
 * shows a loading dialog and starts the package load.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.color.ColorMode;
import com.ralvaro.hair.color.ColorSpec;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.ui.view.LoadingDialog;

class HairStyleSelectTask implements Runnable {
	final HairStyleItemClickListener owner;
	final int position;
	final View view;
	
	HairStyleSelectTask(HairStyleItemClickListener owner, int position, View view) {
		this.owner = owner;
		this.position = position;
		this.view = view;
	}
	
	@Override
	public void run() {
		if (owner.activity.styleAdapter != null) {
			owner.activity.styleAdapter.setSelectedPosition(position);
			view.setSelected(true);
			owner.activity.styleAdapter.setSelectedView(view);
		}
		// Reads the item from the list view, not the adapter; the cache is reset even when the new
		// id is 0, which leaves no style loaded.
		HairStyleItem item = (HairStyleItem) owner.activity.styleList.getItemAtPosition(position);
		owner.activity.styleId = item.getStyleId();
		owner.activity.dataCache.reset();
		
		if (owner.activity.styleId != 0) {
			// 重置颜色参数
			owner.activity.colorSpec = new ColorSpec(0, ColorMode.DEFAULT, -1, -1);
			// 设置颜色选中态
			if (owner.activity.colorAdapter != null) {
				owner.activity.colorAdapter.setSelectedIndex(-1);// -1表示未选中任何颜色
				owner.activity.colorAdapter.notifyDataSetChanged();
			}
			
			// 加载发型数据
			LoadingDialog.getInstance().show(owner.activity);	// 显示旋转状态
			owner.activity.packageLoader.load(owner.activity.styleId, 
					owner.activity.colorSpec.getMode(),
					owner.activity.colorSpec.getColor(),
					owner.activity.packageListener);
		}
	}
}
