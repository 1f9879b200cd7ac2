package com.ralvaro.hair.model.share;

/**
 * Hears how a WeChat share ended, by WeChat's error code: 0 is success.
 */
public interface ShareResultListener {

	void onShareResult(int errCode);
}
