/*
 * Pairs an int error code with the SalonItem returned for getSalonInfo.do; the two stay at 0 and
 * null until their setters run, and toString prints both.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class GetSalonInfoResponse {

    private int error;
    
    private SalonItem salon;
    
    public GetSalonInfoResponse() {
    }

    public int getError() {
        return error;
    }

    public SalonItem getSalon() {
        return salon;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setSalon(SalonItem salon) {
        this.salon = salon;
    }

    @Override
    public String toString() {
        return "GetSalonInfoResponse [error=" + error + ", salon=" + salon + "]";
    }
    
    
}
