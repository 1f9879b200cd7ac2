package com.ralvaro.hair.ui.view;

/**
 * What a RegionPicker lists; code is the value of its mode attribute.
 */
enum RegionLevel {
	PROVINCE(0), CITY(1), DISTRIC(2);

	final int code;

	RegionLevel(int code) {
		this.code = code;
	}
}
