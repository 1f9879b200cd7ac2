/*
 * Holds a single nullable post id, with nothing beyond getting and setting it.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table FAV_POST.
 */
public class FavPost {

    private Long postId;

    public FavPost() {
    }

    public FavPost(Long postId) {
        this.postId = postId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

}
