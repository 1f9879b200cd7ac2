/*
 * Search screen that first lists saved keywords and, after a search, can page through results with
 * pull refresh. onCreate sets up the RemoteApi, SearchHandler, loading dialog and preferences,
 * builds the views and requests hot keywords. All responses come back to the single SearchHandler.
 * Submitting a search hides the keyboard, stores the keyword in history, starts a fresh search and
 * remembers the keyword for later pages. Clearing the bar switches back to the keyword list when
 * isSearching is set. Request code 1 opens the detail of a returned question, and code 2 routes a
 * login result.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHotKeywordsResponse.HotKeywordBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.api.SearchRequest$SearchType;
import com.ralvaro.hair.api.SearchResponse;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.SearchBar;
import com.ralvaro.hair.ui.view.SearchListener;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchListener, OnRefreshListener<ListView> {

	private int pageSize = 20;
	/**
	 * Result offset for paging; search resets it to 0, and onRefresh sends its current value.
	 */
	long offset = 0;

	/**
	 * Tells onClearClicked whether the list must be switched back to keywords.
	 */
	boolean isSearching = false;
	private SearchHandler searchCallback = null;
	DisplayMetrics displayMetrics = null;

	private RemoteApi searchModel = null;
	LoadingDialog shareManager = null;
	UserPreferences userManager = null;

	SearchBar searchBar = null;
	/**
	 * Last submitted keyword, reused by onRefresh to request further pages.
	 */
	private String keyword = "";

	private View searchButton = null;
	PullToRefreshListView historyList = null;

	private DisplayMetrics screenMetrics = new DisplayMetrics();

	SearchResponse searchResponse = null;
	
	List<HotKeywordBean> hotKeywords = null;

	/**
	 * Both adapters are bound to this activity; historyList starts with historyAdapter and gets it
	 * back after a clear.
	 */
	SearchResultAdapter historyScrollListener = new SearchResultAdapter(this);
	BaseAdapter historyAdapter = new SearchKeywordAdapter(this);

	public static void start(Context context){
		Intent intent = new Intent(context, SearchActivity.class);
		context.startActivity(intent);
	}

	public void isAppForeground() {
		setContentView(R.layout.search_activity);
		searchButton = findViewById(R.id.search_right_btn);
		searchButton.setOnClickListener(SearchActivity.this);

		searchBar = (SearchBar) findViewById(R.id.search_input);
		searchBar.setSearchListener(SearchActivity.this);
		searchBar.getInputView().setHint(R.string.mainactivity_search_hint);

		historyList = (PullToRefreshListView) findViewById(R.id.search_history_list);
		historyList.setAdapter(historyAdapter);
		historyList.getRefreshableView().setSelector(R.color.transparent);
		// Pull refresh is off while keywords are shown, so this list cannot fire onRefresh until
		// its mode changes.
		historyList.setMode(Mode.DISABLED);
		historyList.setOnRefreshListener(this);
		historyAdapter.notifyDataSetChanged();

		historyList.setOnScrollListener(new SearchScrollListener(this));
	}

	public void saveHistory(String keyword) {
		userManager.addKeyword(keyword);
		// Notifies the keyword adapter so the list redraws after the keyword is stored.
		historyAdapter.notifyDataSetChanged();
	}
	@Override
	public void onClearClicked() {
		if (isSearching) {
			// Restores the keyword adapter and turns off pull refresh before the flag is cleared.
			historyList.setAdapter(historyAdapter);
			historyList.setMode(Mode.DISABLED);
			isSearching = false;
		}
		searchBar.getInputView().setText("");
	}

	public void search(String keyword) {
		// A new search always starts from offset 0 and asks for all result types.
		offset = 0;
		searchModel.search(keyword, pageSize, offset, SearchRequest$SearchType.TYPE_ALL, searchCallback);
		shareManager.show(this);
	}

	@Override
	public void onSearchSubmitted(String keyword) {
		// hide input method
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBar.getInputView().getWindowToken(), 0);
		// make a request
		saveHistory(keyword);
		search(keyword);
		// The keyword is stored after the call; search already receives it as an argument, and
		// only onRefresh reads this field.
		this.keyword = keyword;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (Activity.RESULT_OK == resultCode && data != null) {
				QuestionBean question = data.getParcelableExtra("extra_question");
				// Opens the detail of the question the finished screen returned, then sets the
				// forward animation.
				QuestionDetailActivity.start(question.getQuestionId(), SearchActivity.this);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
			break;
		case 2:
			LoginHelper.handleLoginResult(requestCode, resultCode, data, this, searchCallback, shareManager);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.top_in, R.anim.top_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_right_btn:
			onBackPressed();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		shareManager = LoadingDialog.getInstance();
		searchCallback = new SearchHandler(this);
		searchModel = new RemoteApi(this);
		// Fills screenMetrics separately from displayMetrics above; both come from the same
		// default display.
		getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
		userManager = UserPreferences.getInstance();
		isAppForeground();
		// Hot keywords are requested once the views exist, and the reply goes to the same
		// searchCallback as the search results.
		searchModel.fetchHotKeywords(searchCallback);
	}

	@Override
	protected void onPause() {
		PageTracker.onPageEnd(getString(R.string.search_page));
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Paging requests ask for question results only, unlike the TYPE_ALL first request, and
		// send the stored keyword and the current offset.
		searchModel.search(keyword, pageSize, offset, SearchRequest$SearchType.TYPE_QUESTION, searchCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageStart(getString(R.string.search_page));
	}
}
