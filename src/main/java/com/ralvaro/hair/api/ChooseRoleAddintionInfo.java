package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvaro.hair.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A stylist's additional info: biography, phone, price as the stylist wrote it, the text shown
 * beside the price list, the salon and the service items with their prices. Filled through setters
 * and carried in a parcel with its stylist. toString hands formatting to Logger.describe.
 */
public class ChooseRoleAddintionInfo implements Parcelable {

	private String biography;
	private String phone;
	private String price;
	private String priceText;
	private SalonItem salon;
	private List<PriceItem> serviceItems;

	public ChooseRoleAddintionInfo() {

	}

	/**
	 * Reads in the order writeToParcel writes.
	 */
	public ChooseRoleAddintionInfo(Parcel in) {
		biography = in.readString();
		phone = in.readString();
		price = in.readString();
		priceText = in.readString();
		salon = in.readParcelable(SalonItem.class.getClassLoader());
		serviceItems = new ArrayList<PriceItem>();
		in.readList(serviceItems, PriceItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(biography);
		dest.writeString(phone);
		dest.writeString(price);
		dest.writeString(priceText);
		dest.writeParcelable(salon, flags);
		dest.writeList(serviceItems);
	}

	public static final Parcelable.Creator<ChooseRoleAddintionInfo> CREATOR = new Parcelable.Creator<ChooseRoleAddintionInfo>() {

		@Override
		public ChooseRoleAddintionInfo createFromParcel(Parcel source) {
			return new ChooseRoleAddintionInfo(source);
		}

		@Override
		public ChooseRoleAddintionInfo[] newArray(int size) {
			return new ChooseRoleAddintionInfo[size];
		}
	};

	public String getBiography() {
		return biography;
	}
	public String getPhone() {
		return phone;
	}
	public String getPrice() {
		return price;
	}
	public String getPriceText() {
		return priceText;
	}
	public SalonItem getSalon() {
		return salon;
	}
	public List<PriceItem> getServiceItems() {
		return serviceItems;
	}
	public void setBiography(String biography) {
		this.biography = biography;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}
	public void setSalon(SalonItem salon) {
		this.salon = salon;
	}
	public void setServiceItems(List<PriceItem> serviceItems) {
		this.serviceItems = serviceItems;
	}
	
	@Override
	public String toString() {
		return Logger.describe(this);
	}
}
