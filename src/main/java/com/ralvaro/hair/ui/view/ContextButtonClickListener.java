package com.ralvaro.hair.ui.view;

import android.view.View;

class ContextButtonClickListener implements android.view.View.OnClickListener {

    final TitleBar titleBar;

    ContextButtonClickListener(TitleBar titlebar) {
        titleBar = titlebar;
    }

    /**
     * Forwards clicks on the context button. It does nothing when no listener is set.
     */
    public void onClick(View v) {
        if (titleBar.contextBtnListener != null)
            titleBar.contextBtnListener.onContextClick();
    }
}
