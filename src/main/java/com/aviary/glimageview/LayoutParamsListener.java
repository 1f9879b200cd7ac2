/*
 * GLImageView notifies this after each call to its setLayoutParams.
 */
package com.aviary.glimageview;

import android.view.View;
import android.view.ViewGroup;

public interface LayoutParamsListener {
	void onLayoutParamsChanged(View view, ViewGroup.LayoutParams params);
}
