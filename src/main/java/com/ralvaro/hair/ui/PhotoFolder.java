/*
 * Describes one photo album by its name, photo count and cover image.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;

class PhotoFolder {

    public PhotoFolder(String name, int count, Uri coverUri) {
        this.name = name;
        this.count = count;
        this.coverUri = coverUri;
    }

    String name;
    int count; // photo count
    Uri coverUri; // cover uri

    /**
     * Equality and hash depend only on the name. Two folders named Camera with different counts
     * are equal, and a folder with a null name equals only itself.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (this == object) {
            result = true;
        }
        else if (object != null && (object.getClass() == getClass())) {
            PhotoFolder folder = (PhotoFolder) object;
            if (name != null) {
                result = name.equals(folder.name);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        return result;
    }
}
