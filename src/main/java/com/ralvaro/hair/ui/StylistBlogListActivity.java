/*
 * Lists a stylist's blog posts in a pull-to-refresh list, paged by offset. onCreate reads the
 * stylist id and sets up the list, the listeners and a non-editable BlogListAdapter over the
 * shared blogs list. When the network is available, it then starts loadBlogs and shows the
 * progress panel. loadBlogs asks for 20 posts from the current offset and runs a BlogListTask that
 * reports to blogHandler through a weak reference. Pulling down resets offset to 0 before loading,
 * pulling up loads from the current offset, and onResume sets the title by whether the stylist is
 * the signed-in user.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.BlogItem;
import com.ralvaro.hair.api.GetMyBlogListRequest;
import com.ralvaro.hair.api.GetMyBlogListRequest$Builder;
import com.ralvaro.hair.blog.BlogListAdapter;
import com.ralvaro.hair.helper.BlogDataSource;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StylistBlogListActivity extends SherlockBaseActivity implements OnRefreshListener2<ListView>{
	private long stylistId = 0;
	PullToRefreshListView listView;
	View progressPanel;
	Dialog loadingDialog;
	
	/**
	 * Paging position sent with each request; pulling down sets it back to 0 so the first page is
	 * fetched again.
	 */
	long offset = 0L;

	BlogDataSource dataSource;
	
	BlogListAdapter adapter;
	/**
	 * The adapter is built over this same list instance.
	 */
	List<BlogItem> blogs = new ArrayList<BlogItem>();
	
	BlogListHandler blogHandler;
	
	private void initViews() {
		setContentView(R.layout.blog_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		listView = (PullToRefreshListView) findViewById(R.id.blog_list_blogs);
		progressPanel = findViewById(R.id.blog_list_progress_panel);
		listView.setMode(Mode.BOTH);
	}
	
	public static void start(Context context, long stylistId) {
        Intent intent = new Intent(context, StylistBlogListActivity.class);
        intent.putExtra("stylist_id", stylistId);
        context.startActivity(intent);
    }
	
	private void bindRefresh() {
		listView.setOnRefreshListener(this);
	}
	
	private boolean checkNetwork() {
        boolean ret = true;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.show(getApplicationContext(), R.string.network_not_avilable);
            ret = false;
        }
        return ret;
    }
	
	private void loadBlogs() {
		// Asks for 20 posts for stylistId starting at offset; each call starts a new task.
		GetMyBlogListRequest$Builder builder = new GetMyBlogListRequest$Builder(stylistId, 20, offset);
		
		// The task gets only a weak reference to the handler, so the queued task does not by
		// itself keep the handler alive.
		WeakReference handler = new WeakReference<BlogListHandler>(blogHandler);
		
		HttpClient httpClient = HttpClient.getInstance(this);
        BlogListTask task = new BlogListTask(this, httpClient, builder, handler);

        TaskExecutor.getInstance().execute(task);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		blogHandler = new BlogListHandler(this);
		
		Intent intent = getIntent();
		if (intent != null) {
			stylistId = intent.getLongExtra("stylist_id", 0L);
		}
		
		if (savedInstanceState != null) {
			// Saved state is read after the intent, so on recreation its id replaces the intent's
			// one.
			stylistId = savedInstanceState.getLong("stylist_id", 0L);
		}
		
		initViews();
		bindRefresh();
		
		dataSource = new BlogDataSource(this);
        
        adapter = new BlogListAdapter(this, blogs);
        adapter.setEditable(false);
		adapter.setOnBlogClickListener(new BlogItemClickListener(this));
		listView.setAdapter(adapter);
		
		// Without a network, only a toast is shown and the progress panel stays hidden.
		if (checkNetwork()) {
            loadBlogs();
            progressPanel.setVisibility(View.VISIBLE);
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Dismisses the dialog if it is still showing when the activity is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean ret = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			ret = true;
		} else {
			ret = super.onMenuItemSelected(featureId, item);
		}
        
        return ret;
	}

	

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		offset = 0L;
		loadBlogs();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadBlogs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked against the signed-in uid on every resume to choose between the own-blog title
		// and the general one.
		if (stylistId == UserPreferences.getInstance().getUid()) {
			getSupportActionBar().setTitle(R.string.my_blog_list_label_mine);
		} else {
			getSupportActionBar().setTitle(R.string.my_blog_list_label);
		}
	}

	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putLong("stylist_id", stylistId);
		}
	}
}
