/*
 * Extends CommonResponse with a single CartItemBean slot, null until setAddCartItem stores the
 * caller's reference.
 */
package com.ralvaro.hair.api;

public class AddGoodsInCartResponse extends CommonResponse {

    private CartItemBean addCartItem;

    public CartItemBean getAddCartItem() {
        return addCartItem;
    }

    public void setAddCartItem(CartItemBean addCartItem) {
        this.addCartItem = addCartItem;
    }

}
