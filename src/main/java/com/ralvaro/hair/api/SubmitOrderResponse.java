package com.ralvaro.hair.api;

import java.util.List;

/**
 * Result of placing an order. It holds the new order id and any messages returned with it; both
 * are null when absent.
 */
public class SubmitOrderResponse extends CommonResponse {

    List<String> infoList;
    Long orderId;

    public List<String> getInfoList() {
        return infoList;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

}
