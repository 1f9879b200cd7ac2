package com.ralvaro.hair.model.history;

import android.content.Context;
import android.net.Uri;

import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HistoryItem;
import com.ralvaro.hair.dao.HistoryItemDao;

import java.util.List;

/**
 * The photos of the try-on history, newest first: type 1 for a photo used in the editor, any other
 * type for a saved one, 3 for a saved one used too. A photo is kept once, by its uri.
 */
public class HistoryDao {

	public static final int TYPE_USED = 1;
	public static final int TYPE_SAVED = 2;

	private static HistoryDao instance = null;

	private final HistoryItemDao dao;

	private HistoryDao(Context context) {
		dao = DaoManager.getInstance(context).getDao(HistoryItemDao.class);
	}

	public static synchronized HistoryDao getInstance(Context context) {
		if (instance == null) {
			instance = new HistoryDao(context);
		}
		return instance;
	}

	/**
	 * Records a photo used in the editor with its reference points (JSON); using it again moves it
	 * to the front. A saved picture stays saved.
	 */
	public void addUsedItem(Uri uri, String screenRef) {
		HistoryItem old = dao.load(uri.toString());
		boolean saved = old != null && old.getType() != null && old.getType() != TYPE_USED;
		dao.insertOrReplace(new HistoryItem(uri.toString(), uri.toString(), System.currentTimeMillis(),
				saved ? TYPE_USED | TYPE_SAVED : TYPE_USED, screenRef));
	}

	/**
	 * Records a picture saved from the editor.
	 */
	public void addSavedItem(Uri uri) {
		dao.insertOrReplace(new HistoryItem(uri.toString(), uri.toString(), System.currentTimeMillis(),
				TYPE_SAVED, null));
	}

	public List<HistoryItem> getUsedItems() {
		return dao.queryBuilder().where(
				HistoryItemDao.Properties.Type.in(TYPE_USED, TYPE_USED | TYPE_SAVED))
				.orderDesc(HistoryItemDao.Properties.Time).list();
	}

	public List<HistoryItem> getSavedItems() {
		return dao.queryBuilder().where(HistoryItemDao.Properties.Type.notEq(TYPE_USED))
				.orderDesc(HistoryItemDao.Properties.Time).list();
	}

	public void deleteUsedItem(HistoryItem item) {
		dao.delete(item);
	}

	public void deleteSavedItem(HistoryItem item) {
		dao.delete(item);
	}

	/**
	 * The number of photos in both lists.
	 */
	public long getCount() {
		return dao.count();
	}
}
