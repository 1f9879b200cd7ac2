/*
 * Response payload holding the list of cash coupons, alongside whatever list fields
 * CommonListResponse supplies.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetCanUseCashCouponResponse extends CommonListResponse {
    List<Coupon> cashCouponList;

    public List<Coupon> getCashCouponList() {
        return cashCouponList;
    }

    public void setCashCouponList(List<Coupon> cashCouponList) {
        this.cashCouponList = cashCouponList;
    }
}
