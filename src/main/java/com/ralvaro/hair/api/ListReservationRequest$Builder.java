/*
 * Builds a ListReservationRequest for one UDID, with chainable setters for mark, page and pre that
 * each return this.
 */
package com.ralvaro.hair.api;

public class ListReservationRequest$Builder {
    private ListReservationRequest request = new ListReservationRequest();
    
    public ListReservationRequest$Builder(String UDID) {
        request.UDID = UDID;
    }

    /**
     * The builder keeps no copy, so setters called after create still change the request already
     * returned.
     */
    public ListReservationRequest create() {
        return request;
    }

    public ListReservationRequest$Builder setMark(long mark) {
        request.mark = mark;
        return this;
    }
    
    public ListReservationRequest$Builder setPage(int page) {
        request.page = page;
        return this;
    }
    
    public ListReservationRequest$Builder setPre(int pre) {
        request.pre = pre;
        return this;
    }
}
