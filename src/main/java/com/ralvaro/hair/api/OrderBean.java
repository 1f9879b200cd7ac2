package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Order record that binds from JSON and also travels between components as a Parcelable.
 */
public class OrderBean implements Parcelable {
	private UserBasicInfoBean user;
	private String contact;
	private String address;
	private String contactPhone;
	private int isVirtual;
	private long creationTime;
	private int credit;
	private int shippingStatus;
	private List<GiftBean> giftList;
	private long giftOrderId;
	private String remark;

	public OrderBean() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so any change must be mirrored
	 * there. A null parcel leaves every field at its default.
	 */
	public OrderBean(Parcel in) {
		if (in != null) {
			user = in.readParcelable(UserBasicInfoBean.class.getClassLoader());
			contact = in.readString();
			address = in.readString();
			contactPhone = in.readString();
			isVirtual = in.readInt();
			creationTime = in.readLong();
			credit = in.readInt();
			shippingStatus = in.readInt();
			// readList fills an existing list, so one is created first; giftList is never null
			// after this constructor.
			giftList = new ArrayList<GiftBean>();
			in.readList(giftList, GiftBean.class.getClassLoader());
			giftOrderId = in.readLong();
			remark = in.readString();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public String getContact() {
		return contact;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public int getCredit() {
		return credit;
	}

	@JSONField(name = "giftList")
	public List<GiftBean> getGiftList() {
		return giftList;
	}

	public long getGiftOrderId() {
		return giftOrderId;
	}

	public int getIsVirtual() {
		return isVirtual;
	}

	public String getRemark() {
		return remark;
	}

	public int getShippingStatus() {
		return shippingStatus;
	}

	@JSONField(name = "user")
	public UserBasicInfoBean getUser() {
		return user;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	@JSONField(name = "giftList")
	public void setGiftList(List<GiftBean> giftList) {
		this.giftList = giftList;
	}

	public void setGiftOrderId(long giftOrderId) {
		this.giftOrderId = giftOrderId;
	}

	public void setIsVirtual(int isVirtual) {
		this.isVirtual = isVirtual;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShippingStatus(int shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	@JSONField(name = "user")
	public void setUser(UserBasicInfoBean user) {
		this.user = user;
	}

	/**
	 * Android looks up this static field by the name CREATOR to unparcel OrderBean.
	 */
	public static final Parcelable.Creator<OrderBean> CREATOR = new OrderBeanCreator();

	/**
	 * This write order is the parcel format and must match OrderBean(Parcel) field for field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeParcelable(user, flags);
			dest.writeString(contact);
			dest.writeString(address);
			dest.writeString(contactPhone);
			dest.writeInt(isVirtual);
			dest.writeLong(creationTime);
			dest.writeInt(credit);
			dest.writeInt(shippingStatus);
			dest.writeList(giftList);
			dest.writeLong(giftOrderId);
			dest.writeString(remark);
		}
	}
}
