/*
 * Holds a page of Coupon entries for a user, with paging fields inherited from CommonListResponse.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetUserCashCouponResponse extends CommonListResponse {

    List<Coupon> cashCouponList;

    public List<Coupon> getCashCouponList() {
        return cashCouponList;
    }

    public void setCashCouponList(List<Coupon> cashCouponList) {
        this.cashCouponList = cashCouponList;
    }

}
