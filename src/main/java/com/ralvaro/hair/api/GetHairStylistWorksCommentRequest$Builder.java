/*
 * Fills a GetHairStylistWorksCommentRequest with all three paging inputs at construction, because
 * that request's fields have no initializers; create hands back the same object on each call.
 */
package com.ralvaro.hair.api;

public class GetHairStylistWorksCommentRequest$Builder {

    private GetHairStylistWorksCommentRequest request = new GetHairStylistWorksCommentRequest();
    
    public GetHairStylistWorksCommentRequest$Builder(long workId, int pre, long mark) {
        request.workId = workId;
        request.pre = pre;
        request.mark = mark;
    }
    
    public GetHairStylistWorksCommentRequest create() {
        return request;
        
    }
}
