package com.ralvaro.hair.model.store;

import android.content.Context;

import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.dao.HairStylePackageItem;
import com.ralvaro.hair.dao.HairStylePackageItemDao;

import java.util.List;

/**
 * The hairstyle packages kept on the device and the style rows that belong to them.
 */
public class PackageStore {

	private static PackageStore instance = null;

	private final HairStylePackageItemDao packageDao;
	private final HairStyleItemDao styleDao;

	private PackageStore(Context context) {
		DaoManager daoManager = DaoManager.getInstance(context);
		packageDao = daoManager.getDao(HairStylePackageItemDao.class);
		styleDao = daoManager.getDao(HairStyleItemDao.class);
	}

	public static synchronized PackageStore getInstance(Context context) {
		if (instance == null) {
			instance = new PackageStore(context);
		}
		return instance;
	}

	public List<HairStylePackageItem> getPackages() {
		return packageDao.loadAll();
	}

	/**
	 * Returns null when the package is not stored.
	 */
	public HairStylePackageItem getPackage(long packageId) {
		return packageDao.load(packageId);
	}

	/**
	 * A stored package replaces the row with the same id.
	 */
	public void savePackage(HairStylePackageItem item) {
		packageDao.insertOrReplace(item);
	}

	/**
	 * True once the package's styles are stored.
	 */
	public boolean isDownloaded(long packageId) {
		HairStylePackageItem item = getPackage(packageId);
		return item != null && Boolean.TRUE.equals(item.getCached());
	}

	public List<HairStyleItem> getStyleItems(long packageId) {
		return styleDao.queryBuilder()
				.where(HairStyleItemDao.Properties.PackageId.eq(packageId))
				.list();
	}

}
