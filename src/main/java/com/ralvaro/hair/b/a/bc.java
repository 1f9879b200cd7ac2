package com.ralvaro.hair.b.a;

/**
 * Types of the entries in a user's collection; g is the code the server sends in an entry's type.
 */
public enum bc {

	LikeAnswer(0), CollectQuestion(1), CollectFtopic(2), CollectProduct(3);

	public int g;

	bc(int g) {
		this.g = g;
	}
}
