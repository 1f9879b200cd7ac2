/*
 * Shows a full-width dialog where the user picks an age range from a radio group. onCreate fills
 * the package-private handler, preferences and ProfileManager fields, sizes the window and then
 * builds the views. AgeCheckChangeListener reads those fields, so it only works once onCreate has
 * run. The stored age is matched against button labels to preselect one, and a changed choice is
 * saved and reported back through AgePopupHandler.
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
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.view.CustomerRadioButton;
import com.ralvaro.hair.ui.view.CustomerRadioButtonListener;
import com.ralvaro.hair.update.UserPreferences;

public class AgePopupDialog extends Dialog {
	/**
	 * Receives the result messages of the ProfileManager age change; null until onCreate.
	 */
	AgePopupHandler handler = null;

	UserPreferences userManager = null;
	ProfileManager profileStore = null;

	public AgePopupDialog(Context context, int theme) {
		super(context, theme);
	}

	private void initViews() {
		TextView titleText = (TextView) findViewById(R.id.pop_title);

		SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.age_popup_title));
		// The whole title is grey at 15dip. The next two spans cover only the characters at index
		// 2 and 3, giving them a second colour and 17dip. The title string therefore needs at
		// least four characters, or setSpan throws.
		builder.setSpan(new ForegroundColorSpan(0xff777777), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(0xffff5346), 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(17, true), 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		titleText.setText(builder);

		// if ages is not "", put it in
		RadioGroup group = (RadioGroup) findViewById(R.id.radio_group);
		// An empty stored age leaves every button unchecked.
		if (!TextUtils.isEmpty(userManager.getAges())) {
			for (int i = 0; i < group.getChildCount(); i++) {
				RadioButton radio = (RadioButton) group.getChildAt(i);
				if (TextUtils.equals(radio.getText().toString(), userManager.getAges())) {
					// This check runs before the listener is attached, so preselecting the stored
					// age neither saves it again nor dismisses the dialog.
					group.check(radio.getId());
					break;
				}
			}
		}
		group.setOnCheckedChangeListener(new AgeCheckChangeListener(this));

		CustomerRadioButton radio1 = (CustomerRadioButton) findViewById(R.id.button1);
		CustomerRadioButton radio2 = (CustomerRadioButton) findViewById(R.id.button2);
		CustomerRadioButton radio3 = (CustomerRadioButton) findViewById(R.id.button3);
		CustomerRadioButton radio4 = (CustomerRadioButton) findViewById(R.id.button4);

		// One listener instance is shared by all four buttons, and a click on any of them closes
		// the dialog.
		CustomerRadioButtonListener listener = new AgeButtonClickListener(this);
		radio1.setCustomerRadioButtonListener(listener);
		radio2.setCustomerRadioButtonListener(listener);
		radio3.setCustomerRadioButtonListener(listener);
		radio4.setCustomerRadioButtonListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AgePopupHandler(this);

		userManager = UserPreferences.getInstance();
		profileStore = new ProfileManager(getContext());

		DisplayMetrics dm = new DisplayMetrics();
		// Metrics are read first so the window can be sized in pixels.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

		setContentView(R.layout.age_popup);
		Window window = getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = dm.widthPixels;
		// 250dp is converted to pixels and truncated, so density 1.5 gives 375 px; the width spans
		// the whole screen.
		lp.height = (int) (250 * dm.density);

		window.setAttributes(lp);
		// This must come after setContentView and the field setup, since it looks up views and
		// reads userManager.
		initViews();
	}
}
