/*
 * One screen serves three RegisterMode values (Register, Bind and FindPwd), taken from the
 * "extra_mode" intent extra. The mode sets the title, the button label and whether the password
 * fields are shown. getToken starts a 60-second countdown and sends a GetTokenRequest. finishInfo
 * checks that the passwords match and sends a RegisterRequest. The text watchers, the countdown
 * runnable and the request listeners all receive this activity. returnResult hands the phone
 * number and password back to the caller.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.network.request.GetTokenRequest;
import com.ralvaro.hair.network.request.RegisterRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Registers an account, binds a phone number or resets the password, using the phone number and a
 * verification code.
 */
public class RegisterActivity extends BaseActivity implements NavigationListener {

    RegisterMode mode = null;
    TitleBar titleBar = null;
    EditText phoneInput = null;
    EditText tokenInput = null;
    EditText passwordInput = null;
    EditText repeatPasswordInput = null;
    TextView errorHint = null;
    Button doneButton = null;
    Button tokenButton = null;
    Handler handler = new Handler();
    RequestManager requestQueue = RequestManager.getInstance();
    /**
     * Seconds left before a new code may be requested. getToken sets it to 60.
     */
    int countdown = 0;

    /**
     * The mode travels as a serializable extra that onCreate reads. The left slide animation is
     * paired with the right one in finish.
     */
    public static void startFromActivity(RegisterMode mode, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("extra_mode", mode);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public static void startFromFragment(RegisterMode mode, Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), RegisterActivity.class);
        intent.putExtra("extra_mode", mode);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    private void bindViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        errorHint = (TextView) findViewById(R.id.error_hint);
        phoneInput = (EditText) findViewById(R.id.phone);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        tokenInput = (EditText) findViewById(R.id.token);
        tokenInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        tokenInput.addTextChangedListener(new TokenTextWatcher(this));
        passwordInput = (EditText) findViewById(R.id.combination);
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        repeatPasswordInput = (EditText) findViewById(R.id.combination_repeat);
        repeatPasswordInput.addTextChangedListener(new RepeatPasswordTextWatcher(this));
        doneButton = (Button) findViewById(R.id.done);
        tokenButton = (Button) findViewById(R.id.get_token);
        // Needs a non-null mode, which onCreate guarantees before it calls this method.
        titleBar.setTitle(mode.title);
        titleBar.setOnNavigationListener(this);

        switch (mode) {
            case Register:
                doneButton.setText("完成");
                break;
            case Bind:
                // Bind needs no password. The first field becomes INVISIBLE, so it keeps its
                // space, while the repeat field is removed from the layout. updateDoneButton then
                // skips the length checks for both.
                passwordInput.setVisibility(View.INVISIBLE);
                repeatPasswordInput.setVisibility(View.GONE);
                doneButton.setText("确认");
                break;
            case FindPwd:
                doneButton.setText("重置密码");
                break;
            default:
                break;
        }

        // Sets the initial button state, which is disabled while the phone and code fields are
        // empty.
        updateDoneButton();
    }

    /**
     * Enables the button only when the phone and code are non-empty and each visible password
     * field holds 6 to 16 characters. Example: a 5-character password disables it, and 6
     * characters enable it. Whether the two passwords match is checked later, in finishInfo.
     */
    final void updateDoneButton() {
        if (TextUtils.isEmpty(phoneInput.getText())
                || TextUtils.isEmpty(tokenInput.getText())
                || (passwordInput.getVisibility() == View.VISIBLE && (passwordInput.getText().length() < 6 || passwordInput
                .getText().length() > 16))
                || (repeatPasswordInput.getVisibility() == View.VISIBLE && (repeatPasswordInput.getText().length() < 6
                || repeatPasswordInput
                .getText().length() > 16))) {
            doneButton.setEnabled(false);
        } else {
            doneButton.setEnabled(true);
        }
    }

    final void returnResult() {
        Intent data = new Intent();
        data.putExtra("extra_account", phoneInput.getText().toString());
        // The password text is sent even in Bind mode, where the field is hidden.
        data.putExtra("extra_pwd", passwordInput.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    public void onTitleClick() {

    }

    public void finishInfo(View view) {
        // The match check applies only when both password fields are shown, so Bind mode skips it.
        if (passwordInput.getVisibility() == View.VISIBLE && repeatPasswordInput.getVisibility() == View.VISIBLE
                && !TextUtils.equals(passwordInput.getText(), repeatPasswordInput.getText())) {
            ToastUtil.show(this, "两次输入的密码不一致");
            return;
        }
        // request

        doneButton.setEnabled(false);
        requestQueue.send(new RegisterRequest(new RegisterSuccessListener(this), new RegisterErrorListener(
                this))
        .setMode(mode.value)
        .setPhone(phoneInput.getText().toString())
        .setToken(tokenInput.getText().toString())
        .setPassword(passwordInput.getText().toString())
        .setRepeatPassword(repeatPasswordInput.getText().toString())

        );
    }

    public void getToken(View view) {
        if (TextUtils.isEmpty(phoneInput.getText())) {
            ToastUtil.show(this, "手机号不能为空");
            return;
        }
        // Disabled until the countdown allows a new request. The first tick is posted one second
        // later.
        view.setEnabled(false);

        countdown = 60;
        ((Button) view).setText(String.format("%ds后重新发送", countdown));

        CountdownRunnable countdonwnRunnable = new CountdownRunnable(this, view);
        handler.postDelayed(countdonwnRunnable, 1000);

        // Both listeners get the same button and runnable, so a success or a failure can act on
        // the running countdown.
        requestQueue.send(new GetTokenRequest(
                new TokenSuccessListener(this, view, countdonwnRunnable),
                new TokenErrorListener(this, view, countdonwnRunnable)).setPhone(phoneInput.getText().toString()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mode = (RegisterMode) intent.getSerializableExtra("extra_mode");
        }
        // A missing intent or extra falls back to Register.
        if (mode == null) {
            mode = RegisterMode.Register;
        }
        // The layout must be set before bindViews looks up its views.
        setContentView(R.layout.register_activity);

        bindViews();

    }

    @Override
    protected String getPageTitle() {
        return "";
    }

}
