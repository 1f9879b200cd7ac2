package com.ralvaro.hair.ui;

/**
 * What RegisterActivity does with the phone and its code: register an account, bind the phone to
 * the signed-in user, or reset the phone's password. value is the mode sent to register.do.
 */
public enum RegisterMode {
	Register("注册", 1),

	Bind("绑定手机", 2),

	FindPwd("找回密码", 3);

	final String title;

	final int value;

	RegisterMode(String title, int value) {
		this.title = title;
		this.value = value;
	}
}
