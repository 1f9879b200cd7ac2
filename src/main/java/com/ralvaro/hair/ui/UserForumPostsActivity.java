/*
 * Lists the forum threads that one user has posted, using the same pull-to-refresh and footer
 * setup as the other user list screens. onCreate takes the user id from the intent, and from the
 * saved state if there is one. It then creates PostsListener, ForumModel and a ThreadAdapter on
 * the posts list, sets up the views and calls loadData under a loading dialog. loadData asks
 * ForumModel.loadUserPosts for 16 posts using the current page and offset. Pull-to-refresh sets
 * both back to their starting values before loading again.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户帖子列表界面
 *
 */

public class UserForumPostsActivity extends BaseActivity
    implements NavigationListener, OnRefreshListener<ListView>
{
	/** 用于获取其他用户id */
	long userId = 0;
	/** 偏移量 */
	long offset = 0;
	/** 分页参数 */
	int page = 1;
	/** 用来响应获取用户帖子请求的监听器 */
	private PostsListener listener = null;
	/** 用于获取用户帖子的操作 */
    ForumModel forumModel = null;
	/** 历史发表的帖子列表 */
	List<ThreadResponse> posts = new ArrayList<ThreadResponse>();
	/** 用来显示列表的控件 */
	PullToRefreshListView listView = null;
	/** 用于加载更多的控件 */
	FooterView footerView = null;
	/**
	 * Looked up in initViews, which gives it the post-list title and makes this activity its
	 * navigation listener.
	 */
	private TitleBar titleBar = null;
	/** 用于加载时显示 */
	LoadingDialog loadingDialog = null;
	/** 列表适配器 */
	ThreadAdapter adapter = null;
	long pendingId = 0;
	
	
	/**
	 * 从外部启动此活动
	 * @param context 启动活动的context
	 * @param userId 作为参数传递到活动接受的意图中
	 */
    public static void start(Context context, long userId){
    	Intent intent = new Intent(context, UserForumPostsActivity.class);
    	intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }
    
    /**
     * 初始化界面控件
     */
    private void initViews(){
    	// Must be called before setContentView, otherwise Android throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout and list id as the favourites screen.
        setContentView(R.layout.user_forum_posts_list);
        
        // 设置列表
        listView = (PullToRefreshListView)findViewById(R.id.post_list);
        // Only a pull from the top fires onRefresh; older posts load through the footer.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        // 设置标题
        titleBar = (TitleBar)findViewById(R.id.title_bar); 
        titleBar.setTitle(R.string.user_forum_posts_label);
        // 设置列表的尾部空间
        footerView = new FooterView(this);
        footerView.setState(2);
        footerView.setOnClickListener(new PostsFooterClickListener(this));
        // The footer goes on the inner ListView before onCreate sets the adapter, as older
        // ListView versions require.
        listView.getRefreshableView().addFooterView(footerView);
        // 为导航栏设置转跳监听器
        titleBar.setOnNavigationListener(this);
    }
    
	/**
	 * 加载用户发表的帖子
	 */
	final void loadData(){
		// Each request asks for 16 posts; the result comes back through listener.
		forumModel.loadUserPosts(userId,page,16,offset,listener);//page start from 1
	}
	
    @Override
    public void onPreBtnClick() {
        finish();
        
		// Runs after finish so the screen slides out to the right.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    
    @Override
    public void onNextBtnClick() {
    	
    }
    
    @Override
    public void onTitleClick() {
    	
    }
    
    /**
     * 点击后退键直接关闭此活动
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // Uses the same slide-out animation as the title bar's back button.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = LoadingDialog.getInstance();
        
        Intent intent = getIntent();

        if(null != intent){
        	// Defaults to 0 when the intent carries no id.
        	userId = intent.getLongExtra("user_id", 0);
        }

        if(null != savedInstanceState){
        	// The saved id takes priority once the activity has been recreated.
        	userId = savedInstanceState.getLong("user_id", 0);
        }

        // Created before initViews and loadData, because loadData uses listener and forumModel.
        listener = new PostsListener(this);
        forumModel = new ForumModel(this);
        // The adapter is built on the posts list itself, so the list view shows what that list
        // holds.
        adapter = new ThreadAdapter(this, posts);
        initViews();

        listView.setAdapter(adapter);
       
        // The loading dialog appears after the request is sent; no code in this class dismisses
        // it.
        loadData();
        
        loadingDialog.show(this, getString(R.string.loading));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets offset to 0 and page to 1 so the first batch is fetched again; posts is not
		// cleared here.
		offset = 0;
		page = 1;
		loadData();
	}
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(null != outState){
        	// Saved under the same key that onCreate reads.
        	outState.putLong("user_id", userId);
        }
    }
}
