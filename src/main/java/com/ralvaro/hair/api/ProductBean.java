/*
 * Carries one product both as a bean and as a Parcelable, so it can be passed between Android
 * components. The Parcel constructor must read the ten fields in exactly the order writeToParcel
 * writes them. A mismatch would shift every later read onto the wrong bytes. CREATOR rebuilds
 * instances through that constructor, so it depends on the same order.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>ProductBean</code> 商品: one product as lists and details show it. price and isStop are boxed
 * and stay null when the server leaves them out; likeNum and usedNum are counters the screens bump
 * after a like or use.
 */
public class ProductBean implements Parcelable {

	/**
	 * 品牌
	 */
	public static class Brand {
		private long brandId;
		private String name;
		private String picUrl;

		public long getBrandId() {
			return brandId;
		}

		public String getName() {
			return name;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setBrandId(long brandId) {
			this.brandId = brandId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}
	}

	private long productId;
	private String name;
	private List<PicResponse> pics;
	private String size;
	private String effect;
	/**
	 * Float rather than float, so an absent price survives parcelling as null; writeValue and
	 * readValue keep the null where writeFloat could not.
	 */
	private Float price;
	/**
	 * Boxed for the same reason as price: an absent value must stay distinguishable from 0 across
	 * a parcel.
	 */
	private Integer isStop;
	/**
	 * Primitive counters, so a count the reply leaves out reads as 0.
	 */
	private int likeNum;
	private int usedNum;
	private GoodBean goods;

	/**
	 * Leaves every field at its default, for filling through the setters.
	 */
	public ProductBean() {
	}

	/**
	 * Reads must follow the order writeToParcel uses.
	 */
	public ProductBean(Parcel in) {
		this.productId = in.readLong();
		this.name = in.readString();
		// readList appends into an existing list, so a fresh ArrayList is made first. A list
		// written as null therefore comes back as an empty list, not null.
		this.pics = new ArrayList<PicResponse>();
		// writeList writes each element with writeValue, so PicResponse elements must be of a type
		// Parcel can write, such as a Parcelable.
		in.readList(this.pics, PicResponse.class.getClassLoader());
		this.size = in.readString();
		this.effect = in.readString();
		// readValue returns Object; the cast matches the boxed type writeValue stored, and a
		// stored null comes back as null.
		this.price = (Float) in.readValue(Float.class.getClassLoader());
		this.isStop = (Integer) in.readValue(Integer.class.getClassLoader());
		this.likeNum = in.readInt();
		this.usedNum = in.readInt();
		// Read with GoodBean's class loader; a goods written as null by writeParcelable comes back
		// null.
		this.goods = in.readParcelable(GoodBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(productId);
		dest.writeString(name);
		dest.writeList(pics);
		dest.writeString(size);
		dest.writeString(effect);
		dest.writeValue(price);
		dest.writeValue(isStop);
		dest.writeInt(likeNum);
		dest.writeInt(usedNum);
		dest.writeParcelable(goods, flags);
	}

	public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {

		@Override
		public ProductBean createFromParcel(Parcel source) {
			return new ProductBean(source);
		}

		@Override
		public ProductBean[] newArray(int size) {
			return new ProductBean[size];
		}
	};

	public long getProductId() {
		return productId;
	}

	public String getName() {
		return name;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	public String getSize() {
		return size;
	}

	public String getEffect() {
		return effect;
	}

	public Float getPrice() {
		return price;
	}

	public Integer getIsStop() {
		return isStop;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public int getUsedNum() {
		return usedNum;
	}

	public GoodBean getGoods() {
		return goods;
	}

	public void setGoods(GoodBean goods) {
		this.goods = goods;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setIsStop(Integer isStop) {
		this.isStop = isStop;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setUsedNum(int usedNum) {
		this.usedNum = usedNum;
	}
}
