/*
 * Models one purchasable item (seller, product, size, id, price, transport text and four flash
 * fields) and can cross Android process or Intent boundaries as a Parcelable. writeToParcel writes
 * the twelve fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two lists must stay aligned position by position: a field
 * added, removed or moved in one must change the other identically, or every later value is read
 * into the wrong field.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodBean implements Parcelable {

    /**
     * All fields are boxed, so any of them may be null, and writeValue/readValue carry that null
     * through a parcel.
     */
    private Long seller_id;
    private String seller_name;
    private Long product_id;
    private String size;
    private Long goodsId;
    private Float goodsPrice;

    private String transportContent;
    private String transportTitle;

    /**
     * Package-private unlike the fields above, so classes in this package can set them without the
     * setters.
     */
    Long flash_duration;
    Long flash_start_time;
    Integer is_flash;
    Integer max_num;

    public GoodBean() {
    }

    /**
     * A null Parcel yields a bean with every field null instead of throwing.
     */
    public GoodBean(Parcel in) {

        if (in != null) {
            // readValue returns the type written by writeValue, and the cast must match that type.
            // Reading a Long slot as Integer throws ClassCastException.
            seller_id = (Long) in.readValue(Long.class.getClassLoader());
            seller_name = (String) in.readValue(String.class.getClassLoader());
            product_id = (Long) in.readValue(Long.class.getClassLoader());
            size = (String) in.readValue(String.class.getClassLoader());
            goodsId = (Long) in.readValue(Long.class.getClassLoader());
            goodsPrice = (Float) in.readValue(Float.class.getClassLoader());
            transportContent = (String) in.readValue(String.class.getClassLoader());
            transportTitle = (String) in.readValue(String.class.getClassLoader());

            flash_duration = (Long) in.readValue(Long.class.getClassLoader());
            flash_start_time = (Long) in.readValue(Long.class.getClassLoader());
            is_flash = (Integer) in.readValue(Integer.class.getClassLoader());
            max_num = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }


    /**
     * Android looks up this static field by name to rebuild parcelled instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<GoodBean> CREATOR
            = new Creator<GoodBean>() {
        public GoodBean createFromParcel(Parcel in) {
            return new GoodBean(in);
        }

        // Supplies a typed array for parcelled arrays; its slots start null.
        public GoodBean[] newArray(int size) {
            return new GoodBean[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getFlash_duration() {
        return flash_duration;
    }

    public Long getFlash_start_time() {
        return flash_start_time;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Float getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getIs_flash() {
        return is_flash;
    }

    public Integer getMax_num() {
        return max_num;
    }

    public Long getProduct_id() {
        return product_id;
    }

    public Long getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSize() {
        return size;
    }

    public String getTransportContent() {
        return transportContent;
    }

    public String getTransportTitle() {
        return transportTitle;
    }

    public void setFlash_duration(Long flash_duration) {
        this.flash_duration = flash_duration;
    }

    public void setFlash_start_time(Long flash_start_time) {
        this.flash_start_time = flash_start_time;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(Float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIs_flash(Integer is_flash) {
        this.is_flash = is_flash;
    }

    public void setMax_num(Integer max_num) {
        this.max_num = max_num;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

    public void setSeller_id(Long seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTransportContent(String transportContent) {
        this.transportContent = transportContent;
    }

    public void setTransportTitle(String transportTitle) {
        this.transportTitle = transportTitle;
    }

    /**
     * Each writeValue tags its value with a type, which is why nulls and boxed numbers survive.
     * The flag argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        if (dest != null) {
            dest.writeValue(seller_id);
            dest.writeValue(seller_name);
            dest.writeValue(product_id);
            dest.writeValue(size);
            dest.writeValue(goodsId);
            dest.writeValue(goodsPrice);
            dest.writeValue(transportContent);
            dest.writeValue(transportTitle);

            dest.writeValue(flash_duration);
            dest.writeValue(flash_start_time);
            dest.writeValue(is_flash);
            dest.writeValue(max_num);
        }
    }
}
