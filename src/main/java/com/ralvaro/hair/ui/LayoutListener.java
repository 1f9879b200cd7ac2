package com.ralvaro.hair.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the text editing panel while the soft keyboard takes up the bottom of the screen, that
 * is while the visible part of the window is more than a quarter shorter than the screen.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final NoteEditActivity activity;
	final View background;

	LayoutListener(NoteEditActivity activity, View background) {
		this.activity = activity;
		this.background = background;
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		background.getWindowVisibleDisplayFrame(visible);
		int screenHeight = background.getRootView().getHeight();
		boolean keyboardShown = screenHeight - visible.height() > screenHeight / 4;
		activity.editStatusPanel.setVisibility(keyboardShown ? View.VISIBLE : View.GONE);
	}
}
