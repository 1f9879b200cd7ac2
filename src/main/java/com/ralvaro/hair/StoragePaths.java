package com.ralvaro.hair;

import android.os.Environment;

/**
 * Folders the app keeps on external storage.
 */
public class StoragePaths {

    public static String bitmapCacheDir = Environment.getExternalStorageDirectory() + "/.DBN-BitmapCache";

}
