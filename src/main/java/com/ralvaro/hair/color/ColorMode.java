package com.ralvaro.hair.color;

/**
 * How a hairstyle is coloured; stored as the color mode of a style row.
 */
public class ColorMode {
	/**
	 * The hair keeps the colour of the style's picture.
	 */
	public static final int DEFAULT = 0;

	/**
	 * The hair is dyed with the colour of a color row.
	 */
	public static final int DYE = 1;
}
