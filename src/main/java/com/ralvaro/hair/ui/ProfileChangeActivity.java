/*
 * Builds an edit screen with one text field per hint/content pair passed in the launching intent,
 * and returns the edited texts to the caller. start packs the title and the two arrays into
 * extras, and onCreate reads them back before isAppForeground creates the fields, so that order
 * matters. onNextBtnClick collects the fields in creation order into a "data" string array with
 * RESULT_OK, so the caller gets each value at the same index as the hint it sent.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本编辑
 */
public class ProfileChangeActivity extends BaseActivity implements NavigationListener {
	
	/**
	 * Hint and initial-text arrays from the intent; index i of each feeds the i-th field.
	 */
	private String[] hints = null;
	private String[] contents = null;
	private TitleBar titleBar = null;
	private String title = null;
	/**
	 * Holds the fields in the order they were added; onNextBtnClick reads them back in this order.
	 */
	private List<EditText> editTexts = new ArrayList<EditText>();
	
	public static void start(Activity activity, String title, 
			String[] hints, String[] contents, int requestCode) {
		// Null or mismatched arrays make start return without launching anything, so the caller
		// never gets a result.
		if (hints == null || contents == null || hints.length != contents.length)
			return;
		Intent intent = new Intent(activity, ProfileChangeActivity.class);
		intent.putExtra("extra_hint", hints);
		intent.putExtra("extra_content", contents);
		intent.putExtra("extra_title", title);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
	}
	

	public void isAppForeground() {
		setContentView(R.layout.profile_change);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
		titleBar.setNextBtnText(getString(R.string.profilechangeactivity_save));
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitle(title);
		}
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.content_layout);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The loop runs over hints, so contents must be at least as long; start enforces equal
		// lengths.
		for (int i = 0; i < hints.length; i++) {
			EditText editText = new EditText(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Each margin is 20 density-independent pixels converted to pixels, e.g. density 2.0
			// gives 40 px.
			lp.topMargin = (int) (20 * metrics.density);
			lp.leftMargin = (int) (20 * metrics.density);
			lp.rightMargin = (int) (20 * metrics.density);
			editText.setLayoutParams(lp);
			editText.setHint(TextUtils.isEmpty(hints[i]) ? "" : hints[i]);
			editText.setText(TextUtils.isEmpty(contents[i]) ? "" : contents[i]);
			editText.setBackgroundResource(0);
			editTexts.add(editText);
			layout.addView(editText);
			if (i == 0) {
				// Only the first field gets its cursor placed after its existing text.
				editText.setSelection(editText.getText().toString().length());
			}
		}
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.top_in, R.anim.top_out);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			hints = intent.getStringArrayExtra("extra_hint");
			contents = intent.getStringArrayExtra("extra_content");
			title = intent.getStringExtra("extra_title");
		}
		isAppForeground();
	}


	@Override
	public void onPreBtnClick() {
		this.onBackPressed();
	}


	@Override
	public void onNextBtnClick() {
		// Values are collected in field order, so the result array has as many entries as there
		// were hints.
		List<String> list = new ArrayList<String>();
		for (EditText editText : editTexts) {
			list.add(editText.getText().toString());
		}
		String[] strings = new String[list.size()];
		list.toArray(strings);
		Intent intent = new Intent();
		intent.putExtra("data", strings);
		setResult(Activity.RESULT_OK, intent);
		finish();
		// Sets the exit animation after finish, matching the one onBackPressed uses.
		this.overridePendingTransition(R.anim.top_in, R.anim.top_out);
	}
	
	@Override
	public void onTitleClick() {
	}
	
	
}
