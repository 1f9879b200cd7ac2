package com.ralvaro.hair.http;

/**
 * Base of every request sent by {@link HttpClient}. A request carries no behaviour of its own:
 * its path, method and parameters are read from its annotations and fields.
 */
public abstract class ApiRequest {

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
