package com.ralvaro.hair.model.style;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the hair attribute tags of a work, which are kept as one text joined by commas, e.g.
 * "软,适中".
 */
public class HairTagParser {

	/**
	 * The tags in their order, trimmed; empty tags are left out, so null or "" gives none.
	 */
	public static List<String> split(String tags) {
		List<String> result = new ArrayList<String>();
		if (tags != null) {
			for (String tag : tags.split(",")) {
				if (tag.trim().length() > 0) {
					result.add(tag.trim());
				}
			}
		}
		return result;
	}
}
