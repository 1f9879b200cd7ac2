/*
 * Creates a GetSalonInfoRequest for one salon id; create returns that same request on every call.
 */
package com.ralvaro.hair.api;

public class GetSalonInfoRequest$Builder {

    private GetSalonInfoRequest request = new GetSalonInfoRequest();

    public GetSalonInfoRequest$Builder(long salonId) {
        request.salonId = salonId;
    }

    public GetSalonInfoRequest create() {
        return request;
    }


}
