/*
 * Application subclass whose onCreate sets up process-wide services in a fixed order. It turns off
 * page tracking and debug logging, records the application context, initializes UserPreferences,
 * registers with the push client and builds the bitmap cache, then queues network and session
 * tasks on TaskExecutor. The context and preferences must be ready before those tasks start,
 * because both tasks read them from the background. The main-thread Handler and the application
 * context are exposed statically, and onLowMemory trims the bitmap cache.
 */
package com.ralvaro.hair;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.milevio.PageTracker;
import com.ralvaro.hair.common.RegionManager;
import com.ralvaro.hair.push.PushClientCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.DebugLog;
import com.xiaomi.mipush.sdk.Constants;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;

public class DbnApp extends Application {
    /**
     * Bound to the main looper, so messages posted from any thread run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The cast fails with ClassCastException unless the application is declared as DbnApp.
     */
    public static DbnApp from(Context context) {
        return (DbnApp) context.getApplicationContext();
    }

    public static boolean isHoneycomb = false;
    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private BitmapLruCache bitmapCache;

    private void initPlaceholder() {
    }

    private void runNetworkInit() {
        NetworkInitTask networkInitTask = new NetworkInitTask(this);
        TaskExecutor.getInstance().execute(networkInitTask);
    }

    private void checkSession() {
        SessionCheckTask sessionCheckTask = new SessionCheckTask(this);
        TaskExecutor.getInstance().execute(sessionCheckTask);
    }

    public BitmapLruCache getBitmapCache() {
        return bitmapCache;
    }

    /**
     * True only if a running process has this pid and a name equal to the package name, which is
     * the default name of an app's main process.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PageTracker.setDebugMode(false);
        PageTracker.setAutoPageTrack(false);

        // Set once per process start; API 11 and later yield true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            isHoneycomb = true;
        }
        appContext = this.getApplicationContext();
        UserPreferences.getInstance().init(this.getApplicationContext());

        com.xiaomi.mipush.sdk.Constants.b();
        // Only the main process calls initialize with the callback; other processes instead pass
        // the device alias and topic names to the client.
        if (isMainProcess()) {
            MiPushClient.initialize(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", new PushClientCallback(this));
        } else {
            String alias =  DeviceInfo.getAlias(this);
            MiPushClient.c(getApplicationContext(), alias, null);
            MiPushClient.e(appContext, "topic_broadcast", null);

            MiPushClient.d(appContext, "meizhi_broadcast_v4", null);
        }
        Logger.a(this, new AppLogger(this));

        initPlaceholder();
        // The app's regions, which the region picker lists: their table is filled now, so the
        // screens that read it directly find them.
        RegionManager.getInstance(this).getItems();

        DebugLog.logDetail("Maximam Memory: " + Runtime.getRuntime().maxMemory());
        File diskCachePath;
        // External storage is used only when it is mounted; otherwise the cache lives under the
        // internal files directory, and mkdirs creates either path before the builder receives it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            diskCachePath = new File(StoragePaths.bitmapCacheDir);
        } else {
            diskCachePath = new File(getFilesDir() + "/.DBN-BitmapCache");
        }
        if (!diskCachePath.exists()) {
            diskCachePath.mkdirs();
        }
        BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
        builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
        builder.setDiskCacheEnabled(true).setDiskCacheLocation(diskCachePath);
        // 80 * 1024 * 1024 is 83,886,080 bytes, an 80 MiB disk limit.
        builder.setDiskCacheMaxSize(80 * 1024 * 1024);

        bitmapCache = builder.build();

        this.runNetworkInit();

        checkSession();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Guards a low-memory call that arrives before onCreate has built the cache.
        if (bitmapCache != null) {
            bitmapCache.trimMemory();
        }
    }

}
