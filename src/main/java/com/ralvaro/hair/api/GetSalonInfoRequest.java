/*
 * Describes a call to getSalonInfo.do for one salonId and is annotated Cacheable with value false;
 * salonId has no initializer, so the Builder supplies it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getSalonInfo.do")
@Cacheable(value = false)
public class GetSalonInfoRequest extends ApiRequest {

    @RequestParam(value = "salonId")
    long salonId;
    
    
}
