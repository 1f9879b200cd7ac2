/*
 * Holds the result of a product detail lookup: an error code and the product. Each is bound to a
 * same-named JSON key on both getter and setter.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

/**
 * 根据产品ID获取产品详情
 *
 */
@ResponseFlag(value = true)
public class GetProductDetailResponse {
    
    /**
     * 错误代码：
     *  0-无错误
     *  1-数据库错误
     */
    private int error = 0;
    
    /**
     * 产品详情
     */
    private ProductItem product = null;

    /**
     * If the reply omits error, the field keeps 0, which is the same value as the no-error code. A
     * missing product likewise stays null.
     */
    @JSONField(name = "error")
    public int getError() {
        return error;
    }

    @JSONField(name = "product")
    public ProductItem getProduct() {
        return product;
    }

    @JSONField(name = "error")
    public void setError(int error) {
        this.error = error;
    }

    @JSONField(name = "product")
    public void setProduct(ProductItem product) {
        this.product = product;
    }
}
