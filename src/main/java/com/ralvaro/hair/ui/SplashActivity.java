package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.StyleItem;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.dao.HairStylePackageItem;
import com.ralvaro.hair.model.config.ProductCatalog;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * 启动界面
 * 
 */
public class SplashActivity extends BaseActivity {

	private static Handler handler = new EmptyMessageHandler();
	private ProductCatalog appState = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appState = ProductCatalog.getInstance();
		// 全部屏,当要展示为全屏显示时用这个，默认不用设置
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
	}

	@Override
	protected void onResume() {
		super.onResume();

		isAppForeground();

		loadRemoteConfig();

		// Every resume re-arms the 2.5 s hand-off, and onPause clears it, so leaving the splash
		// early cancels the jump to the main screen and returning restarts the full delay.
		handler.postDelayed(new SplashDelayedTask(this), 2500);

	}
	
	/**
	 * Despite its name, this starts the hair color import when the color table is missing or
	 * empty, so later launches skip it.
	 */
	private void isAppForeground() {
		ColorItemDao dao = DaoManager.getInstance(this).getDao(
				ColorItemDao.class);
		if (dao == null || dao != null && dao.count() == 0) {
			TaskExecutor.getInstance().execute(new HairColorLoader(this, dao));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is static and shared, so passing null drops every pending callback and
		// message on it, not only this activity's task.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void log(String content) {
		DebugLog.logPair("SplashActivity", content);
	}


	private void loadRemoteConfig() {
		TaskExecutor.getInstance().execute(new SplashInitTask(this));
	}

	/**
	 * 将默认妆容导入
	 */
	final void importDefaultPackage() {
		// Defaults are imported only when the store has no packages, so a user's existing packages
		// are never overwritten by the bundled set.
		List localPackages = PackageStore.getInstance(this).getPackages();
		log("Number of local packages: "
				+ (localPackages == null ? 0 : localPackages.size()));
		if (localPackages == null || localPackages.size() == 0) {
			// 如果本地数据库中无妆容，导入默认妆容到本地
			InputStream json = null;
			try {
				json = getAssets().open("default_hair_style.json");
				String styleJson = HashUtils.readString(json);
				log("default package json: " + styleJson);
				StylePackage pkg = null;
				try {
					// A parse failure leaves pkg null, and nothing is imported.
					pkg = JSON.parseObject(styleJson, StylePackage.class);
				} catch (JSONException e) {
				}
				if (pkg != null && pkg.getStyles() != null) {

					String icon = "";
					// The first picture's original image becomes the package icon; with no
					// pictures the icon stays an empty string.
					if (pkg.getPics() != null && pkg.getPics().size() != 0) {
						icon = pkg.getPics().get(0).getOrgImg();
					}

					HairStylePackageItem pkgItem = new HairStylePackageItem(
							pkg.getPackageId(), pkg.getZipDownloadURL(), false,
							pkg.getName(), pkg.getPackageSize(), icon);

					// The package is saved uncached first, then saved again as cached once style
					// rows are written.
					PackageStore.getInstance(this).savePackage(pkgItem);

					List<HairStyleItem> items = new LinkedList<HairStyleItem>();
					for (StyleItem styleItem : pkg.getStyles()) {
						if (styleItem != null) {
							long packageId = styleItem.getStyleId();
							// For style id 42 this reads hairstyleCache/h_42.jpg, h_m_42.jpg and
							// h_42.json, and writes cache files orig_42.jpg and mask_42.jpg.
							String photoAssetPath = "hairstyleCache/h_"
									+ packageId + ".jpg";
							String maskAssetPath = "hairstyleCache/h_m_"
									+ packageId + ".jpg";
							String landmarkAssetPath = "hairstyleCache/h_"
									+ packageId + ".json";
							InputStream orig = null;
							InputStream mask = null;
							InputStream landmark = null;

							FileOutputStream fosOrig = null;
							FileOutputStream fosMask = null;
							try {

								HairStyleItem item = new HairStyleItem(
										packageId);
								item.setPackageId(pkg.getPackageId());
								File dest = BitmapUtils.getCacheFile("orig_"
										+ packageId + ".jpg");
								log("save default package item 1");
								if (dest == null) {
									log("save default package item 2");
									// Each continue skips only this style; the finally block still
									// closes every stream opened so far.
									continue;
								}
								log("save default package item 3");
								orig = getAssets().open(photoAssetPath);
								fosOrig = new FileOutputStream(dest);
								if (!IoUtils.copy(orig, fosOrig)) {
									log("save default package item 4");
									continue;
								}
								item.setOrigPath(dest.getAbsolutePath());

								dest = BitmapUtils.getCacheFile("mask_"
										+ styleItem.getStyleId() + ".jpg");
								log("save default package item 5");
								String maskPath = "";
								if (dest == null) {
									log("save default package item 6");
									continue;
								}
								log("save default package item 7");
								mask = getAssets().open(maskAssetPath);
								fosMask = new FileOutputStream(dest);
								if (!IoUtils.copy(mask, fosMask)) {
									log("save default package item 8");
									continue;
								}
								log("save default package item 9");
								maskPath = dest.getAbsolutePath();
								item.setMaskPath(maskPath);

								String hair_outer_contour = "";
								String hair_key_points = "";

								landmark = getAssets().open(landmarkAssetPath);
								if (landmark != null) {
									String landmark_config = HashUtils
											.readString(landmark);
									log("save default package item 11");
									if (!TextUtils.isEmpty(landmark_config)) {
										try {
											JSONObject json_obj = JSON
													.parseObject(landmark_config);
											if (json_obj != null) {
												hair_outer_contour = json_obj
														.getString("hairContour");
												hair_key_points = json_obj
														.getString("HairPoint");
											}
										} catch (JSONException e) {
											log("save default package item 13");
											continue;
										}
									} else {
										log("save default package item 12");
										continue;
									}
								} else {
									log("save default package item 10");
									continue;
								}

								item.setHairContour(hair_outer_contour);
								item.setHairPoint(hair_key_points);
								items.add(item);
								IoUtils.closeQuietly(landmark);
								log("save default package item 14");
							} finally {
								IoUtils.closeQuietly(orig);
								IoUtils.closeQuietly(mask);
								IoUtils.closeQuietly(landmark);
								IoUtils.closeQuietly(fosOrig);
								IoUtils.closeQuietly(fosMask);
							}
						}

						// This runs once per style, so the rows collected so far are written and
						// the package is marked cached after each one.
						DaoManager.getInstance(this)
								.getDao(HairStyleItemDao.class)
								.insertOrReplaceInTx(items);
						pkgItem.setCached(true);
						PackageStore.getInstance(this).savePackage(pkgItem);
					}
				}
			} catch (IOException e) {

			} catch (Exception e) {

			} finally {
				IoUtils.closeQuietly(json);
			}
		}
	}

	/**
	 * 进入主界面
	 */
	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// The transition must follow startActivity; finish removes the splash from the back stack.
		this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
		finish();
	}

}
