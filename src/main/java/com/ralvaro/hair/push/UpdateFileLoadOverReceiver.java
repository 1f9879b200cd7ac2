/*
 * Reacts to DownloadManager broadcasts. When a download completes and its file path ends in
 * ".apk", it posts a notification that opens the package installer for that file and also starts
 * the installer at once. Both use an ACTION_VIEW intent with the Android package MIME type on a
 * file Uri. A notification-click broadcast is matched but does nothing.
 */
package com.ralvaro.hair.push;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;

public class UpdateFileLoadOverReceiver extends BroadcastReceiver {

    /**
     * Posts through NotificationHelper.showNotification, so each call gets a random id and
     * repeated downloads stack notifications. Ticker and title are the same string and the body
     * text is empty. Request code 0 with no flags means a later call with a matching intent (same
     * action, data and type) reuses the existing PendingIntent.
     */
    private Notification buildDownloadedNotification(Uri uri) {
        final Context appContext = DbnApp.getAppContext();

        final NotificationHelper notiHelper = NotificationHelper.getInstance(appContext);
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final PendingIntent pendingIntent = PendingIntent.getActivity(DbnApp.getAppContext(), 0,
                notificationIntent, 0);
        final Notification notification = NotificationHelper.getInstance(DbnApp.getAppContext()).buildNotification(
                appContext.getString(R.string.ralvaro_downed),
                appContext.getString(R.string.ralvaro_downed),
                "",
                pendingIntent);
        notiHelper.showNotification(notification);
        return notification;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            DebugLog.logMessage("下载完成升级了" + intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            // -1 is the default when the extra is missing, and the > 0 test below skips it.
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (downId > 0) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downId);

                // A null Uri is handled as a failed download and only logged.
                Uri uri = downloadManager.getUriForDownloadedFile(downId);
                if (uri != null) {
                    String path = IoUtils.getFilePath(context, uri);
                    // 下载了新版本,执行新版本安装逻辑
                    if (path != null && path.endsWith(".apk")) {
                        File file = new File(path);

                        buildDownloadedNotification(Uri.fromFile(file));

                        DebugLog.logMessage("文件的路径:" + file.getAbsolutePath());
                        Intent installIntent = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // Starting an activity from a receiver context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(installIntent);
                    }


                } else {
                    DebugLog.logMessage("下载失败");
                }
            }

        } else if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            //点击通知
        }
    }

}
