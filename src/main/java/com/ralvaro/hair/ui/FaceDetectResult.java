package com.ralvaro.hair.ui;

import android.media.FaceDetector;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Face coordinates refer to detectWidth by detectHeight, not to the original size.
 */
class FaceDetectResult {
    CacheableBitmapDrawable drawable;
    FaceDetector.Face face;

    int originalWidth = 0;
    int originalHeight = 0;

    int detectWidth = 0;
    int detectHeight = 0;
}
