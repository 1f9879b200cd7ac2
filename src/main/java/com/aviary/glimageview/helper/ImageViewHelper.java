package com.aviary.glimageview.helper;

/**
 * Helper object that GLImageView keeps for its image.
 */
public class ImageViewHelper {
}
