/*
 * Drives the phone verification step shared by registration and password recovery, chosen by the
 * type extra: 1 for registering, 2 for recovery. The get-code button checks the typed number and
 * asks AccountApi to send a code. The title bar's next button sends the number and code for
 * verification of the chosen kind, and replies are delivered to RegisterHandler. When a screen
 * started with request code 101, as SetPasswordActivtiy is, returns RESULT_OK, this screen closes
 * too.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralvaro.hair.R;
import com.ralvaro.hair.login.AccountApi;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterOrFindPwdActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
							  NavigationListener{

	private TitleBar titleBar = null;
	
	private EditText phoneEdit = null;
	private EditText codeEdit = null;
	private Button getCodeButton = null;
	
	private AccountApi accountApi = null;
	/**
	 * 1 means registration and 2 means password recovery. Any other value shows the recovery
	 * title, but sendVerifyCode then sends nothing.
	 */
	int type = 1;
	
	/**
	 * Mirrors the phone field after every edit. It stays null until the first edit, which
	 * isValidPhone treats as invalid.
	 */
	private String phone = null;
	
	private Handler registerHandler = new RegisterHandler(this);
	
	@Override
	public void onPreBtnClick(){
		hideKeyboard();
		finish();
	}
	
	@Override
	public void onNextBtnClick(){
		// The network is checked first. Without it, only a toast is shown and the keyboard stays
		// up.
		if(NetworkUtil.isNetworkAvailable(getApplicationContext())){
			sendVerifyCode();
			hideKeyboard();
		}else{
			ToastUtil.show(getApplicationContext(), R.string.network_not_avilable);
		}
	}

	@Override
	public void onTitleClick() {}
	
	public static void start(Activity activity, int type){
		Intent intent = new Intent(activity, RegisterOrFindPwdActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent() != null){
			type = getIntent().getIntExtra("type", 1);
		}
		if(savedInstanceState != null){
			// A saved type overrides the intent extra.
			type = savedInstanceState.getInt("type");
		}
		accountApi = new AccountApi(this);
		initViews();
		bindListeners();
	}

	private void initViews(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		titleBar = (TitleBar)findViewById(R.id.register_titlebar);
		titleBar.setTitle(type == 1 ? "注册" : "找回密码");
		titleBar.setNextBtnRes(R.drawable.actionbar_next);
		
		phoneEdit = (EditText)findViewById(R.id.edittext_username);
		codeEdit = (EditText)findViewById(R.id.edittext_veri_code);
		getCodeButton = (Button)findViewById(R.id.btn_get_veri_code);
	}
	
	private void bindListeners(){
		phoneEdit.addTextChangedListener(this);
		getCodeButton.setOnClickListener(this);
		titleBar.setOnNavigationListener(this);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		phone = s.toString();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_get_veri_code:
			if(isValidPhone()){
				// Only a number accepted by isValidPhone is sent, and the reply goes to
				// registerHandler.
				accountApi.requestVerifyCode(registerHandler, phone);
			}else{
				ToastUtil.show(RegisterOrFindPwdActivity.this, R.string.invalid_phone_num);
			}
			break;
		}
	}

	private void sendVerifyCode(){
		// Both verify calls take the current text of the code field, which may be empty.
		if(type == 1){
			accountApi.verifyRegisterCode(registerHandler, phone, codeEdit.getText().toString());
		}else if(type == 2){
			accountApi.verifyFindPwdCode(registerHandler, phone, codeEdit.getText().toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes this screen together with the one started with request code 101, so back
		// navigation does not return here.
		if((requestCode == 101) && (resultCode == RESULT_OK)) {
			  finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null){
			outState.putInt("type", type);
		}
	}
	
	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(phoneEdit != null){
			// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
			imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 判断手机号码是否有效
	 */
	private boolean isValidPhone(){
		if(phone == null || phone.isEmpty()){
			return false;
		}else{
			// Matches the whole string of 11 characters: '1', one character from the class
			// [3458], then nine digits. For example, 13812345678 passes and 12812345678 fails.
			Pattern p = Pattern.compile("^1[3458]\\d{9}$");
			Matcher m = p.matcher(phone);
			boolean flag = m.matches();
			return flag;
		}
	}
}
