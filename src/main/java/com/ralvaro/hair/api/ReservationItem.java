/*
 * Holds the summary of one reservation as it appears in a page of results, with the order status,
 * the payment status and the stylist it was booked with. Strings start empty and numbers start at
 * zero, but barber starts null, so callers must check it before use.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class ReservationItem {
	/**
	 * The order codes match those in ReservationInfo, with 9999 kept apart from the 0 to 2
	 * sequence.
	 */
	public static final int ORDER_STATUS_UNCONFIRMED = 0;
	public static final int ORDER_STATUS_CONFIRMED = 1;
	public static final int ORDER_STATUS_FINISHED = 2;
	public static final int ORDER_STATUS_INVALID = 9999;
	
	/**
	 * These are the codes for payStatus; an unset payStatus reads 0, which is
	 * PAY_STATUS_UNFINISHED.
	 */
	public static final int PAY_STATUS_UNFINISHED = 0; 
	public static final int PAY_STATUS_FINISHED = 1;
	
	/**
	 * Display labels for the four order codes come first, then the two payment codes, then two
	 * texts for the outcome of a deal that have no int code in this class.
	 */
	public static final String STATUS_UNCONFIRMED_TEXT = "未确认";
	public static final String STATUS_CONFIRMED_TEXT = "已确认";
	public static final String STATUS_FINISHED_TEXT = "已完成";
	public static final String STATUS_INVALID_TEXT = "失效";
	public static final String STATUS_PAY_UNFINISHED_TEXT = "未付款";
	public static final String STATUS_PAY_FINISHED_TEXT = "已付款";
	public static final String STATUS_DEAL_DONE_TEXT = "交易成功";
	public static final String STATUS_DEAL_FAIL_TEXT = "交易失败";
	
	/**
	 * An unset status reads 0, which equals ORDER_STATUS_UNCONFIRMED.
	 */
	private int status;
	private long reservationTime = 0;
	private String hairStylistNickName = "";
	private long reservationId = 0;
	private String service = "";
	private long hUID = 0;
	private float price = 0.00f;
	private int payStatus;
	
	private HairStylistInfoItem barber = null;
		
	public HairStylistInfoItem getBarber() {
		return barber;
	}

	public String getHairStylistNickName() {
		return hairStylistNickName;
	}
	
	/**
	 * The accessors are named Huid, but the annotation keeps the JSON key as hUID for both reading
	 * and writing.
	 */
	@JSONField(name = "hUID")
	public long getHuid() {
		return hUID;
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

	public void setBarber(HairStylistInfoItem barber) {
		this.barber = barber;
	}

	public void setHairStylistNickName(String hairStylistNickName) {
		this.hairStylistNickName = hairStylistNickName;
	}
	
	@JSONField(name = "hUID")
	public void setHuid(long huid) {
		this.hUID = huid;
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

}
