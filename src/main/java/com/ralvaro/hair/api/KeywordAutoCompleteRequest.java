package com.ralvaro.hair.api;

import com.ralvaro.hair.a.a_2;
import com.ralvaro.hair.a.h;
import com.ralvaro.hair.a.i;
import com.ralvaro.hair.http.b_2;

@a_2(a = "keywordAutoComplete.do")
@h
public class KeywordAutoCompleteRequest extends b_2 {

    @i(a = "keyword")
    String keyword = null;

    public static class Buider {
        KeywordAutoCompleteRequest mRequest = null;

        /**
         * The key is stored as given, null included.
         */
        public Buider(String key) {
            mRequest = new KeywordAutoCompleteRequest();
            mRequest.keyword = key;
        }

        /**
         * Every call returns the same request object.
         */
        public KeywordAutoCompleteRequest create() {
            return mRequest;
        }
    }
}
