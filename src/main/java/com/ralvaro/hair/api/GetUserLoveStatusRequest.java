/*
 * Builds a GET to getUserLoveStatus.do asking whether a user loved an item. The type code is
 * chosen by factory method: newHairBuilder sends W and newPicBuilder sends P. The Builder
 * constructor is package-private, so callers outside the package must go through these two
 * factories.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 获取用户作品喜欢的状态
 *
 */
@ApiPath(value = "getUserLoveStatus.do")
@HttpMethod(value = "GET")
public class GetUserLoveStatusRequest extends ApiRequest {

    @RequestParam(value="uID")
    long userId = 0;
    
    @RequestParam(value="picID")
    long picId = 0;
    
    /**
     * Both factories pass a type explicitly, so this default of P is overwritten on every Builder
     * path.
     */
    @RequestParam(value = "type")
    String type = "P";

    /**
     * W and P are written here as literals that equal GetUserLoveListRequest.TYPE_WORK and
     * TYPE_PICTURE. Changing those constants leaves these values unchanged.
     */
    public static Builder newHairBuilder(long userId, long picId) {
        return new Builder(userId, picId, "W");
    }

    public static Builder newPicBuilder(long userId, long picId) {
        return new Builder(userId, picId, "P");
    }

    public static class Builder {
        private GetUserLoveStatusRequest request = null;

        Builder(long userId, long picId, String type) {
            request = new GetUserLoveStatusRequest();
            request.userId = userId;
            request.picId = picId;
            request.type = type;
        }

        public GetUserLoveStatusRequest create() {
            return request;
        }
    }
}
