/*
 * Builds a ModifyHairStylistRequest from biography, phone and an integer price given all at once;
 * create returns that single instance.
 */
package com.ralvaro.hair.api;

public class ModifyHairStylistRequest$Builder {
	private ModifyHairStylistRequest request = null;

	public ModifyHairStylistRequest$Builder(String biography, String phone, int price) {
		request = new ModifyHairStylistRequest();
		request.biography = biography;
		request.phone = phone;
		request.price = price;
	}

	public ModifyHairStylistRequest create() {
		return request;
	}
}
