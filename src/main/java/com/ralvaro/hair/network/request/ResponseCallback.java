package com.ralvaro.hair.network.request;

/**
 * Hears the parsed reply of a request sent through RequestManager, on the main thread.
 */
public interface ResponseCallback<T> {

	void onResponse(T response, boolean success);
}
