/*
 * Touch hook for the editor that hides panels on every touch; returning false leaves the event
 * unconsumed, so the view beneath still handles it.
 */
package com.ralvaro.hair.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 编辑页面触摸事件。<br>
 * 触摸时隐藏发型、颜色选择栏。
 *
 */
class EditorTouchListener implements View.OnTouchListener {
	final HairStyleEditorActivity activity;
	
	EditorTouchListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hidePanels();
		return false;
	}
}
