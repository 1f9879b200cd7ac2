/*
 * Receives a version-check result, or null when the request failed with an HttpException.
 */
package com.ralvaro.hair.update;

import com.ralvaro.hair.api.CheckVersionResponse;

public interface VersionCallback {

	public void onVersionChecked(CheckVersionResponse response);

}
