/*
 * Models one link item that can point to a brand, product, keyword, URL, topic or question, and
 * carries display text, price, size, counts and product-listing fields. It crosses Android process
 * or Intent boundaries as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * eleven fields (title through fp_size) in one fixed order. Fields outside that sequence, such as
 * goods_id or pic, come back at their defaults after a round trip.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable {

    /**
     * Pairs each constant with an int code from 0 to 5. Nothing in this class converts between
     * type and a LinkType, so callers compare getType() with a constant's type field themselves.
     */
    public static enum LinkType {
        BRAND(0), PRODUCT(1), KEYWORD(2), URL(3), FTOPIC(4), QUESTION(5);

        /**
         * Public and not final, so code holding a constant can reassign its code for the whole
         * process.
         */
        public int type;

        LinkType(int type) {
            this.type = type;
        }
    }

    /**
     * Public fields that can be set directly as well as through the setters.
     */
    public String display = null;
    public String price = null;

    public String size = null;

    private Integer answerNum = null;

    /**
     * Package-private with a null start, so classes in this package may write it directly.
     */
    String data = null;

    private Float fp_price;
    private String fp_size;
    private String org_pic;
    private Long goods_id;
    private Integer onSell;
    private String pic;

    private String product_market_price;
    private String product_real_price;
    private String seller_name;
    private String thumb_pic;

    private Integer questionNum = null;
    private String title = null;
    /**
     * Boxed, so a link whose type was never set returns null, and unboxing it to compare with
     * LinkType codes throws NullPointerException.
     */
    Integer type = null;

    public Link() {
    }

    /**
     * A null Parcel leaves every field at its declared default instead of throwing.
     */
    public Link(Parcel in) {

        if (in != null) {
            // Reads must follow writeToParcel's order exactly. Moving one line shifts every later
            // value into the wrong field or throws ClassCastException at the cast.
            title = (String) in.readValue(String.class.getClassLoader());
            questionNum = (Integer) in.readValue(Integer.class.getClassLoader());
            answerNum = (Integer) in.readValue(Integer.class.getClassLoader());
            price = (String) in.readValue(String.class.getClassLoader());
            size = (String) in.readValue(String.class.getClassLoader());
            display = (String) in.readValue(String.class.getClassLoader());
            data = (String) in.readValue(String.class.getClassLoader());
            type = (Integer) in.readValue(Integer.class.getClassLoader());

            onSell = (Integer) in.readValue(Integer.class.getClassLoader());
            fp_price = (Float) in.readValue(Float.class.getClassLoader());
            fp_size = (String) in.readValue(String.class.getClassLoader());

        }
    }

    /**
     * Android finds this field by name to rebuild parcelled links, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<Link> CREATOR
            = new Parcelable.Creator<Link>() {
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        public Link[] newArray(int size) {
            return new Link[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getAnswerNum() {
        return answerNum;
    }

    public String getData() {
        return data;
    }

    public String getDisplay() {
        return display;
    }

    public Float getFp_price() {
        return fp_price;
    }

    public String getFp_size() {
        return fp_size;
    }

    public Long getGoods_id() {
        return goods_id;
    }

    public Integer getOnSell() {
        return onSell;
    }

    public String getOrg_pic() {
        return org_pic;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_market_price() {
        return product_market_price;
    }

    public String getProduct_real_price() {
        return product_real_price;
    }

    public Integer getQuestionNum() {
        return questionNum;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSize() {
        return size;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setAnswerNum(Integer answerNum) {
        this.answerNum = answerNum;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFp_price(Float fp_price) {
        this.fp_price = fp_price;
    }

    public void setFp_size(String fp_size) {
        this.fp_size = fp_size;
    }

    public void setGoods_id(Long goods_id) {
        this.goods_id = goods_id;
    }

    public void setOnSell(Integer onSell) {
        this.onSell = onSell;
    }

    public void setOrg_pic(String org_pic) {
        this.org_pic = org_pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_market_price(String product_market_price) {
        this.product_market_price = product_market_price;
    }

    public void setProduct_real_price(String product_real_price) {
        this.product_real_price = product_real_price;
    }

    public void setQuestionNum(Integer questionNum) {
        this.questionNum = questionNum;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * A field added to the class crosses a parcel only if it is written here and read back at the
     * same position in the constructor. The flag argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        if (dest != null) {
            dest.writeValue(title);
            dest.writeValue(questionNum);
            dest.writeValue(answerNum);
            dest.writeValue(price);
            dest.writeValue(size);
            dest.writeValue(display);
            dest.writeValue(data);
            dest.writeValue(type);
            dest.writeValue(onSell);
            dest.writeValue(fp_price);
            dest.writeValue(fp_size);
        }
    }

}
