package com.ralvaro.hair.color;

/**
 * The hair colour the editor applies: the id of a color row (0 for none) with its color mode, and
 * the row's colour map id and place in the colour strip (-1 for none).
 */
public class ColorSpec {
	private final int color;
	private final int mode;
	private final int mapId;
	private final int position;

	public ColorSpec(int color, int mode, int mapId, int position) {
		this.color = color;
		this.mode = mode;
		this.mapId = mapId;
		this.position = position;
	}

	public int getColor() {
		return color;
	}

	public int getMode() {
		return mode;
	}
}
