/*
 * Holds two counts for a user, postsNum and commentsNum, bound by property name. Both read 0 when
 * the reply omits them, so a 0 cannot be told apart from a missing value.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

/**
 * 查询我的帖子与回复数目
 *
 */
@ResponseFlag(value = true)
public class GetUserPostsAndCommentNumResponse {

    private int commentsNum;
    private int postsNum;
    public int getCommentsNum() {
        return commentsNum;
    }
    
    public int getPostsNum() {
        return postsNum;
    }
    
    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }
    
    public void setPostsNum(int postsNum) {
        this.postsNum = postsNum;
    }
    
    @Override
    public String toString() {
        // Prints postsNum before commentsNum, the reverse of their field order.
        return "GetUserPostsAndCommentNumResponse [postsNum=" + postsNum
                + ", commentsNum=" + commentsNum + "]";
    }
    
    
}
