/*
 * Shows a full-width dialog for picking one of three skin types. onCreate sets up preferences,
 * ProfileManager and SkinTypePopupHandler, sizes the window and builds the views.
 * SkinTypeCheckChangeListener uses these package-private fields to save a choice. Each button's
 * label and tag come from the SkinType values, and the stored type is preselected by matching its
 * content text against those labels.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.view.CustomerRadioButton;
import com.ralvaro.hair.ui.view.CustomerRadioButtonListener;
import com.ralvaro.hair.update.UserPreferences;

public class SkinTypeDialog extends Dialog {
	/**
	 * Target of the save result messages; null until onCreate.
	 */
	SkinTypePopupHandler handler;

	UserPreferences userManager = null;
	ProfileManager profileStore = null;

	public SkinTypeDialog(Context context, int theme) {
		super(context, theme);
	}

	private void initViews() {
		TextView titleText = (TextView) findViewById(R.id.pop_title);
		SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.skin_popup_title));
		// The whole title is grey at 15dip, then the characters at index 2 and 3 get a second
		// colour at 17dip. A title shorter than four characters makes setSpan throw.
		builder.setSpan(new ForegroundColorSpan(0xff777777), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xffff5346), 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(17, true), 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		titleText.setText(builder);

		CustomerRadioButton radio1 = (CustomerRadioButton) findViewById(R.id.button1);
		// Labels are set before the preselection loop below, which matches on this text. The tag
		// holds the SkinType that the check listener saves.
		radio1.setText(ChangeUserInfoRequest.SkinType.DRY_SKIN.content);
		radio1.setTag(ChangeUserInfoRequest.SkinType.DRY_SKIN);
		CustomerRadioButton radio2 = (CustomerRadioButton) findViewById(R.id.button2);
		radio2.setText(ChangeUserInfoRequest.SkinType.NORMAL_SKIN.content);
		radio2.setTag(ChangeUserInfoRequest.SkinType.NORMAL_SKIN);
		CustomerRadioButton radio3 = (CustomerRadioButton) findViewById(R.id.button3);
		radio3.setText(ChangeUserInfoRequest.SkinType.OILY_SKIN.content);
		radio3.setTag(ChangeUserInfoRequest.SkinType.OILY_SKIN);

		RadioGroup group = (RadioGroup) findViewById(R.id.radio_group);

		// if skintype exist, put it in
		if (userManager.getSkinType() != -1) {
			String skinTypeString = ChangeUserInfoRequest.SkinType
					.getSkinTypeContent(userManager.getSkinType());
			for (int i = 0; i < group.getChildCount(); i++) {
				RadioButton radio = (RadioButton) group.getChildAt(i);
				if (TextUtils.equals(radio.getText().toString(), skinTypeString)) {
					// This check runs before the listener is attached, so the preselection neither
					// saves nor dismisses.
					group.check(radio.getId());
					break;
				}
			}
		}

		group.setOnCheckedChangeListener(new SkinTypeCheckChangeListener(this));

		// One shared listener; a click on any button closes the dialog.
		CustomerRadioButtonListener listener = new SkinTypeButtonClickListener(this);
		radio1.setCustomerRadioButtonListener(listener);
		radio2.setCustomerRadioButtonListener(listener);
		radio3.setCustomerRadioButtonListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userManager = UserPreferences.getInstance();
		profileStore = new ProfileManager(getContext());

		handler = new SkinTypePopupHandler(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

		setContentView(R.layout.skintype_popup);
		Window window = getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = dm.widthPixels;
		// 250dp in pixels, truncated, so density 2.0 gives 500 px.
		lp.height = (int) (250 * dm.density);

		window.setAttributes(lp);
		// This runs last, since it needs the content view and userManager.
		initViews();
	}
}
