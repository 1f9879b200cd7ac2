/*
 * A bean for one colour entry: each field has a getter and a setter, and values are stored as
 * given, with no checks or conversion.
 */
package com.ralvaro.hair.color;

/**
 * One entry of the hairColors.json asset; color holds the colour's float components.
 */
public class HairColorItem {
	private long colorId;
	/**
	 * A primitive, so it stays 0 unless set.
	 */
	private long mapId;
	private String thumbnail;
	private String name;
	private float[] color;

	public long getColorId() {
		return colorId;
	}

	public void setColorId(long colorId) {
		this.colorId = colorId;
	}

	public long getMapId() {
		return mapId;
	}

	public void setMapId(long mapId) {
		this.mapId = mapId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored array itself, so a caller that edits it changes this item.
	 */
	public float[] getColor() {
		return color;
	}

	public void setColor(float[] color) {
		this.color = color;
	}
}
