package com.ralvaro.hair.api;

import java.util.List;

/**
 * Result of placing an order. It holds the new order id and any messages returned with it; both
 * are null when absent.
 */
public class SubmitOrderResponse extends CommonResponse {

    List<String> infoList;
    Long orderId;
    /**
     * The address the order was saved with and the coin (fenpu) it may use; the prepay request
     * sends both back.
     */
    Long addressId;
    Float coin;

    public List<String> getInfoList() {
        return infoList;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public Float getCoin() {
        return coin;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCoin(Float coin) {
        this.coin = coin;
    }

}
