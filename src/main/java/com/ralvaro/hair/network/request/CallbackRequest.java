package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.http.ApiRequest;

/**
 * A request sent through RequestManager. Besides its annotated params it knows the class its reply
 * parses into, the callback that gets the reply and the listener that gets a failure; either of
 * the two may be null.
 */
public abstract class CallbackRequest<T> extends ApiRequest {

	final ResponseCallback<T> callback;

	final v errorListener;

	final Class<T> responseClass;

	protected CallbackRequest(ResponseCallback<T> callback, v errorListener, Class<T> responseClass) {
		this.callback = callback;
		this.errorListener = errorListener;
		this.responseClass = responseClass;
	}
}
