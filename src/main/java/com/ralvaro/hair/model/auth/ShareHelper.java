/*
 * Builds share payloads for QQ, Qzone, WeChat and Sina Weibo and hands them to TencentHelper,
 * WeChatHelper or the weiboApi argument, and sends a feedback request after a finished share. The
 * QQ and Qzone methods only forward their arguments. The WeChat methods assemble a WXMediaMessage
 * with an app-icon thumbnail and pick session or timeline delivery. Every method is static and
 * keeps no state; outcomes arrive through the listeners, the callbacks or the toasts WeChatHelper
 * shows.
 */
package com.ralvaro.hair.model.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.FeedBackRequest;
import com.ralvaro.hair.network.request.FeedBackTargetType;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a.i;
import com.sina.weibo.sdk.api.a.k;
import com.sina.weibo.sdk.api.h;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;

import java.io.ByteArrayOutputStream;

public class ShareHelper {
	/**
	 * The share dialog's result: a done share (RESULT_OK) is reported to the server while the
	 * loading dialog shows; the callbacks hear the outcome.
	 */
	public static void handleActivityResult(int resultCode, Intent data, Activity activity,
			RequestManager requestManager, LoadingDialog loadingDialog,
			ResponseCallback<CommonResponse> callback, com.b.a.v errorListener) {
		// Any other result code, such as a cancel, does nothing: no dialog is shown and no request
		// is sent.
		if (resultCode == Activity.RESULT_OK) {
			// Shown before the feedback request is sent; this method never hides it again.
			loadingDialog.show(activity);
			requestManager.send(new FeedBackRequest(callback, errorListener)
					.setType(FeedBackTargetType.BIGSALE.type));
		}
	}

	/**
	 * 分享链接到QQ空间
	 */
	public static void shareLinkToQzone(Activity activity,IUiListener listener, String titleUrl, String title, String url) {
		// TencentHelper takes the URL before the listener, so its argument order differs from this
		// method's.
		TencentHelper.getInstance().shareToQzoneLink(activity, titleUrl, title, url,listener);
		

	}
	
