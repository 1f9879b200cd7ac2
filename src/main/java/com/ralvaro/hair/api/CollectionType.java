package com.ralvaro.hair.api;

/**
 * Types of the entries in a user's collection; code is the number the server sends in an entry's type.
 */
public enum CollectionType {

	LikeAnswer(0), CollectQuestion(1), CollectFtopic(2), CollectProduct(3);

	public int code;

	CollectionType(int code) {
		this.code = code;
	}
}
