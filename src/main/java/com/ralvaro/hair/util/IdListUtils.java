package com.ralvaro.hair.util;

import java.util.List;

public class IdListUtils {

	/**
	 * Joins the ids with commas, e.g. [3, 5, 8] gives "3,5,8". An empty list gives "".
	 */
	public static String join(List<Long> ids) {
		StringBuilder sb = new StringBuilder();
		for (Long id : ids) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(id);
		}
		return sb.toString();
	}
}
