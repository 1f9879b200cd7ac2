package com.b.a;

/* Stand-in for an HTTP request failure under obfuscated names (com.b.a.ab): an error code and
 * message. */
public class ab extends Exception {
	private final int code;

	public ab(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
