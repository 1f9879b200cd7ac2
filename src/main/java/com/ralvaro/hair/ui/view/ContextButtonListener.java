package com.ralvaro.hair.ui.view;

/**
 * Receives clicks on the TitleBar's context button.
 */
public interface ContextButtonListener {

    void onContextClick();
}
