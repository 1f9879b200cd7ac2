package com.ralvaro.hair.model.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Lazily created singleton around one Tencent instance bound to the application context.
 */
public class TencentHelper {
	private static TencentHelper instance;
	/**
	 * Zero-length array used only as a lock object.
	 */
	private static byte[] lock = new byte[0];
	private Tencent tencent;
	private Context appContext;
	
	private TencentHelper() {
		appContext = DbnApp.getAppContext();
		tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", appContext);
	}
	
	/**
	 * 获取腾讯助手单例
	 * @return 单例对象
	 */
	public static synchronized TencentHelper getInstance() {
		// Created on first use, so the Tencent instance exists only after a share or login asks
		// for it.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new TencentHelper();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 分享图片到QQ
	 * @param activity Activity实例
	 * @param titleUrl 图片标题
	 * @param title 图片描述
	 * @param listener 监听器
	 * @param imageLocalUrl 图片本地存储的路径
	 */
	public void shareToQQWithImage(Activity activity, String titleUrl, String title, IUiListener listener, String imageLocalUrl) {
		Bundle params = new Bundle();
		// Unlike the link shares, which use type 1, this sends the image from a local path in
		// imageLocalUrl.
		params.putInt("req_type", 5);
		params.putString("title", titleUrl);
		params.putString("summary", title);
		// The target link is always the homepage from resources, never a caller value.
		params.putString("targetUrl", appContext.getResources().getString(R.string.ralvaro_homepage));
		params.putString("imageLocalUrl", imageLocalUrl);
		params.putString("appName", appContext.getResources().getString(R.string.app_name));
		tencent.shareToQQ(activity, params, listener);
		
	}
	
	/**
	 * 分享链接到QQ
	 * @param activity Activity实例
	 * @param titleUrl 链接标题
	 * @param title 链接描述
	 * @param url 链接地址
	 * @param listener 监听器
	 */
	public void shareToQQLink(Activity activity, String titleUrl, String title, String url, IUiListener listener) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", titleUrl);
		params.putString("summary", title);
		params.putString("targetUrl", url);
		params.putString("appName", appContext.getResources().getString(R.string.app_name));
		tencent.shareToQQ(activity, params, listener);
		
	}
	
	/**
	 * 通过腾讯登录
	 * @param listener 监听器
	 * @param activity Activity实例
	 */
	public synchronized void login(IUiListener listener, Activity activity) {
		// Synchronized so two login calls on this helper never run at the same time.
		tencent.login(activity, "all", listener);
	}
	
	/**
	 * 分享图片到QQ空间
	 * @param activity Activity实例
	 * @param titleUrl 图片标题
	 * @param title 图片描述
	 * @param listener 监听器
	 * @param imageUrl 图片链接地址
	 */
	public void shareToQzoneWithImage(Activity activity, String titleUrl, String title, IUiListener listener, String imageUrl) {
		Bundle params = new Bundle();
		// Same type as the link shares; the image goes in as a URL string and the target is again
		// the homepage.
		params.putInt("req_type", 1);
		params.putString("title", titleUrl);
		params.putString("summary", title);
		params.putString("targetUrl", appContext.getResources().getString(R.string.ralvaro_homepage));
		params.putString("imageUrl", imageUrl);
		params.putString("appName", appContext.getResources().getString(R.string.app_name));
		tencent.shareToQzone(activity, params, listener);
		
	}
	
	/**
	 * 分享链接到QQ空间
	 * @param activity Activity实例
	 * @param titleUrl 链接标题
	 * @param title 链接描述
	 * @param url 链接链接地址
	 * @param listener 监听器
	 */
	public void shareToQzoneLink(Activity activity, String titleUrl, String title, String url, IUiListener listener) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", titleUrl);
		params.putString("summary", title);
		params.putString("targetUrl", url);
		params.putString("appName", appContext.getResources().getString(R.string.app_name));
		tencent.shareToQzone(activity, params, listener);
		
	}

}
