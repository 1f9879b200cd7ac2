/*
 * Settings screen that shows the signed-in user's avatar, name, skin type and age from the
 * UserPreferences singleton, and offers feedback, a version check, store rating and login or
 * logout. onCreate measures the display, creates the ProfileManager, caches the preferences and
 * the LoadingDialog singleton, and builds the views. onResume redraws the user info every time the
 * screen returns. Profile edits come back through onActivityResult by request code: 1 nickname, 2
 * gallery pick, 3 camera, 4 crop, 5 login. Changes are sent through profileModel or LoginHelper
 * with profileHandler as the callback. Version check results are posted to the main thread from
 * onVersionChecked.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.dialog.AgePopupDialog;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;
import com.ralvaro.hair.ui.dialog.SkinTypeDialog;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.update.VersionCallback;
import com.ralvaro.hair.update.VersionUpdater;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;
import com.ralvaro.hair.util.UiUtil;
import com.milevio.PageTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 修改信息界面
 */
public class SettingActivity extends BaseActivity implements OnClickListener, VersionCallback, NavigationListener {
    private TextView feedbackView;
    private TextView checkUpdateView;
    private TitleBar titleBar;
    /**
     * Holds the last update dialog shown so onDestroy can dismiss it; each call to
     * showUpdateDialog replaces it.
     */
    private Dialog updateDialog;

    Button logButton;

    /**
     * The preferences singleton, assigned in onCreate; its hasSessionKey decides whether the head
     * and name panels open an editor or start login.
     */
    UserPreferences account = null;

    private View userHeadPanel = null;
    private View userNamePanel = null;
    private View skinTypePanel = null;
    private View userAgePanel = null;
    private View ratePanel = null;

    private Dialog ageDialog = null;
    private Dialog skinTypeDialog = null;
    PopupWindow headPopup = null;
    /**
     * The LoadingDialog singleton. It is shown once an avatar upload starts, is handed to
     * LoginHelper, and is dismissed in onDestroy.
     */
    LoadingDialog imagePicker = null;
    /**
     * Filled in onCreate; it sizes the head popup and places it at the bottom of the screen.
     */
    private DisplayMetrics displayMetrics = null;

    ProfileManager profileModel = null;

    private TextView userNameView = null;
    private RoundImageView userHeadView = null;
    private TextView skinTypeView = null;
    private TextView ageView = null;
    /**
     * Set by takePhoto and read back when the camera returns with request code 3.
     */
    private File photoFile = null;

    /**
     * Created at construction and passed as the callback to changeNick, changeAvatar and
     * LoginHelper.
     */
    Handler profileHandler = new SettingHandler(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        // Must come before setContentView, since the platform refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting);

        feedbackView = (TextView) findViewById(R.id.setting_feedback);
        checkUpdateView = (TextView) findViewById(R.id.setting_check_update);
        logButton = (Button) findViewById(R.id.setting_log);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.settingactivity_title);
        
        userHeadView = (RoundImageView) findViewById(R.id.user_head);
        userNameView = (TextView) findViewById(R.id.user_name);
        skinTypeView = (TextView) findViewById(R.id.user_skintype);
        ageView = (TextView) findViewById(R.id.user_age);

        ratePanel = findViewById(R.id.setting_rate);
        userHeadPanel = findViewById(R.id.user_head_panel);
        userNamePanel = findViewById(R.id.user_name_panel);
        skinTypePanel = findViewById(R.id.user_skintype_panel);
        userAgePanel = findViewById(R.id.user_age_panel);
        
