package com.ralvaro.hair.ui;

import com.baidu.mapapi.search.MKSearchListener;

/**
 * Receives the route searches of SearchRouteActivity. The map SDK delivers no result, so there is
 * nothing to take.
 */
class RouteSearchListener implements MKSearchListener {
	final SearchRouteActivity activity;

	RouteSearchListener(SearchRouteActivity activity) {
		this.activity = activity;
	}
}
