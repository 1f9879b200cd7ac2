/*
 * Keeps the loved works in one process-wide store over the WorkLoveStatusDao, keyed by work id:
 * add writes or overwrites a row, remove deletes it and isLoved checks for one.
 */
package com.ralvaro.hair.model.work;

import android.content.Context;

import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.WorkLoveStatus;
import com.ralvaro.hair.dao.WorkLoveStatusDao;

/**
 * The works the user loves, as stored in the WORK_LOVE_STATUS table.
 */
public class WorkLoveStore {

	private static WorkLoveStore instance = null;

	private final WorkLoveStatusDao dao;

	private WorkLoveStore(Context context) {
		dao = DaoManager.getInstance(context).getDao(WorkLoveStatusDao.class);
	}

	public static synchronized WorkLoveStore getInstance(Context context) {
		if (instance == null) {
			// The application context is passed on, since the instance lives as long as the
			// process.
			instance = new WorkLoveStore(context.getApplicationContext());
		}
		return instance;
	}

	public boolean isLoved(long workId) {
		// A work counts as loved whenever a row with its id exists, whatever the row holds.
		return dao.load(workId) != null;
	}

	public void add(WorkLoveStatus status) {
		dao.insertOrReplace(status);
	}

	public void remove(long workId) {
		dao.deleteByKey(workId);
	}
}
