/*
 * Shows one user's profile page: a header with name, avatar and counts of liked styles, posts and
 * comments, above a pull-to-refresh list whose adapter switches among three tabs. onCreate takes
 * the user from the launch intent or saved state and builds the views. It then asks
 * UserProfileLoader for liked styles and counts before showing the current tab. Every request
 * reports to the same ProfileLoadCallback built around this activity. The tab number, mark,
 * totalNum, currentCount and loading flag are state shared by tab clicks, footer clicks and
 * loadMore. Posts and comments are requested 20 at a time, while the liked-styles tab only redraws
 * its list.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommentResponse;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.api.UserResponse;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.dao.WorkLoveStatus;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.loader.UserProfileLoader;
import com.ralvaro.hair.model.forum.CommentsAdapter;
import com.ralvaro.hair.model.profile.WorkLoveAdapter;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的个人页面，显示用户属性，如喜欢的造型，帖子列表等<br>
 */
public class UserPageActivity extends SherlockBaseActivity implements View.OnClickListener {
    /** 用户对象，初始化时传入 */
    private UserResponse            user          = null;

    /** 当前正在显示的tab. 1为我赞过的， 2为我发布的，3为我的回复 **/
    int                             currentTab    = 1;

    /**
     * Holds the header, the footer and whichever tab adapter is active; the inner ListView is
     * reached through getRefreshableView().
     */
    private PullToRefreshListView   contentList;
    

    /** 发布的帖子数，评论数，喜欢造型数的统计 **/
    TextView                        favStylesText, postsText, commentsText;
    /**
     * The name and avatar views live in the list header and are filled once the user is known.
     */
    private TextView                userNameText;
    private AsyncImageView          headImage;

    private UserPreferences          sessionManager  = null;

    private HairStyleItemDao hairStyleItemDao = null;

    /**
     * Each adapter is created once and keeps its own tab's list; switching tabs swaps adapters
     * instead of rebuilding them.
     */
    WorkLoveAdapter                 workLoveAdapter = null;
    ThreadAdapter                   threadAdapter   = null;
    CommentsAdapter                 commentAdapter  = null;

    /**
     * These list objects are the ones passed to the adapters in onCreate, so filling them and
     * notifying the adapter updates the screen.
     */
    List<ThreadResponse>            threads         = new ArrayList<ThreadResponse>();
    List<CommentResponse>           comments        = new ArrayList<CommentResponse>();
    List<WorkLoveStatus>            workLoves       = new ArrayList<WorkLoveStatus>();

    /** 加载更多所需的手参数 **/
    long                            mark            = 0;
    /**
     * Set back to 0 together with mark whenever the posts or comments tab is entered, so paging
     * restarts for the new tab.
     */
    int                             totalNum        = 0;
    int                             currentCount    = 0;

    /**
     * Set by loadMore and cleared by onLoadMoreFinished; onClick checks it so that repeated footer
     * taps start only one request.
     */
    boolean                         loading         = false;

    /**
     * Both are created in onCreate before any request, and the same callback is passed to every
     * loader call.
     */
    private UserProfileLoader       profileLoader   = null;
    private ProfileLoadCallback     loadCallback    = null;

    /** 发布tab上显示的加载更多view **/
    private View                    footerContent, loadMoreProgress, loadMoreText;
    
    /**
     * Clickable tab areas in the header; their selected state marks the active tab, and
     * resetTabSelection clears all three.
     */
    private View postsRegion, commentsRegion, favStylesRegion;

    /**
     * 供其它Activity启动这个Activity的入口。
     * 
     * @param from
     *            启动的源
     * @param user
     *            要查看资料的用户
     */
    public static void start(Activity from, UserResponse user) {
        // If either argument is null nothing is started; the user travels under "user_info", the
        // key onCreate reads back.
        if (from != null && user != null) {
            Intent intent = new Intent(from, UserPageActivity.class);
            intent.putExtra("user_info", user);
            from.startActivity(intent);
        }
    }

    /**
     * 加载用户信息所需的数据，当前包括“我赞过”tab的数据，总帖子数，评论数，总喜欢数
     */
    private void loadUserData() {
        requestFavStyles();
        requestProfileStats();
    }

