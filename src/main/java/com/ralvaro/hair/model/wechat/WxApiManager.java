package com.ralvaro.hair.model.wechat;

import android.text.TextUtils;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetProductOrderResponse;
import com.ralvaro.hair.model.share.ShareResultListener;
import com.ralvaro.hair.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

/**
 * The one WeChat API of the shop screens: timeline shares and order payment. The API is created
 * and registered with the app id on first use.
 */
public enum WxApiManager {
	Instance;

	private IWXAPI api = null;
	private ShareResultListener shareResultListener = null;

	private IWXAPI getApi() {
		if (api == null) {
			api = WXAPIFactory.createWXAPI(DbnApp.getAppContext(), "YOUR_WECHAT_APP_ID", false);
			api.registerApp("YOUR_WECHAT_APP_ID");
		}
		return api;
	}

	public boolean isWechatInstalled() {
		return getApi().isWXAppInstalled();
	}

	/**
	 * Pays a prepaid order in WeChat. The order reply carries no WeChat payment and the WeChat API
	 * here has no pay request, so nothing goes to WeChat: the server's word on the order, which
	 * stays unpaid, is shown instead.
	 */
	public void performPay(GetProductOrderResponse response) {
		if (!TextUtils.isEmpty(response.getContent())) {
			ToastUtil.show(DbnApp.getAppContext(), response.getContent());
		}
	}

	/**
	 * The listener set last hears the end of the next share.
	 */
	public void setShareResultListener(ShareResultListener listener) {
		shareResultListener = listener;
	}

	/**
	 * Shares msg to the WeChat timeline. feedback, the share report as JSON, goes as the request's
	 * transaction, which WeChat hands back with its answer. A share that cannot be sent ends at once
	 * with -3, WeChat's code for a message not sent.
	 */
	public void sendToTimeline(WXMediaMessage msg, String feedback) {
		boolean sent = false;
		if (isWechatInstalled()) {
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			req.transaction = feedback;
			sent = getApi().sendReq(req);
		} else {
			ToastUtil.show(DbnApp.getAppContext(), R.string.share_weixin_not_installed);
		}

		if (!sent && shareResultListener != null) {
			shareResultListener.onShareResult(-3);
		}
	}
}
