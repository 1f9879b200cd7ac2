/*
 * Shows one forum thread and its replies in a pull-to-refresh list, loaded in pages of 20.
 * onCreate reads the thread or its id, an optional reply id and the picture mode from the intent,
 * then lets saved state override them. It then starts the first reply load through ForumModel with
 * a ReplyLoadCallback, shows a loading dialog, and only after that builds the views and binds
 * events. Pulling down posts a RefreshRepliesTask to the UI thread. Pulling up requests the next
 * page after lastReplyId, but only while hasMoreReplies is true and no load is in flight. The
 * title bar switches the reply sort (latest, oldest, owner only) through a popup or the next
 * button. The share, comment and favourite buttons delegate to listener classes that receive this
 * activity. The publish observer is registered only between onStart and onStop.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.api.ReplyResponse;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.model.forum.PostService;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.model.publish.PublishObserver;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;
import com.ralvaro.hair.share.ShareManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.ProductLinkListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子详情页面.
 * 
 *
 */
public class PostDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        NavigationListener, ProductLinkListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * List settings such as selector, fast scroll and item clicks go to the inner ListView
     * returned by getRefreshableView.
     */
    PullToRefreshListView listView = null;

    /**
     * 贴子数据对像。要查看的贴子.
     */
    ThreadResponse post = null;

    /**
     * 贴子的post Id.
     */
    long postId = 0;
    /**
     * The reply to open at, from the "reply_id" extra, passed to the first load. resetPaging and
     * loadMoreReplies set it back to 0 so later loads no longer target it.
     */
    long replyId = 0;

    /*
     * 楼层列表分页参数.
     */
    int replyOffset = 0;

    /**
     * Passed as the offset of the first load in onCreate. resetPaging returns it to 0.
     */
    int pageOffset = 0;

    /**
     * bindEvents enables pull-from-start only while this is 0. resetPaging returns it to 0.
     */
    int pageNumber = 0;
    /**
     * Gates onPullUpToRefresh. It starts true, so the first pull-up always tries a load.
     */
    boolean hasMoreReplies = true;
    /**
     * Cursor passed to loadNextPage, so the next page starts after this reply. A value of 0 is
     * what resetPaging restores.
     */
    long lastReplyId = 0;
    /**
     * 1 means picture mode and 2 means normal, as encoded by createIntent and the start methods.
     * It defaults to 2 when the extra is absent.
     */
    private int picMode = 2;

    /**
     * Set only by startFromCircle; otherwise 0. It is not saved in onSaveInstanceState, so after
     * recreation it comes again from the intent.
     */
    long fromCircleId = 0;

    // 提示数据更新中
    LoadingDialog loadingDialog = null;

    /**
     * 贴子的楼层列表.
     */
    List<ReplyResponse> replies = new ArrayList<ReplyResponse>();
    ReplyListAdapter replyAdapter = null;

    /* 以下是加载模块成员变量 */

    /**
     * 是否正在加载更多新数据.
     */
    boolean loadingMore = false;

    /**
     * 楼层排序方式.
     */
    int sortType = 0; // 0最早 1最新 2只看楼主
    /**
     * post楼层加载器.
     */
    ForumModel replyLoader = null;

    /**
     * topic楼层加载回调.
     */
    ReplyLoadCallback replyCallback = null;

    /* UI模块 */
    /**
     * 标题栏.
     */
    TitleBar titleBar = null;
    /**
     * 当前显示的分享PopupWindow.
     */
    PopupWindow sharePopup = null;
    /**
     * 贴子拥有者信息加载器.
     */
    ProfileModel userProfileModel = null;
    /**
     * 贴子收藏加载器.
     */
    ProfileManager favoriteManager = null;
    /**
     * Its selected state mirrors whether the post is a favourite, refreshed in every onResume.
     */
    ImageView favButton;
    private ImageView shareButton;
    private ImageView commentButton;
    /**
     * 分享到第三方平台的辅助类.
     */
    ShareManager shareHelper = null;
    /**
     * Builds the adapter for the share popup's destination grid.
     */
    private PostService shareDestinationProvider;

    /**
     * Index i holds the level i+1 icon, so the 27 entries cover levels 1 to 27.
     */
    int[] levelIcons = {
            R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5,
            R.drawable.lv6, R.drawable.lv7, R.drawable.lv8, R.drawable.lv9, R.drawable.lv10,
            R.drawable.lv11, R.drawable.lv12, R.drawable.lv13, R.drawable.lv14, R.drawable.lv15,
            R.drawable.lv16, R.drawable.lv17, R.drawable.lv18, R.drawable.lv19, R.drawable.lv20,
            R.drawable.lv21, R.drawable.lv22, R.drawable.lv23, R.drawable.lv24, R.drawable.lv25,
            R.drawable.lv26, R.drawable.lv27,
    };
    /**
     * Indexes 0 and 1 both give role1, so any index n from 1 to 11 gives the role n icon.
     */
    int[] roleIcons = {
            R.drawable.role1, R.drawable.role1, R.drawable.role2, R.drawable.role3,
            R.drawable.role4, R.drawable.role5, R.drawable.role6, R.drawable.role7,
            R.drawable.role8, R.drawable.role9, R.drawable.role10, R.drawable.role11,
    };
    NotifiHelper pushManager;
    private PopupWindow sortPopup = null;

    long pendingId = 0;

    private PublishObserver publishListener;

    /**
     * Encodes picMode as 1 for true and 2 for false. FLAG_ACTIVITY_NEW_TASK is added when the
     * context is not an Activity, because Android requires it when starting an activity from a
     * non-Activity context.
     */
    public static Intent createIntent(Context packageContext, long postId, boolean picMode) {
        Intent intent = new Intent(packageContext, PostDetailActivity.class);

        intent.putExtra("post_id", postId);
        intent.putExtra("pic_mode", picMode ? 1 : 2);

        if (!(packageContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Inflates the share panel, fills its grid from shareDestinationProvider and shows it at once,
     * full screen and anchored at the bottom. The empty ColorDrawable background together with
     * outside-touchable lets taps outside close it. The caller must keep the returned window so
     * dismissSharePopup can close it.
     */
    final PopupWindow createSharePopup(View parent) {
        View view = View.inflate(this, R.layout.share_panel, null);
        view.findViewById(R.id.layout_share_pop).setOnClickListener(new SharePanelClickListener(this));

        GridView gridview = (GridView) view.findViewById(R.id.share_destinations);
        ShareDestinationAdapter adapter = shareDestinationProvider.createShareAdapter(false);
        gridview.setAdapter(adapter);
        adapter.setOnDestinationClickListener(new ShareDestinationSelectedListener(this));
        PopupWindow sharePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        sharePopup.setAnimationStyle(0);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setTouchable(true);
        sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return sharePopup;
    }

    /**
     * 打开贴子详情页面.
     * 
     * @param context
     * @param pid 贴子id
     */
    public static void start(Context context, long pid) {
        // No pic_mode extra is set, so onCreate falls back to mode 2.
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post_id", pid);
        context.startActivity(intent);
    }

    /**
     * 打开贴子详情页面.
     * 
     * @param context
     * @param pid 贴子id
     */
    public static void startReply(Context context, long pid, long rid) {
        // The reply id becomes the replyId of the first load in onCreate.
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post_id", pid);
        intent.putExtra("reply_id", rid);
        context.startActivity(intent);
    }

    /**
     * 打开贴子详情页面.
     * 
     * @param context
     * @param post 要打开的贴子.不能为空
     * @param picMode 如果为true,以图片方式显示贴子的回复.
     */
    public static void startWithPost(Context context, ThreadResponse post, boolean picMode) {
        // A null post is rejected up front, because onCreate takes postId from the post when one
        // is present.
        if (post == null) {
            throw new IllegalArgumentException("Post SHOULD NOT be null.");
        }
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("pic_mode", picMode ? 1 : 2);
        context.startActivity(intent);
    }

    public static void startFromCircle(Context context, ThreadResponse post, boolean picMode,
            long cid) {
        if (post == null) {
            throw new IllegalArgumentException("Post SHOULD NOT be null.");
        }
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("pic_mode", picMode ? 1 : 2);
        // The circle id is read into fromCircleId; the other extras match startWithPost.
        intent.putExtra("from_circle_id", cid);
        context.startActivity(intent);
    }

    private static void logPage(String page) {
        Logger.log("PostActivity", page);
    }

    /**
     * Initialize the views.
     */
    private void initViews() {
        // Must come before setContentView, or Android throws. For example, at density 2.0 the
        // title padding below becomes 20 px on the left and 30 px on the right.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.post);

        titleBar = (TitleBar) findViewById(R.id.post_title_bar);
        titleBar.setNextBtnRes(R.drawable.post_detail_owner_mark);
        titleBar.setTitle(R.string.post_oldest_reply);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        titleBar.getTitleView().setBackgroundResource(R.drawable.actionbar_arrow_bg);
        titleBar.getTitleView().setPadding((int) ((10) * metric.density), 0,
                (int) ((15) * metric.density), 0);
        titleBar.getTitleView().setCompoundDrawablePadding(5);
        titleBar.getTitleView().setEms(5);

        listView = (PullToRefreshListView) findViewById(R.id.post_comment_list);
        replyAdapter = new ReplyListAdapter(this);

        listView.setAdapter(replyAdapter);
        listView.getRefreshableView().setSelector(R.color.trans);
        listView.getRefreshableView().setCacheColorHint(0);
        listView.getRefreshableView().setFastScrollEnabled(true);
        shareButton = (ImageView) findViewById(R.id.post_detail_share_btn);
        shareButton.setOnClickListener(new ShareButtonClickListener(this));

        commentButton = (ImageView) findViewById(R.id.post_detail_comment_btn);
        commentButton.setOnClickListener(new CommentButtonClickListener(this));

        favButton = (ImageView) findViewById(R.id.post_detail_fav_btn);
        favButton.setOnClickListener(new FavButtonClickListener(this));

    }

    /**
     * Must run after initViews, because it uses the title bar and list. Pull-from-start is set
     * only when a post object arrived and pageNumber is still 0.
     */
    final void bindEvents() {
        /*
         * 绑定事件
         */
        titleBar.setOnNavigationListener(this);
        if (post != null && pageNumber == 0) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
    }

    /**
     * Clearing the field means the next share builds a fresh popup.
     */
    final void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Clears only the reply target and the paging cursors. replyOffset, hasMoreReplies and
     * sortType are left as they are.
     */
    final void resetPaging() {
        replyId = 0;
        pageOffset = 0;
        lastReplyId = 0;
        pageNumber = 0;
    }

    private void loadMoreReplies() {
        // loadingMore is set here and blocks further calls until it is cleared. Nothing is
        // requested while post is null. Each request asks for 20 replies after lastReplyId in the
        // current sort.
        if (!loadingMore && post != null) {
            loadingMore = true;
            replyId = 0;
            com.c.a.f.a(this, getString(R.string.topic_detail_load_reply_more));
            replyLoader.loadNextPage(post.getPostID(), 0, sortType, 20, lastReplyId, replyCallback);
        }
    }

    final void refreshReplies() {
        // The refresh runs as a RefreshRepliesTask on the UI thread, holding this activity.
        runOnUiThread(new RefreshRepliesTask(this));
    }

    final void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            sortPopup = null;
        }
    }

    private PopupWindow createSortPopup() {
        View view = View.inflate(this, R.layout.comments_sort_type_layout, null);

        TextView lastestView = (TextView) view.findViewById(R.id.order_type_lastest);
        TextView oldestView = (TextView) view.findViewById(R.id.order_type_oldest);
        TextView ownerOnlyView = (TextView) view.findViewById(R.id.order_type_owner_only);
        // The highlighted option mirrors sortType: 1 is latest, 2 is owner only, and any other
        // value is oldest.
        if (sortType == 1) {
            lastestView.setSelected(true);
            oldestView.setSelected(false);
            ownerOnlyView.setSelected(false);
        } else if (sortType == 2) {
            ownerOnlyView.setSelected(true);
            lastestView.setSelected(false);
            oldestView.setSelected(false);
        } else {
            oldestView.setSelected(true);
            lastestView.setSelected(false);
            ownerOnlyView.setSelected(false);
        }

        lastestView.setOnClickListener(new LatestOrderClickListener(this));

        oldestView.setOnClickListener(new OldestOrderClickListener(this));

        ownerOnlyView.setOnClickListener(new OwnerOnlyOrderClickListener(this));

        ScreenHelper sh = ScreenHelper.getInstance(this);
        // The size is 120 by 150 dp converted with the screen density; for example, density 2.0
        // gives 240 by 300 px. The window drops down under the title view.
        PopupWindow pw = new PopupWindow(view, (int) (120.0f * sh.getDensity()), (int) (150.0f * sh.getDensity()),
                true);

        pw.setAnimationStyle(0);
        pw.setBackgroundDrawable(new ColorDrawable());
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.showAsDropDown(titleBar.getTitleView(), 0, 0);
        pw.setOnDismissListener(new SortPopupDismissListener(this));

        return pw;
    }

    /*
     * 自定义监听事件
     */
    @Override
    public void openProductDetail(String productId) {

        // Long.valueOf throws NumberFormatException if productId is not a whole number.
        ProductDetailActivity.launch(this, Long.valueOf(productId));
    }

    @Override
    public void onPreBtnClick() {
        finish();
        // Uses the same exit animation as onBackPressed.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onNextBtnClick() {
        titleBar.setTitle(getResources().getString(R.string.post_owner_only));
        // 2 is the owner-only sort, matching the popup's owner-only option.
        sortType = 2;
        /* 清空刷新数据，重新加载只看楼主数据 */
        resetPaging();
        // setRefreshing only shows the refreshing header; the pull-down refresh it stands for is
        // run here, and reloads with the new sort from the cleared paging state.
        listView.setRefreshing();
        onPullDownToRefresh(listView);
    }

    @Override
    public void onTitleClick() {
        // The title stays selected while the sort popup is open. The popup is kept in sortPopup so
        // dismissSortPopup can close it.
        titleBar.getTitleView().setSelected(true);
        sortPopup = createSortPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so results from third-party share screens reach ShareManager.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = LoadingDialog.getInstance();
        com.c.a.f.a(PostDetailActivity.this, getString(R.string.topic_detail_show));
        replyLoader = new ForumModel(this);
        userProfileModel = new ProfileModel(this);

        replyCallback = new ReplyLoadCallback(this);

        favoriteManager = ProfileManager.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            post = intent.getParcelableExtra("post");
            picMode = intent.getIntExtra("pic_mode", 2);
            postId = intent.getLongExtra("post_id", 0);
            replyId = intent.getLongExtra("reply_id", 0);
            fromCircleId = intent.getLongExtra("from_circle_id", 0);
        }

        // Saved state overrides the intent values. For example, a saved sort_type of 2 makes the
        // first load owner-only again.
        if (savedInstanceState != null) {
            post = savedInstanceState.getParcelable("post");
            sortType = savedInstanceState.getInt("sort_type");
            picMode = savedInstanceState.getInt("pic_mode");
            postId = savedInstanceState.getLong("post_id");
            replyId = savedInstanceState.getLong("reply_id");
        }

        // A post object wins over any "post_id" extra.
        if (post != null) {
            postId = post.getPostID();
        }
        shareDestinationProvider = new PostService(this);
        shareHelper = new ShareManager(this);
        // 加载楼层
        replyLoader.loadReplies(postId, replyId, sortType, pageOffset, 20, lastReplyId, replyCallback);
        // The dialog is shown after the request is sent, so the callback may run before the views
        // exist.
        loadingDialog.show(this, getString(R.string.loading));
        pushManager = NotifiHelper.getInstance(this);
        // Created here, but registered with PublishManager only in onStart.
        publishListener = new PostPublishObserver(this);
        initViews();
        bindEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onPause() {
        String page = getString(R.string.topic_detail_page);
        com.c.a.f.b(page);
        super.onPause();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        logPage("onPullDownToRefresh--------------->");
        refreshReplies();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Once hasMoreReplies is false, pull-ups are ignored.
        if (hasMoreReplies) {
            loadMoreReplies();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        String page = getString(R.string.topic_detail_page);
        com.c.a.f.a(page);
        // Checked on every resume, so a favourite changed on another screen shows here.
        if (favoriteManager.isFavorite(postId)) {
            favButton.setSelected(true);
        } else {
            favButton.setSelected(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // post is written only when non-null, while the other values are always written, so
        // onCreate can restore them all.
        if (outState != null) {
            if (post != null) {
                outState.putParcelable("post", post);
            }
            outState.putInt("sort_type", sortType);
            outState.putInt("pic_mode", picMode);
            outState.putLong("post_id", postId);
            outState.putLong("reply_id", replyId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the removal in onStop, so publish events reach this page only while it is
        // started.
        PublishManager.getInstance().addObserver(publishListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PublishManager.getInstance().removeObserver(publishListener);
    }

}
