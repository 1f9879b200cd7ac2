/*
 * Builds a request to getProductDetail.do that carries a single productId. The Builder creates the
 * request in its constructor and create returns that same instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 根据产品ID获取产品详情
 *
 */
@ApiPath(value = "getProductDetail.do")
public class GetProductDetailRequest extends ApiRequest {

    /**
     * The Builder's only constructor always sets this, so 0 remains only on an instance made
     * without the Builder.
     */
    @RequestParam(value = "productId")
    long productId = 0;
    
    public static class Builder {
        
        private GetProductDetailRequest mRequest = null;
        
        public Builder(long productId) {
            mRequest = new GetProductDetailRequest();
            mRequest.productId = productId;
        }

        public GetProductDetailRequest create(){
            return mRequest;
        }
    }
}
