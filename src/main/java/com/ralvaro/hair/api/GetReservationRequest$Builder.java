/*
 * Creates a GetReservationRequest holding one reservation id and a UDID, both replacing the
 * request defaults; the UDID argument is stored as given.
 */
package com.ralvaro.hair.api;

public class GetReservationRequest$Builder {

    GetReservationRequest request = null;
    
    public GetReservationRequest$Builder(long reservationId, String UDID) {
        request = new GetReservationRequest();
        request.reservationId = reservationId;
        request.UDID = UDID;
    }

    public GetReservationRequest create() {
        return request;
    }
}
