/*
 * Fluent builder for ModifyHairStylistInfoRequest: it starts from an instance whose fields are all
 * empty, and each setter stores one string value and returns the builder for chaining.
 */
package com.ralvaro.hair.api;

public class ModifyHairStylistInfoRequest$Builder {
	private ModifyHairStylistInfoRequest request = null;

	public ModifyHairStylistInfoRequest$Builder() {
		request = new ModifyHairStylistInfoRequest();
	}

	public ModifyHairStylistInfoRequest create() {
		return request;
	}

	public ModifyHairStylistInfoRequest$Builder setAddress(String address) {
		request.address = address;
		return this;
	}
	
	public ModifyHairStylistInfoRequest$Builder setBiography(String biography) {
		request.biography = biography;
		return this;
	}
	
	public ModifyHairStylistInfoRequest$Builder setNick(String nick) {
		request.nick = nick;
		return this;
	}
	
	public ModifyHairStylistInfoRequest$Builder setPrice(String price) {
		request.price = price;
		return this;
	}
	
	/**
	 * The region id is taken and stored as a String here, unlike the long region id used in
	 * ListWorksRequest.
	 */
	public ModifyHairStylistInfoRequest$Builder setRegionId(String regionId) {
		request.regionId = regionId;
		return this;
	}
	
	public ModifyHairStylistInfoRequest$Builder setSalonName(String salonName) {
		request.salonName = salonName;
		return this;
	}
}
