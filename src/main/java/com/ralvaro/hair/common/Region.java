package com.ralvaro.hair.common;

/**
 * A place as province, city and district. Parts not known are null.
 */
public class Region {

	public String province;
	public String city;
	public String district;

	public Region() {
	}

	public Region(String province, String city, String district) {
		this.province = province;
		this.city = city;
		this.district = district;
	}

	/**
	 * The known parts joined by spaces, e.g. "Guangdong Shenzhen Nanshan"; "" when none is known.
	 */
	public String getName() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { province, city, district }) {
			if (part != null && part.length() > 0) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(part);
			}
		}
		return sb.toString();
	}
}
