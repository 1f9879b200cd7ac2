package com.ralvaro.hair.ui.view;

import android.view.View;

class TitleClickListener implements android.view.View.OnClickListener {

    final TitleBar titleBar;

    TitleClickListener(TitleBar titlebar) {
        titleBar = titlebar;
    }

    /**
     * Forwards clicks on the title. It does nothing when no listener is set.
     */
    public void onClick(View v) {
        if (titleBar.navigationListener != null)
            titleBar.navigationListener.onTitleClick();
    }
}
