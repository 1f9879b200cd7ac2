/*
 * Screen that lists the stylists linked to one activity id. start() puts the id in an intent
 * extra; onCreate reads it, lets saved state override it, builds the views and closes at once if
 * the id is 0. Otherwise it wires a callback and an adapter over the stylists list and runs the
 * first load. loadStylists submits a search task through TaskExecutor only when the network is up.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.ListHairStylistRequest.Builder;
import com.ralvaro.hair.logic.SearchStylistRequestTask;
import com.ralvaro.hair.logic.StylistListAdapter;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityStylistListActivity extends SherlockBaseActivity {

	private ListView listView;
	
	private StylistListCallback listCallback;
	
	private long activityId = 0;
	
	FooterView footerView = null;
	
	StylistListAdapter stylistAdapter = null;
	
	List<HairStylistInfoItem> stylists = new ArrayList<HairStylistInfoItem>();
	
	View loadingView;
	
	/**
	 * Starts at 0 and is sent as the mark on each load.
	 */
	long mark = 0;
	
	private void initViews() {
		setContentView(R.layout.activity_stylist);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		loadingView = findViewById(R.id.layout_stylist_loading);
		
		listView = (ListView) findViewById(R.id.activity_stylists);
		footerView = new FooterView(this);
		footerView.setState(2);
		// The footer is added here, before onCreate sets the adapter, since older ListView
		// versions reject a footer added after the adapter.
		listView.addFooterView(footerView);
		
		footerView.setOnClickListener(new RetryClickListener(this));
	}
	public static void start(final Context context, final long id) {
		Intent intent = new Intent(context, ActivityStylistListActivity.class);
		intent.putExtra("activity_id", id);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent i = getIntent();
		if (null != i) {
			activityId = i.getLongExtra("activity_id", 0);
		}
		
		// Saved state wins over the intent extra; both fall back to 0, which makes the check below
		// close the screen.
		if (null != savedInstanceState) {
			activityId = savedInstanceState.getLong("activity_id", 0);
		}
		initViews();
		initState();
		
		// The views are already built here, so an invalid id shows a toast and finishes; the
		// return keeps the callback, adapter and load from being set up.
		if (0 == activityId) {
			ToastUtil.show(this, R.string.activity_stylist_invalid_id);
			finish();
			return;
		}
		// init call back
		listCallback = new StylistListCallback(this);
		stylistAdapter = new StylistListAdapter(this);
		
		stylistAdapter.setData(stylists);
		listView.setAdapter(stylistAdapter);
		loadStylists();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the id lets a recreated screen restore it in onCreate instead of relying on the
		// intent alone.
		super.onSaveInstanceState(outState);
		if (null != outState) {
			outState.putLong("activity_id", this.activityId);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) button just closes this screen; other items go to the base class.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	private void initState() {
	}
	
	/**
	 * Asks for 20 stylists from the current mark for this activity with order type 4. Without a
	 * network only a toast is shown and no request is sent.
	 */
	final void loadStylists() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			final Builder builder = new Builder()
					.setMark(mark)
					.setPre(20)
					.setActivityId(activityId)
					.setOrderType(4);
			TaskExecutor.getInstance().execute(
					new RequestJob(new SearchStylistRequestTask(this, listCallback, builder.create(), 2)));
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}
	}
}
