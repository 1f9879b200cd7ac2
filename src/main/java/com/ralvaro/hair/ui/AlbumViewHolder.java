/*
 * Caches the three views of one album row so AlbumAdapter can skip repeated lookups.
 */
package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

class AlbumViewHolder {
    AsyncImageView thumbnail;
    TextView nameView;
    TextView countView;
}
