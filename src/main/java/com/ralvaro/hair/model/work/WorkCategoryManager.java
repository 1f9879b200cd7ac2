package com.ralvaro.hair.model.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.api.HairstyleCategoryResponse;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.task.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lengths and colors that works are filed under, as the server's hairstyleCategory.do lists
 * them, kept in the "work_category" preferences. The first instance of a process refreshes them:
 * in the background when some are stored, otherwise before getInstance returns, so that the
 * screens never start from empty lists while the server can be reached. It also keeps the works
 * that were loaded in this process, for the list shown offline.
 */
public class WorkCategoryManager {

	private static final String PREFS_NAME = "work_category";
	private static final String KEY_LENGTHS = "length";
	private static final String KEY_COLORS = "color";

	private static WorkCategoryManager instance = null;

	final Context context;
	private final SharedPreferences preferences;

	/**
	 * Keyed by work id, in the order first loaded. A later copy of a work replaces the earlier.
	 */
	private final Map<Long, WorkResponse> works = new LinkedHashMap<Long, WorkResponse>();

	private WorkCategoryManager(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	public static synchronized WorkCategoryManager getInstance(Context context) {
		if (instance == null) {
			instance = new WorkCategoryManager(context.getApplicationContext());
			WorkCategoryLoader loader = new WorkCategoryLoader(instance);
			if (instance.preferences.contains(KEY_LENGTHS)) {
				TaskExecutor.getInstance().execute(loader);
			} else {
				// Nothing stored yet: the request runs on a thread of its own, as the network may
				// not be used from the UI thread, and is waited for.
				Thread thread = new Thread(loader);
				thread.start();
				try {
					thread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return instance;
	}

	/**
	 * A new list on each call. Empty when no categories were ever loaded.
	 */
	public List<String> getLengths() {
		return read(KEY_LENGTHS);
	}

	/**
	 * A new list on each call. Empty when no categories were ever loaded.
	 */
	public List<String> getColors() {
		return read(KEY_COLORS);
	}

	/**
	 * The works loaded in this process whose length is the given one; null gives them all.
	 */
	public synchronized List<WorkResponse> getWorks(String length) {
		List<WorkResponse> result = new ArrayList<WorkResponse>();
		for (WorkResponse work : works.values()) {
			if (length == null || length.equals(work.getLength())) {
				result.add(work);
			}
		}
		return result;
	}

	synchronized void saveWorks(List<WorkResponse> loaded) {
		if (loaded != null) {
			for (WorkResponse work : loaded) {
				works.put(work.getWorkId(), work);
			}
		}
	}

	/**
	 * A list missing from the reply keeps the stored one.
	 */
	void saveCategories(HairstyleCategoryResponse response) {
		SharedPreferences.Editor editor = preferences.edit();
		if (response.getLength() != null) {
			editor.putString(KEY_LENGTHS, JSON.toJSONString(response.getLength()));
		}
		if (response.getColor() != null) {
			editor.putString(KEY_COLORS, JSON.toJSONString(response.getColor()));
		}
		editor.commit();
	}

	private List<String> read(String key) {
		List<String> list = new ArrayList<String>();
		String json = preferences.getString(key, "");
		if (!TextUtils.isEmpty(json)) {
			list.addAll(JSON.parseArray(json, String.class));
		}
		return list;
	}
}
