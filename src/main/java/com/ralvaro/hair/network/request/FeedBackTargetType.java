package com.ralvaro.hair.network.request;

/**
 * What a share or report is about; type is the code FeedBackParam and FeedBackRequest carry.
 */
public enum FeedBackTargetType {

	FTOPIC(0), BIGSALE(1);

	public int type;

	FeedBackTargetType(int type) {
		this.type = type;
	}
}
