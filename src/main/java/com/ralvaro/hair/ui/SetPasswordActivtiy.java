/*
 * Collects a password and sends it through AccountApi together with the token from the intent, for
 * setting (type 1) or resetting (type 2) a password. The finish button lives in an action view of
 * the options menu, and its clicks go to FinishClickListener. SetPasswordHandler receives the
 * reply. The screen is started with request code 101, which RegisterOrFindPwdActivity watches so
 * it can close itself on RESULT_OK.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.login.AccountApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivtiy extends SherlockBaseActivity implements TextWatcher{
	
	EditText passwordEdit = null;
	EditText confirmEdit = null;
	private MenuItem finishItem = null;
	
	private AccountApi accountApi = null;
	int type = 1;
	
	/**
	 * Read from the intent, then replaced by the saved value on recreation.
	 */
	private String token = null;
	/**
	 * Holds the text of the confirmation field, updated after each edit, and stays null until that
	 * field first changes. submitPassword sends this value.
	 */
	private String password = null;
	
	private Handler setPasswordHandler = new SetPasswordHandler(this);
	
	public static void start(Activity activity, String token, int type){
		Intent intent = new Intent(activity, SetPasswordActivtiy.class);
		intent.putExtra("token", token);
		intent.putExtra("type", type);
		activity.startActivityForResult(intent, 101);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent() != null){
			token = getIntent().getStringExtra("token");
			type = getIntent().getIntExtra("type", 1);
		}
		if(savedInstanceState != null){
			token = savedInstanceState.getString("token");
			type = getIntent().getIntExtra("type", 1);
		}
		accountApi = new AccountApi(this);
		initViews();
		bindListeners();
	}
	
	private void initViews(){
		setContentView(R.layout.set_password);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Type 2 shows the reset title; every other value shows the set-password title.
		if(type == 2){
			getSupportActionBar().setTitle(R.string.reset_password_title);
		}else{
			getSupportActionBar().setTitle(R.string.set_password_title);
		}
		
		passwordEdit = (EditText)findViewById(R.id.edittext_user_password);
		confirmEdit = (EditText)findViewById(R.id.edittext_user_password_again);
	}

	private void bindListeners(){
		confirmEdit.addTextChangedListener(this);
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
		password = s.toString();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		finishItem = menu.add(R.string.change_nick_name_finish);
		finishItem.setActionView(R.layout.set_pwd_finish_btn_layout);
		finishItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		// The button is found inside the action view inflated for the menu item, and its clicks go
		// to FinishClickListener.
		Button finishBtn = ((Button)finishItem.getActionView().findViewById(R.id.btn_set_pwd_finish));
		finishBtn.setOnClickListener(new FinishClickListener(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		// The up arrow enabled in initViews arrives as android.R.id.home. It hides the keyboard
		// and closes the screen without setting a result, so the caller gets RESULT_CANCELED.
		if(item.getItemId() == android.R.id.home){
			hideKeyboard();
			finish();
			return true;
		}else{
			return super.onMenuItemSelected(featureId, item);
		}
	}

	final void submitPassword(){
		// Sends the stored password and the token, and the reply is delivered to
		// setPasswordHandler.
		accountApi.setPassword(setPasswordHandler, password, token);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null){
			outState.putString("token", token);
			outState.putInt("type", type);
		}
	}
	
	final void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(passwordEdit != null){
			imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 判断密码是否有效
	 */
	final boolean isValidPassword(){
		if(password == null || password.isEmpty()){
			return false;
		}else{
			// Accepts 6 to 16 characters of any kind except line breaks: abcde fails with 5
			// characters, abcdef passes, and 17 characters fail.
			Pattern p = Pattern.compile("^.{6,16}$");
			Matcher m = p.matcher(password);
			boolean flag = m.matches();
			return flag;
		}
	}
}
