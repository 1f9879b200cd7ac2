/*
 * Login screen offering Sina and QQ platform login and direct username and password login, all
 * routed through a ShowLoader with one shared LoginResultCallback. A find-password link opens
 * RegisterOrFindPwdActivity. The static start methods launch this screen for a result, after
 * calling com.c.a.f.a with the login_show string and the caller's tag. Each login path first
 * checks the network and shows a toast when it is down. Platform results come back through
 * onActivityResult and are forwarded to the loader, and a back press reports RESULT_CANCELED.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.account.LoginCallback;
import com.ralvaro.hair.model.account.ShowLoader;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.show.ShowController;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;

public class LoginActivity extends BaseActivity implements
		View.OnClickListener, NavigationListener {

	private TitleBar titleBar;
	private View sinaLoginButton;
	private View qqLoginButton;
	private View findPwdView;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button directLoginButton;
	private ShowLoader loginModel;
	private ForumModel forumModel;
	ProfileModel profileModel;
	private ShowController showController;
	/**
	 * Start empty. loginDirect reads these fields, not the EditTexts, so they must stay in step
	 * with the inputs for a direct login to send what was typed.
	 */
	String username = "";
	String password = "";
	Handler handler = new LoginHandler(this);
	private LoginCallback loginCallback = new LoginResultCallback(this);

	/**
	 * Variant that also passes a role extra; nothing is started when activity is null.
	 */
	public static void start(Activity activity, int requestCode, int role,
			String loginTag) {
		if (activity != null) {

			com.c.a.f.a(activity,
					activity.getString(R.string.login_show), loginTag);
			Intent intent = new Intent(activity, LoginActivity.class);

			intent.putExtra("role", role);
			activity.startActivityForResult(intent, requestCode);
		}
	}

	public static void start(Activity activity, int requestCode, String loginTag) {
		if (activity != null) {

			com.c.a.f.a(activity,
					activity.getString(R.string.login_show), loginTag);
			Intent intent = new Intent(activity, LoginActivity.class);

			activity.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * The result goes to the fragment, while the activity supplies the context and strings; a null
	 * activity means nothing is started.
	 */
	public static void startFromFragment(Fragment fragment, Activity activity,
			int requestCode, String loginTag) {
		if (activity != null) {
			com.c.a.f.a(activity,
					activity.getString(R.string.login_show), loginTag);
			Intent intent = new Intent(activity, LoginActivity.class);

			fragment.startActivityForResult(intent, requestCode);
		}
	}

	final void showToast(String msg) {
		ToastUtil.show(this, msg);
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.login_titlebar);
		sinaLoginButton = findViewById(R.id.button_login_sina);
		qqLoginButton = findViewById(R.id.button_login_qq);
		findPwdView = findViewById(R.id.view_find_pwd);
		usernameEdit = (EditText) findViewById(R.id.editText_username);
		passwordEdit = (EditText) findViewById(R.id.editText_pwd);
		directLoginButton = (Button) findViewById(R.id.button_login_direct);
		titleBar.setTitle(R.string.login_title);
	}

	private void bindListeners() {
		this.titleBar.setOnNavigationListener(this);

		this.sinaLoginButton.setOnClickListener(this);
		this.qqLoginButton.setOnClickListener(this);
		this.findPwdView.setOnClickListener(this);
		this.directLoginButton.setOnClickListener(this);

		this.usernameEdit.addTextChangedListener(new LoginUsernameWatcher(this));
		this.passwordEdit.addTextChangedListener(new PasswordWatcher(this));
	}

	/**
	 * Platform code 1 selects Sina here; loginQq passes 2 for QQ.
	 */
	private void loginSina() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			this.loginModel.loginWithPlatform(loginCallback, 1);
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}
	}

	private void loginQq() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			this.loginModel.loginWithPlatform(loginCallback, 2);
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}
	}

	/**
	 * Both fields must be non-empty; whitespace-only text passes because isEmpty does not trim.
	 */
	private void loginDirect() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (!this.username.isEmpty() && !this.password.isEmpty()) {
				this.loginModel.login(loginCallback, this.username, this.password);
			} else {
				ToastUtil.show(this, R.string.login_username_pwd_not_null);
			}
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}
	}

	/**
	 * Marks the result as OK for the launching screen, which receives it once this activity
	 * finishes.
	 */
	final void setResultOk() {
		setResult(Activity.RESULT_OK);
	}

	private void openRegister() {
		RegisterOrFindPwdActivity.start(this,2);
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both loader handlers see every result, whatever the request code, before super runs, so
		// each must ignore codes it did not start.
		this.loginModel.handleActivityResult(requestCode, resultCode, data);
		this.loginModel.handleAuthorizeResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		com.c.a.f.a(getApplicationContext(), getString(R.string.login_cancel));
		// setResult comes before super.onBackPressed, which finishes the activity; if it were set
		// later, the caller would not receive RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login_sina:
			loginSina();
			break;
		case R.id.button_login_qq:
			loginQq();
			break;
		case R.id.button_login_direct:
			loginDirect();
			break;
		case R.id.view_find_pwd:
			openRegister();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		// The models are created before initViews and bindListeners, so no click can reach a null
		// loader.
		this.loginModel = new ShowLoader(this);
		this.forumModel = new ForumModel(this);
		this.profileModel = new ProfileModel(this);
		this.showController = new ShowController(this);
		initViews();
		bindListeners();
	}
}
