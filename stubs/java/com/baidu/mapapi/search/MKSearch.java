package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;

/* Stand-in for the Baidu map SDK's MKSearch: lets the app's calls run; searches nothing and calls
 * no listener. */
public class MKSearch {
	public boolean init(BMapManager manager, MKSearchListener listener) {
		return false;
	}
}
