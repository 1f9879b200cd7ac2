package com.ralvaro.hair.model.style;

/**
 * Told how the downloads of style packages go. Calls may come from any thread.
 */
public interface PackageDownloadListener {
	void onDownloadStart(long packageId);

	/**
	 * percentage runs from 0 to 100.
	 */
	void onDownloadProgress(long packageId, int percentage);

	void onDownloadFinish(long packageId);

	void onDownloadFailed(long packageId, int reason);

	void onDownloadCancel(long packageId);
}
