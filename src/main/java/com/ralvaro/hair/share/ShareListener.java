package com.ralvaro.hair.share;

/**
 * Hears how a share sent through ShareManager ended.
 */
public interface ShareListener {

	void onShareSuccess();

	void onShareFailure();
}
