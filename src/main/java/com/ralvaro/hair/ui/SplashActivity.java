/*
 * Runs the startup screen: each time it resumes it starts a background color-item import when the
 * color DAO is missing or empty, starts SplashInitTask on TaskExecutor, and posts a
 * SplashDelayedTask to fire 2500 ms later. onPause drops everything pending on the shared handler,
 * so leaving the screen stops that timer and the next resume starts it again from zero.
 * importDefaultPackage fills the PackageStore from bundled assets only when no local packages
 * exist, and goToMain opens MainActivity and closes the splash.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ralvaro.hair.R;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.model.config.ProductCatalog;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 启动界面
 * 
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Static, so all instances share one handler, and removeCallbacksAndMessages(null) in onPause
	 * clears whatever any of them posted.
	 */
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

		// Posted on every resume; if the user leaves before 2500 ms pass, onPause cancels it and
		// the full delay applies again on return.
		handler.postDelayed(new SplashDelayedTask(this), 2500);

	}
	
	private void isAppForeground() {
		ColorItemDao dao = DaoManager.getInstance(this).getDao(
				ColorItemDao.class);
		// The condition is true when dao is null or holds no rows, and the loader is handed dao
		// even when it is null.
		if (dao == null || dao != null && dao.count() == 0) {
			TaskExecutor.getInstance().execute(new HairColorLoader(this, dao));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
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
		List localPackages = PackageStore.getInstance(this).getPackages();
		log("Number of local packages: "
				+ (localPackages == null ? 0 : localPackages.size()));
		// A null list is treated the same as an empty one, so the default package is imported only
		// when nothing is stored yet.
		if (localPackages == null || localPackages.size() == 0) {
			// 如果本地数据库中无妆容，导入默认妆容到本地
			InputStream json = null;
			try {
				json = getAssets().open("default_hair_style.json");
				String styleJson = HashUtils.readString(json);
				log("default package json: " + styleJson);
				// For style id 42 the files are the assets hairstyleCache/h_42.jpg, h_m_42.jpg
				// and h_42.json.
				PackageStore.getInstance(this).importPackage(styleJson,
						new PackageStore.PackageFiles() {

							@Override
							public InputStream open(String name) throws IOException {
								// importPackage passes file names, and each is resolved under the
								// hairstyleCache asset folder.
								return getAssets().open("hairstyleCache/" + name);
							}
						});
			} catch (IOException e) {
				log("load default package failed: " + e);
			} catch (Exception e) {
				// Any other exception thrown while reading or importing is logged the same way, so
				// a bad default package never stops the splash.
				log("load default package failed: " + e);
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
		this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
		// Finishing removes the splash from the back stack, so Back from the main screen does not
		// return here.
		finish();
	}

}
