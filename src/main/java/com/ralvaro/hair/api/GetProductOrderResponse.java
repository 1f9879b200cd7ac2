/*
 * Holds an order reply. It carries the order, the cash coupons offered with it, the single coupon
 * described on that field, and a walletFullPay value.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetProductOrderResponse  extends CommonResponse {

    /**
     * A list separate from coupon; either may be null independently of the other.
     */
    List<Coupon> cashCoupons;
    OrderBean productOrder;
    /**
     * The coupon a payment earned, null when it earned none.
     */
    Coupon coupon;
    /**
     * Boxed, so it is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    Integer walletFullPay;

    public List<Coupon> getCashCoupons() {
        return cashCoupons;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public OrderBean getProductOrder() {
        return productOrder;
    }

    public Integer getWalletFullPay() {
        return walletFullPay;
    }

    public void setCashCoupons(List<Coupon> cashCoupons) {
        this.cashCoupons = cashCoupons;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setProductOrder(OrderBean productOrder) {
        this.productOrder = productOrder;
    }

    public void setWalletFullPay(Integer walletFullPay) {
        this.walletFullPay = walletFullPay;
    }
}
