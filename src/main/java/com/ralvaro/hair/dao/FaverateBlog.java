/*
 * Holds one FAVERATE_BLOG row, a key plus visitor and comment counts, in boxed fields so
 * FaverateBlogDao can map null to NULL columns and back.
 */
package com.ralvaro.hair.dao;

public class FaverateBlog {

    /**
     * Primary key; null until set through the setter or by the DAO after an insert.
     */
    private Long blogId;
    private Integer visitorsNum;
    private Integer commentsNum;

    public FaverateBlog() {
    }

    public FaverateBlog(Long blogId) {
        this.blogId = blogId;
    }

    public FaverateBlog(Long blogId, Integer visitorsNum, Integer commentsNum) {
        this.blogId = blogId;
        this.visitorsNum = visitorsNum;
        this.commentsNum = commentsNum;
    }

    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public Integer getVisitorsNum() {
        return visitorsNum;
    }

    public void setVisitorsNum(Integer visitorsNum) {
        this.visitorsNum = visitorsNum;
    }

    public Integer getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(Integer commentsNum) {
        this.commentsNum = commentsNum;
    }

}
