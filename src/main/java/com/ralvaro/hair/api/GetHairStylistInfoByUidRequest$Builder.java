/*
 * Builds a GetHairStylistInfoByUidRequest around one uid; create returns the same instance on
 * every call, so all callers share it.
 */
package com.ralvaro.hair.api;

public class GetHairStylistInfoByUidRequest$Builder {

    private GetHairStylistInfoByUidRequest request = new GetHairStylistInfoByUidRequest();
    
    public GetHairStylistInfoByUidRequest$Builder(long uID) {
        request.uID = uID;
    }
    
    public GetHairStylistInfoByUidRequest create() {
        return request;
    }
}
