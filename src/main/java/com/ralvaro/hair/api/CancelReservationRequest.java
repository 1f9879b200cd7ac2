/*
 * Request for cancelReservation.do, annotated LoginRequired, carrying reservationId and UDID.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "cancelReservation.do")
@LoginRequired
public class CancelReservationRequest extends ApiRequest {

	@RequestParam(name = "reservationId")
	long reservationId;

	/**
	 * Starts empty, not null.
	 */
	@RequestParam(name = "UDID")
	String UDID = "";
}
