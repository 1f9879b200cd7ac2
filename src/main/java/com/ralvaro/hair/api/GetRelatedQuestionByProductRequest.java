/*
 * Request for questions related to a product, mapped to getRelatedQuestionByProduct.do and marked
 * cacheable; both parameters start null and are filled only through the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("getRelatedQuestionByProduct.do")
@Cacheable
public class GetRelatedQuestionByProductRequest extends ApiRequest {
    @RequestParam("productId")
    Long productId = null;

    //游标
    @RequestParam("mark")
    Long mark = null;

    public static class Builder {

        GetRelatedQuestionByProductRequest request = null;

        /**
         *
         * @param productId 商品
         * @param mark 游标
         */
        public Builder(long productId, long mark) {
            // Both arguments are primitive longs, so a request created here always has non-null
            // productId and mark, while one constructed directly leaves them null.
            request = new GetRelatedQuestionByProductRequest();
            request.productId = productId;
            request.mark = mark;
        }

        public GetRelatedQuestionByProductRequest create() {
            return request;
        }
    }
}
