package com.ralvaro.hair.model.work;

import com.ralvaro.hair.api.HairstyleCategoryRequest;
import com.ralvaro.hair.api.HairstyleCategoryResponse;
import com.ralvaro.hair.http.HttpClient;

/**
 * Fetches the work categories into the manager. A failure is only logged, so the stored
 * categories stay as they were.
 */
class WorkCategoryLoader implements Runnable {

	final WorkCategoryManager manager;

	WorkCategoryLoader(WorkCategoryManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			HairstyleCategoryResponse response = HttpClient.getInstance(
					manager.context).execute(new HairstyleCategoryRequest(),
					HairstyleCategoryResponse.class);
			if (response != null) {
				manager.saveCategories(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
