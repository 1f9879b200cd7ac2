/*
 * Click handler on a package cover. It opens the package detail screen for the bound package and
 * uses the adapter's activity as the starting context.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.StylePackage;

class OpenPackageDetailListener implements View.OnClickListener {
    final StylePackageAdapter adapter;
    final StylePackage stylePackage;

    OpenPackageDetailListener(StylePackageAdapter adapter, StylePackage stylePackage) {
        this.adapter = adapter;
        this.stylePackage = stylePackage;
    }

    @Override
    public void onClick(View v) {
        HairStylePackageDetailActivity.start(adapter.activity, stylePackage);
    }
}
