package com.ralvaro.hair.ui;

import android.view.View;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

/**
 * The views of one page of BrowseHairActivity's pager. The page view holds it as its tag.
 */
class PageHolder {
	MultiColumnPullToRefreshListView listView;
	WorkListAdapter adapter;
	View progressView;
}
