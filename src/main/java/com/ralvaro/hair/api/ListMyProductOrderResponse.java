/*
 * Holds a page of the user's orders as OrderBean entries, with paging fields inherited from
 * CommonListResponse.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class ListMyProductOrderResponse extends CommonListResponse {

    List<OrderBean> productOrderList;

    public List<OrderBean> getProductOrderList() {
        return productOrderList;
    }

    public void setProductOrderList(List<OrderBean> productOrderList) {
        this.productOrderList = productOrderList;
    }


}
