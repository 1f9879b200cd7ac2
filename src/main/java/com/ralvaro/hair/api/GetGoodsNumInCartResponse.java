/*
 * Carries one count, totalNum, on top of the inherited CommonResponse fields; it is null until
 * set.
 */
package com.ralvaro.hair.api;

public class GetGoodsNumInCartResponse extends CommonResponse {

    Integer totalNum;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }


}
