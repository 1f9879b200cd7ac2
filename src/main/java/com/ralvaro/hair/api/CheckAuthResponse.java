package com.ralvaro.hair.api;

/**
 * Reply of checkAuth.do. Its body carries nothing the caller reads: an invalid session comes back
 * as an error.
 */
public class CheckAuthResponse extends CommonResponse {
}
