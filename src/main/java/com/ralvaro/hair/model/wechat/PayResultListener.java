package com.ralvaro.hair.model.wechat;

/**
 * Hears the end of a WeChat payment.
 */
public interface PayResultListener {

	void onPayFinish(boolean success);
}
