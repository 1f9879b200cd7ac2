package com.ralvaro.hair.model.store;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.StyleItem;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.dao.HairStylePackageItem;
import com.ralvaro.hair.dao.HairStylePackageItemDao;
import com.ralvaro.hair.image.ImageDownloader;
import com.ralvaro.hair.model.style.PackageDownloadListener;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The hairstyle packages kept on the device and the style rows that belong to them.
 */
public class PackageStore {

	private static PackageStore instance = null;

	private final Context context;
	private final HairStylePackageItemDao packageDao;
	private final HairStyleItemDao styleDao;

	/**
	 * Added and removed on the main thread, where every event is delivered.
	 */
	private final List<PackageDownloadListener> listeners = new ArrayList<PackageDownloadListener>();

	/**
	 * The percentage of each running download, by package id. A download whose entry is gone or
	 * replaced has been cancelled.
	 */
	private final ConcurrentHashMap<Long, AtomicInteger> downloads = new ConcurrentHashMap<Long, AtomicInteger>();

	/**
	 * Opens a file of a package by its name there: h_<id>.jpg, h_m_<id>.jpg and h_<id>.json for
	 * each style.
	 */
	public interface PackageFiles {
		InputStream open(String name) throws IOException;
	}

	private PackageStore(Context context) {
		this.context = context.getApplicationContext();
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

	/**
	 * Every stored style row, of all packages and of the synced style list.
	 */
	public List<HairStyleItem> getAllStyleItems() {
		return styleDao.loadAll();
	}

	/**
	 * A stored style replaces the row with the same id.
	 */
	public void saveStyleItems(List<HairStyleItem> items) {
		styleDao.insertOrReplaceInTx(items);
	}

	/**
	 * True when the list holds a style with the item's id.
	 */
	public static boolean containsStyleItem(List<HairStyleItem> items, HairStyleItem item) {
		for (HairStyleItem stored : items) {
			if (stored.getStyleId().equals(item.getStyleId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fetches the stored style's picture and hair mask from the server into the cache files that
	 * importPackage uses, and keeps their paths on the style row. Blocks; a picture that can't be
	 * fetched leaves its path as it was.
	 */
	public void markCached(long styleId) {
		HairStyleItem item = styleDao.load(styleId);
		if (item == null) {
			return;
		}
		String orig = ImageDownloader.downloadImage(getThumbnailUrl(styleId),
				BitmapUtils.getCacheFile("orig_" + styleId + ".jpg"));
		String mask = ImageDownloader.downloadImage(UserPreferences.getInstance().getHttpServiceAddress()
				+ "files/h_m_" + styleId + ".jpg", BitmapUtils.getCacheFile("mask_" + styleId + ".jpg"));
		if (orig != null) {
			item.setOrigPath(orig);
		}
		if (mask != null) {
			item.setMaskPath(mask);
		}
		styleDao.update(item);
	}

	public void addListener(PackageDownloadListener listener) {
		listeners.add(listener);
	}

	public void removeListener(PackageDownloadListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The percentage downloaded, or -1 when the package is not downloading.
	 */
	public int getDownloadProgress(long packageId) {
		AtomicInteger progress = downloads.get(packageId);
		return progress == null ? -1 : progress.get();
	}

	/**
	 * The server's picture of the style.
	 */
	public String getThumbnailUrl(long styleId) {
		return UserPreferences.getInstance().getHttpServiceAddress() + "files/h_" + styleId + ".jpg";
	}

	/**
	 * Fetches the package's zip (a package.json and the files of its styles, see importPackage)
	 * on a worker thread and stores it. Listeners hear of it on the main thread.
	 */
	public void downloadPackage(final StylePackage stylePackage) {
		final long packageId = stylePackage.getPackageId();
		final AtomicInteger progress = new AtomicInteger(0);
		downloads.put(packageId, progress);
		postEvent(0, packageId, 0);
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				HttpURLConnection connection = null;
				InputStream in = null;
				FileOutputStream out = null;
				ZipFile zip = null;
				File file = null;
				boolean cached = false;
				try {
					file = File.createTempFile("pack_" + packageId, ".zip", context.getCacheDir());
					connection = (HttpURLConnection) new URL(stylePackage.getZipDownloadURL()).openConnection();
					int length = connection.getContentLength();
					in = connection.getInputStream();
					out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					long done = 0;
					int count;
					while ((count = in.read(buffer)) != -1) {
						if (downloads.get(packageId) != progress) {
							return;
						}
						out.write(buffer, 0, count);
						done += count;
						if (length > 0 && done * 100 / length != progress.get()) {
							progress.set((int) (done * 100 / length));
							postEvent(1, packageId, progress.get());
						}
					}
					out.close();
					if (downloads.get(packageId) != progress) {
						return;
					}
					final ZipFile entries = zip = new ZipFile(file);
					cached = importPackage(HashUtils.readString(zip.getInputStream(zip.getEntry("package.json"))),
							new PackageFiles() {

								@Override
								public InputStream open(String name) throws IOException {
									ZipEntry entry = entries.getEntry(name);
									if (entry == null) {
										throw new FileNotFoundException(name);
									}
									return entries.getInputStream(entry);
								}
							});
				} catch (Exception e) {
				} finally {
					IoUtils.closeQuietly(in);
					IoUtils.closeQuietly(out);
					IoUtils.closeQuietly(zip);
					if (connection != null) {
						connection.disconnect();
					}
					if (file != null) {
						file.delete();
					}
					// Only the download still registered reports its end; a cancelled one has.
					if (downloads.remove(packageId, progress)) {
						postEvent(cached ? 2 : 3, packageId, progress.get());
					}
				}
			}
		});
	}

	public void cancelDownload(long packageId) {
		if (downloads.remove(packageId) != null) {
			postEvent(4, packageId, 0);
		}
	}

	/**
	 * event: 0 start, 1 progress, 2 finish, 3 failed, 4 cancel.
	 */
	private void postEvent(final int event, final long packageId, final int value) {
		DbnApp.getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				for (PackageDownloadListener listener : new ArrayList<PackageDownloadListener>(listeners)) {
					switch (event) {
					case 0:
						listener.onDownloadStart(packageId);
						break;
					case 1:
						listener.onDownloadProgress(packageId, value);
						break;
					case 2:
						listener.onDownloadFinish(packageId);
						break;
					case 3:
						listener.onDownloadFailed(packageId, value);
						break;
					default:
						listener.onDownloadCancel(packageId);
						break;
					}
				}
			}
		});
	}

