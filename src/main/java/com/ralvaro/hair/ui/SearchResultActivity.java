/*
 * Shows the products matching a keyword in a pull-to-refresh list, where a pull from the bottom
 * loads further pages. onCreate reads the keyword, builds the callback, loading dialog and model,
 * and inflates the views. It then requests the first page at offset 0 with 20 items. Results are
 * handed to SearchCallback.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductItem;
import com.ralvaro.hair.model.product.ColumnModel;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements
		NavigationListener, OnRefreshListener<ListView> {

	/**
	 * Intent extra key that start writes and onCreate reads.
	 */
	public static String EXTRA_SEARCH_STRING = "search_string";

	private SearchCallback searchCallback = null;
	private ColumnModel columnModel = null;

	private String keyword = null;

	// 分页信息
	private int pageSize = 20;
	/**
	 * Offset passed to searchProducts. It starts at 0, and onRefresh only loads while it is
	 * non-zero, so a pull made while it is still 0 sends no request.
	 */
	long pageOffset = 0;
	
	List<ProductItem> products = new ArrayList<ProductItem>();

	// 搜索结果显示UI
	PullToRefreshListView listView = null;
	private TitleBar titleBar = null;
	ResultAdapter resultAdapter = new ResultAdapter(this);
	private View emptyView = null;

	LoadingDialog loadingDialog = null;

	public static void start(Context context, String keyword) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra(EXTRA_SEARCH_STRING, keyword);
		context.startActivity(intent);
	}

	/**
	 * The value named pageNumber is passed in the same position where onCreate passes pageOffset.
	 */
	public void loadSearchPage(int pageSize, long pageNumber, String keyword) {
		columnModel.searchProducts(keyword, pageNumber, pageSize, searchCallback);
	}
	
	/**
	 * true shows the empty-result view; false removes it from the layout with GONE.
	 */
	public void setEmptyVisible(boolean bool){
		if(bool){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {

	}

	@Override
	public void onTitleClick() {

	}

	public void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result_activity);
		// The loading dialog is shown during view setup, which is why onCreate must create
		// loadingDialog before calling initViews.
		loadingDialog.show(this, getString(R.string.loading));
		titleBar = (TitleBar) findViewById(R.id.search_result_title);
		titleBar.setPreBtnRes(R.drawable.actionbar_back);
		titleBar.setTitle(keyword);
		titleBar.setOnNavigationListener(this);
		emptyView = findViewById(R.id.search_null);

		listView = (PullToRefreshListView) findViewById(R.id.search_result_listview);
		listView.setAdapter(resultAdapter);
		// PULL_FROM_END makes only a pull at the bottom of the list trigger onRefresh, which is
		// used for the next page.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new ResultItemClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			keyword = intent.getStringExtra(EXTRA_SEARCH_STRING);
		}

		// The callback, dialog and model are created before initViews and the first query, because
		// both use them.
		searchCallback = new SearchCallback(this);
		loadingDialog = LoadingDialog.getInstance();
		columnModel = new ColumnModel(getApplicationContext());

		initViews();

		columnModel.searchProducts(keyword, pageOffset, pageSize, searchCallback);
	}

	@Override
	protected void onPause() {
		com.c.a.f.b(getString(R.string.product_search_result_page));
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (pageOffset != 0) {
			loadSearchPage(pageSize, pageOffset, keyword);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.a(getString(R.string.product_search_result_page));
	}

}
