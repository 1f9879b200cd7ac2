/*
 * Shows product search results for one keyword and loads them a page at a time. start() puts the
 * keyword in the launching intent under "extra_keyword", and onCreate reads it back. onCreate then
 * creates the result handler and the RemoteApi, and builds the views. onResume issues the first
 * search while pageOffset is still 0. Pulling past the bottom of the list issues another search
 * with the same keyword and page size and the current pageOffset. Both searches deliver their
 * results to searchCallback.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.SearchRequest$SearchType;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchOnlyProductActivity extends BaseActivity implements OnClickListener, NavigationListener, 
        OnRefreshListener<ListView> {
    BaseAdapter adapter = new SearchOnlyProductAdapter(this);
    List<ProductBean> products = new ArrayList<ProductBean>();
    private SearchOnlyProductHandler searchCallback = null;
    private RemoteApi  productSearcher = null;
    private ImageButton sideButton = null;
    private int pageSize = 20;
    /**
     * Sent as the offset by both search calls; onResume treats the value 0 as meaning no page has
     * been requested yet.
     */
    long pageOffset = 0;
    private String keyword = null;
    private TitleBar  titleBar = null;
    
    PullToRefreshListView listView = null;
    
    /**
     * The extra key must match the one onCreate reads; a null keyword leaves both the title and
     * the search keyword null.
     */
    public static void start(String keyword, Context context) {
        Intent intent = new Intent(context, SearchOnlyProductActivity.class);
        intent.putExtra("extra_keyword", keyword);
        context.startActivity(intent);
    }
    
    
    /**
     * Reads keyword for the title, so it must run after onCreate has read the intent extra.
     */
    public void initViews() {
        setContentView(R.layout.search_only_product);
        
        sideButton = (ImageButton)findViewById(R.id.main_side);
        sideButton.setOnClickListener(this);
        
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle(keyword);

        listView = (PullToRefreshListView)findViewById(R.id.list_view);
        // The footer is added before setAdapter, because older platform versions reject a footer
        // added to a ListView after its adapter is set.
        listView.getRefreshableView().addFooterView(View.inflate(this, R.layout.list_view_footerview, null));
        listView.getRefreshableView().setSelector(R.color.transparent);
        // With PULL_FROM_END only a pull past the last row fires onRefresh, so the pull acts as
        // load more rather than reload.
        listView.setMode(Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
    }

    /** 实现NagivationListener */
    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    /** 实现NagivationListener */
    @Override
    public void onNextBtnClick() {
        
    }
    
    /** 实现NagivationListener */
    @Override
    public void onTitleClick() {
        
    }
    
    /**
     * The back arrow in the title bar also comes here through onPreBtnClick, so both exits play
     * the same right_in/right_out transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    
    /** 点击Listener */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.main_side:
            MainActivity.start(this);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchCallback = new SearchOnlyProductHandler(this);
        productSearcher = new RemoteApi(this);
        
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("extra_keyword");
        }
        
        initViews();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same request as the first page in onResume, with TYPE_PRODUCT restricting results to
        // products.
        productSearcher.search(keyword, pageSize, pageOffset, SearchRequest$SearchType.TYPE_PRODUCT, searchCallback);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to the foreground; the first page
        // is searched only while no page has been loaded yet.
        if (pageOffset == 0) {
            productSearcher.search(keyword, pageSize, pageOffset, SearchRequest$SearchType.TYPE_PRODUCT, searchCallback);
        }
    }
}
