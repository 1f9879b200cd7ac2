/*
 * Three chained setters fill the target, its type and the channel; the reply parses into
 * CommonResponse.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Tells the server that the target (a FeedBackTargetType code in type) was shared on a channel.
 */
@ApiPath(value = "feedBack.do")
public class FeedBackRequest extends CallbackRequest<CommonResponse> {

	/**
	 * Unlike most sibling requests these fields have no default, so any left unset stays null.
	 */
	@RequestParam(value = "targetId")
	Long targetId;

	@RequestParam(value = "type")
	Integer type;

	@RequestParam(value = "shareChannel")
	Integer shareChannel;

	public FeedBackRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	public FeedBackRequest setTargetId(Long targetId) {
		this.targetId = targetId;
		return this;
	}

	/**
	 * Takes the int code of a FeedBackTargetType, e.g. FTOPIC.type, which is 0, or BIGSALE.type,
	 * which is 1.
	 */
	public FeedBackRequest setType(Integer type) {
		this.type = type;
		return this;
	}

	public FeedBackRequest setShareChannel(Integer shareChannel) {
		this.shareChannel = shareChannel;
		return this;
	}
}
