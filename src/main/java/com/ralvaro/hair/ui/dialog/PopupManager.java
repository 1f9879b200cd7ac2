/*
 * Counts calls to checkPopups and, on every 30th call, may show one prompt: the login activity,
 * SkinTypeDialog or AgePopupDialog. stage decides which prompts are still eligible and advances on
 * each 30th call whether or not anything was shown, so only calls 30, 60 and 90 can show anything.
 * Each prompt is skipped when its UserPreferences shown flag is set, and the flag is set right
 * after the prompt opens.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.update.UserPreferences;

public class PopupManager {
	/**
	 * clickCount and stage live in this one instance, so counting spans every caller of
	 * getInstance.
	 */
	public static PopupManager instance = null;
	private int clickCount = 0;

	private int stage = 0;

	private UserPreferences userManager = null;

	private PopupManager() {
		clickCount = 0;
		userManager = UserPreferences.getInstance();
	}

	public static PopupManager getInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}

		return instance;
	}

	public void checkPopups(Activity activity, int requestId) {
		clickCount++;

		// 在30的倍数的时候，判断一遍
		if (clickCount % 30 == 0) {
			// For example, call 60 gives 60 % 30 == 0 with stage 1, so the skin type prompt, then
			// the age prompt, may show. Call 120 reaches stage 3, which matches no case.
			switch (stage) {
			// 刚好30的时候出第一波，显示登录对话框、肤质、年龄
				case 0:
					// 登录没登录过，肤质、年龄没有设置的话，先显示登录对话框，然后再显示肤质、年龄对话框
					if (!userManager.hasSessionKey()
							&& !userManager.hasLoginShown()) {
						
						// requestId comes back to the calling activity's onActivityResult together
						// with the login outcome.
						LoginDialogActivity.start(activity, requestId);
						userManager.setLoginShown();
					} else {
						// 显示对话框
						if (TextUtils.isEmpty(ChangeUserInfoRequest.SkinType
								.getSkinTypeContent(userManager.getSkinType()))
								&& !userManager.hasSkinShown()) {
							SkinTypeDialog dialog = new SkinTypeDialog(
									activity, R.style.custom_dialog);
							dialog.show();
							userManager.setSkinShown();
						} else {
							if (TextUtils.isEmpty(userManager.getAges())
									&& !userManager.hasAgeShown()) {
								AgePopupDialog dialog = new AgePopupDialog(
										activity, R.style.custom_dialog);
								dialog.show();
								userManager.setAgeShown();
							}
						}
					}
					break;

				// 60的时候出第二波，显示肤质、年龄对话框

				case 1:
					// 显示肤质对话框
					if (TextUtils.isEmpty(ChangeUserInfoRequest.SkinType
							.getSkinTypeContent(userManager.getSkinType()))
							&& !userManager.hasSkinShown()) {
						SkinTypeDialog dialog = new SkinTypeDialog(activity,
								R.style.custom_dialog);
						dialog.show();
						userManager.setSkinShown();
					} else {
						// 显示年龄对话框
						if (TextUtils.isEmpty(userManager.getAges())
								&& !userManager.hasAgeShown()) {
							AgePopupDialog dialog = new AgePopupDialog(
									activity, R.style.custom_dialog);
							dialog.show();
							userManager.setAgeShown();
						}
					}
					break;

				// 90的时候出第三波，显示年龄对话框

				case 2:
					// 显示年龄对话框
					if (TextUtils.isEmpty(userManager.getAges())
							&& !userManager.hasAgeShown()) {
						AgePopupDialog dialog = new AgePopupDialog(activity,
								R.style.custom_dialog);
						dialog.show();
						userManager.setAgeShown();
					}
					break;
			}

			// The stage advances even when every check failed and nothing was shown.
			stage++;
		}
	}
}
