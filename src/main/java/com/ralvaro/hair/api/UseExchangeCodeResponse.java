/*
 * Extends CommonResponse with one list of Coupon objects, named cashCoupons, through plain
 * accessors.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class UseExchangeCodeResponse extends CommonResponse {

    private List<Coupon> cashCoupons;

    public List<Coupon> getCashCoupons() {
        return cashCoupons;
    }

    public void setCashCoupons(List<Coupon> cashCoupons) {
        this.cashCoupons = cashCoupons;
    }

}
