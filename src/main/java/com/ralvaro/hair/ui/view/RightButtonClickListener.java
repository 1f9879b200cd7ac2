package com.ralvaro.hair.ui.view;

import android.view.View;

class RightButtonClickListener implements android.view.View.OnClickListener {

    final TitleBar titleBar;

    RightButtonClickListener(TitleBar titlebar) {
        titleBar = titlebar;
    }

    /**
     * Forwards clicks on the right button, in icon or text form. It does nothing when no listener is set.
     */
    public void onClick(View v) {
        if (titleBar.navigationListener != null)
            titleBar.navigationListener.onNextBtnClick();
    }
}
