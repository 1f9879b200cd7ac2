/*
 * Lists the comments that one user has posted on the forum, with pull-to-refresh and a "load more"
 * footer. onCreate reads the user id from the intent, or from the saved state when there is one.
 * It then builds CommentsListener, ForumModel and CommentsAdapter, sets up the views and calls
 * loadData under a loading dialog. loadData sends the user id, page, a page size of 16 and the
 * offset to ForumModel.loadUserComments. A refresh sets page back to 1 and offset back to 0 before
 * loading again. The footer listener and the comments listener are both built with this activity.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommentResponse;
import com.ralvaro.hair.model.forum.CommentsAdapter;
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
 * 显示用户发表过的评论
 *
 */
public class UserForumCommentsActivity extends BaseActivity 
implements NavigationListener, OnRefreshListener<ListView>{

	/**
	 * Built from the comments list and the user id, so its rows reflect whatever that list holds.
	 */
	CommentsAdapter adapter;
	/**
	 * Stays 0 when neither the intent nor the saved state supplies an id.
	 */
	private long userId = 0;
	/** 刷新列表时的分页偏移量 */
	long offset = 0;
	/** 分页参数 */
	int page = 1;
	/** 监听获取到评论请求处理结果的监听器 */
	private CommentsListener listener = null;
	/** 论坛模型，用于获取评论列表 */
	private ForumModel forumModel = null;
	/** 历史评论列表 */
	List<CommentResponse> comments = new ArrayList<CommentResponse>();
	/** 显示列表的控件 */
	PullToRefreshListView listView = null;
	/** 用来实现列表尾部<加载更多>按钮 */
	FooterView footerView = null;
	/** 加载对话框 */
	LoadingDialog loadingDialog = null;
	private TitleBar titleBar = null;
	
	
	/**
	 * 从外部启动此活动
	 * @param context 启动活动的context
	 * @param userId 作为参数传递到活动接受的意图中
	 */
    public static void start(Context context, long userId){
    	Intent intent = new Intent(context, UserForumCommentsActivity.class);
    	intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }
    
    /**
     * 初始化界面控件
     */
    private void initViews(){
    	// Must come before setContentView, or Android throws when the feature is requested.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    
        setContentView(R.layout.user_forum_comments_list);

        // 设置列表
        listView = (PullToRefreshListView)findViewById(R.id.comment_list);
        // A pull at the top of the list triggers onRefresh; the footer handles further pages.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);

        // 设置标题
        titleBar = (TitleBar)findViewById(R.id.title_bar); 
        titleBar.setTitle(R.string.user_forum_comments_label);

        // 为导航栏设置导航监听器
        titleBar.setOnNavigationListener(this);

        // 设置列表底部
        footerView = new FooterView(this);
        footerView.setState(2);
        footerView.setOnClickListener(new CommentsFooterClickListener(this));
        // Added before the adapter is set in onCreate, which older ListView versions require for
        // footers.
        listView.getRefreshableView().addFooterView(footerView);
    }
    
	/**
	 * 加载用户发表的评论
	 */
	final void loadData(){
		// Sends both page and offset with a page size of 16; the first call uses page 1 and offset
		// 0.
		forumModel.loadUserComments(userId,page,16,offset,listener);
	}
    
    @Override
    public void onPreBtnClick() {
        finish();
        
		// Called after finish so the closing animation slides out to the right.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    
    @Override
    public void onNextBtnClick() {
    	
    }
    
    @Override
    public void onTitleClick() {
    	
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // Uses the same exit animation as the title bar's back button.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = LoadingDialog.getInstance();
        
        Intent intent = getIntent();

        if(null != intent){
        	// Reads the id that start placed under "user_id".
        	userId = intent.getLongExtra("user_id", 0);
        }

        if(null != savedInstanceState){
        	// A recreated activity takes the id from its saved state instead.
        	userId = savedInstanceState.getLong("user_id", 0);
        }

        // The listener, model and adapter must exist before initViews and loadData; loadData uses
        // forumModel and listener.
        listener = new CommentsListener(this);
        forumModel = new ForumModel(this);
        adapter = new CommentsAdapter(this,comments,userId);

        initViews();

        // The adapter is attached only after initViews, because listView is null until then.
        listView.setAdapter(adapter);

        // 加载用户发表过的评论数据
        loadData();
        
        // The dialog is shown after the request is made; nothing in this class hides it.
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
		// Both paging values go back to their starting values, page 1 and offset 0, so the refresh
		// asks for the first batch again; the comments list is not cleared here.
		page = 1;
		offset = 0;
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
        	// Stores the id under the key that onCreate restores it from.
        	outState.putLong("user_id", userId);
        }
    }
}
