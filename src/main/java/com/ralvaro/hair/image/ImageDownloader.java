/*
 * Fetches images over HTTP through two static helpers. openStream hands the caller a raw response
 * stream. downloadImage copies an HTTP 200 response into a file and returns the file's absolute
 * path. Both log failures through DebugLog and return null instead of throwing.
 */
package com.ralvaro.hair.image;

import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloader {
	private final static ImageDownloader INSTANCE = new ImageDownloader();

	private ImageDownloader() {}

	public static InputStream openStream(String urlString) {
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				// The caller owns the returned stream and must close it; the connection is not
				// disconnected here.
				return conn.getInputStream();
			}
		} catch (MalformedURLException e) {
			logMessage(e.getMessage());
		} catch (IOException e) {
			logMessage(e.getMessage());
		}
		return null;
	}

	public static String downloadImage(String urlString, File file) {
		
		HttpURLConnection conn = null;
		BufferedInputStream bis = null;
		DataOutputStream dos = null;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			// Any status other than 200 falls through to return null, with no file written.
			if(conn!=null&&conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				InputStream inputStream = conn.getInputStream();
				if(inputStream!=null){
					bis = new BufferedInputStream(
							conn.getInputStream());
					if(file==null)
						file = BitmapUtils.getCacheFile(HashUtils.hash(urlString) + System.currentTimeMillis() +"_"+"img");
					if(file != null) {
						dos = new DataOutputStream(new FileOutputStream(file));
						byte[] buffer = new byte[1024];  
						int count = 0;
						// Copies in 1024-byte chunks until read reports the end of the stream.
						while ((count = bis.read(buffer, 0, buffer.length)) > 0) {
							dos.write(buffer, 0, count);
						}  
						logMessage("Image Downloaded ------> " + file.getAbsolutePath());
						return file.getAbsolutePath();
					}
				}
			}
			return null;
		} catch (MalformedURLException e) {
			logMessage(e.getMessage());
		} catch (IOException e) {
			logMessage(e.getMessage());
		} finally {
			// Runs on every exit, including after the successful return, so the file stream is
			// closed before the caller gets the path.
			if(conn!=null)
			conn.disconnect();
			IoUtils.closeQuietly(bis);
			IoUtils.closeQuietly(dos);
		}
		
		return null;
	}
	
	private static void logMessage(String msg) {
		DebugLog.logPair("ImageDownloader", msg);
	}
}
