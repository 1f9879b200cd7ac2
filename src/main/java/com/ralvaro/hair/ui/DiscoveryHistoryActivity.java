/*
 * Shows past feature topics in a swipe-refresh list that is paged by pageCursor. Each loadHistory
 * call records its request's date key in dateKeys at send time. storeTopics files a page of
 * results under its key, then rebuilds the flat topics list by walking dateKeys in order. That
 * way, pages that arrive out of order are still shown in the order they were requested. A refresh
 * clears dateKeys and resets the cursor to 0.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeatureTopic;
import com.ralvaro.hair.network.request.FeatureTopicRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoveryHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NavigationListener, LoadingListener {

    private TitleBar titleBar;
    SwipeRefreshListView listView;
    Picasso imageLoader;
    RequestManager requestManager = RequestManager.getInstance();

    long pageCursor = 0l;
    List<FeatureTopic> topics = new ArrayList<>();
    /**
     * The date keys in the order their requests were sent. This order decides the list order, not
     * the order of responses.
     */
    private List<String> dateKeys = new ArrayList<>();
    /**
     * Pages stored by date key. A refresh does not clear this map, and entries whose key is no
     * longer in dateKeys are kept but skipped when the list is rebuilt.
     */
    private HashMap<String, List<FeatureTopic>> topicsByDate = new HashMap<>();
    BaseAdapter adapter = new TopicAdapter(this);

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), DiscoveryHistoryActivity.class));
        fragment.getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    // Stores one page of results and rebuilds the list in request order
    final void storeTopics(List<FeatureTopic> result, String requestDateKey) {
        // A page under an existing key replaces the old one. For example, with dateKeys [A, B], if
        // B arrives first, topics holds only B's items, because A is still null and is skipped.
        // When A arrives, topics becomes A's items followed by B's. The local list shadows the
        // field, so the field is reached through this.topics.
        topicsByDate.put(requestDateKey, result);
        topics.clear();
        for (String key : dateKeys) {
            List<FeatureTopic> topics = topicsByDate.get(key);
            if (topics != null) {
                this.topics.addAll(topics);
            }
        }
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (SwipeRefreshListView) findViewById(R.id.list_view);

        titleBar.setOnNavigationListener(this);
        titleBar.setTitle("往期发现");

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadingListener(this);
    }

    private void loadHistory() {
        FeatureTopicRequest request = new FeatureTopicRequest(
                new TopicSuccessCallback(this),
                new TopicErrorListener(this)
        ).setPageCursor(pageCursor);

        // The key is recorded before sending, so the page's position is fixed even if its response
        // comes back later than pages requested after it.
        dateKeys.add(request.getDateKey());
        requestManager.send(request);
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.discovery_history_activity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discovery_history_activity);

        imageLoader = Picasso.with(this);
        initViews();
        loadHistory();
    }

    @Override
    public void onRefresh() {
        listView.setRefreshing(true);
        // The map is left as is. Only keys added from now on will be shown.
        dateKeys.clear();
        pageCursor = 0l;
        loadHistory();
    }

    @Override
    public void onLoadMore(boolean failed) {
        // Skips the request when the previous load failed, or when the cursor still holds the
        // first-page value 0.
        if (!failed && pageCursor != 0l) {
            listView.setLoading(true);
            loadHistory();
        }
    }
}
