package com.ralvaro.hair.api;

import com.ralvaro.hair.util.LogUtils;

/**
 * Plain holder filled through setters. toString hands formatting to LogUtils.describe.
 */
public class ChooseRoleAddintionInfo {

	private String biography;
	private String phone;
	/**
	 * An int, so it holds whole numbers only.
	 */
	private int price;
	private Salon salon;
	public String getBiography() {
		return biography;
	}
	public String getPhone() {
		return phone;
	}
	public int getPrice() {
		return price;
	}
	public Salon getSalon() {
		return salon;
	}
	public void setBiography(String biography) {
		this.biography = biography;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setSalon(Salon salon) {
		this.salon = salon;
	}
	
	@Override
	public String toString() {
		return LogUtils.describe(this);
	}
}
