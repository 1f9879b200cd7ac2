/*
 * Edits the current user's nickname. The screen closes at once when no name is stored; otherwise
 * the field is prefilled with the name and the action bar's finish item stays enabled only while
 * the field is non-empty. Saving is handed to SaveNickNameListener on that item.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.update.UserPreferences;

public class ChangeNickNameActivity extends SherlockBaseActivity implements TextWatcher {
	
	EditText nicknameInput;
	String originalNickName;
	NickNameController nickNameController;
	private MenuItem finishMenuItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		originalNickName = UserPreferences.getInstance().getUserName();
		nickNameController = new NickNameController(this);
		if (TextUtils.isEmpty(originalNickName)) {
			// No layout is set up on this path, so nicknameInput stays null.
			finish();
		}else{
			setContentView(R.layout.change_nick_name);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
	        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        nicknameInput = (EditText) findViewById(R.id.nickname_content);
	        if (originalNickName != null) {
				nicknameInput.setText(originalNickName);
				// Places the cursor after the existing name.
				nicknameInput.setSelection(originalNickName.length());
			}
	        // Added after setText so the prefill does not trigger afterTextChanged.
	        nicknameInput.addTextChangedListener(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the shared loading dialog so it does not outlive this screen.
		LoadingDialog.getInstance().dismiss();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu can be created after text changes, so finishMenuItem may still be null in
		// afterTextChanged. It starts enabled, which matches the non-empty prefill.
		finishMenuItem = menu.add(R.string.change_nick_name_finish)
				.setIcon(R.drawable.actionbar_finish);
		finishMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		finishMenuItem.setOnMenuItemClickListener(new SaveNickNameListener(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		}

		if (!handled)
			handled = super.onMenuItemSelected(featureId, item);

		return handled;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A null Editable counts as length 0. For example, clearing the field gives 0 and disables
		// the item, while a single space gives 1 and enables it.
		int length = s == null ? 0 : s.length();
		if (finishMenuItem != null) {
			finishMenuItem.setEnabled(length > 0);
		}
	}

}
