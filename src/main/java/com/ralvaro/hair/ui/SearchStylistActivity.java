/*
 * Searches hair stylists by keyword and lists them. The search button resets paging and the list,
 * then search() sends a SearchHairStylistRequest through TaskExecutor inside a
 * SearchStylistRequestTask that reports to a SearchStylistHandler holding this activity. Paging
 * state lives in mark and stylists, which the search button resets to 0 and empty. Pull-to-refresh
 * is turned off, so loading more results depends on the footer's click listener. A
 * StylistSearchTextWatcher and the clear button both act on the shared keyword field that search()
 * sends.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.SearchHairStylistRequest;
import com.ralvaro.hair.logic.SearchStylistRequestTask;
import com.ralvaro.hair.logic.StylistListAdapter;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchStylistActivity extends Activity implements View.OnClickListener {
	/**
	 * Paging position sent as the request mark; it is set to 0 before each new search so results
	 * start from the beginning.
	 */
	long mark = 0L;
	private PullToRefreshListView listView = null;
	FooterView footerView = null;
    View loadingView = null;

	Button searchButton = null;
	Button cancelButton = null;
	Button clearButton = null;

	
	private EditText searchEditText = null;
	TextView noResultView = null;
	
	StylistListAdapter adapter = null;
	
	List<HairStylistInfoItem> stylists = new ArrayList<HairStylistInfoItem>();
	String keyword = null;
	
	/**
	 * Created with the activity and handed to every request task, so results come back through it.
	 */
	private Handler handler =new SearchStylistHandler(this);
	
	private void initViews() {
		setContentView(R.layout.search_stylist);
        loadingView = findViewById(R.id.layout_search_stylist_loading);
		listView = (PullToRefreshListView) findViewById(R.id.search_stylist_listview);
		// Pull gestures are off; more results come only through the footer view added below.
		listView.setMode(Mode.DISABLED);
		searchButton = (Button) findViewById(R.id.search_stylist_btn);
		cancelButton = (Button) findViewById(R.id.search_cancel_btn);
		clearButton = (Button) findViewById(R.id.search_clear_btn);
		clearButton.setVisibility(View.GONE);
		searchEditText = (EditText) findViewById(R.id.stylist_search_edittext);
		noResultView = (TextView) findViewById(R.id.textview_no_result);
		footerView = new FooterView(this);
		footerView.setState(2);
		footerView.setOnClickListener(new SearchStylistLoadMoreClickListener(this));
		listView.getRefreshableView().addFooterView(footerView);
		
		adapter = new StylistListAdapter(this);
		listView.setAdapter(adapter);
        // Hidden at start and shown again by the search button while a request runs.
        loadingView.setVisibility(View.GONE);
	}

	private void bindListeners() {
		searchButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);		
		searchEditText.addTextChangedListener(new StylistSearchTextWatcher(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	
	final void search() {
		// Without a network, only a toast is shown and no request is made.
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The keyword and mark are read from the fields, so callers set them before calling;
			// setPre(10) is passed alongside them.
			SearchHairStylistRequest request = new SearchHairStylistRequest.Builder(this.keyword)
			.setMark(this.mark)
			.setPre(10)
			.create();
	
	        TaskExecutor.getInstance().execute(new RequestJob(new SearchStylistRequestTask(this, handler, request, 1)));
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}

	}
	
	private void hideKeyboard() {
	    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
	    if(searchEditText != null) {
	    	imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}
	
	private void showKeyboard() {
		
		if(searchEditText != null) {
			searchEditText.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.search_cancel_btn:
			hideKeyboard();
			this.finish();
			break;
		case R.id.search_clear_btn:
			showKeyboard();
			// Clearing drops the keyword, empties the text and swaps the search button for cancel.
			keyword = null;
			searchEditText.setText("");
			searchButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			break;
		case R.id.search_stylist_btn:
			hideKeyboard();
            noResultView.setVisibility(View.GONE);
			footerView.setState(2);
			// A new search restarts paging: mark goes back to 0, and both the local list and the
			// adapter's data are emptied before the request is sent.
			this.mark = 0;
			this.stylists.clear();
			adapter.setData(null);
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.VISIBLE);
			search();
			break;
		}
	}


}
