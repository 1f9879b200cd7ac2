package com.ralvaro.hair.model.content;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.AddFeatureTopicResponse;
import com.ralvaro.hair.api.Content;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.UploadPicRequest;
import com.ralvaro.hair.api.UploadPicResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.network.request.AddFeatureTopicRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Publishes the note the editor left in the ContentStore under its key: each photo is uploaded and
 * its item takes the uploaded picture, then the note goes out as a feature topic. The answer
 * reaches the callback, a failure the error listener, on the main thread.
 */
public class AddFeatureTopicTask implements Runnable {

	private final String key;
	private final ResponseCallback<AddFeatureTopicResponse> callback;
	private final v errorListener;

	public AddFeatureTopicTask(String key, ResponseCallback<AddFeatureTopicResponse> callback,
			v errorListener) {
		this.key = key;
		this.callback = callback;
		this.errorListener = errorListener;
	}

	@Override
	public void run() {
		NoteDraft draft = ContentStore.getInstance().take(key);
		try {
			for (Content content : draft.getContents()) {
				PicResponse pic = content.getPic();
				if (content.getType() == Content.ContentType.IMAGE.type && pic != null
						&& !TextUtils.isEmpty(pic.getLocalUrl())) {
					UploadPicResponse uploaded = HttpClient.getInstance(DbnApp.getAppContext()).execute(
							new UploadPicRequest.Builder(Uri.parse(pic.getLocalUrl()), true).create(),
							UploadPicResponse.class);
					content.setPic(uploaded.getPics().get(0));
				}
			}
		} catch (final HttpException e) {
			DbnApp.getMainHandler().post(new Runnable() {

				@Override
				public void run() {
					errorListener.a(new ab(e.getErrorCode(), e.getMessage()));
				}
			});
			return;
		}
		RequestManager.getInstance().send(new AddFeatureTopicRequest(callback, errorListener)
				.setTitle(draft.getTitle()).setContentList(JSON.toJSONString(draft.getContents())));
	}
}
