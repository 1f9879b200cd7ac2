package com.ralvaro.hair.api;

import com.ralvaro.hair.a.a_2;
import com.ralvaro.hair.a.h;
import com.ralvaro.hair.a.i;
import com.ralvaro.hair.http.b_2;

@a_2(a = "listFeatureTopic.do")
@h
public class ListFeatureTopicRequest extends b_2 {

    @i(a = "mark")
    Long mark = 0L;

    public static class Builder {
        private ListFeatureTopicRequest mRequest = null;

        /**
         * Replaces the default mark of 0 with the caller's value.
         */
        public Builder(long mark) {
            mRequest = new ListFeatureTopicRequest();
            mRequest.mark = mark;
        }

        /**
         * Returns the same instance each time.
         */
        public ListFeatureTopicRequest create() {
            return mRequest;
        }
    }
}
