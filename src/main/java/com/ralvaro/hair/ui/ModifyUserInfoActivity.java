/*
 * Lets the user edit their nickname and region and sends both to ProfileModel. onCreate reads the
 * current values from UserPreferences and keeps the original region id so onNextBtnClick can tell
 * whether anything changed. A region picked on another screen comes back through onActivityResult
 * under request code 101. isValidNickname checks nicknames by weighing each character. The shared
 * LoadingDialog stays up while a change is sent and is dismissed in onDestroy.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.common.RegionManager;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.update.UserPreferences;

public class ModifyUserInfoActivity extends BaseActivity implements
		TextWatcher, NavigationListener {

	private EditText nicknameEdit;
	private String nickname;
	private TitleBar titleBar;
	private MenuItem saveItem;
	private TextView regionText;
	private NicknameCallback nicknameCallback;
	private RegionManager regionManager = null;
	/**
	 * Current selection; starts equal to originalRegionId and changes only on a successful region
	 * pick.
	 */
	private long regionId;
	long originalRegionId;

	/**
	 * Sums a weight per character and accepts totals from 4 to 30 inclusive; any other character,
	 * such as a space or punctuation, rejects at once. For example, "ab_" weighs 3 and fails,
	 * "ab_" plus one CJK character weighs 5 and passes, 15 CJK characters weigh 30 and pass, and
	 * 16 weigh 32 and fail. Null or empty input fails.
	 */
	private boolean isValidNickname(String nickname) {
		if (TextUtils.isEmpty(nickname)) {
			return false;
		}

		int len = nickname.length();
		int valueNickLen = 0;

		// ASCII letters, digits and '_' weigh 1, CJK characters weigh 2
		for (int i = 0; i < len; i++) {
			char ch = nickname.charAt(i);

			if ((ch >= '0') && (ch <= '9') || (ch >= 'a') && (ch <= 'z')
					|| (ch >= 'A') && (ch <= 'Z') || (ch == '_')) {
				++valueNickLen;
			} else if ((ch >= "一".charAt(0)) && (ch <= "龥".charAt(0))) {
				valueNickLen += 2;
				continue;
			} else {
				return false;
			}
		}

		if ((valueNickLen < 4) || (valueNickLen > 30)) {
			return false;
		}

		return true;
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if ((this.saveItem == null) || (s == null) || (s.toString() == null)) {
			return;
		}

		this.saveItem.setEnabled(isValidNickname(s.toString()));
	}

	@Override
	public void onNextBtnClick() {
		// If nothing changed, the screen just closes. An edited nickname that is not valid is not
		// sent. Otherwise the loading dialog stays up until the callback runs or onDestroy
		// dismisses it.
		if (nickname.equals(nicknameEdit.getText().toString())
				&& originalRegionId == regionId) {
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
		} else if (nickname.equals(nicknameEdit.getText().toString())
				|| isValidNickname(nicknameEdit.getText().toString())) {
			LoadingDialog.getInstance().show(this,
					getString(R.string.change_nick_name_progress_hint));

			ProfileModel model = new ProfileModel(this);
			model.modifyUserInfo(nicknameEdit.getText().toString(), regionId,
					nicknameCallback);
		}
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; a cancelled pick leaves regionId unchanged.
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
			case 101:
				// Defaults to 0 if the extra is missing, the same value onCreate treats as no
				// region.
				regionId = data.getLongExtra("region_id", 0);

				String provinceName = data.getStringExtra("province_name");
				String cityName = data.getStringExtra("city_name");
				String districtName = data.getStringExtra("district_name");

				Region region = new Region(provinceName, cityName, districtName);

				regionText.setText(region.getName());
			}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.regionManager = RegionManager.getInstance(this);

		this.nickname = UserPreferences.getInstance().getUserName();
		this.originalRegionId = UserPreferences.getInstance().getRegionId();
		this.regionId = this.originalRegionId;

		this.nicknameCallback = new NicknameCallback(this);

		// A missing nickname closes the screen before any view is set up, so the view fields stay
		// null.
		if (TextUtils.isEmpty(nickname)) {
			finish();
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.modify_user_info);

			nicknameEdit = ((EditText) findViewById(R.id.nickname_content));

			if (nickname != null) {
				nicknameEdit.setText(nickname);
				nicknameEdit.setSelection(nickname.length());
			}

			nicknameEdit.addTextChangedListener(this);

			titleBar = ((TitleBar) findViewById(R.id.title_bar));
			titleBar.setTitle(R.string.modify_user_info_label);
			titleBar.setNextBtnRes(R.drawable.actionbar_send);
			titleBar.setOnNavigationListener(this);

			regionText = (TextView) findViewById(R.id.user_region);

			// A region id of 0 leaves the region text unset, as does an id the RegionManager
			// cannot resolve.
			if (this.originalRegionId != 0) {
				Region region = this.regionManager
						.getRegion(this.originalRegionId);
			
				if (region != null) {
					regionText.setText(region.getName());
				}
			}

			regionText.setOnClickListener(new UserInfoRegionClickListener(
					ModifyUserInfoActivity.this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The dialog is a shared singleton, so dismissing it here keeps it from outliving this
		// screen when the callback never ran.
		LoadingDialog.getInstance().dismiss();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