    //@formatter:off
    /**
     * 
     * <pre>
     * 加载更多数据完成时执行的操作. 用于刷新界面
     * 1.loading标识设为 false,表示加载更多完成
     * 2.当前没有点 加载更多时，显示 加载更多文字
     * 3.当前没有 。。进度条
     * 4.根据isEnd参数， 设置footview 的可见性。
     * </pre>
     */
    //@formatter:on
    final void onLoadMoreFinished(boolean isEnd) {
        Logger.debug("加载更多结束....没有更多了?" + isEnd);
        loading = false;
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // Tab switches call this with true, which clears loading and hides the footer, so no
        // load-more can start for the old tab.
        if (isEnd) {
            footerContent.setVisibility(View.GONE);
        } else {
            footerContent.setVisibility(View.VISIBLE);
        }
    }

    // @formatter:off

    /**
     * 
     * <pre>
     * 创建界面
     * 1.header部分，显示统计数据和用户基本信息。
     * 2.listview和footer，用于显示加载更多条目。 
     * </pre>
     */
    //@formatter:on
    private void initViews() {
        // The layout must be set first, because the lookups below depend on it.
        setContentView(R.layout.user_page);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentList = (PullToRefreshListView) findViewById(R.id.user_page_content_list);

        //header
        View header = View.inflate(this, R.layout.user_page_header, null);
        favStylesText = (TextView) header.findViewById(R.id.user_fav_styles);
        postsText = (TextView) header.findViewById(R.id.user_posts);
        commentsText = (TextView) header.findViewById(R.id.user_comments);

        userNameText = (TextView) header.findViewById(R.id.user_name);
        headImage = (AsyncImageView) header.findViewById(R.id.user_head_img);

        favStylesRegion = header.findViewById(R.id.user_fav_styles_region);
        postsRegion = header.findViewById(R.id.user_posts_region);
        commentsRegion = header.findViewById(R.id.user_comments_region);
        
        
        header.findViewById(R.id.profile_onlines).setVisibility(View.INVISIBLE);
        // Header and footer are both added here, before showPosts, showComments or showWorkLoves
        // ever sets an adapter.
        contentList.getRefreshableView().addHeaderView(header);

        //footer
        View footer = View.inflate(getApplicationContext(), R.layout.profile_load_more_footer, null);

        footerContent = footer.findViewById(R.id.layout_footer_content);
        loadMoreProgress = footer.findViewById(R.id.load_more_progressBar);
        loadMoreText = footer.findViewById(R.id.load_more_text);
        footerContent.setOnClickListener(this);
        // The footer starts hidden; only onLoadMoreFinished(false) makes it visible.
        footerContent.setVisibility(View.GONE);
        contentList.getRefreshableView().addFooterView(footer);
        // A transparent selector and a cache colour hint of 0 stop rows from drawing the default
        // highlight or a solid background while scrolling.
        contentList.getRefreshableView().setSelector(R.color.trans);
        contentList.getRefreshableView().setCacheColorHint(0);

        // Needs a non-null user; onCreate calls initViews only after its null check.
        userNameText.setText(user.getUserName());
        loadAvatar();
    }

    private void bindTabListeners(){
        favStylesRegion.setOnClickListener(this);
        postsRegion.setOnClickListener(this);
        commentsRegion.setOnClickListener(this);
    }
    
    private void resetTabSelection(){
        postsRegion.setSelected(false);
        commentsRegion.setSelected(false);
        favStylesRegion.setSelected(false);
    }
    /**
     * 启动加载更多数据.异步
     */
    private void loadMore() {
        Logger.debug("开始加载更多....");
        loading = true;
        // Only tabs 2 and 3 page; each uses the same user id, offset 0, size 20 and current mark
        // as the first-page request in showPosts and showComments.
        switch (currentTab) {
        case 2:
            profileLoader.loadPosts(user.getuID(), 0, 20, mark, loadCallback);
            break;
        case 3:
            profileLoader.loadComments(user.getuID(), 0, 20, mark, loadCallback);
            break;
        default:
            break;
        }
    }

    /**
     * There is no default branch, so a tab value outside 1 to 3 shows nothing.
     */
    private void loadCurrentTab() {
        switch (currentTab) {
        case 1:
            showWorkLoves();
            break;
        case 2:
            showPosts();
            break;
        case 3:
            showComments();
        }
    }

