/*
 * Opens the editor for the clicked style, passing the style and package ids, when the package
 * store reports the package as downloaded; otherwise it shows a toast saying the style cannot be
 * used before download.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.util.UiUtil;

class StyleThumbClickListener implements View.OnClickListener {
	final PackageDetailAdapter adapter;
	final long styleId;
	
	StyleThumbClickListener(PackageDetailAdapter adapter, long styleId) {
		this.adapter = adapter;
		this.styleId = styleId;
	}
	
	@Override
	public void onClick(View v) {
		if (PackageStore.getInstance((Context) adapter.activity).isDownloaded(adapter.activity.stylePackage.getPackageId())) {
			HairStyleEditorActivity.startDefault(adapter.activity, styleId,
					adapter.activity.stylePackage.getPackageId());
		} else {
			UiUtil.showToast(adapter.activity, R.string.package_detail_cannot_user_before_download);
		}
	}
}
