package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Caching is explicitly switched off for salon info.
 */
@RequestPath(value = "getSalonInfo.do")
@Cacheable(value = false)
public class GetSalonInfoRequest extends BaseRequest {

    @FieldName(value = "salonId")
    long salonId;
    
    
}
