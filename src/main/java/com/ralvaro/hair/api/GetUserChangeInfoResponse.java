package com.ralvaro.hair.api;

public class GetUserChangeInfoResponse  extends CommonResponse {

    /**
     * Boxed Float, so null when unset. Unboxing it then throws.
     */
    Float change;

    public Float getChange() {
        return change;
    }

    public void setChange(Float change) {
        this.change = change;
    }

}
