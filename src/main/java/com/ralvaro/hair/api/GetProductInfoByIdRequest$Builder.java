/*
 * Holds one GetProductInfoByIdRequest built from a product id; create returns that same instance
 * on every call.
 */
package com.ralvaro.hair.api;

public class GetProductInfoByIdRequest$Builder {
    GetProductInfoByIdRequest mRequest = null;

    public GetProductInfoByIdRequest$Builder(long productId) {
        mRequest = new GetProductInfoByIdRequest();
        mRequest.productId = productId;
    }

    public GetProductInfoByIdRequest create() {
        return mRequest;
    }
}
