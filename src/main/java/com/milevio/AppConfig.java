/*
 * Holds process-wide statistics settings as public static fields, plus three values that are
 * looked up once and cached: the app key and install id from StatsEnv, and the screen size from
 * ScreenHelper. Each getter checks its static field and does the lookup only while that field is
 * still null, so a null result is retried on the next call. Other classes such as PageTracker
 * write the public flags directly; location is only read here and starts as null.
 */
package com.milevio;

import android.content.Context;

import stats.common.StatsEnv;

public class AppConfig {
    public static String appVersion;
    public static int version;

    public static String channelId;
    public static int reportPolicy;
    public static StatsDeviceInfo deviceInfo;

    private static String cachedAppKey = null;
    private static String cachedInstallId = null;

    public static String channel = null;
    public static String sessionId = null;
    public static String lastPage = "";
    public static String currentPage = "";

    private static int[] screenSize;
    private static double[] location = null;

    public static boolean autoPageTrack = true;
    public static boolean enableBackgroundSend = true;
    public static boolean enableCrashReport = true;
    public static boolean enableEvents = true;
    /**
     * 30 * 1000L gives 30000 ms; the L suffix makes the product a long.
     */
    public static long sessionTimeoutMillis = 30 * 1000L; // 30秒
    public static boolean enableLocation = true;

    public static String getAppKey(Context context) {
        if (cachedAppKey == null) {
            cachedAppKey = StatsEnv.getAppKey(context);
        }
        return cachedAppKey;
    }

    public static double[] getLocation() {
        return location;
    }

    public static String getInstallId(Context context) {
        if (cachedInstallId == null) {
            cachedInstallId = StatsEnv.getInstallId(context);
        }
        return cachedInstallId;
    }

    public static int[] getScreenSize(Context context) {
        if (screenSize == null) {
            screenSize = ScreenHelper.getInstance(context).getScreenSize();
        }
        return screenSize;
    }
}
