/*
 * Click handler for a package's download button. It asks the activity's package store to download
 * the package and at once relabels the bound cell's button as downloading. The state map is not
 * changed here.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.StylePackage;

class DownloadPackageListener implements View.OnClickListener {
    final StylePackageAdapter adapter;
    final StylePackage stylePackage;
    final PackageViewHolder holder;

    DownloadPackageListener(StylePackageAdapter adapter, StylePackage stylePackage, PackageViewHolder holder) {
        this.adapter = adapter;
        this.stylePackage = stylePackage;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 下载
        adapter.activity.packageStore.downloadPackage(this.stylePackage);
        // 标记为下载状态
        holder.download
                .setText(R.string.style_center_item_downloading);
    }
}
