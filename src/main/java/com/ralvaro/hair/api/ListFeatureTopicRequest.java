/*
 * Request for a list of feature topics at listFeatureTopic.do, marked cacheable, where mark starts
 * at 0 and is replaced by the value given to the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("listFeatureTopic.do")
@Cacheable
public class ListFeatureTopicRequest extends ApiRequest {

    @RequestParam("mark")
    Long mark = 0L;

    public static class Builder {
        private ListFeatureTopicRequest mRequest = null;

        public Builder(long mark) {
            mRequest = new ListFeatureTopicRequest();
            mRequest.mark = mark;
        }

        /**
         * Returns the same instance on every call, so repeated calls share one request object.
         */
        public ListFeatureTopicRequest create() {
            return mRequest;
        }
    }
}
