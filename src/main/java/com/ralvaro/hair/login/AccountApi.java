package com.ralvaro.hair.login;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.SendAuthTokenRequest$Builder;
import com.ralvaro.hair.api.SendAuthTokenResponse;
import com.ralvaro.hair.api.SetPasswordRequest$Builder;
import com.ralvaro.hair.api.ValidForgetPwdRequest;
import com.ralvaro.hair.api.ValidRegHairStylistRequest;
import com.ralvaro.hair.api.ValidRegResponse;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * The phone steps of registering and of resetting a password: sending a verification code,
 * checking it, and setting the password with the token the check gives. Each request runs on the
 * TaskExecutor and reports to the handler: the success message with the parsed reply, or the
 * failure message with the HttpException.
 */
public class AccountApi {

	private final Context context;

	public AccountApi(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * msg_send_code_success or msg_send_code_failure.
	 */
	public void requestVerifyCode(Handler handler, String phone) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SendAuthTokenRequest$Builder(phone).create(), SendAuthTokenResponse.class,
				handler, R.id.msg_send_code_success, R.id.msg_send_code_failure, 0));
	}

	/**
	 * msg_verify_code_success with the ValidRegResponse, whose info is the token for setPassword,
	 * or msg_verify_code_failure.
	 */
	public void verifyRegisterCode(Handler handler, String phone, String code) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new ValidRegHairStylistRequest.Builder(phone, code).create(),
				ValidRegResponse.class, handler, R.id.msg_verify_code_success,
				R.id.msg_verify_code_failure, 0));
	}

	/**
	 * Same messages as verifyRegisterCode.
	 */
	public void verifyFindPwdCode(Handler handler, String phone, String code) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new ValidForgetPwdRequest.Builder(phone, code).create(), ValidRegResponse.class,
				handler, R.id.msg_verify_code_success, R.id.msg_verify_code_failure, 0));
	}

	/**
	 * msg_set_password_success or msg_set_password_failure.
	 */
	public void setPassword(Handler handler, String password, String token) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SetPasswordRequest$Builder(password, token).create(), CommonResponse.class,
				handler, R.id.msg_set_password_success, R.id.msg_set_password_failure, 0));
	}
}
