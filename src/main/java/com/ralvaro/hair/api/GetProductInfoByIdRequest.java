/*
 * Describes the request for one product by its id, with its API path and productId's parameter
 * name.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Jsonable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@Jsonable
@ApiPath(path = "getProductInfoById.do")
public class GetProductInfoByIdRequest extends ApiRequest {

    @RequestParam(name = "productId")
    long productId;
}
