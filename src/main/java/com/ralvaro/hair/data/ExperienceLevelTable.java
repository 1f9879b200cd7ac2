package com.ralvaro.hair.data;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.RankListItemResponse;
import com.ralvaro.hair.api.UserRankListRequest;
import com.ralvaro.hair.api.UserRankListResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.task.TaskExecutor;

import java.util.List;

/**
 * The experience ranges of the user levels, fetched once from userRankList.do. Until they arrive
 * every experience counts as level 1, from 0 to 20.
 */
public class ExperienceLevelTable implements Runnable {

	private static ExperienceLevelTable instance = null;

	private volatile List<RankListItemResponse> levels = null;

	private ExperienceLevelTable() {
	}

	public static synchronized ExperienceLevelTable getInstance() {
		if (instance == null) {
			instance = new ExperienceLevelTable();
			TaskExecutor.getInstance().execute(instance);
		}
		return instance;
	}

	/**
	 * Loads the table; on failure it stays empty.
	 */
	@Override
	public void run() {
		try {
			UserRankListResponse response = HttpClient.getInstance(DbnApp.getAppContext()).execute(
					new UserRankListRequest.Builder().create(), UserRankListResponse.class);
			if (response != null) {
				levels = response.getRankList();
			}
		} catch (HttpException e) {
		}
	}

	/**
	 * The level whose range holds the experience. Below the first range gives the first level,
	 * above the last gives the last.
	 */
	public RankListItemResponse getLevelInfo(int experience) {
		List<RankListItemResponse> table = levels;
		if (table == null || table.isEmpty()) {
			RankListItemResponse first = new RankListItemResponse();
			first.setLevel(1);
			first.setLevelBegin(0);
			first.setLevelEnd(20);
			return first;
		}
		for (RankListItemResponse item : table) {
			if (experience < item.getLevelEnd()) {
				return item;
			}
		}
		return table.get(table.size() - 1);
	}
}
