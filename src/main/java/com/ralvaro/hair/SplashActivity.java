/*
 * Shows a full-screen splash screen and, on each resume, starts background work before handing
 * over to the main screen. onResume loads the profile when a non-zero uid is stored, queues color,
 * hair-style and version-check tasks on the TaskExecutor, and schedules two tasks on the static
 * uiHandler at 1000 ms and 2500 ms. onPause clears every pending callback and message on that
 * handler, so leaving early cancels the scheduled launch and the next resume schedules it again
 * from zero. loadDefaultPackage imports the bundled default hair-style package from assets into
 * cache files and the database when no package is stored.
 */
package com.ralvaro.hair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.api.StyleItem;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.helper.BaseHelper;
import com.ralvaro.hair.core.VersionCheckListener;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.dao.HairStylePackageItem;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.model.style.HairStyleItemManager;
import com.ralvaro.hair.show.ShowController;
import com.ralvaro.hair.ui.MainActivity;
import com.ralvaro.hair.ui.BaseActivity;
import com.ralvaro.hair.util.IoUtils;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.update.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class SplashActivity extends BaseActivity implements VersionCheckListener {

    /**
     * Delay in milliseconds before LaunchMainTask runs, counted from each onResume rather than
     * from onCreate.
     */
    private static final int DELAY_MILLIS = 2500;

    private ShowController showHelper;

    private ProfileModel profileModel;
    
    private BaseHelper baseHelper;

    /**
     * Static, so one handler is shared by every instance of this screen; it carries the delayed
     * tasks, is passed to the profile loads, and is emptied in onPause.
     */
    private static Handler uiHandler = new SplashHandler();

    private void postDelayedNavigation() {
        // SplashDelayTask runs one second after resume, before the 2500 ms LaunchMainTask; both
        // are dropped if onPause runs first.
        uiHandler.postDelayed(new SplashDelayTask(this), 1000L);
    }

    private void logMessage(String message) {
        Logger.log("SplashActivity", message);
    }

    /**
     * 初始化颜色数据
     */
    private void initColorItems() {
        final ColorItemDao dao = com.ralvaro.hair.dao.DaoManager.getInstance(this)
                .getDao(ColorItemDao.class);
        // The task is queued when the DAO could not be obtained or when it holds no rows, so a
        // filled table is not initialised again; the dao, possibly null, is handed to the task as
        // is.
        if (null == dao || null != dao && dao.count() == 0) {
            TaskExecutor.getInstance().execute(new InitColorItemsTask(this, dao));
        }
    }

    private void prefetchRemoteData() {
    	TaskExecutor.getInstance().execute(new LoadHairStyleTask(this));
    }

    /**
     * 加载默认发型
     */
    final void loadDefaultPackage() {
        // Any stored package, including one from an earlier default import, makes this method only
        // log the count and return.
        List<HairStylePackageItem> items = HairStyleItemManager.getInstance(
                this).getPackageItems();
        logMessage("Number of local packages: "
                + (items == null ? 0 : items.size()));
        if (items == null || items.size() == 0) {
            final String styleListFileName = "default_hair_style.json";
            StylePackage stylePackage = null;
            InputStream styleStream = null;
            try {
                styleStream = getAssets().open(styleListFileName);
                String stylePackageJSON = HashUtils.readString(styleStream);
                logMessage("default package json: " + stylePackageJSON);
                try {
                    stylePackage = JSON.parseObject(stylePackageJSON,
                            StylePackage.class);
                } catch (JSONException je) {
                    // A malformed default JSON ends the whole import without storing anything; the
                    // outer finally still closes the asset stream.
                    return;
                }
                if (stylePackage == null || stylePackage.getStyles() == null)
                    return;
                // The package cover is the original image of the first listed picture, or empty
                // when the package lists none.
                String picUrl = "";
                if (null != stylePackage.getPics()
                        && stylePackage.getPics().size() != 0) {
                    picUrl = stylePackage.getPics().get(0).getOrgImg();
                }
                // The package row is saved first with cached set to false and saved again as
                // cached only after styles are written, so a run that stores no style leaves it
                // uncached.
                HairStylePackageItem packageItem = new HairStylePackageItem(
                        stylePackage.getPackageId(),
                        stylePackage.getZipDownloadURL(), false,
                        stylePackage.getName(), stylePackage.getPackageSize(),
                        picUrl);

                HairStyleItemManager.getInstance(this).savePackageItem(packageItem);

                List<HairStyleItem> itemList = new LinkedList<HairStyleItem>();
                for (StyleItem style : stylePackage.getStyles()) {
                    if (style != null) {
                        final long styleId = style.getStyleId();
                        InputStream origStream = null;
                        FileOutputStream origDest = null;
                        InputStream maskStream = null;
                        FileOutputStream maskDest = null;
                        InputStream pointsStream = null;
                        // For style id 42 this copies hairstyleCache/h_42.jpg to cache file
                        // orig_42.jpg and hairstyleCache/h_m_42.jpg to mask_42.jpg, then reads the
                        // points from hairstyleCache/h_42.json.
                        final String origPicFileName = "orig_" + styleId + ".jpg";
                        final String maskPicFileName = "mask_" + styleId + ".jpg";
                        final String origPicAssetName = "hairstyleCache/h_"
                                + styleId + ".jpg";
                        final String maskPicAssetName = "hairstyleCache/h_m_"
                                + styleId + ".jpg";
                        final String pointsAssetName = "hairstyleCache/h_"
                                + styleId + ".json";
                        try {
                            HairStyleItem hairStyleItem = new HairStyleItem(styleId);
                            hairStyleItem.setPackageId(stylePackage.getPackageId());

                            /**
                             * save origin orig file
                             */
                            File origPicFile = com.ralvaro.hair.util.BitmapUtils
                                    .getCacheFile(origPicFileName);
                            logMessage("save default package item 1");
                            // Without a cache file the style is skipped; the continue still passes
                            // through the finally block below, which closes whatever streams this
                            // pass opened.
                            if (origPicFile == null) {
                                logMessage("save default package item 2");
                                continue;
                            }
                            logMessage("save default package item 3");
                            // A missing asset makes open throw IOException; it is caught inside
                            // the loop, so only this style is skipped and the import goes on.
                            origStream = getAssets().open(origPicAssetName);
                            origDest = new FileOutputStream(origPicFile);
                            if (!IoUtils.copy(origStream, origDest)) {
                                logMessage("save default package item 4");
                                IoUtils.closeQuietly(origStream);
                                IoUtils.closeQuietly(origDest);
                                continue;
                            }
                            hairStyleItem.setOrigPath(origPicFile.getAbsolutePath());

                            /**
                             * save mask file
                             */
                            logMessage("save default package item 5");
                            File maskPicFile = com.ralvaro.hair.util.BitmapUtils
                                    .getCacheFile(maskPicFileName);
                            if (null == maskPicFile) {
                                logMessage("save default package item 6");
                                continue;
                            }
                            logMessage("save default package item 7");
                            maskStream = getAssets().open(maskPicAssetName);
                            maskDest = new FileOutputStream(maskPicFile);
                            if (!IoUtils.copy(maskStream, maskDest)) {
                                IoUtils.closeQuietly(maskDest);
                                IoUtils.closeQuietly(maskStream);
                                logMessage("save default package item 8");
                                continue;
                            }
                            logMessage("save default package item 9");
                            hairStyleItem
                                    .setMaskPath(maskPicFile.getAbsolutePath());
                            pointsStream = getAssets().open(pointsAssetName);
                            if (pointsStream == null) {
                                logMessage("save default package item 10");
                                continue;
                            }
                            String pointsJson = HashUtils.readString(pointsStream);
                            logMessage("save default package item 11");
                            if (TextUtils.isEmpty(pointsJson)) {
                                logMessage("save default package item 12");
                                continue;
                            }
                            // If the points JSON parses to null the style is still stored with
                            // empty contour and inner point strings; only a parse error skips it.
                            JSONObject pointsObj = null;
                            String hairContourPoints = "";
                            String hairInnerPoints = "";
                            try {
                                pointsObj = JSON.parseObject(pointsJson);
                                if (null != pointsObj) {
                                    // Only the hairContour and HairPoint keys are read; any other
                                    // keys in the points file are ignored.
                                    hairContourPoints = pointsObj
                                            .getString("hairContour");
                                    hairInnerPoints = pointsObj
                                            .getString("HairPoint");
                                }
                            } catch (JSONException e) {
                                logMessage("save default package item 13");
                                continue;
                            }
                            hairStyleItem.setHairContour(hairContourPoints);
                            hairStyleItem.setHairPoint(hairInnerPoints);
                            // A style reaches the list only after both images were copied and its
                            // points file was read and parsed.
                            itemList.add(hairStyleItem);
                            IoUtils.closeQuietly(pointsStream);
                            logMessage("save default package item 14");
                        } catch (IOException styleIoe) {
                            logMessage("save default package item failed for style "
                                    + styleId + ": " + styleIoe);
                            continue;
                        } finally {
                            // The five stream variables are declared fresh for each style, so
                            // closing them all here covers every exit from the try: success,
                            // continue or IOException.
                            IoUtils.closeQuietly(origStream);
                            IoUtils.closeQuietly(maskStream);
                            IoUtils.closeQuietly(pointsStream);
                            IoUtils.closeQuietly(origDest);
                            IoUtils.closeQuietly(maskDest);
                        }
                    }
                    // 每保存一个发型后写入数据库并标记发型包已缓存
                    com.ralvaro.hair.dao.DaoManager.getInstance(SplashActivity.this)
                            .getDao(HairStyleItemDao.class)
                            .insertOrReplaceInTx(itemList);

                    // The database write above and this cached flag run after each loop pass,
                    // including passes for null styles, and each write sends the whole list
                    // collected so far; a pass ended by continue skips both, so if no pass gets
                    // here the package stays uncached.
                    packageItem.setCached(true);
                    HairStyleItemManager.getInstance(this).savePackageItem(packageItem);
                }
            } catch (IOException ioe) {
                // IOExceptions from opening or reading default_hair_style.json land here, since
                // per-style ones are handled inside the loop; any other exception is only logged,
                // so the caller carries on.
                logMessage("load default package failed: " + ioe);
            } catch (Exception ex) {
                logMessage("load default package failed: " + ex);
            } finally {
                IoUtils.closeQuietly(styleStream);
            }
        }
    }

    final void openMainActivity() {
        // Finishing after starting MainActivity keeps Back on the main screen from returning to
        // the splash; the transition override follows startActivity so it applies to this switch.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    private void placeholderStep() {
    }

    private void checkVersion() {
    	TaskExecutor.getInstance().execute(new CheckVersionTask(this));
    }

    @Override
    public void onVersionChecked(CheckVersionResponse checkVersionResponse) {
        // The result is handed to VersionCheckedTask through the application's shared handler
        // instead of being acted on inside this callback.
        DbnApp.getHandler().post(new VersionCheckedTask(this, checkVersionResponse));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs the no-title feature requested before setContentView, which is why it
        // comes ahead of the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.splash);
        showHelper = new ShowController(this);
        profileModel = new ProfileModel(this);
        baseHelper = new BaseHelper(this);
        // UserPreferences is initialised here so that onResume can read the stored uid.
        UserPreferences.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Passing null to removeCallbacksAndMessages drops every pending item on the static
        // handler, including LaunchMainTask and SplashDelayTask, so the main screen is not opened
        // while the splash is in the background.
        super.onPause();
        /**
         * 删除剩余延迟消息
         */
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.milevio.agent.StatsAgent.onEvent(this, this.getString(R.string.app_launch));
        /**
         * get profile
         */
        if (UserPreferences.getInstance().getUid() != 0L) {
        	// 获取自己的profile
        	profileModel.loadProfile(UserPreferences.getInstance().getUid(), uiHandler);
        	// Both profile requests use the stored uid and report through uiHandler; they are
        	// skipped when the uid is 0L, which this code treats as no user.
        	profileModel.loadProfileData(uiHandler, 2000, 0L, UserPreferences.getInstance().getUid());
        }
        // Every resume re-runs this whole sequence, so after a pause the delays restart and the
        // background tasks are queued again.
        postDelayedNavigation();
        initColorItems();
        prefetchRemoteData();
        placeholderStep();
        checkVersion();
        // LaunchMainTask is posted last, 2500 ms after resume, while the queued tasks run on the
        // executor in the meantime.
        uiHandler.postDelayed(new LaunchMainTask(this), DELAY_MILLIS);
    }
}
