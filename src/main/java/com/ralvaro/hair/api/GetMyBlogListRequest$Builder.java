/*
 * Sets uid, page size pre and mark on a GetMyBlogListRequest at construction; the pre argument
 * always replaces the request's default of 20.
 */
package com.ralvaro.hair.api;

public class GetMyBlogListRequest$Builder {

    private GetMyBlogListRequest request = new GetMyBlogListRequest();
    
    public GetMyBlogListRequest$Builder(long uID, int pre, long mark) {
        request.uID = uID;
        request.pre = pre;
        request.mark = mark;
    }
    
    public GetMyBlogListRequest create() {
        return request;
        
    }
}
