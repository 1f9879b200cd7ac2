/*
 * Parcelable cart line: an item id, a quantity, and nested ProductBean and GoodBean objects.
 * writeToParcel and the Parcel constructor keep one order, id, num, product, goods, because a
 * Parcel is read by position; changing the order in only one of them would misread every later
 * value.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItemBean implements Parcelable{

    /**
     * Fields are package-private, so classes in this package can read and write them directly,
     * bypassing the setters.
     */
    Long cartItemId;
    Integer num;
    
    ProductBean product;
    GoodBean    goods;
    
    public CartItemBean() {
        
    }
    
    public CartItemBean(Parcel in){
        if(in != null){
            this.cartItemId = (Long) in.readValue(Long.class.getClassLoader());
            this.num = (Integer) in.readValue(Integer.class.getClassLoader());
            // readParcelable uses the nested class's loader to find its CREATOR; writeParcelable
            // only accepts Parcelable arguments, so ProductBean and GoodBean must both be
            // Parcelable.
            this.product = (ProductBean) in.readParcelable(ProductBean.class.getClassLoader());
            this.goods = (GoodBean) in.readParcelable(GoodBean.class.getClassLoader());
        }
    }
    
    /**
     * Getter for the item id; it has no get prefix, unlike the other getters here, while its
     * setter is setCartItemId.
     */
    public Long cartItemId(){
        return cartItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GoodBean getGoods() {
        return goods;
    }

    public Integer getNum() {
        return num;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setCartItemId(Long cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setGoods(GoodBean goods) {
        this.goods = goods;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(dest!=null){
            dest.writeValue(this.cartItemId);
            dest.writeValue(this.num);
            dest.writeParcelable(this.product, flags);
            dest.writeParcelable(this.goods, flags);
        }
    }
    
    public static final Parcelable.Creator<CartItemBean> CREATOR = new Parcelable.Creator<CartItemBean>() {
        public CartItemBean createFromParcel(Parcel in) {
            return new CartItemBean(in);
        }

        public CartItemBean[] newArray(int size) {
            return new CartItemBean[size];
        }
    };
}
