/*
 * Wraps one topic id that stays null until setSpeTopicId boxes a primitive value into it.
 */
package com.ralvaro.hair.api;

public class FavSpeTopic {
	private Long speTopicId = null;

	public Long getSpeTopicId() {
		return speTopicId;
	}

	public void setSpeTopicId(long specialTopicId) {
		this.speTopicId = specialTopicId;
	}

}
