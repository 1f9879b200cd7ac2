/*
 * Holds one photo cell's image view and loading view for reuse.
 */
package com.ralvaro.hair.ui.view;

import android.view.View;

class PhotoViewHolder {
    AsyncImageView photoView;
    View loadingView;
}
