/*
 * Response type that adds one nullable comment id, unset until setCommentId stores it, to what
 * CommonResponse holds.
 */
package com.ralvaro.hair.api;

public class AddFeatureTopicCommentResponse extends CommonResponse {
    private Long commentId = null;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }
}
