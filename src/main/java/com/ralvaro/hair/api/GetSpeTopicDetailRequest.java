/*
 * Builds a request to getSpeTopicDetail.do that carries a single speTopicId, set when the Builder
 * is constructed.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 根据专题ID获取谈论详细信息
 *
 */
@ApiPath(value = "getSpeTopicDetail.do")
public class GetSpeTopicDetailRequest extends ApiRequest {

    @RequestParam(value = "speTopicId")
    long speTopicId = 0;
    
    public static class Builder{
        
        /**
         * Has no private modifier, so code in the same package can read or replace the request
         * before create is called.
         */
        GetSpeTopicDetailRequest mRequest = null;
        
        public Builder(long speTopicId) {
            mRequest = new GetSpeTopicDetailRequest();
            mRequest.speTopicId = speTopicId;
        }
        
        public GetSpeTopicDetailRequest create(){
            return mRequest;
        }
    }
}
