package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.ListFeatureTopicResponse;

/**
 * One page of past feature topics, from the cursor on (0 for the newest); the same endpoint as
 * ListFeatureTopicRequest.
 */
@ApiPath(value = "listFeatureTopic.do")
public class FeatureTopicRequest extends CallbackRequest<ListFeatureTopicResponse> {

	@RequestParam(value = "mark")
	Long mark = 0L;

	public FeatureTopicRequest(ResponseCallback<ListFeatureTopicResponse> callback, v errorListener) {
		super(callback, errorListener, ListFeatureTopicResponse.class);
	}

	public FeatureTopicRequest setPageCursor(long mark) {
		this.mark = mark;
		return this;
	}

	/**
	 * The key the page of this request is kept under: its cursor.
	 */
	public String getDateKey() {
		return String.valueOf(mark);
	}
}
