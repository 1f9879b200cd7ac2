/*
 * Price entry for a service item that can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: price, discount, itemName, then
 * serviceItemId. CREATOR rebuilds instances through that constructor.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceItem implements Parcelable {
	private String price;
	private String discount;
	private String itemName;
	private long serviceItemId;

	public PriceItem() {

	}

	public PriceItem(Parcel in) {
		// A null Parcel leaves every field at null or 0 instead of throwing.
		if (null != in) {
			price = in.readString();
			discount = in.readString();
			itemName = in.readString();
			serviceItemId = in.readLong();
		}
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	public String getDiscount() {
		return discount;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPrice() {
		return price;
	}

	public long getServiceItemId() {
		return serviceItemId;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setServiceItemId(long serviceItemId) {
		this.serviceItemId = serviceItemId;
	}

	public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {

		@Override
		public PriceItem createFromParcel(Parcel in) {
			return new PriceItem(in);
		}

		@Override
		public PriceItem[] newArray(int size) {
			return new PriceItem[size];
		}

	};

	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (null != out) {
			// Null strings are written as "", so a null price comes back as an empty string after
			// a round trip.
			out.writeString(null == price ? "" : price);
			out.writeString(null == discount ? "" : discount);
			out.writeString(null == itemName ? "" : itemName);
			out.writeLong(serviceItemId);
		}
	}
}
