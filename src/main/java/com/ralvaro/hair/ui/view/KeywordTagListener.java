package com.ralvaro.hair.ui.view;

/**
 * Told the key of a tapped keyword tag.
 */
public interface KeywordTagListener {
	void onKeywordTagClicked(String key);
}
