package com.ralvaro.hair.ui.view;

import android.view.View;

class LeftButtonClickListener implements android.view.View.OnClickListener {

    final TitleBar titleBar;

    LeftButtonClickListener(TitleBar titlebar) {
        titleBar = titlebar;
    }

    /**
     * Forwards clicks on the left button. It does nothing when no listener is set.
     */
    public void onClick(View v) {
        if (titleBar.navigationListener != null)
            titleBar.navigationListener.onPreBtnClick();
    }
}
