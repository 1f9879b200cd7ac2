package com.ralvaro.hair.api;

import com.ralvaro.hair.a.a_2;
import com.ralvaro.hair.a.h;
import com.ralvaro.hair.a.i;
import com.ralvaro.hair.http.b_2;

@a_2(a = "getRelatedQuestionByProduct.do")
@h
public class GetRelatedQuestionByProductRequest extends b_2 {
    @i(a = "productId")
    Long productId = null;

    //游标
    @i(a = "mark")
    Long mark = null;

    /**
     * Both constructor arguments are primitives, so a built request never has a null productId or
     * mark.
     */
    public static class Builder {

        GetRelatedQuestionByProductRequest request = null;

        /**
         *
         * @param productId 商品
         * @param mark 游标
         */
        public Builder(long productId, long mark) {
            request = new GetRelatedQuestionByProductRequest();
            request.productId = productId;
            request.mark = mark;
        }

        /**
         * Repeated calls return one shared instance, not copies.
         */
        public GetRelatedQuestionByProductRequest create() {
            return request;
        }
    }
}
