package com.ralvaro.hair.model.note;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.Content;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one stored note draft: its title and its items as JSON, kept in the app's preferences until
 * cleared.
 */
public class NoteDraftModel {

	private static final String PREFS_NAME = "note_draft";

	private static NoteDraftModel instance = null;

	private final SharedPreferences preferences;

	private NoteDraftModel(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized NoteDraftModel getInstance() {
		if (instance == null) {
			instance = new NoteDraftModel(DbnApp.getAppContext());
		}
		return instance;
	}

	public void save(String title, List<Content> contents) {
		preferences.edit().putString("title", title)
				.putString("content", JSON.toJSONString(contents)).commit();
	}

	public void clear() {
		preferences.edit().clear().commit();
	}

	/**
	 * The stored "title" and "content", or null when no draft is stored.
	 */
	public Map<String, String> getDraft() {
		if (!preferences.contains("content")) {
			return null;
		}
		Map<String, String> draft = new HashMap<String, String>();
		draft.put("title", preferences.getString("title", ""));
		draft.put("content", preferences.getString("content", ""));
		return draft;
	}

}
