/*
 * Builds a CancelReservationRequest from a reservation id and a UDID; create returns that request.
 */
package com.ralvaro.hair.api;

public class CancelReservationRequest$Builder {

	private CancelReservationRequest request = null;

	public CancelReservationRequest$Builder(long reservationId, String UDID) {
		request = new CancelReservationRequest();
		request.reservationId = reservationId;
		request.UDID = UDID;
	}

	public CancelReservationRequest create() {
		return request;
	}
}
