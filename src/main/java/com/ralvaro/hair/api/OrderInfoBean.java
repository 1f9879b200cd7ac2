/*
 * Holds one ordered item (name, picture, size, price, quantity, product id and transport title)
 * and lets it pass through an Android Parcel. writeToParcel writes the seven fields with
 * writeValue in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two sequences must change together.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoBean implements Parcelable {

    String goods_name;
    String goods_pic;
    String size;
    Float price;
    Integer num;
    Long productId;
    private String transportTitle;

    public OrderInfoBean() {
    }

    /**
     * A null Parcel leaves every field null instead of throwing. Each readValue result is cast to
     * its field's type, so a value of another type at that position throws ClassCastException.
     */
    public OrderInfoBean(Parcel in) {
        if (in != null) {
            goods_name = (String) in.readValue(String.class.getClassLoader());
            goods_pic = (String) in.readValue(String.class.getClassLoader());
            size = (String) in.readValue(String.class.getClassLoader());
            price = (Float) in.readValue(Float.class.getClassLoader());
            num = (Integer) in.readValue(Float.class.getClassLoader());
            productId = (Long) in.readValue(Long.class.getClassLoader());
            transportTitle = (String) in.readValue(String.class.getClassLoader());
        }
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public Integer getNum() {
        return num;
    }

    public Float getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public String getSize() {
        return size;
    }

    public String getTransportTitle() {
        return transportTitle;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTransportTitle(String transportTitle) {
        this.transportTitle = transportTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so unset fields come back as
        // null after reading.
        if (dest != null) {
            dest.writeValue(goods_name);
            dest.writeValue(goods_pic);
            dest.writeValue(size);
            dest.writeValue(price);
            dest.writeValue(num);
            dest.writeValue(productId);
            dest.writeValue(transportTitle);
        }
    }
}
