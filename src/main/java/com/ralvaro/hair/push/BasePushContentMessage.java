package com.ralvaro.hair.push;

/**
 * Fields every typed push payload carries: the title and text of the notification it shows.
 */
public class BasePushContentMessage {

	private String title;

	private String description;

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
