/*
 * Builds a request to getProductList.do with pre, mark and keyword, all marked RequestParam. The
 * Builder takes all three in one constructor, so every request built through it sets each
 * parameter.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 获取产品列表，例如：
 * getProductList.do?keyword=&pre=20&mark=0 
 *
 */
@ApiPath(value = "getProductList.do")
public class GetProductListRequest extends ApiRequest {

    
    /**
     * 返回结果数
     */
    @RequestParam(value = "pre")
    int pre = 20;
    
    /**
     * 游标，第一页为0，第id页为第id-1页返回的mark
     */
    @RequestParam(value = "mark")
    long mark = 0;
    
    /**
     * 支持模糊匹配
     */
    @RequestParam(value = "keyword")
    String keyword = "";
    
    public static class Builder {
        
        private GetProductListRequest mRequest = null;
        
        /**
         * Values are stored as given with no checks. A pre of 0 or less is sent unchanged, and a
         * null keyword replaces the default.
         */
        public Builder(int pre, long mark, String keyword) {
            mRequest = new GetProductListRequest();
            mRequest.pre = pre;
            mRequest.mark = mark;
            mRequest.keyword = keyword;
        }

        public GetProductListRequest create(){
            return mRequest;
        }
    }
}
