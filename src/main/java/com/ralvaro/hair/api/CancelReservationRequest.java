package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestMarker;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(path = "cancelReservation.do")
@RequestMarker
public class CancelReservationRequest extends BaseRequest {

	@RequestField(name = "reservationId")
	long reservationId;

	/**
	 * The builder overwrites this empty default with whatever it is given, null included.
	 */
	@RequestParam(name = "UDID")
	String UDID = "";
}
