package com.ralvaro.hair.api;

import java.util.List;

/**
 * One page of a feature topic's comments, newest first, and the comment the request named as its
 * target when there was one. totalNumber counts all the topic's comments; mark is the id to page
 * on from, 0 when no more remain.
 */
public class ListFeatureTopicCommentsResponse extends CommonListResponse {

	private List<Comment> commentList = null;

	private Comment targetComment = null;

	public List<Comment> getCommentList() {
		return commentList;
	}

	public Comment getTargetComment() {
		return targetComment;
	}

	public void setCommentList(List<Comment> commentList) {
		this.commentList = commentList;
	}

	public void setTargetComment(Comment targetComment) {
		this.targetComment = targetComment;
	}
}
