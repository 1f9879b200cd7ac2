package com.b.a;

/* Stand-in for an HTTP error listener under obfuscated names (com.b.a.v): a(ab) receives the
 * failure of a request. */
public interface v {
	void a(ab error);
}
