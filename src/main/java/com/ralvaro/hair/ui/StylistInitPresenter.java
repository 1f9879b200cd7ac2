package com.ralvaro.hair.ui;

/**
 * The presenter field of HairStylistInitActivity; the screen gives it nothing to do yet.
 */
class StylistInitPresenter {
}
