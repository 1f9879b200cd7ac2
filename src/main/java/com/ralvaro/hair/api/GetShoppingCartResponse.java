/*
 * Holds a shopping cart reply, with items split across two lists.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetShoppingCartResponse  extends CommonListResponse {

    /**
     * Validity is carried by which list an item sits in, not by any field set here. Each list is
     * null until set, independent of the other.
     */
    List<CartItemBean> invalidCartItemList;
    List<CartItemBean> validCartItemList;

    public List<CartItemBean> getInvalidCartItemList() {
        return invalidCartItemList;
    }

    public List<CartItemBean> getValidCartItemList() {
        return validCartItemList;
    }

    public void setInvalidCartItemList(List<CartItemBean> invalidCartItemList) {
        this.invalidCartItemList = invalidCartItemList;
    }

    public void setValidCartItemList(List<CartItemBean> validCartItemList) {
        this.validCartItemList = validCartItemList;
    }


}
