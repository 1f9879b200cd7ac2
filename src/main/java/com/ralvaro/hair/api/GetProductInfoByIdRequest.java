package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiParam;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Jsonable;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Request for getProductInfoById.do; productId is sent under the parameter name productId.
 */
@Jsonable
@ApiPath(path = "getProductInfoById.do")
public class GetProductInfoByIdRequest extends BaseRequest {

    @ApiParam(name = "productId")
    long productId;
}
