/*
 * Carries one salon's listing data, including its location, contact details, thumbnail size,
 * stylists and pictures, and can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so the two methods must change together. The
 * no-argument constructor leaves every field at its default for the setters to fill.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SalonItem implements Parcelable{
	/**
	 * Parcelable needs this to rebuild instances: createFromParcel hands off to the Parcel
	 * constructor, and newArray makes an empty typed array of the given size.
	 */
	public static final Parcelable.Creator<SalonItem> CREATOR = new Creator<SalonItem>() {
		
		@Override
		public SalonItem[] newArray(int size) {
			return new SalonItem[size];
		}
		
		@Override
		public SalonItem createFromParcel(Parcel source) {
			return new SalonItem(source);
		}
	};
	
	private String salonName;
	private double longitude;
	private double latitude;
	private int hairStylistNum;
	private String thumbL;
	private String address;
	private long salonId;
	private int height;
	private int width;
	private long regionId;
	private String tel;
	
	private List<HairStylistInfoItem> hairStyistList;
	
	private List<PicResponse> pics;
	
	/**
	 * Reads in the same order writeToParcel writes: a string, two doubles, an int, two strings, a
	 * long, two ints, a long, a string, then the two lists. Reading any field out of turn would
	 * shift every later value. With a null source nothing is read, and every field keeps its
	 * default, including null lists.
	 */
	public SalonItem(Parcel source) {
		super();
		if (source != null) {
			this.salonName = source.readString();
			this.longitude = source.readDouble();
			this.latitude = source.readDouble();
			this.hairStylistNum = source.readInt();
			this.thumbL = source.readString();
			this.address = source.readString();
			this.salonId = source.readLong();
			this.height = source.readInt();
			this.width = source.readInt();
			this.regionId = source.readLong();
			this.tel = source.readString();
			// Each list is created fresh before readList fills it, so a rebuilt item has non-null
			// lists, which may be empty. The class loader lets the Parcel restore the element
			// types.
			this.hairStyistList = new ArrayList<HairStylistInfoItem>();
			source.readList(hairStyistList, HairStylistInfoItem.class.getClassLoader());
			this.pics = new ArrayList<PicResponse>();
			source.readList(pics, PicResponse.class.getClassLoader());
		}
	}

	public SalonItem() {
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public List<HairStylistInfoItem> getHairStyistList() {
		return hairStyistList;
	}

	public int getHairStylistNum() {
		return hairStylistNum;
	}

	public int getHeight() {
		return height;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
	public List<PicResponse> getPics() {
		return pics;
	}

	public long getRegionId() {
		return regionId;
	}

	public long getSalonId() {
		return salonId;
	}

	public String getSalonName() {
		return salonName;
	}

	public String getTel() {
		return tel;
	}

	/**
	 * Maps thumbL to the JSON key thumb-l on both the getter and the setter, because a hyphen
	 * cannot appear in a Java name.
	 */
	@JSONField(name = "thumb-l")
	public String getThumbL() {
		return thumbL;
	}

	public int getWidth() {
		return width;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setHairStyistList(List<HairStylistInfoItem> hairStyistList) {
		this.hairStyistList = hairStyistList;
	}

	public void setHairStylistNum(int hairStylistNum) {
		this.hairStylistNum = hairStylistNum;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}
	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	public void setSalonId(long salonId) {
		this.salonId = salonId;
	}

	public void setSalonName(String salonName) {
		this.salonName = salonName;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	@JSONField(name = "thumb-l")
	public void setThumbL(String thumbL) {
		this.thumbL = thumbL;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * The stylist and picture lists are left out of the printed form.
	 */
	@Override
	public String toString() {
		return "SalonItem [salonName=" + salonName + ", longitude=" + longitude
				+ ", latitude=" + latitude + ", hairStylistNum="
				+ hairStylistNum + ", thumbL=" + thumbL + ", address="
				+ address + ", salonId=" + salonId + ", height=" + height
				+ ", width=" + width + ", regionId=" + regionId + ", tel="
				+ tel + "]";
	}

	/**
	 * Writes nothing when dest is null. Otherwise each field goes out in the order the Parcel
	 * constructor reads it, with the lists last; flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeString(salonName);
			dest.writeDouble(longitude);
			dest.writeDouble(latitude);
			dest.writeInt(hairStylistNum);
			dest.writeString(thumbL);
			dest.writeString(address);
			dest.writeLong(salonId);
			dest.writeInt(height);
			dest.writeInt(width);
			dest.writeLong(regionId);
			dest.writeString(tel);
			dest.writeList(hairStyistList);
			dest.writeList(pics);
		}
	}

}