    private void showPosts() {
        // The list view hands back its adapter wrapped with the header view, so the adapter is
        // set again and the avatar reloaded each time.
        if (threadAdapter != contentList.getRefreshableView().getAdapter()) {
            contentList.setAdapter(threadAdapter);
            loadAvatar();
        }
        // A tab switch sets mark to 0 before this runs, so the first request starts with mark 0.
        profileLoader.loadPosts(user.getuID(), 0, 20, mark, loadCallback);
    }

    private void showComments() {
        if (commentAdapter != contentList.getRefreshableView().getAdapter()) {
            contentList.setAdapter(commentAdapter);
            loadAvatar();
        }
        profileLoader.loadComments(user.getuID(), 0, 20, mark, loadCallback);
    }

    /**
     * Sends no request; the liked styles come from loadFavStyles in loadUserData, and this only
     * redraws what workLoves already holds.
     */
    private void showWorkLoves() {
        if (contentList.getRefreshableView().getAdapter() != workLoveAdapter) {
            contentList.setAdapter(workLoveAdapter);
            loadAvatar();
        }
        workLoveAdapter.notifyDataSetChanged();
    }

    private void requestFavStyles() {
        profileLoader.loadFavStyles(user.getuID(), loadCallback);
    }

    private void requestProfileStats() {
        profileLoader.loadCounts(user.getuID(), loadCallback);
    }

    /**
     * 统一处理头像加载。
     */
    private void loadAvatar() {
        // The image is tagged "round_head" and loaded from the user's avatar URL each time an
        // adapter is swapped in.
        headImage.setImageInfo(ImageInfo.create("round_head", user.getAvatarURL()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_footer_content: {
            // The footer text is swapped for the progress bar before the request, and
            // onLoadMoreFinished swaps them back.
            if (!loading) {
                loadMoreText.setVisibility(View.INVISIBLE);
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMore();
            }
        }
            break;

        case R.id.user_fav_styles_region:{
            // Every tab click first resets the footer and selection, even on the current tab; data
            // reloads only when the tab actually changes.
            onLoadMoreFinished(true);
            resetTabSelection();
            favStylesRegion.setSelected(true);
            if(currentTab != 1){
                currentTab = 1;
                loadCurrentTab();
            }
        }
            break;
        case R.id.user_posts_region:{
            onLoadMoreFinished(true);
            resetTabSelection();
            postsRegion.setSelected(true);
            if(currentTab != 2){
                // Example: moving from tab 3 to tab 2 sets mark, currentCount and totalNum to 0,
                // then showPosts asks for the first 20 posts. The liked-styles tab keeps these
                // values.
                mark = 0;
                currentCount = 0;
                totalNum = 0;
                currentTab = 2;
                loadCurrentTab();
            }
        }
            break;
        case R.id.user_comments_region:{
            onLoadMoreFinished(true);
            resetTabSelection();
            commentsRegion.setSelected(true);
            if(currentTab != 3){
                mark = 0;
                currentCount = 0;
                totalNum = 0;
                currentTab = 3;
                loadCurrentTab();
            }
        }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = UserPreferences.getInstance();
        workLoveAdapter = new WorkLoveAdapter(this, workLoves);
        threadAdapter = new ThreadAdapter(this, threads);

        profileLoader = new UserProfileLoader(this);
        loadCallback = new ProfileLoadCallback(this);

        hairStyleItemDao = DaoManager.getInstance(this).getDao(HairStyleItemDao.class);
        
        // The launch intent supplies the user first; saved state, when it holds "user_info",
        // overrides it along with the tab and paging values.
        Intent intent = getIntent();
        if (intent != null) {
            user = intent.getParcelableExtra("user_info");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("user_info")) {
            user = savedInstanceState.getParcelable("user_info");
            currentTab = savedInstanceState.getInt("current_tab");
            mark = savedInstanceState.getInt("mark");
            totalNum = savedInstanceState.getInt("total_num");
            currentCount = savedInstanceState.getInt("current_count");
        }
        // Without a user the activity closes at once, and no views are built.
        if (user == null) {
            finish();
        } else {
            // The comments adapter needs the user id, so it is created only after the user is
            // resolved.
            commentAdapter = new CommentsAdapter(this, comments, user.getuID());
            initViews();
            bindTabListeners();
            resetTabSelection();
            favStylesRegion.setSelected(true);
            // Profile data is requested before the current tab is shown, so the liked-styles tab
            // can draw once the callback fills workLoves.
            loadUserData();
            loadCurrentTab();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The action bar home button closes this page instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
