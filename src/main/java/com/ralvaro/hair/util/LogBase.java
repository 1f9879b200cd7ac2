package com.ralvaro.hair.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Shared text form of objects for the log helpers.
 */
public class LogBase {

	/**
	 * Lists the object's own instance fields by reflection, as "ClassName{name=value, ...}", so
	 * beans can use it in their toString without calling themselves. null gives "null".
	 */
	public static Object format(Object object) {
		StringBuilder sb = new StringBuilder();
		if (object == null) {
			return sb.append("null");
		}
		Class<?> clazz = object.getClass();
		sb.append(clazz.getSimpleName()).append('{');
		boolean first = true;
		for (Field field : clazz.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			if (!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(field.getName()).append('=');
			try {
				field.setAccessible(true);
				sb.append(field.get(object));
			} catch (Exception e) {
				sb.append('?');
			}
		}
		return sb.append('}');
	}
}
