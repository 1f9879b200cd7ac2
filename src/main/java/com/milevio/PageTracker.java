/*
 * Static entry point that forwards page and lifecycle events to one SessionTracker shared by every
 * caller. Page start and end are forwarded only for non-empty names, and onResume only for a
 * non-null context; rejected calls just log a warning. The two setters write global flags read
 * elsewhere, and setDebugMode switches StatsLog and ReportConfig logging together.
 */
package com.milevio;

import android.content.Context;
import android.text.TextUtils;

import com.milevio.report.ReportConfig;
import stats.common.StatsLog;

public class PageTracker {
    private static final SessionTracker pageTracker = new SessionTracker();

    public static void onPause(Context context) {
        // Unlike onResume, the context is passed on without a null check.
        pageTracker.onPause(context);
    };

    public static void onPageStart(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            pageTracker.onPageStart(pageName);
            return;
        }
        StatsLog.warn("MobclickAgent", "pageName is null or empty");
    }

    /**
     * 设置是否自动Track Activity
     */
    public static void setAutoPageTrack(boolean enabled) {
        AppConfig.autoPageTrack = enabled;
    }

    /**
     * 设置是否打开Debug日志
     */
    public static void setDebugMode(boolean debug) {
        StatsLog.debugEnabled = debug;
        ReportConfig.debugMode = debug;
    }

    public static void onResume(Context context) {
        if (context == null) {
            StatsLog.warn("MobclickAgent", "unexpected null context in onResume");
            return;
        }
        pageTracker.onResume(context);
    };

    public static void onPageEnd(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            pageTracker.onPageEnd(pageName);
            return;
        }
        StatsLog.warn("MobclickAgent", "pageName is null or empty");
    }
}
