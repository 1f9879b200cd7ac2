/*
 * Models an order whose fields are filled from JSON and, in part, carried between Android
 * components as a Parcelable. The fields from user to remark are written by writeToParcel and read
 * back by the Parcel constructor in the same order, and OrderBeanCreator calls that constructor
 * through CREATOR. The shop-order fields are set only through setters, so a copy rebuilt from a
 * parcel has them at their defaults. The nested enums name the int codes for order and refund
 * state.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Parcelable {

	/**
	 * Status of a shop order. Compare getStatus() against status.
	 */
	public static enum OrderStatus {
		/**
		 * Codes run from 0 to 5 in declaration order, so valueOf(2) finds ORDER_STATUS_PAYED.
		 */
		ORDER_STATUS_NO_PAY(0), ORDER_STATUS_PAYING(1), ORDER_STATUS_PAYED(2), ORDER_STATUS_SEND(3),
		ORDER_STATUS_FINISH(4), ORDER_STATUS_INVALID(5);

		public int status;

		OrderStatus(int status) {
			this.status = status;
		}

		/**
		 * The constant whose status is the given code, or null when none has it.
		 */
		public static OrderStatus valueOf(int status) {
			for (OrderStatus orderStatus : values()) {
				if (orderStatus.status == status) {
					return orderStatus;
				}
			}
			return null;
		}
	}

	/**
	 * Refund state of a shop order; NO_REFUND means the order status alone tells its state.
	 */
	public static enum RefundStatus {
		/**
		 * Codes are 0 to 3 in declaration order; unlike OrderStatus there is no lookup by code, so
		 * callers compare against status themselves.
		 */
		NO_REFUND(0), APPLY_REFUND(1), REFUND_APPROVAL(2), FINISH_REFUND(3);

		public int status;

		RefundStatus(int status) {
			this.status = status;
		}
	}

	/**
	 * Parceled with writeParcelable and read back with UserBasicInfoBean's class loader.
	 */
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

	/**
	 * The fields below belong to shop orders and do not cross a parcel.
	 */
	private long orderId;
	/**
	 * An Integer rather than an int, so it is null until set, and unboxing it then throws a
	 * NullPointerException. Null-check it before comparing it with OrderStatus.status.
	 */
	private Integer status;
	private String statusInString;
	private int returnStatus;
	private int canRefund;
	private String refundInfo;
	private String transportInfo;
	private String userName;
	private String mobile;
	private String customerRemark;
	private int goodsNum;
	private List<GoodsBean> goodsList;
	private float transportFee;
	private float totalFee;
	/**
	 * Also an Integer that stays null until set.
	 */
	private Integer cashCouponFee;

	/**
	 * Leaves every field at its default, for a JSON parser or a caller to fill through the
	 * setters.
	 */
	public OrderBean() {

	}

	/**
	 * Must read fields in exactly the order writeToParcel writes them. A null parcel leaves every
	 * field at its default instead of throwing.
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
			// A fresh list is created and readList fills it in place, so giftList is not null
			// after this constructor reads a parcel.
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

	public long getOrderId() {
		return orderId;
	}

	public Integer getStatus() {
		return status;
	}

	public String getStatusInString() {
		return statusInString;
	}

	public int getReturnStatus() {
		return returnStatus;
	}

	public int getCanRefund() {
		return canRefund;
	}

	public String getRefundInfo() {
		return refundInfo;
	}

	public String getTransportInfo() {
		return transportInfo;
	}

	public String getUserName() {
		return userName;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCustomerRemark() {
		return customerRemark;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public List<GoodsBean> getGoodsList() {
		return goodsList;
	}

	public float getTransportFee() {
		return transportFee;
	}

	public float getTotalFee() {
		return totalFee;
	}

	public Integer getCashCouponFee() {
		return cashCouponFee;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStatusInString(String statusInString) {
		this.statusInString = statusInString;
	}

	public void setReturnStatus(int returnStatus) {
		this.returnStatus = returnStatus;
	}

	public void setCanRefund(int canRefund) {
		this.canRefund = canRefund;
	}

	public void setRefundInfo(String refundInfo) {
		this.refundInfo = refundInfo;
	}

	public void setTransportInfo(String transportInfo) {
		this.transportInfo = transportInfo;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setCustomerRemark(String customerRemark) {
		this.customerRemark = customerRemark;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setGoodsList(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	public void setTransportFee(float transportFee) {
		this.transportFee = transportFee;
	}

	public void setTotalFee(float totalFee) {
		this.totalFee = totalFee;
	}

	public void setCashCouponFee(Integer cashCouponFee) {
		this.cashCouponFee = cashCouponFee;
	}

	/**
	 * Android looks up this field by the name CREATOR when it rebuilds an OrderBean from a parcel,
	 * so it must stay public, static and named this way.
	 */
	public static final Parcelable.Creator<OrderBean> CREATOR = new OrderBeanCreator();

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
