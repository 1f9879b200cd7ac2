/*
 * Describes a POST call to listReservation.do, marked LoginRequired, that pages reservations for a
 * UDID; unset values stay at page 1, pre 10 and mark 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listReservation.do")
@HttpMethod(value = "POST")
@LoginRequired
public class ListReservationRequest extends ApiRequest {
    
    @RequestParam(value = "page")
    int page = 1;
    
    /**
     * pre defaults to 10 here, half the 20 that the work and blog list requests use.
     */
    @RequestParam(value = "pre")
    int pre = 10;
    
    @RequestParam(value = "mark")
    long mark = 0;
    
    @RequestParam(value = "UDID")
    String UDID = "";
}
