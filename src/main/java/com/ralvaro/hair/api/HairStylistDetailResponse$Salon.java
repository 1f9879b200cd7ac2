/*
 * Holds a stylist's salon as an address, a salonName and a long regionId; it is reached through
 * HairStylistDetailResponse$AdditionalInfo.getSalon, and each field stays unset until its setter
 * runs.
 */
package com.ralvaro.hair.api;

public class HairStylistDetailResponse$Salon {
	
	private String address;
	private String salonName;
	private long regionId;
	
	public String getAddress() {
		return address;
	}
	
	public long getRegionId() {
		return regionId;
	}
	
	public String getSalonName() {
		return salonName;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}
	
	public void setSalonName(String salonName) {
		this.salonName = salonName;
	}

}
