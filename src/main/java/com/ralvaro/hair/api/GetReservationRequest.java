/*
 * Describes a call to getReservation.do for one reservation, marked LoginRequired, that sends
 * reservationId and UDID; reservationId defaults to 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getReservation.do")
@LoginRequired
public class GetReservationRequest extends ApiRequest {
    @RequestParam(value = "reservationId")
    long reservationId = 0;
    
    @RequestParam(value = "UDID")
    String UDID = "";
}
