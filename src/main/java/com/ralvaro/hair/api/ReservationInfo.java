/*
 * Describes a single reservation in detail: the stylist, time, service, price, status, payment
 * fields and consumption code. Status arrives as an int, and the paired text constants give a
 * display label for each code. Nothing here converts between code and label, so callers match a
 * status against the ORDER_STATUS values and choose the text themselves.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class ReservationInfo {
	/**
	 * Codes 0 to 2 run in sequence, while 9999 stands apart. So a check such as status >
	 * ORDER_STATUS_FINISHED is true, among these codes, only for 9999.
	 */
	public static final int ORDER_STATUS_UNCONFIRMED = 0;
	public static final int ORDER_STATUS_CONFIRMED = 1;
	public static final int ORDER_STATUS_FINISHED = 2;
	public static final int ORDER_STATUS_INVALID = 9999;
	
	/**
	 * These are display labels in the same order as the four codes above, kept as separate
	 * constants rather than a lookup table.
	 */
	public static final String STATUS_UNCONFIRMED_TEXT = "未确认";
	public static final String STATUS_CONFIRMED_TEXT = "已确认";
	public static final String STATUS_FINISHED_TEXT = "已完成";
	public static final String STATUS_INVALID_TEXT = "失效";

	/**
	 * This field is bound to the JSON key barber by the annotations on its getter and setter, not
	 * to hairStylist.
	 */
	private HairStylistInfoItem hairStylist;
	private long reservationTime;
	private String hairStylistNickName;
	/**
	 * An unset status reads 0, which matches ORDER_STATUS_UNCONFIRMED.
	 */
	private int status;
	private String service;
	private long hUID;
	private long reservationId;
	/**
	 * price is a float, so amounts carry float rounding.
	 */
	private float price;
	private String payInfo;
	private int payStatus;
	
	private String consumptionCode;
	
	@JSONField(name = "barber")
	public HairStylistInfoItem getHairStylist() {
		return hairStylist;
	}
	
	public String getConsumptionCode() {
		return consumptionCode;
	}

	public String getHairStylistNickName() {
		return hairStylistNickName;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public float getPrice() {
		return price;
	}

	public long getReservationId() {
		return reservationId;
	}

	public long getReservationTime() {
		return reservationTime;
	}

	public String getService() {
		return service;
	}

	public int getStatus() {
		return status;
	}

	public long gethUID() {
		return hUID;
	}
	
	public void setConsumptionCode(String consumptionCode) {
		this.consumptionCode = consumptionCode;
	}
	
	@JSONField(name = "barber")
	public void setHairStylist(HairStylistInfoItem hairStylist) {
		this.hairStylist = hairStylist;
	}
	
	public void setHairStylistNickName(String hairStylistNickName) {
		this.hairStylistNickName = hairStylistNickName;
	}
	
	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
	
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	
	public void setPrice(float price) {
		this.price = price;
	}
	
	public void setReservationId(long reservationId) {
		this.reservationId = reservationId;
	}
	
	public void setReservationTime(long reservationTime) {
		this.reservationTime = reservationTime;
	}
	
	public void setService(String service) {
		this.service = service;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	public void sethUID(long hUID) {
		this.hUID = hUID;
	}

	/**
	 * Prints only the core reservation fields and leaves out consumptionCode, payInfo and
	 * payStatus.
	 */
	@Override
	public String toString() {
		return "ReservationInfo [hairStylist=" + hairStylist
				+ ", reservationTime=" + reservationTime
				+ ", hairStylistNickName=" + hairStylistNickName + ", status="
				+ status + ", service=" + service + ", hUID=" + hUID
				+ ", reservationId=" + reservationId + ", price=" + price + "]";
	}
	
	
}
