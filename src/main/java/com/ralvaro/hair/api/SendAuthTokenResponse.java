/*
 * An empty class with no fields or methods to hold data.
 */
package com.ralvaro.hair.api;

public class SendAuthTokenResponse {
}
