/*
 * Answers whether a blog is loved, and adds or removes it by its key, through one data access
 * object that the single shared instance gets from DaoManager on the first getInstance call.
 */
package com.ralvaro.hair.core;

import android.content.Context;

import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.FaverateBlog;
import com.ralvaro.hair.dao.FaverateBlogDao;

/**
 * The blogs the user loves, as stored in the FAVERATE_BLOG table.
 */
public class LocalStore {

	private static LocalStore instance = null;

	private final FaverateBlogDao dao;

	private LocalStore(Context context) {
		dao = DaoManager.getInstance(context).getDao(FaverateBlogDao.class);
	}

	public static synchronized LocalStore getInstance(Context context) {
		if (instance == null) {
			instance = new LocalStore(context.getApplicationContext());
		}
		return instance;
	}

	public boolean isBlogLoved(long blogId) {
		return dao.load(blogId) != null;
	}

	public void addBlog(FaverateBlog blog) {
		// A blog already stored under the same key has its row replaced.
		dao.insertOrReplace(blog);
	}

	public void removeBlog(long blogId) {
		dao.deleteByKey(blogId);
	}
}