	/**
	 * Stores a package from its json (a StylePackage) and the files of its styles, and answers
	 * whether it was marked cached. The package is saved uncached first. For style 42 the
	 * pictures h_42.jpg and h_m_42.jpg are copied to the cache files orig_42.jpg and mask_42.jpg,
	 * and the contour and key points are read from h_42.json; a style whose files can't be copied
	 * or read is skipped. The first picture's original image becomes the package icon.
	 */
	public boolean importPackage(String packageJson, PackageFiles files) throws IOException {
		StylePackage pkg = null;
		try {
			// A parse failure leaves pkg null, and nothing is imported.
			pkg = JSON.parseObject(packageJson, StylePackage.class);
		} catch (JSONException e) {
		}
		if (pkg == null || pkg.getStyles() == null) {
			return false;
		}

		String icon = "";
		if (pkg.getPics() != null && pkg.getPics().size() != 0) {
			icon = pkg.getPics().get(0).getOrgImg();
		}
		HairStylePackageItem pkgItem = new HairStylePackageItem(pkg.getPackageId(),
				pkg.getZipDownloadURL(), false, pkg.getName(), pkg.getPackageSize(), icon);
		savePackage(pkgItem);

		List<HairStyleItem> items = new LinkedList<HairStyleItem>();
		for (StyleItem styleItem : pkg.getStyles()) {
			if (styleItem == null) {
				continue;
			}
			long styleId = styleItem.getStyleId();
			InputStream orig = null;
			InputStream mask = null;
			InputStream landmark = null;
			FileOutputStream fosOrig = null;
			FileOutputStream fosMask = null;
			try {
				HairStyleItem item = new HairStyleItem(styleId);
				item.setPackageId(pkg.getPackageId());

				// Each continue skips only this style; the finally block still closes every
				// stream opened so far.
				File dest = BitmapUtils.getCacheFile("orig_" + styleId + ".jpg");
				orig = files.open("h_" + styleId + ".jpg");
				fosOrig = new FileOutputStream(dest);
				if (!IoUtils.copy(orig, fosOrig)) {
					continue;
				}
				item.setOrigPath(dest.getAbsolutePath());

				dest = BitmapUtils.getCacheFile("mask_" + styleId + ".jpg");
				mask = files.open("h_m_" + styleId + ".jpg");
				fosMask = new FileOutputStream(dest);
				if (!IoUtils.copy(mask, fosMask)) {
					continue;
				}
				item.setMaskPath(dest.getAbsolutePath());

				landmark = files.open("h_" + styleId + ".json");
				String landmarkConfig = HashUtils.readString(landmark);
				if (TextUtils.isEmpty(landmarkConfig)) {
					continue;
				}
				String hairContour = "";
				String hairPoint = "";
				try {
					JSONObject json = JSON.parseObject(landmarkConfig);
					if (json != null) {
						hairContour = json.getString("hairContour");
						hairPoint = json.getString("HairPoint");
					}
				} catch (JSONException e) {
					continue;
				}
				item.setHairContour(hairContour);
				item.setHairPoint(hairPoint);
				items.add(item);
			} catch (IOException e) {
				// A file that can't be opened or copied skips only this style.
			} finally {
				IoUtils.closeQuietly(orig);
				IoUtils.closeQuietly(mask);
				IoUtils.closeQuietly(landmark);
				IoUtils.closeQuietly(fosOrig);
				IoUtils.closeQuietly(fosMask);
			}
		}

		// The package is marked cached once its style rows are written.
		styleDao.insertOrReplaceInTx(items);
		pkgItem.setCached(true);
		savePackage(pkgItem);
		return true;
	}

}