	     // bind listeners
        bindClickListeners();
    }

    /**
     * A null response does nothing. Type 1, a normal update, and type 2, a forced update, each
     * show a dialog with their own cancel and confirm listeners. Any other type shows a no-update
     * toast.
     */
    final void showUpdateDialog(CheckVersionResponse resp) {
        if (resp != null) {
            switch (resp.getType()) {
            case 1:
                DebugLog.logMessage("正常更新");
                // 1 正常更新
                updateDialog = UiUtil.showDialog(this, "", resp.getContent(), this
                        .getString(R.string.update_cancel), new DialogDismissListener(this), this
                        .getString(R.string.update_confirm), new CheckVersionConfirmListener(this, resp));
                break;
            case 2:
                // 2 强制更新
                DebugLog.logMessage("强制更新");
                updateDialog = UiUtil.showDialog(this, "", resp.getContent(), this
                        .getString(R.string.update_cancel), new DialogDismissClickListener(this), this
                        .getString(R.string.update_confirm), new CheckVersionUpdateListener(this, resp));
                break;
            default:
                DebugLog.logMessage("不需要更新");
                UiUtil.showToast(this, R.string.update_no_update);
                break;
            }
        }
    }

    private void bindClickListeners() {
        feedbackView.setOnClickListener(this);
        checkUpdateView.setOnClickListener(this);
        logButton.setOnClickListener(this);
        titleBar.setOnNavigationListener(this);
        userHeadPanel.setOnClickListener(this);
        userNamePanel.setOnClickListener(this);
        skinTypePanel.setOnClickListener(this);
        userAgePanel.setOnClickListener(this);
        ratePanel.setOnClickListener(this);
    }

    /**
     * The selected state of logButton records the login state, and onClick reads it back to choose
     * between confirming logout and starting login.
     */
    final void refreshUserInfo() {
        if (account.hasSessionKey()) {
            logButton.setSelected(true);
            logButton.setText(this.getResources().getString(R.string.settingactivity_logout));
        } else {
            logButton.setSelected(false);
            logButton.setText(this.getResources().getString(R.string.settingactivity_login));
        }

        userHeadView.setImageInfo(ImageInfo.create(account.getAvatarUrl()));
        // A null or empty name is shown as an empty string.
        userNameView.setText(account.getUserName() == null || account.getUserName().isEmpty() ? "" : account
                .getUserName());
        // The stored skin type is mapped to its display text; when that text is null or empty, the
        // guide prompt is shown instead.
        if (android.text.TextUtils.isEmpty(ChangeUserInfoRequest.SkinType.getSkinTypeContent(account.getSkinType()))) {
            skinTypeView.setText(R.string.settingactivity_guide);
        } else {
            skinTypeView.setText(ChangeUserInfoRequest.SkinType.getSkinTypeContent(account.getSkinType()));
        }
        // A null or empty age shows the same guide prompt.
        ageView.setText(account.getAges() == null || account.getAges().isEmpty() ? this
                .getString(R.string.settingactivity_guide) : account.getAges());
    }

    /**
     * The dialog is created once and then reused, so its dismiss listener is attached only on
     * creation; the skin type dialog below follows the same pattern.
     */
    private void showAgeDialog() {
        if (ageDialog == null) {
            ageDialog = new AgePopupDialog(this, R.style.custom_dialog);
            ageDialog.setOnDismissListener(new SettingDialogDismissListener(this));
        }

        ageDialog.show();
    }

    private void showSkinTypeDialog() {

        if (skinTypeDialog == null) {
            skinTypeDialog = new SkinTypeDialog(this, R.style.custom_dialog);
            skinTypeDialog.setOnDismissListener(new SettingLoginDismissListener(this));
        }

        skinTypeDialog.show();
    }

    private void createHeadPopup() {
        View view = View.inflate(this, R.layout.head_pop, null);
        // A width of -1 is MATCH_PARENT, and the height is 170 dp converted to pixels; for
        // example, at density 2.0 it is 340 px.
        headPopup = new PopupWindow(view, -1, (int) (170 * displayMetrics.density));
        headPopup.setFocusable(true);
        // Focusable and outside-touchable together with a background drawable let the popup close
        // on back or on a touch outside; older platforms ignore outside touches when no background
        // is set.
        headPopup.setOutsideTouchable(true);

        headPopup.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        headPopup.setOnDismissListener(new PopupDismissAlphaListener(this));

        view.findViewById(R.id.camera).setOnClickListener(new SettingLogoutListener(this));
        view.findViewById(R.id.gallery).setOnClickListener(new SettingPickPhotoListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new SettingDismissListener(this));
    }

    private void showHeadPopup() {
        if (headPopup == null) {
            createHeadPopup();
        }

        int bottom = displayMetrics.heightPixels;
        int w = displayMetrics.widthPixels;

        // The y position is the screen height minus the popup height, so the popup sits on the
        // bottom edge; for example, 1920 − 340 = 1580.
        headPopup.showAtLocation(titleBar, Gravity.NO_GRAVITY, (w - headPopup.getWidth()) / 2, bottom
                - headPopup.getHeight());

        // Dims the whole activity window to half opacity while the popup is up.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The file is named from the current time in milliseconds. Any existing file is deleted and a
     * new empty one created, and the camera writes into it through EXTRA_OUTPUT; the result
     * returns as request code 3. When no file can be created, a toast is shown and the activity is
     * closed.
     */
    final void takePhoto() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = BitmapUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        if (photoFile != null) {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            this.startActivityForResult(intent, 3);
        } else {
            UiUtil.showToastOnUiThread(this, R.string.storage_not_enough, Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * The cancel button gets no listener and only closes the dialog; confirming runs
     * LogoutConfirmListener.
     */
    private void confirmLogout() {
        UiUtil.showDialog(this, "", getString(R.string.settingactivity_logout_hint), getString(R.string.settingactivity_logout_cancel), null, getString(R.string.settingactivity_logout_ok), new LogoutConfirmListener(this));
    }

    /**
     * 登录 等待登录结果OnActivityResult
     */
    public void login() {
        // Request code 5 sends the result to LoginHelper in onActivityResult.
        LoginDialogActivity.start(SettingActivity.this, 5);
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 300×300. Because return-data is true,
     * the cropped bitmap comes back in the "data" extra under request code 4.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 4);
    }

    // 在主线程中处理检查结果
    @Override
    public void onVersionChecked(final CheckVersionResponse resp) {
        // The callback may arrive off the main thread, so the work is posted to the main handler
        // before any UI is touched.
        DbnApp.getMainHandler().post(new SettingVersionCheckRunnable(this, resp));
    }

    /** 实现NagivationListener */
    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    /** 实现NagivationListener */
    @Override
    public void onNextBtnClick() {
        
    }
    
    /** 实现NagivationListener */
    @Override
    public void onTitleClick() {
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 1: // 修改昵称
            if (resultCode == RESULT_OK) {
                String[] userName = data.getStringArrayExtra("data");
                // The length from HashUtils.getTextLength must lie between 2 and 10 inclusive; a
                // length of 1 or 11, for example, shows the limit toast with the values 10 and 2.
                int userNameNumber = HashUtils.getTextLength(userName[0]);
                if (userNameNumber <= 10 && userNameNumber >= 2) {
                    // An unchanged name sends no request.
                    if (!TextUtils.equals(userName[0], UserPreferences.getInstance().getUserName())) {
                        profileModel.changeNick(userName[0], profileHandler);
                    }
                } else {
                    Toast.makeText(this, String.format(getString(R.string.text_out_of_limit), 10, 2 ), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        case 2: // 从相册选择
            if (resultCode == RESULT_OK && data != null) {
                // Only the first selected photo is cropped.
                ArrayList<Uri> selectedPhotos = data.getParcelableArrayListExtra("selected_photos");
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    this.cropPhoto(selectedPhotos.get(0));
                }
            }
            break;
        case 3: // 拍照
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (photoFile == null) {
                    break;
                }
                // When the camera returned a bitmap in "data", it is written over photoFile as
                // JPEG at quality 100. Otherwise the camera has already written into photoFile
                // through EXTRA_OUTPUT. In both cases the file is scanned and then cropped.
                if (data != null && data.getParcelableExtra("data") != null) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap == null) {
                        break;
                    }
                    if (photoFile != null) {
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(photoFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            bitmap.recycle();
                        } catch (FileNotFoundException e) {
                            break;
                        } finally {
                            IoUtils.closeQuietly(out);
                        }
                    }
                    uri = Uri.fromFile(photoFile);
                    BitmapUtils.scanFile(this, uri, 0);
                } else if (photoFile != null) {
                    uri = Uri.fromFile(photoFile);
                    BitmapUtils.scanFile(this, uri, 0);
                }

                this.cropPhoto(uri);
            }
            break;
        case 4: // 裁剪完成，上传头像
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The bitmap comes from the crop's return-data. It is saved to a new file named by
                // the current time and uploaded as the avatar, and the loading dialog is shown
                // during the upload.
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap == null) {
                    return;
                }
                FileOutputStream out = null;
                File outfile = BitmapUtils.createImageFile(System.currentTimeMillis() + ".jpg");
                if (outfile != null) {
                    if (outfile.exists()) {
                        outfile.delete();
                    }
                    try {
                        outfile.createNewFile();
                    } catch (IOException e) {
                    }
                } else {
                    // Without a file nothing is uploaded; unlike takePhoto, this path keeps the
                    // activity open.
                    UiUtil.showToastOnUiThread(this, R.string.storage_not_enough, Toast.LENGTH_SHORT);
                    break;
                }
                try {
                    out = new FileOutputStream(outfile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    bitmap.recycle();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    break;
                } finally {
                    IoUtils.closeQuietly(out);
                }

                Uri mUri = Uri.fromFile(outfile);

                profileModel.changeAvatar(mUri, profileHandler);

                imagePicker.show(this);
            }
            break;
        case 5: // 登录
            try {
                // Any exception while handling the login result is caught and printed, so the
                // screen stays open.
                LoginHelper.handleLoginResult(requestCode, resultCode, data, this, profileHandler, imagePicker);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }

    /** 重写back事件*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    
    /** 点击Listener */
    @Override
    public void onClick(View view) {
        // The avatar and name panels require a session and start login otherwise; the skin type
        // and age panels open their dialogs regardless.
        switch (view.getId()) {
        case R.id.user_head_panel:
            if (account.hasSessionKey()) {
                showHeadPopup();
            } else {
                login();
            }
            break;

        case R.id.user_name_panel:
            if (account.hasSessionKey()) {
                // Passes one title and the current name, with request code 1; the edited name
                // returns as element 0 of the "data" string array.
                ProfileChangeActivity.start(this, getString(R.string.settingactivity_change_user_name), new String[] { getString(R.string.settingactivity_user_name) }, new String[] { account
                        .getUserName() }, 1);
            } else {
                login();
            }
            break;

        case R.id.user_skintype_panel:
            showSkinTypeDialog();
            break;

        case R.id.user_age_panel:
            showAgeDialog();
            break;

        case R.id.setting_feedback:
            FeedbackActivity.start(this);
            break;

        case R.id.setting_check_update:
            // This is the same LoadingDialog singleton held in imagePicker, which onDestroy
            // dismisses.
            LoadingDialog.getInstance().show(this);
            VersionUpdater.checkVersion(this, this);
            break;

        case R.id.setting_rate:
        	
            // A market URI for this package opens its store listing, and FLAG_ACTIVITY_NEW_TASK
            // launches the store as a separate task.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;

        case R.id.setting_log:
            // The selected state here is the one refreshUserInfo set from hasSessionKey.
            if (view.isSelected()) {
                confirmLogout();
            } else {
                login();
            }
            break;
        }
    }
    
    /**
     * account must be assigned here, because onResume runs next and refreshUserInfo reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        profileModel = new ProfileManager(this);
        account = UserPreferences.getInstance();

        imagePicker = LoadingDialog.getInstance();

        initViews();
        // bind listeners
        bindClickListeners();
    }

    /**
     * Both dialogs are dismissed before super.onDestroy, so their windows are not leaked once the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }

        if (imagePicker != null) {
            imagePicker.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Ends the page tracked in onResume under the same page name, so start and end calls stay
        // paired.
        PageTracker.onPageEnd(getString(R.string.setting_page));

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageStart(getString(R.string.setting_page));

        // Runs on every resume so that login or profile edits made in other screens or dialogs
        // show up here.
        refreshUserInfo();
    }

}
