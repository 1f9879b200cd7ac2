package com.ralvaro.hair.model.publish;

/**
 * Hears, on the main thread, that a post, reply or question went through. mode is the compose
 * mode: 1 a new post, 2 a reply to a post, 3 a reply to a reply, 4 a new question.
 */
public interface PublishObserver {

	void onPublished(int mode, long forumId, long postId);
}
