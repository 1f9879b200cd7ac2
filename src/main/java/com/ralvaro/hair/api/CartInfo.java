/*
 * Parcelable pair of a goods id and a quantity, both boxed and nullable. writeToParcel writes
 * goodsId then num with writeValue, and the Parcel constructor reads them back in that same order,
 * so any new field must go at the same position in both.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CartInfo implements Parcelable {

    private Long goodsId;

    private Integer num;
    
    public CartInfo() {

    }
    
    /**
     * A null parcel yields an object with both fields null rather than throwing.
     */
    public CartInfo(Parcel in){
        if(in!=null){
            this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
            
            this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Integer getNum() {
        return num;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        if(dest!=null){
            dest.writeValue(goodsId);
            
            dest.writeValue(num);
        }
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<CartInfo> CREATOR = new Parcelable.Creator<CartInfo>() {
        public CartInfo createFromParcel(Parcel in) {
            return new CartInfo(in);
        }

        public CartInfo[] newArray(int size) {
            return new CartInfo[size];
        }
    };
}
