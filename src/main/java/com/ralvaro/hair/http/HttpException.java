package com.ralvaro.hair.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralvaro.hair.R;

/**
 * A failed request: the server's non-zero error with its errorString, or -1 for a failure of the
 * network or of the reply.
 */
public class HttpException extends Exception {

	public static final int NETWORK_ERROR = -1;

	private final int errorCode;

	public HttpException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Shows the error's message as a toast, or the generic server error when it has none.
	 */
	public static void showError(Context context, HttpException e) {
		if (context == null || e == null) {
			return;
		}
		String message = e.getMessage();
		if (TextUtils.isEmpty(message)) {
			message = context.getString(R.string.server_error);
		}
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public String toString() {
		return "HttpException [errorCode=" + errorCode + ", message=" + getMessage() + "]";
	}
}
