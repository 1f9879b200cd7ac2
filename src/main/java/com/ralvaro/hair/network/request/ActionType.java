package com.ralvaro.hair.network.request;

/**
 * Actions a TopicActionRequest asks for; code is what goes in its type param.
 */
public enum ActionType {

	FTOPIC(0), COMMENT(1);

	public int code;

	ActionType(int code) {
		this.code = code;
	}
}
