package com.ralvaro.hair.ui.dialog;

/**
 * Hears how an AddCartDialog ended: the quantity that went into the cart, or the request's error.
 */
public interface AddCartListener {

    void onCartAdded(int quantity);

    void onCartError(int errorCode, String errorMessage);
}
