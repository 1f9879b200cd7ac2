package com.ralvaro.hair.model.account;

/**
 * Hears that the user has signed in.
 */
public interface LoginCallback {

	void onLoginSuccess();
}
