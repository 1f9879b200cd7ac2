package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CheckLoginResponse;

/**
 * Registers the phone with its verification code and password, binds it, or resets its password,
 * as mode says; the reply carries the signed-in user.
 */
@ApiPath(value = "register.do")
public class RegisterRequest extends CallbackRequest<CheckLoginResponse> {

	@RequestParam(value = "mode")
	int mode;

	@RequestParam(value = "phone")
	String phone;

	@RequestParam(value = "token")
	String token;

	@RequestParam(value = "password")
	String password;

	@RequestParam(value = "repeatPassword")
	String repeatPassword;

	public RegisterRequest(ResponseCallback<CheckLoginResponse> callback, v errorListener) {
		super(callback, errorListener, CheckLoginResponse.class);
	}

	public RegisterRequest setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public RegisterRequest setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	public RegisterRequest setToken(String token) {
		this.token = token;
		return this;
	}

	public RegisterRequest setPassword(String password) {
		this.password = password;
		return this;
	}

	public RegisterRequest setRepeatPassword(String repeatPassword) {
		this.repeatPassword = repeatPassword;
		return this;
	}
}
