package com.ralvaro.hair.model.publish;

/**
 * Hears the upload of a published item start and go on.
 */
public interface PublishListener {

	void onStart(PublishItem item, long fileSize);

	void onProgress(PublishItem item, long finishedSize);
}
