/*
 * Handles DownloadManager broadcasts. When a download completes, it resolves the finished file,
 * and for an .apk it both posts a notification whose tap opens the package installer and starts
 * the installer right away. A click on the download notification is matched but does nothing.
 */
package com.ralvaro.hair.jpush;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.push.NotificationHelper;
import com.ralvaro.hair.util.IoUtils;
import com.ralvaro.hair.util.Logger;

import java.io.File;

public class UpdateFileLoadOverReceiver extends BroadcastReceiver {

	/**
	 * 构建下载完成后安装的通知
	 * 
	 */
	private Notification buildInstallNotification(Uri uri) {
		Context app=DbnApp.getAppContext();
		NotificationHelper notificationHelper=NotificationHelper.getInstance(app);
		// Opens the file with the APK MIME type. NEW_TASK is needed because the application
		// context is not an Activity.
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		final PendingIntent pendingIntent = PendingIntent.getActivity(DbnApp.getAppContext(), 0, intent, 0);
		Notification notification = NotificationHelper.getInstance(DbnApp.getAppContext()).buildNotification(app.getString(R.string.ralvaro_downed), 
				app.getString(R.string.ralvaro_downed), "", pendingIntent);
		// The notification is shown here as well as returned.
		notificationHelper.showNotification(notification);
		return notification;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if(intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
			Logger.debug("下载完成升级了" + intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
			// -1 is returned when the extra is absent, and only positive ids go on.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if(id > 0){
				DownloadManager downloader =  (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(id);
				// DownloadManager gives null here when the download did not complete successfully.
				Uri uri = downloader.getUriForDownloadedFile(id);
				if(uri == null){
					Logger.debug("下载失败");
				}else{
					// 将下载的Uri解析为文件路径
					String filePath = IoUtils.getFilePath(context,uri);
					// Unresolvable paths and anything not ending in .apk are ignored without a
					// notification.
					if (filePath == null || !(filePath.endsWith(".apk"))) {
						return;
					}
					File file = new File(filePath);
					// The path is turned back into a file Uri, which both the notification and the
					// direct install intent use.
					Uri loadUri = Uri.fromFile(file);
					Notification notification = buildInstallNotification(loadUri);
					Logger.debug("文件的路径:" + file.getAbsolutePath());
					Intent installIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(loadUri, "application/vnd.android.package-archive");
					installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(installIntent);
				}
			}
		}else if(intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
		}
		
	}
}
