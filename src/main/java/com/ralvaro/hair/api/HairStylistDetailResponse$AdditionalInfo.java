/*
 * Holds a stylist's extra details: a HairStylistDetailResponse$Salon, biography text, an int price
 * and a phone string, reached through HairStylistDetailResponse.getAdditionalInfo.
 */
package com.ralvaro.hair.api;

public class HairStylistDetailResponse$AdditionalInfo {
	
	private HairStylistDetailResponse$Salon salon;
	private String biography;
	/**
	 * Because price is an int, it reads 0 when no value has been set.
	 */
	private int price;
	private String phone;
	
	public String getBiography() {
		return biography;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public int getPrice() {
		return price;
	}
	
	public HairStylistDetailResponse$Salon getSalon() {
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
	
	public void setSalon(HairStylistDetailResponse$Salon salon) {
		this.salon = salon;
	}

}
