/*
 * Tag object kept on each photo grid cell so getView reaches its image view without another
 * lookup.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.AsyncImageView;

class PhotoItemHolder {

	AsyncImageView photoView;

}
