/*
 * Holds four string lists (length, style, color and tags) that stay null until their setters run,
 * and toString prints all four on one line.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class HairstyleCategoryResponse {
	private List<String> length;
	private List<String> style;
	private List<String> color;
	private List<String> tags;

	public List<String> getColor() {
		return color;
	}

	public List<String> getLength() {
		return length;
	}

	public List<String> getStyle() {
		return style;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setColor(List<String> color) {
		this.color = color;
	}

	public void setLength(List<String> length) {
		this.length = length;
	}

	public void setStyle(List<String> style) {
		this.style = style;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	
	/**
	 * A list that is still null prints as the text null, because string concatenation turns a null
	 * reference into "null".
	 */
	@Override
	public String toString() {
		return "HairstyleCategoryResponse [length=" + length + ", style="
				+ style + ", color=" + color + ", tags=" + tags + "]";
	}

	
	
	
}
