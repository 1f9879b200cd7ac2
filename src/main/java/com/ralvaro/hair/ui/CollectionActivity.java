/*
 * Shows the logged-in user's collections as a grid that is paged by pageCursor, with
 * swipe-to-refresh and load-more. Each load sends GetUserCollectListRequest with the uid from
 * UserPreferences. Successful responses go to CollectCallback, built with this activity. The
 * activity is itself the request's error listener: its a method stops the loading indicators,
 * picks whether the empty view shows and displays a network toast.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CollectionBean;
import com.ralvaro.hair.api.GetUserCollectListResponse;
import com.ralvaro.hair.network.request.GetUserCollectListRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshGridView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, v, NavigationListener, LoadingListener {

    View emptyView;
    private TitleBar titleBar;
    SwipeRefreshGridView gridView;
    LayoutInflater inflater;
    LoadingDialog loadingDialog;
    Picasso imageLoader;
    RequestManager requestManager = RequestManager.getInstance();

    List<CollectionBean> collections = new ArrayList<CollectionBean>();
    /**
     * 0 means the first page. onRefresh resets it to 0, and onLoadMore does nothing while it is 0.
     */
    long pageCursor = 0l;

    BaseAdapter adapter = new CollectionAdapter(this);

    /**
     * The slide-in transition is applied only when the caller is an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    ResponseCallback<GetUserCollectListResponse> collectCallback = new CollectCallback(this);

    /**
     * Reads the uid at call time, so each page uses whatever UserPreferences holds then. The
     * loading dialog is shown right after the request is sent.
     */
    private void loadCollections() {
        GetUserCollectListRequest request = new GetUserCollectListRequest(collectCallback, this)
                .setUserId(UserPreferences.getInstance().getUid())
                .setPageCursor(pageCursor);

        requestManager.send(request);
        loadingDialog.show(this);
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle("我的粉盒");

        gridView = (SwipeRefreshGridView) findViewById(R.id.gridview);
        gridView.setOnRefreshListener(this);
        gridView.setAdapter(adapter);

        GridView actualGridView = (GridView) gridView.getRefreshableView();
        // A transparent selector means a tapped grid cell shows no highlight.
        actualGridView.setSelector(R.color.trans);
        gridView.setOnLoadingListener(this);

        emptyView = findViewById(R.id.empty);

    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.collection_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_activity);

        inflater = LayoutInflater.from(this);
        imageLoader = Picasso.with(this);

        initViews();

        loadingDialog = LoadingDialog.getInstance();
        loadCollections();
    }

    @Override
    public void onRefresh() {
        gridView.setRefreshing(true);
        pageCursor = 0l;
        loadCollections();
    }

    @Override
    protected void onStop() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void a(ab error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        gridView.onRefreshComplete();

        if (collections.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        ToastUtil.show(this, R.string.network_not_avilable);
    }

    @Override
    public void onLoadMore(boolean failed) {
        // Skips the request when the previous load failed, or when the cursor still holds the
        // first-page value 0.
        if (!failed && pageCursor != 0l) {
            gridView.setLoading(true);
            loadCollections();
        }
    }
}
