/*
 * Shows the forum threads that one user has favourited, in a pull-to-refresh list with a "load
 * more" footer. onCreate takes the user id from the launching intent, but a value in the saved
 * state wins. It then builds the listener, model and adapter, inflates the views, calls loadData
 * and shows a loading dialog. loadData asks ProfileModel for 20 threads starting at the current
 * offset. Pull-to-refresh sets offset back to zero and loads again. The footer click listener and
 * FavPostsListener are both built with this activity.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.profile.ProfileModel;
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
 * 用户收藏的帖子列表界面
 *
 */
public class UserFavPostsActivity extends BaseActivity
    implements NavigationListener, OnRefreshListener<ListView>
{
	/** 用于获取其他用户id */
	long userId = 0;
	/** 偏移量 */
	long offset = 0;
	/** 用来响应收藏帖子请求的监听器 */
	FavPostsListener listener = null;
	/**
	 * Created in onCreate before loadData runs; loadData uses it, so calling loadData earlier
	 * would throw a NullPointerException.
	 */
	ProfileModel model = null;
	/** 收藏的帖子列表 */
	List<ThreadResponse> threads = new ArrayList<ThreadResponse>();
	/** 用来控制列表 */
	PullToRefreshListView listView = null;
	/** 用来实现列表的加载更多功能 */
	FooterView footerView = null;
	/** 列表适配器 */
	ThreadAdapter adapter = null;
	private TitleBar titleBar;
	/** 用于加载时显示 */
	LoadingDialog loadingDialog = null;
	long pendingId = 0;


	/**
	 * 从外部启动此活动
	 * @param context 启动活动的context
	 * @param userId 作为参数传递到活动接受的意图中
	 */
    public static void start(Context context, long userId){
    	// The "user_id" key must match the key that onCreate and onSaveInstanceState read and
    	// write; if it differs, the screen gets user id 0.
    	Intent intent = new Intent(context, UserFavPostsActivity.class);
    	intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }
    
    /**
     * 初始化界面控件
     */
    private void initViews(){
    	// Android throws if a window feature is requested after content is set, so this call must
    	// come before setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_forum_posts_list);

        // 设置列表
        listView = (PullToRefreshListView)findViewById(R.id.post_list);
        // Only a pull down at the top of the list fires onRefresh; later pages come from the
        // footer instead.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);

        // 设置标题
        titleBar = (TitleBar)findViewById(R.id.title_bar); 
        titleBar.setTitle(R.string.user_fav_posts_title);

        // 设置列表尾部
        footerView = new FooterView(this);
        footerView.setState(2);
        footerView.setOnClickListener(new FavFooterClickListener(this));
        // The footer is added to the inner ListView before onCreate calls setAdapter, which older
        // Android versions require for footers.
        listView.getRefreshableView().addFooterView(footerView);

        // 为导航栏设置点击监听器
        titleBar.setOnNavigationListener(this);
    }
    
	/**
	 * 加载用户收藏的帖子
	 */
	final void loadData(){
		// Asks for 20 threads from the current offset, for example offset 0 gives the first 20;
		// the result comes back through listener, not as a return value.
		model.fetchFavPosts(userId,20,offset,listener);
	}
	
    @Override
    public void onPreBtnClick() {
        finish();

		// Called after finish so the closing screen uses the right_in/right_out animation instead
		// of the default one.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    
    @Override
    public void onNextBtnClick() {
    	
    }
    
    @Override
    public void onTitleClick() {
    	
    }
    
    /**
     * 实现后退键功能
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // The same exit animation as the title bar's back button, so both ways of leaving look
        // alike.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = LoadingDialog.getInstance();

        Intent intent = getIntent();

        if(null != intent){
        	// Falls back to 0 when the intent has no "user_id" extra.
        	userId          = intent.getLongExtra("user_id", 0);
        }

        if(null != savedInstanceState){
        	// After the activity is recreated, the saved id replaces the intent value. Both hold
        	// the same id unless the intent changed.
        	userId          = savedInstanceState.getLong("user_id", 0);
        }
        
        // These three must exist before initViews and loadData run. The adapter is built on the
        // threads list itself, so changes to that list are what the list view shows.
        listener = new FavPostsListener(this);
        model = new ProfileModel(this);
        adapter = new ThreadAdapter(this, threads);

        initViews();

        listView.setAdapter(adapter);

        // The dialog is shown right after the request is made, and nothing in this class dismisses
        // it.
        loadData();
        
        // 显示加载动画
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
		// Only offset is reset here; the threads list is not cleared before the reload.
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
        	// Saves the id under the same key that onCreate reads back.
        	outState.putLong("user_id", userId);
        }
    }
}
