/*
 * Holds the combined result of a search on top of CommonListResponse: matching brands, products
 * with a product count, and content entries. Each list starts as null and productNumber as 0 until
 * set.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SearchAllResponse extends CommonListResponse {
    private List<ProductBean.Brand> brandList = null;

    /**
     * Set on its own; nothing here derives it from the size of productList.
     */
    private int productNumber = 0;

    private List<ProductBean> productList = null;

    private List<ContentListBean> searchContentList = null;

    /**
     * fastjson maps these accessors by the names given in JSONField, which here equal the field
     * names.
     */
    @JSONField(name = "brandList")
    public List<ProductBean.Brand> getBrandList() {
        return brandList;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public int getProductNumber() {
        return productNumber;
    }

    @JSONField(name = "searchContentList")
    public List<ContentListBean> getSearchContentList() {
        return searchContentList;
    }

    @JSONField(name = "brandList")
    public void setBrandList(final List<ProductBean.Brand> brandList) {
        this.brandList = brandList;
    }

    @JSONField(name = "productList")
    public void setProductList(final List<ProductBean> productList) {
        this.productList = productList;
    }

    public void setProductNumber(final int productNumber) {
        this.productNumber = productNumber;
    }

    @JSONField(name = "searchContentList")
    public void setSearchContentList(
            final List<ContentListBean> searchContentList) {
        this.searchContentList = searchContentList;
    }
}
