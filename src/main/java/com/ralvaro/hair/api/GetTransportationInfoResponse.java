/*
 * Holds shipping cost data: the expense, a free-shipping limit and threshold, and a tip string.
 */
package com.ralvaro.hair.api;

public class GetTransportationInfoResponse extends CommonResponse {

    /**
     * Boxed, so an omitted key leaves null here.
     */
    Integer transportation_expenses;
    Integer transportation_free_limit;
    /**
     * Unlike its siblings this defaults to 0. A reply that never sets it makes the getter return
     * 0, not null, while a reply omitting transportation_expenses still yields null.
     */
    Integer transportation_free_threshold = 0;
    String transportation_tips;

    public Integer getTransportation_expenses() {
        return transportation_expenses;
    }

    public Integer getTransportation_free_limit() {
        return transportation_free_limit;
    }

    public Integer getTransportation_free_threshold() {
        return transportation_free_threshold;
    }

    public String getTransportation_tips() {
        return transportation_tips;
    }

    public void setTransportation_expenses(Integer transportation_expenses) {
        this.transportation_expenses = transportation_expenses;
    }

    public void setTransportation_free_limit(Integer transportation_free_limit) {
        this.transportation_free_limit = transportation_free_limit;
    }

    public void setTransportation_free_threshold(Integer transportation_free_threshold) {
        this.transportation_free_threshold = transportation_free_threshold;
    }

    public void setTransportation_tips(String transportation_tips) {
        this.transportation_tips = transportation_tips;
    }
}
