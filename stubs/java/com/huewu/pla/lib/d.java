package com.huewu.pla.lib;

/* Stand-in for the multi-column list's load-more callback (obfuscated com.huewu.pla.lib.d; the
 * app implements it): a() asks for more rows. */
public interface d {
	void a();
}
