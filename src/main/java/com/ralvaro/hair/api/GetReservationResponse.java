/*
 * Wraps the reply from getReservation.do as an int error code, which starts at 0, and the
 * ReservationInfo it returns.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class GetReservationResponse {
    private int error = 0;

    /**
     * This stays null until setReservation runs, so a reply without a reservation leaves it null
     * alongside whatever value error holds.
     */
    private ReservationInfo reservation;

    public int getError() {
        return error;
    }

    public ReservationInfo getReservation() {
        return reservation;
    }

    public void setError(int error) {
        this.error = error;
    }
    
    public void setReservation(ReservationInfo reservation) {
        this.reservation = reservation;
    }

    @Override
    public String toString() {
        return "GetReservationResponse [error=" + error
                + ", reservation=" + reservation + "]";
    }

}