	/**
	 * 分享图片到微信会话
	 */
	public static void shareImageToWeChat(Activity activity, String titleUrl, String title, Bitmap bitmap) {
		WXMediaMessage msg = new WXMediaMessage();
		
		// Every WeChat share rebuilds the same thumbnail from the notification icon and encodes it
		// as PNG; PNG is lossless, so the quality of 100 does not change the bytes.
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_notification_large);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] thumbBmpData =baos.toByteArray(); 
				
		WXImageObject imageObj = new WXImageObject(bitmap);
		msg.mediaObject = imageObj;
		msg.thumbData = thumbBmpData;
		// titleUrl becomes the message title and title its description.
		msg.title = titleUrl;
		msg.description = title;
		
		// Session scene: if WeChat is not installed, WeChatHelper shows a toast and nothing is
		// sent.
		WeChatHelper.getInstance(activity).sendMessageToSession(msg);
		

	}
	
	/**
	 * 分享链接到微信会话
	 */
	public static void shareLinkToWeChat(Activity activity, String titleUrl, String title, String url) {
		WXMediaMessage msg = new WXMediaMessage();
		
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_notification_large);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] thumbBmpData =baos.toByteArray(); 
		
		
		// Links travel as a webpage object holding only the URL, unlike the image shares, which
		// wrap the bitmap.
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		msg.mediaObject = webpage;
		msg.thumbData = thumbBmpData;
		msg.title = titleUrl;
		msg.description = title;

		WeChatHelper.getInstance(activity).sendMessageToSession(msg);
		

	}
	
	/**
	 * 分享图片到QQ空间
	 */
	public static void shareImageToQzone(Activity activity, String titleUrl, String title,String imageUrl, IUiListener listener) {
		// TencentHelper sends imageUrl as a remote image, uses the ralvaro_homepage string as
		// target URL, and takes the listener before the image.
		TencentHelper.getInstance().shareToQzoneWithImage(activity, titleUrl, title, listener, imageUrl);

	}
	
	/**
	 * 分享文字到新浪微博
	 */
	public static void sendWeiboText(i weiboApi, String imageTextUrl) {
		// Passing a null image means only the text part can be added.
		sendWeiboMessage(weiboApi, imageTextUrl, null);
	}
	
	/**
	 * 分享消息到新浪微博
	 * @param weiboApi 新浪微博API实例
	 * @param imageTextUrl 图文URL
	 * @param drawImage 图片
	 */
	public static void sendWeiboMessage(i weiboApi, String imageTextUrl, Bitmap drawImage) {
	    // 创建微博分享消息  
	    h weiboMessage = new h();
	    // Empty or null text is left out rather than sent as an empty text part.
	    if(!TextUtils.isEmpty(imageTextUrl)) {
	    	TextObject textObject = new TextObject();
			textObject.g = imageTextUrl;
			weiboMessage.a = textObject;
	    }
	    // A null bitmap skips the image part, so empty text with no image sends a message with
	    // neither part.
	    if(drawImage != null) {
	    	ImageObject imageObject = new ImageObject();
            Bitmap bitmap = drawImage;
            imageObject.a(bitmap);
            weiboMessage.b = imageObject;
	    }

	    // 初始化从第三方到微博的消息请求  
	    k request = new k();
	    // Stamped with the current time in milliseconds, written as a decimal string.
	    request.a = String.valueOf(System.currentTimeMillis());
	    request.b = weiboMessage;
	    // 发送请求消息到微博
	    weiboApi.a(request);
	}
	
	/**
	 * 分享链接到QQ
	 * @param activity Activity实例
	 * @param listener 分享状态监听器
	 * @param titleUrl 分享标题
	 * @param title 分享描述
	 * @param url 分享链接
	 */
	public static void shareLinkToQQ(Activity activity, IUiListener listener, String titleUrl, String title, String url) {
		// TencentHelper sends this as a link share with the given target URL and the app name.
		TencentHelper.getInstance().shareToQQLink(activity, titleUrl, title, url,listener);
		

	}
	
	/**
	 * 分享微信朋友圈
	 * @param activity Activity实例
	 * @param titleUrl 图片的标题
	 * @param title 图片的描述
	 * @param bitmap 分享的图片
	 */
	public static void shareImageToWeChatTimeline(Activity activity, String titleUrl, String title, Bitmap bitmap) {
		WXMediaMessage msg = new WXMediaMessage();
		
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_notification_large);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] thumbBmpData =baos.toByteArray(); 
				
		WXImageObject imageObj = new WXImageObject(bitmap);
		msg.mediaObject = imageObj;
		msg.thumbData = thumbBmpData;
		msg.title = titleUrl;
		msg.description = title;
		
		// Timeline scene: WeChatHelper also requires timeline support and shows a different toast
		// when the client is too old.
		WeChatHelper.getInstance(activity).sendMessageToTimeline(msg);
		

	}
	
	/**
	 * 分享链接到微信朋友圈
	 * @param activity Activity实例
	 * @param titleUrl 链接的标题
	 * @param title 链接的描述
	 * @param url 分享的链接
	 */
	public static void shareLinkToWeChatTimeline(Activity activity, String titleUrl, String title, String url) {
		WXMediaMessage msg = new WXMediaMessage();
		
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_notification_large);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] thumbBmpData =baos.toByteArray(); 
		
		
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		msg.mediaObject = webpage;
		msg.thumbData = thumbBmpData;
		msg.title = titleUrl;
		msg.description = title;

		WeChatHelper.getInstance(activity).sendMessageToTimeline(msg);
		

	}
	
	/**
	 * 分享图片到QQ
	 * @param activity Activity实例
	 * @param titleUrl 图片的标题
	 * @param title 图片的描述
	 * @param imageUrl 分享的图片
	 * @param listener 分享状态监听器
	 */
	public static void shareImageToQQ(Activity activity, String titleUrl, String title,String imageUrl, IUiListener listener) {
		// TencentHelper treats imageUrl as a local file path and uses the ralvaro_homepage string
		// as target URL.
		TencentHelper.getInstance().shareToQQWithImage(activity, titleUrl, title, listener, imageUrl);

	}

}
