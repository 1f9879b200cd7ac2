package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.Authenticated;
import com.ralvaro.hair.annotation.RequestMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * An authenticated POST. page starts at 1, mark at 0 and pre at 10, while the work and blog list
 * requests default pre to 20.
 */
@RequestPath(value = "listReservation.do")
@RequestMethod(value = "POST")
@Authenticated
public class ListReservationRequest extends BaseRequest {
    
    @RequestParam(value = "page")
    int page = 1;
    
    @RequestParam(value = "pre")
    int pre = 10;
    
    @RequestParam(value = "mark")
    long mark = 0;
    
    @RequestParam(value = "UDID")
    String UDID = "";
}
