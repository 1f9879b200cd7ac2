/*
 * Downloads an update package from a url when run. Below API 14 it posts a task that opens the url
 * in a viewer. Otherwise it queues a DownloadManager request, titled from a string resource, that
 * saves the file as "dbn.apk" in the app's external files directory.
 */
package com.ralvaro.hair.update;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;

public class ApkDownloader implements Runnable {

	String url = "";
	public ApkDownloader(String url){
		this.url = url; 
	}
	@Override
	public void run() {
		
		DownloadManager manager = (DownloadManager) DbnApp.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
		if(Build.VERSION.SDK_INT<14){
			DbnApp.getMainHandler().post(new ViewApkTask(this));
		}else{
			Uri source = Uri.parse(url);
			Request request = new Request(source);
			request.setTitle(DbnApp.getAppContext().getString(R.string.downloading_ralvaro));
			// When storage is not mounted or the external directory is null, no request is queued;
			// only a hint toast task is posted to the main handler.
			if(IoUtils.isSdcardMounted()){
				File f = DbnApp.getAppContext().getExternalFilesDir(null);
	        	if (f != null) {  
	        		request.setDestinationInExternalFilesDir(DbnApp.getAppContext(), null,"dbn.apk");
	        		manager.enqueue(request);
	        	}else{
	        		DbnApp.getMainHandler().post(new ShowSdcardHintTask(this));
	        	}
			}else{
				DbnApp.getMainHandler().post(new ShowSdcardHintTaskAlt(this));
			}
		}
	}
}
