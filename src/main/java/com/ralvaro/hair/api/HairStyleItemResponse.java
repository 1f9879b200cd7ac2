/*
 * Holds one hairstyle entry: an id, a length label, a recency flag and a sort position. The
 * no-argument constructor gives an entry with id 0, an empty length, recent set to true and sort
 * order 0.
 */
package com.ralvaro.hair.api;

public class HairStyleItemResponse {
	private long styleId;
	private String length;
	private boolean isRecent; // 最新
	private int sortOrder;

	public HairStyleItemResponse() {
		styleId = 0;
		length = "";
		// New entries count as recent until a setter clears the flag.
		isRecent = true;
		sortOrder = 0;
	}

	public boolean getIsRecent() {
		return isRecent;
	}

	public String getLength() {
		return length;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public long getStyleId() {
		return styleId;
	}

	public void setIsRecent(boolean isRecent) {
		this.isRecent = isRecent;
	}

	public void setLength(String length) {
		this.length = length;
	}

	/**
	 * Writes the same field as setIsRecent, so either setter name updates the flag.
	 */
	public void setRecent(boolean isRecent) {
		this.isRecent = isRecent;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStyleId(long styleId) {
		this.styleId = styleId;
	}

	@Override
	public String toString() {
		// sortOrder is left out of this text.
		return "HairStyleItemResponse [styleId=" + styleId + ", length="
				+ length + ", isRecent=" + isRecent + "]";
	}

}
