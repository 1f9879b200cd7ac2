package com.ralvaro.hair.model.content;

import android.net.Uri;

import com.ralvaro.hair.api.Content;
import com.ralvaro.hair.api.PicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A note being written: its title and its items (images, texts and links) in order. getData is the
 * key the ContentStore keeps it under.
 */
public class NoteDraft {

	private final String data = String.valueOf(System.currentTimeMillis());

	private String title = null;

	private final List<Content> contents = new ArrayList<Content>();

	public List<Content> getContents() {
		return contents;
	}

	public void addContent(int index, Content content) {
		contents.add(index, content);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getData() {
		return data;
	}

	/**
	 * Puts the photo into the item at index, which becomes an image; any other index adds a new
	 * image item at the end.
	 */
	public void setPhoto(int index, Uri photo) {
		Content content;
		if (index >= 0 && index < contents.size()) {
			content = contents.get(index);
		} else {
			content = new Content();
			contents.add(content);
		}
		content.setType(Content.ContentType.IMAGE.type);
		PicResponse pic = new PicResponse();
		pic.setLocalUrl(photo.toString());
		content.setPic(pic);
	}

}
