/*
 * Click handler on a cached package's use button. It opens the hair style editor with 0 as the
 * first id argument and the bound package's id as the second.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.StylePackage;

class UsePackageListener implements View.OnClickListener {
    final StylePackageAdapter adapter;
    final StylePackage stylePackage;

    UsePackageListener(StylePackageAdapter adapter, StylePackage stylePackage) {
        this.adapter = adapter;
        this.stylePackage = stylePackage;
    }

    @Override
    public void onClick(View v) {
        HairStyleEditorActivity.startDefault(adapter.activity, 0L, stylePackage.getPackageId());
    }
}
