/*
 * Drives the account screens end to end through the test base's device helper. Screens are
 * launched with explicit intents, and views are typed into and clicked by their resource-id names.
 * Each outcome is checked three ways: the latest toast or view text, the UserPreferences
 * singleton, and the user record read back with device.stored(table, column, value). device.login
 * returns a long that the tests use as the uID for reading the stored user afterwards.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Account jobs: settings, logout, skin type and age, update check, login, register, password, nickname. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends DeviceTestBase {

	/**
	 * Builds an explicit intent on the application context, so each screen starts on its own
	 * rather than from another activity.
	 */
	private Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private void openSettings() {
		device.launch(intent(SettingActivity.class));
	}

	@Test
	public void settingsShowTheUserOrALoginEntry() throws Exception {
		// Logged out, settings shows the login label and an empty name, and clicking it opens the
		// login dialog; back closes the dialog before the user logs in.
		openSettings();
		assertEquals("登录", device.text("setting_log"));
		assertEquals("", device.text("user_name"));
		device.click("setting_log");
		assertTrue(device.current() instanceof LoginDialogActivity);
		device.back();

		device.login("anna");
		// Settings is launched again after login, so the checks run on a screen opened with the
		// user already stored.
		openSettings();
		assertEquals("退出登录", device.text("setting_log"));
		assertEquals("anna", device.text("user_name"));
	}

	@Test
	public void logoutClearsTheStoredUser() throws Exception {
		device.login("anna");
		openSettings();
		device.click("setting_log");
		// The positive button confirms the logout prompt.
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("已退出登录", Device.latestToast());
		// Logout must clear both the stored preferences (no session key, uid 0) and the screen's
		// name and label.
		assertFalse(UserPreferences.getInstance().hasSessionKey());
		assertEquals(0, UserPreferences.getInstance().getUid());
		assertEquals("", device.text("user_name"));
		assertEquals("登录", device.text("setting_log"));
	}

	@Test
	public void skinTypeAndAgePromptsSaveTheChoice() throws Exception {
		long uid = device.login("anna");
		openSettings();
		device.click("user_skintype_panel");
		// The third choice is expected to save skin type 2 both in preferences and in the stored
		// user, and to show its label.
		device.click("button3");
		assertEquals("修改成功", Device.latestToast());
		assertEquals(2, UserPreferences.getInstance().getSkinType());
		// Reading the stored record shows that the change reached the server side, not only local
		// preferences.
		assertEquals(2, device.stored("user", "uID", uid).getIntValue("skinType"));
		assertEquals("油皮", device.text("user_skintype"));

		device.click("user_age_panel");
		// The second age choice is expected to be saved as the same string in preferences, in the
		// stored user and on screen.
		device.click("button2");
		assertEquals("18-25岁", UserPreferences.getInstance().getAges());
		assertEquals("18-25岁", device.stored("user", "uID", uid).getString("ages"));
		assertEquals("18-25岁", device.text("user_age"));
	}

	@Test
	public void theAvatarPickedAndCroppedIsUploadedAsTheUsersAvatar() throws Exception {
		long uid = device.login("anna");
		File photo = folder.newFile("me.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A real 400×600 PNG gives the pick-and-crop steps an image they can decode.
			Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Registered under "Camera" as the only photo, so index 0 in both the album list and the
		// photo grid picks it.
		device.addPhoto("Camera", photo);
		openSettings();
		device.click("user_head_panel");
		device.clickInPopup("gallery");
		device.tapItem((AdapterView<?>) device.view("pick_photo_album_list"), 0);
		device.tapItem((AdapterView<?>) device.view("pick_photo_photo_list"), 0);
		assertEquals("头像修改成功", Device.latestToast());
		// After the upload, control is back on settings.
		assertTrue(device.current() instanceof SettingActivity);
		String avatar = device.stored("user", "uID", uid).getString("avatarURL");
		assertNotNull(avatar);
		// Preferences hold a URL that ends with the stored avatar value, so a prefix may be added
		// in front of the stored part.
		assertTrue(UserPreferences.getInstance().getAvatarUrl().endsWith(avatar));
	}

	@Test
	public void checkForUpdatesOffersANewVersionOrSaysThereIsNone() {
		openSettings();
		// No version is registered yet, so the check reports that the app is up to date.
		device.click("setting_check_update");
		assertEquals("已是最新版本", Device.latestToast());

		// Registering a version 2.0 with a download URL under the fake server's files path makes
		// the next check show an offer dialog.
		device.server.putVersion(1, "2.0", "新版本", device.server.getAddress() + "files/app.apk");
		device.click("setting_check_update");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void loginWithNameAndPasswordComesBackLoggedIn() throws Exception {
		device.login("anna");
		// Clearing the local user leaves the account on the server side, so the password login
		// below can still find it; the right password for it is "pw".
		UserPreferences.getInstance().clearUserInfo();
		// The reference is kept to prove that login returns to this same profile instance.
		ProfileActivity profile = (ProfileActivity) device.launch(intent(ProfileActivity.class));
		device.click("profile_onlines");
		assertTrue(device.current() instanceof LoginActivity);

		device.type("editText_username", "anna");
		device.type("editText_pwd", "wrong");
		device.click("button_login_direct");
		// A wrong password leaves the user on the login screen with no session key.
		assertEquals("用户名或密码错误", Device.latestToast());
		assertTrue(device.current() instanceof LoginActivity);
		assertFalse(UserPreferences.getInstance().hasSessionKey());

		device.type("editText_pwd", "pw");
		device.click("button_login_direct");
		// assertSame shows that login finished back to the original profile screen rather than
		// opening a new one.
		assertSame(profile, device.current());
		assertTrue(UserPreferences.getInstance().hasSessionKey());
		assertEquals("anna", device.text("user_name"));
	}

	@Test
	public void passwordLoginOfAnUnknownNameIsRefused() {
		device.launch(intent(LoginActivity.class));
		device.type("editText_username", "nobody");
		device.type("editText_pwd", "pw");
		device.click("button_login_direct");
		assertEquals("用户名或密码错误", Device.latestToast());
		assertFalse(UserPreferences.getInstance().hasSessionKey());
		// A refused login must not create a user under the typed name.
		assertNull(device.stored("user", "userName", "nobody"));
	}

	@Test
	public void registerByPhoneWithTheTextedCode() {
		// extra_mode selects the flow; this test uses Register, and the binding test uses Bind.
		RegisterActivity register = (RegisterActivity) device.launch(intent(RegisterActivity.class)
				.putExtra("extra_mode", RegisterMode.Register));
		device.type("phone", "13812345678");
		device.click("get_token");
		assertEquals("验证码已发送", Device.latestToast());
		device.type("token", "654321");
		device.type("combination", "abcdef");
		device.type("combination_repeat", "abcdef");
		// The done button is enabled as soon as every field is filled; the code is only checked on
		// submit.
		assertTrue(device.view("done").isEnabled());
		device.click("done");
		// The wrong code is reported in the hint view, not by a toast, and the screen stays open.
		assertEquals("验证码错误", device.text("error_hint"));
		assertFalse(register.isFinishing());

		// "123456" is the code the flow accepts, as the binding and password tests also rely on.
		device.type("token", "123456");
		device.click("done");
		assertTrue(register.isFinishing());
		assertTrue(UserPreferences.getInstance().hasSessionKey());
		assertEquals("13812345678", UserPreferences.getInstance().getUserName());
		// The phone number becomes the user name, and the chosen password is kept in the stored
		// user's _pwd column.
		assertEquals("abcdef", device.stored("user", "uID", UserPreferences.getInstance().getUid()).getString("_pwd"));
	}

	@Test
	public void bindingAPhoneAsksForNoPassword() throws Exception {
		long uid = device.login("anna");
		RegisterActivity bind = (RegisterActivity) device.launch(intent(RegisterActivity.class)
				.putExtra("extra_mode", RegisterMode.Bind));
		// Bind mode hides the repeat-password field.
		assertEquals(View.GONE, device.view("combination_repeat").getVisibility());
		device.type("phone", "13700000000");
		device.click("get_token");
		device.type("token", "123456");
		// Without password fields, phone and code alone are enough to enable done.
		assertTrue(device.view("done").isEnabled());
		device.click("done");
		assertTrue(bind.isFinishing());
		// The uid is unchanged, because binding attaches the phone to the logged-in user instead
		// of registering a new one.
		assertEquals(uid, UserPreferences.getInstance().getUid());
		assertEquals("13700000000", device.stored("user", "uID", uid).getString("contactPhone"));
	}

	@Test
	public void forgottenPasswordIsSetAgainWithTheTextedCode() throws Exception {
		// The user is named with a phone number, so the find-password flow can address it by that
		// number.
		long uid = device.login("13900000000");
		UserPreferences.getInstance().clearUserInfo();
		device.launch(intent(LoginActivity.class));
		device.click("view_find_pwd");
		assertTrue(device.current() instanceof RegisterOrFindPwdActivity);
		device.type("edittext_username", "13900000000");
		device.click("btn_get_veri_code");
		assertEquals("验证码已发送", Device.latestToast());
		device.type("edittext_veri_code", "123456");
		// This names the right-hand button within the register screen's title bar.
		device.click("register_titlebar/right_btn_wrapper");
		assertTrue(device.current() instanceof SetPasswordActivtiy);

		device.type("edittext_user_password", "newpass1");
		device.type("edittext_user_password_again", "newpass1");
		device.click("btn_set_pwd_finish");
		assertEquals("密码设置成功", Device.latestToast());
		assertTrue(device.current() instanceof LoginActivity);
		// The new password replaces the old one in the stored user.
		assertEquals("newpass1", device.stored("user", "uID", uid).getString("_pwd"));
	}

	@Test
	public void nicknameIsChangedFromSettingsWithinItsLengthLimit() throws Exception {
		long uid = device.login("anna");
		openSettings();
		device.click("user_name_panel");
		// The name editor has no id of its own; it is the first child of content_layout.
		EditText name = (EditText) ((ViewGroup) device.view("content_layout")).getChildAt(0);
		assertEquals("anna", name.getText().toString());
		// One character is below the two-character minimum, so the save is refused and the stored
		// name stays "anna".
		name.setText("a");
		device.click("title_bar/right_btn_text");
		assertEquals("昵称长度需在2到10个字之间", Device.latestToast());
		assertEquals("anna", device.stored("user", "uID", uid).getString("userName"));

		device.click("user_name_panel");
		((EditText) ((ViewGroup) device.view("content_layout")).getChildAt(0)).setText("annabel");
		device.click("title_bar/right_btn_text");
		assertEquals("修改成功", Device.latestToast());
		assertEquals("annabel", device.text("user_name"));
		assertEquals("annabel", device.stored("user", "uID", uid).getString("userName"));
	}

	@Test
	public void userInfoAndNicknameScreensSaveTheName() throws Exception {
		long uid = device.login("anna");
		ModifyUserInfoActivity info = (ModifyUserInfoActivity) device.launch(intent(ModifyUserInfoActivity.class));
		device.type("nickname_content", "robert");
		// The user-info screen saves from its title-bar button.
		device.click("title_bar/right_btn_wrapper");
		assertTrue(info.isFinishing());
		assertEquals("robert", UserPreferences.getInstance().getUserName());
		assertEquals("robert", device.stored("user", "uID", uid).getString("userName"));

		ChangeNickNameActivity nick = (ChangeNickNameActivity) device.launch(intent(ChangeNickNameActivity.class));
		device.type("nickname_content", "bobby");
		// The nickname screen saves from an options-menu item, which is found by its title string.
		device.clickMenu(RuntimeEnvironment.getApplication().getString(R.string.change_nick_name_finish));
		assertTrue(nick.isFinishing());
		assertEquals("bobby", UserPreferences.getInstance().getUserName());
		assertEquals("bobby", device.stored("user", "uID", uid).getString("userName"));
	}

	@Test
	public void theReminderBoxShowsWhatIsArmedWhenReopened() {
		// The shadowed AlarmManager exposes what is scheduled, so arming and cancelling can be
		// checked directly.
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		device.launch(intent(ReminderSettingActivity.class));
		// Checking the box schedules an alarm, and a freshly opened screen must show the box
		// checked.
		device.click("checkBox");
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
		device.back();
		device.launch(intent(ReminderSettingActivity.class));
		assertTrue(((CheckBox) device.view("checkBox")).isChecked());

		device.click("checkBox");
		// Unchecking cancels the alarm, and the reopened screen must show the box unchecked.
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		device.back();
		device.launch(intent(ReminderSettingActivity.class));
		assertFalse(((CheckBox) device.view("checkBox")).isChecked());
	}
}
