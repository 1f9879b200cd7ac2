/*
 * Caches the views of one package cell: the title, the cover image, the type badge and the action
 * button.
 */
package com.ralvaro.hair.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

class PackageViewHolder {
    TextView title;
    AsyncImageView cover;
    ImageView type;
    TextView download;
}
