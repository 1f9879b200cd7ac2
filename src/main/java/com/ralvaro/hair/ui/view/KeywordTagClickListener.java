package com.ralvaro.hair.ui.view;

import android.view.View;

class KeywordTagClickListener implements View.OnClickListener {

	final KeywordBoardView board;
	final String key;

	KeywordTagClickListener(KeywordBoardView board, String key) {
		this.board = board;
		this.key = key;
	}

	/**
	 * Passes the tag's key on. It does nothing when no listener is set.
	 */
	@Override
	public void onClick(View v) {
		if (board.keywordTagListener != null) {
			board.keywordTagListener.onKeywordTagClicked(key);
		}
	}
}
