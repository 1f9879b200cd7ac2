package com.ralvaro.hair.api;

import com.ralvaro.hair.a.a_2;
import com.ralvaro.hair.a.h;
import com.ralvaro.hair.a.i;
import com.ralvaro.hair.http.b_2;

@a_2(a = "getFeatureTopicInfo.do")
@h
public class GetFeatureTopicInfoRequest extends b_2 {

    //专题
    @i(a = "featureTopicId")
    Long featureTopicId = 0L;

    //版本号
    @i(a = "topicVersion")
    private Integer topicVersion = 1;

    /**
     * No setter exists for topicVersion, so every request built here sends version 1.
     */
    public static class Builder {
        GetFeatureTopicInfoRequest mRequest = null;

        public Builder(long topicId) {
            mRequest = new GetFeatureTopicInfoRequest();
            mRequest.featureTopicId = topicId;
        }

        /**
         * Returns the same instance on every call.
         */
        public GetFeatureTopicInfoRequest create() {
            return mRequest;
        }
    }
}
