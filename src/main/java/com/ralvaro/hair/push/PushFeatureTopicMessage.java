/*
 * Push message content that adds a feature topic id and a comment id to BasePushContentMessage;
 * both stay null until set.
 */
package com.ralvaro.hair.push;

public class PushFeatureTopicMessage extends BasePushContentMessage {
	Long featureTopicId = null;
	Long commentId = null;
	public Long getCommentId() {
		return commentId;
	}
	public Long getFeatureTopicId() {
		return featureTopicId;
	}
	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}
	public void setFeatureTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
	}
	
	
}
