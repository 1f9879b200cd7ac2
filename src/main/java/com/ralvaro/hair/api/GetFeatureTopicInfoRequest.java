/*
 * Request for one feature topic's details, mapped to getFeatureTopicInfo.do and marked cacheable;
 * the Builder sets only the topic id, so topicVersion keeps its default of 1.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("getFeatureTopicInfo.do")
@Cacheable
public class GetFeatureTopicInfoRequest extends ApiRequest {

    //专题
    @RequestParam("featureTopicId")
    Long featureTopicId = 0L;

    //版本号
    @RequestParam("topicVersion")
    private Integer topicVersion = 1;

    public static class Builder {
        GetFeatureTopicInfoRequest mRequest = null;

        /**
         * The primitive long is boxed into the Long field, so a built request never carries a null
         * topic id.
         */
        public Builder(long topicId) {
            mRequest = new GetFeatureTopicInfoRequest();
            mRequest.featureTopicId = topicId;
        }

        public GetFeatureTopicInfoRequest create() {
            return mRequest;
        }
    }
}
