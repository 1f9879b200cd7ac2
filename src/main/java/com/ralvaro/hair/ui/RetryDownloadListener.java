package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.StylePackage;

class RetryDownloadListener implements View.OnClickListener {
    final StylePackageAdapter adapter;
    final StylePackage stylePackage;
    final PackageViewHolder holder;

    RetryDownloadListener(StylePackageAdapter adapter, StylePackage stylePackage, PackageViewHolder holder) {
        this.adapter = adapter;
        this.stylePackage = stylePackage;
        this.holder = holder;
    }

    /**
     * Works the same as DownloadPackageListener, and is used for packages without a state entry.
     */
    @Override
    public void onClick(View v) {
        // 下载
        adapter.activity.packageStore.downloadPackage(this.stylePackage);
        // 标记为下载状态
        holder.download.setText(R.string.style_center_item_downloading);
    }
}
