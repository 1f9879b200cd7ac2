package com.ralvaro.hair.ui.view;

/**
 * Receives the clicks on a TitleBar: the left (previous) button, the right (next) button or its
 * text form, and the title.
 */
public interface NavigationListener {

    void onPreBtnClick();

    void onNextBtnClick();

    void onTitleClick();
}
