/*
 * Request for keyword completions at keywordAutoComplete.do, marked cacheable; the Buider stores
 * the given string as the keyword parameter.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("keywordAutoComplete.do")
@Cacheable
public class KeywordAutoCompleteRequest extends ApiRequest {

    @RequestParam("keyword")
    String keyword = null;

    public static class Buider {
        KeywordAutoCompleteRequest mRequest = null;

        /**
         * The key is an object rather than a primitive, so a null key is stored as-is into the
         * request.
         */
        public Buider(String key) {
            mRequest = new KeywordAutoCompleteRequest();
            mRequest.keyword = key;
        }

        public KeywordAutoCompleteRequest create() {
            return mRequest;
        }
    }
}
