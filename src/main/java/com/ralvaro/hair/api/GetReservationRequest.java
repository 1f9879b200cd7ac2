package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.Authenticated;
import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Requires authentication. reservationId uses FieldName, while UDID is a RequestParam.
 */
@RequestPath(value = "getReservation.do")
@Authenticated
public class GetReservationRequest extends BaseRequest {
    @FieldName(value = "reservationId")
    long reservationId = 0;
    
    @RequestParam(value = "UDID")
    String UDID = "";
}
