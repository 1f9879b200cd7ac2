/*
 * Shows the user's own profile page. It has a header with the avatar, the name and the login
 * status, three main tabs, and one pull-to-refresh list whose adapter is swapped to match the
 * selected tab. currentTab (1 photos, 2 favourite styles, 3 forum) and currentSubTab (1 left, 2
 * right) decide which adapter is set and what is requested. onClick changes them and then calls
 * refreshCurrentTab. Photo lists are read locally from HistoryDao, while user info, counts, posts
 * and comments are requested from UserProfileLoader with ProfileDataCallback. A uid of 0 from
 * UserPreferences marks a guest, and in that case no loader request is made. Tab state, posts,
 * comments and paging counters are carried across recreation in the saved instance state.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommentResponse;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.dao.WorkLoveStatus;
import com.ralvaro.hair.model.loader.UserProfileLoader;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.model.forum.CommentsAdapter;
import com.ralvaro.hair.model.profile.PhotosAdapter;
import com.ralvaro.hair.model.profile.WorkLoveAdapter;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.PopupWindowFactory;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.agent.StatsAgent;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity implements
		View.OnClickListener {

	// 加载更多的footer
	View loadMoreText;
	/**
	 * Shown while more rows are being fetched; showFooter makes it INVISIBLE again.
	 */
	View loadMoreProgress;
	/**
	 * loadMore sets this to true and showFooter sets it back to false.
	 */
	boolean loading = false;

	// 当前主标签
	int currentTab = 1;
	// 当前子标签
	int currentSubTab = 1;

	// 点击监听器
	private ProfileClickListener clickListener;

	// 用户信息管理
	private HistoryDao userInfoManager = null;
	// 用户信息session管理
	UserPreferences sessionManager = null;

	// 照片列表Adapter
	private PhotosAdapter photosAdapter = null;
	// 喜欢发型的列表Adapter
	WorkLoveAdapter favStylesAdapter = null;
	// 发帖的列表Adapter
	ThreadAdapter postsAdapter = null;
	// 评论Adapter
	CommentsAdapter commentsAdapter = null;

	// 当前我的发帖ListView的list.
	List<ThreadResponse> posts = new ArrayList<ThreadResponse>();
	// 当前我的回帖ListView的list
	List<CommentResponse> comments = new ArrayList<CommentResponse>();
	// 当前我喜欢的发型ListView的list
	List<WorkLoveStatus> favStyles = new ArrayList<WorkLoveStatus>();

	// 列表的去向标记,刷新和加载更多传的mark都是一样的
	long mark = 0;
	// 总数
	int totalNum = 0;
	// 当前item个数
	int currentCount = 0;

	/**
	 * Every loader request in this class passes dataCallback, which is built with this activity as
	 * its argument.
	 */
	private UserProfileLoader dataLoader = null;
	private ProfileDataCallback dataCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView in initViews, because Android rejects window feature
		// requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.userInfoManager = HistoryDao.getInstance(this);
		sessionManager = UserPreferences.getInstance();
		photosAdapter = new PhotosAdapter(this, userInfoManager.getSavedItems());
		favStylesAdapter = new WorkLoveAdapter(this, favStyles);
		// The adapters wrap the same list objects held in the fields. Clearing posts, comments or
		// favStyles and calling notifyDataSetChanged is therefore enough to empty the visible
		// list.
		postsAdapter = new ThreadAdapter(this, posts);
		commentsAdapter = new CommentsAdapter(this, comments, sessionManager.getUid());
		dataLoader = new UserProfileLoader(this);
		dataCallback = new ProfileDataCallback(this);
		clickListener = new ProfileClickListener(this);

		// The restored posts and comments are new list objects. Both adapters are rebuilt so they
		// wrap these lists instead of the empty ones created above.
		if (null != savedInstanceState) {
            this.currentTab = savedInstanceState.getInt("current_tab");
            this.currentSubTab = savedInstanceState.getInt("current_sub_tab");

            posts = savedInstanceState.getParcelableArrayList("posts");
            comments = savedInstanceState
					.getParcelableArrayList("comments");
			postsAdapter = new ThreadAdapter(this, posts);
			commentsAdapter = new CommentsAdapter(this, comments, sessionManager.getUid());
			// With a restored non-zero mark, refreshPostsList skips its first-page request, so the
			// restored posts or comments stay as they are instead of being fetched again.
			mark = savedInstanceState.getLong("mark");
			currentCount = savedInstanceState.getInt("current_count");
			totalNum = savedInstanceState.getInt("total_num");
			// This runs before initViews, so defaultPicHeader is still null here. For a guest,
			// updateDefaultPicHeader relies on its null checks. For a signed-in user it only
			// starts the counts request.
			loadUserCounts();
		}
		initViews();
        this.bindClicks();
        this.resetTabSelection();
        (currentTab == 2 ? favStylesTab : currentTab == 3 ? forumTab : myPhotosTab).setSelected(true);
        this.subTabLeft.setSelected(currentSubTab == 1);
        this.subTabRight.setSelected(currentSubTab != 1);
		subTabLeft.setText(currentTab == 3 ? R.string.profile_sub_tab_posts : R.string.profile_sub_tab_my_photo);
		subTabRight.setText(currentTab == 3 ? R.string.profile_sub_tab_comments : R.string.profile_sub_tab_history);
		// The favourite styles tab has no sub tabs, so the left/right panel is hidden only for tab
		// 2.
		subTabPanel.setVisibility(currentTab == 2 ? View.GONE : View.VISIBLE);
		initPopupWindow();
	}

	PopupWindow popupWindow;
	
	private void initPopupWindow() {
		ViewGroup contentView = (ViewGroup) View.inflate(this,
				R.layout.try_hair_popwindow, null);

		DeviceInfo displayUtils = DeviceInfo
				.getInstance(getApplicationContext());
		int desW = displayUtils.getScreenWidth();

		View arrow = contentView.findViewById(R.id.choose_photo_arrow);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
		// Centres the arrow at three eighths of the screen width. The multiplication happens
		// before the division so integer arithmetic keeps the fraction. For example, a 1080 px
		// screen gives 405, and with a 40 px arrow the left margin is 405 - 20 = 385.
		lp.leftMargin = desW
				* 3
				/ 8
				- getResources().getDimensionPixelSize(
						R.dimen.choose_photo_arrow_width) / 2;
		arrow.setLayoutParams(lp);

		// The popup spans the full width and wraps its content height. It is dismissed from the
		// history, camera, local and background cases in onClick.
		popupWindow = PopupWindowFactory.create(this, contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

    // 头像与名称区域
    private ViewGroup headerHeadView;

    // 头像
    private AsyncImageView avatarView;

    // 背影图
    private ImageView coverView;

    // 用户名称
    private TextView userNameView;

    private ViewGroup headerTabsView;

    // 子标签区域
    private View subTabPanel;

    // 左侧子标签
    private TextView subTabLeft;

    // 右侧子标签
    private TextView subTabRight;

    // 三个主标签
    private View myPhotosTab, favStylesTab, forumTab;

    // 标签下三个数字
    private TextView photoCountView;
    TextView favStylesCountView, postsCountView;

    // 内容列表
    private PullToRefreshListView contentList;

    // 列表下显示区域
    private ImageView defaultPicHeader;

    // 页面全部内容
    ViewGroup contentsContainer;

    // 设置
    private View settingView;

    // 用户登录与否显示
    private TextView onlineDescriptionView;
    private ImageView onlineStatusView;

    // 加载更多view
    private View footerContent;

    // 更新未登录和登录过的默认图片
    private void updateDefaultPicHeader(int count) {
        // A positive count hides the default picture and zero or less shows it. Callers pass 1 to
        // force it hidden. Visibility is only set when it would change, and nothing happens before
        // initViews has assigned the view.
        if (count > 0) {
            if (null != defaultPicHeader) {
                if (defaultPicHeader.getVisibility() != View.GONE) {
                    defaultPicHeader.setVisibility(View.GONE);
                }
            }
        } else {
            if (null != defaultPicHeader) {
                if (defaultPicHeader.getVisibility() != View.VISIBLE) {
                    defaultPicHeader.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A guest makes no request: the footer content is shown when rows already exist (currentCount
     * > 0) and hidden otherwise. A signed-in user on the forum tab requests the next posts or
     * comments with the same arguments as the first page, using the current mark, which the
     * existing note says is shared by refresh and load more.
     */
    final void loadMore() {
        Logger.debug("开始加载更多....");
        loading = true;
        if (sessionManager.getUid() == 0) {
            if (currentCount > 0) {
                showFooter(false);
            } else {
                showFooter(true);
            }
        } else {
            if (currentTab == 3) {
                if (currentSubTab == 1) {
                    dataLoader.loadPosts(sessionManager.getUid(), 0, 20, mark,
                            dataCallback);
                } else {
                    dataLoader.loadComments(sessionManager.getUid(), 0, 20, mark,
                            dataCallback);
                }
            }
        }
    }

    /**
     * Hides the progress view and shows the text. Passing true hides the whole footer content and
     * passing false shows it, so every tab switch in onClick calls it with true to clear the
     * footer first.
     */
    void showFooter(final boolean hasMore) {
        Logger.debug("加载更多结束....没有更多了?" + hasMore);
        loading = false;
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        if (hasMore) {
            footerContent.setVisibility(View.GONE);
        } else {
            footerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取用户信息.
     */
    private void loadHeadInfo() {
        // A uid of 0 means no signed-in user, so no user info request is made.
        long uid = sessionManager.getUid();
        if (uid != 0) {
            dataLoader.loadUserInfo(uid, dataCallback);
        }
    }

    /**
     * 加载用户的三个标签下面的内容
     */
    private void loadUserCounts() {
        long uid = sessionManager.getUid();
        if (uid == 0) {
            // Guests get 1 so the default picture header is hidden instead of shown.
            updateDefaultPicHeader(1);
        } else {
            dataLoader.loadCounts(uid, dataCallback);
        }
    }

    /**
     * The photo count comes from HistoryDao, while the other counts and head info are
     * requested from the loader.
     */
    private void refreshHeaderInfo() {
        // The count is the size of the HistoryDao saved items list, the same list that the photos
        // sub tab 1 displays.
        photoCountView
                .setText(""
                        + HistoryDao.getInstance(
                        getApplicationContext()).getSavedItems().size());// 图片数
        loadHeadInfo();
        loadUserCounts();
    }

    /**
     * Login is decided by uid > 0. A signed-in user gets the remote round avatar and cover, and a
     * guest gets placeholder images and the guest name.
     */
    void refreshUserInfo() {
        String nickname = sessionManager.getUserName();
        String headUrl = sessionManager.getAvatarUrl();
        if (sessionManager.getUid() > 0) { // 已经登录
            avatarView.setImageInfo(
                    ImageInfo.create("round_head",
                            headUrl), false);
            coverView.setVisibility(View.VISIBLE);
            userNameView.setText(nickname); // 昵称
            onlineDescriptionView.setText(R.string.online_description);
            onlineStatusView
                    .setImageResource(R.drawable.profile_login_status_online);
        } else {
            avatarView
                    .setImageResource(R.drawable.profile_head_img_place_holder);
            coverView.setVisibility(View.GONE);
            userNameView.setText(R.string.profile_sub_tab_guest); // 未登录昵称
            onlineDescriptionView.setText(R.string.offline_to_login);
            onlineStatusView
                    .setImageResource(R.drawable.profile_login_status_offline);
        }
    }

    /**
     * Resets the header and empties all three content lists. favStyles is handed to setData again
     * after clearing. posts and comments are null-checked because they may have been replaced by
     * lists read from a saved state.
     */
    private void clearUserData() {
        coverView.setVisibility(View.GONE);
        avatarView
                .setImageResource(R.drawable.profile_head_img_place_holder);
        userNameView.setText(R.string.profile_sub_tab_guest); // 未登录昵称
        favStylesCountView.setText("0");
        postsCountView.setText("0");

        favStyles.clear();
        favStylesAdapter.setData(favStyles);
        favStylesAdapter.notifyDataSetChanged();

        if (posts != null) {
            posts.clear();
            postsAdapter.notifyDataSetChanged();
        }
        if (comments != null) {
            comments.clear();
            commentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Builds the list with three header views and one footer. The headers scroll with the list
        // content, which is why the head, the tabs and the default picture are added as list
        // headers instead of fixed layout.
        setContentView(R.layout.my_profile);
        contentsContainer = (ViewGroup) findViewById(R.id.profileAllContents);
        contentList = (PullToRefreshListView) findViewById(R.id.my_profile_content_list);

        // 设置按钮
        settingView = findViewById(R.id.profile_setting);
        settingView.setOnClickListener(clickListener);

        headerHeadView = (ViewGroup)View.inflate(this,
                R.layout.profile_page_header_head_name, null);
        // 头像右上角用户名称
        userNameView = (TextView) headerHeadView.findViewById(R.id.user_name);

        avatarView = (AsyncImageView) headerHeadView
                .findViewById(R.id.user_head_img);

        // 头像右边背影图
        coverView = (ImageView) headerHeadView
                .findViewById(R.id.profile_head_cover);

        // 登录状态文字描述
        onlineDescriptionView = (TextView) headerHeadView
                .findViewById(R.id.profile_online_description);
        onlineStatusView = (ImageView) headerHeadView
                .findViewById(R.id.profile_online_status);

        // Only the guest state is set here. onResume later calls refreshUserInfo, which sets the
        // status for both cases.
        if (sessionManager.getUid() == 0) {
            onlineDescriptionView.setText(R.string.offline_to_login);
            onlineStatusView
                    .setImageResource(R.drawable.profile_login_status_offline);
        }
        headerHeadView.findViewById(R.id.profile_onlines).setOnClickListener(clickListener);

        // profile_page_header,3个主标签,左右子标签,我的图片,喜欢的发型,讨论区
        headerTabsView = (ViewGroup)View.inflate(this, R.layout.profile_page_header_tabs,
                null);
        // 3个标签下面的子标签
        subTabPanel = headerTabsView.findViewById(R.id.profile_sub_tab_panel);
        // 左侧按钮，我的图片，我的发帖
        subTabLeft = (TextView) headerTabsView
                .findViewById(R.id.profile_sub_tab_left);
        // 右侧按钮，拍摄历史，回复的留言
        subTabRight = (TextView) headerTabsView
                .findViewById(R.id.profile_sub_tab_right);

        // 头像区域下面3个主标签:我的图片,喜欢的发型,讨论区
        myPhotosTab = (LinearLayout) headerTabsView
                .findViewById(R.id.profile_page_my_photos);// 我的图片
        favStylesTab = (LinearLayout) headerTabsView
                .findViewById(R.id.profile_page_fav_styles);// 喜欢的发型
        forumTab = (LinearLayout) headerTabsView.findViewById(R.id.profile_page_forum);// 讨论区

        // 三个标签下的个数
        photoCountView = (TextView) headerTabsView
                .findViewById(R.id.profile_num_photos); // 图片数
        favStylesCountView = (TextView) headerTabsView
                .findViewById(R.id.profile_num_fav_styles);// 喜欢的发型数
        postsCountView = (TextView) headerTabsView
                .findViewById(R.id.profile_num_posts_comments);// 发帖数+留言数

        // 列表上方的默认图片
        ViewGroup defaultPicContainer = (ViewGroup)View.inflate(
                this, R.layout.profile_default_pic_header, null);
        defaultPicHeader = (ImageView) defaultPicContainer
                .findViewById(R.id.profile_default_pic_header);
        defaultPicHeader.setOnClickListener(clickListener);

        // The order of addHeaderView calls sets the vertical order: head area, then tabs, then the
        // default picture. It also makes ListView wrap every adapter in a HeaderViewListAdapter,
        // which isShowing accounts for.
        contentList.getRefreshableView().addHeaderView(headerHeadView);
        contentList.getRefreshableView().addHeaderView(headerTabsView);
        contentList.getRefreshableView().addHeaderView(defaultPicContainer);

        // 加更多区域
        View footerView = View.inflate(getApplicationContext(),
                R.layout.profile_load_more_footer, null);
        footerContent = footerView
                .findViewById(R.id.layout_footer_content); // 上拉加载更多
        loadMoreProgress = footerView
                .findViewById(R.id.load_more_progressBar); // 上拉加载更多，加载中
        loadMoreText = footerView
                .findViewById(R.id.load_more_text); // 上拉加载更多tip
        footerContent.setOnClickListener(clickListener);
        // 默认GONE,需要判断显示时再显示
        footerContent.setVisibility(View.GONE);
        // The footer view stays attached for the life of the list. Only footerContent inside it is
        // toggled by showFooter.
        contentList.getRefreshableView().addFooterView(footerView);

        // Uses a transparent selector. A cache colour hint of 0 stops ListView from filling the
        // background with a solid colour while scrolling.
        contentList.getRefreshableView().setSelector(R.color.trans);
        contentList.getRefreshableView().setCacheColorHint(0);
    }

    private void bindClicks() {
        // The tabs and sub tabs share this activity's onClick, while the setting button, the login
        // status area, the default picture and the footer use clickListener.
        myPhotosTab.setOnClickListener(this);
        favStylesTab.setOnClickListener(this);
        forumTab.setOnClickListener(this);
        subTabLeft.setOnClickListener(this);
        subTabRight.setOnClickListener(this);
        // 用户头像点击
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    private void resetTabSelection() {
        myPhotosTab.setSelected(false);
        favStylesTab.setSelected(false);
        forumTab.setSelected(false);
    }

    /**
     * Returns true only when the given adapter is the same instance that the list currently shows,
     * after unwrapping the header wrapper that ListView adds.
     */
    private boolean isShowing(ListAdapter adapter) {
        ListAdapter current = contentList.getRefreshableView().getAdapter();
        if (current instanceof HeaderViewListAdapter) {
            current = ((HeaderViewListAdapter) current).getWrappedAdapter();
        }
        return current == adapter;
    }

    private void refreshPhotosList() {
        // The list view hands back its adapter wrapped with the header views, so the wrapped
        // adapter is the one compared.
        if (!isShowing(photosAdapter)) {
            // Swapping the adapter also refreshes the avatar. This happens only on an actual
            // switch, not on every refresh.
            contentList.setAdapter(photosAdapter);
            refreshAvatar();
            contentList.invalidate();
        }

        // Sub tab 1 shows HistoryDao saved items in my-photos mode and sub tab 2 shows used items
        // in history mode. The default picture header then follows the resulting row count, so an
        // empty list shows it.
        if (currentSubTab == 1) {
            photosAdapter.setData(userInfoManager.getSavedItems());
            photosAdapter.showMyPhotos();
            photosAdapter.notifyDataSetChanged();
        } else {
            photosAdapter.setData(userInfoManager.getUsedItems());
            photosAdapter.showHistory();
            photosAdapter.notifyDataSetChanged();
        }
        updateDefaultPicHeader(photosAdapter.getCount());
    }

    /**
     * Unlike refreshUserInfo, this decides by whether an avatar URL is stored, not by uid. A null
     * or empty URL gives the placeholder and hides the cover.
     */
    void refreshAvatar() {
        String url = sessionManager.getAvatarUrl();
        if (!TextUtils.isEmpty(url)) {
            coverView.setVisibility(View.VISIBLE);
            avatarView.setImageInfo(ImageInfo.create("round_head", url), false);
        } else {
            coverView.setVisibility(View.GONE);
            avatarView
                    .setImageResource(R.drawable.profile_head_img_place_holder);
        }
    }

    /**
     * Only swaps in the adapter and requests the counts. favStyles itself is not filled in this
     * method.
     */
    private void refreshFavStylesList() {
        if (!isShowing(favStylesAdapter)) {
            contentList.setAdapter(favStylesAdapter);
            refreshAvatar();
            updateDefaultPicHeader(1);
            contentList.invalidate();
        }

        loadUserCounts();
    }

    /**
     * Sub tab 1 lists posts and sub tab 2 lists comments. The first page is requested only while
     * mark is 0; onClick resets mark to 0 before switching within the forum tab. Guests get the
     * adapter but no request.
     */
    private void refreshPostsList() {
        long uid = sessionManager.getUid();
        // The default picture header is hidden on the forum tab whatever the list holds.
        updateDefaultPicHeader(1);

        if (currentSubTab == 1) {
            if (!isShowing(postsAdapter)) {
                contentList.setAdapter(postsAdapter);
                refreshAvatar();
                contentList.invalidate();
            }
            if (uid != 0 && mark == 0) {
                dataLoader.loadPosts(uid, 0, 20, mark, dataCallback);
            }
        } else {
            if (!isShowing(commentsAdapter)) {
                contentList.setAdapter(commentsAdapter);
                refreshAvatar();
                contentList.invalidate();
            }
            if (uid != 0 && mark == 0) {
                dataLoader.loadComments(uid, 0, 20, mark, dataCallback);
            }
        }
    }

    public void refreshCurrentTab() {
        switch (currentTab) {
            case 1:
                refreshPhotosList();
                // Tab 1 also updates the photo count, because saved items may have changed since
                // the header was last refreshed.
                photoCountView.setText(""
                        + HistoryDao.getInstance(
                        getApplicationContext()).getSavedItems().size());
                break;
            case 2:
                refreshFavStylesList();
                break;
            case 3:
                refreshPostsList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 3 match the gallery, camera and history picks started from onClick. A
        // successful pick with a returned URI opens the contour confirmation for that image with
        // -1L as the style.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (resultCode == RESULT_OK && null != data
                        && null != data.getData()) {
                    HairContourConfirmActivity.startWithStyle(this, data.getData(), -1L);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_page_my_photos: // 我的图片主状态
                Logger.info("我的图片被点击");
                // Clicking the tab that is already selected does nothing, so the list and footer
                // are not reset.
                if (currentTab != 1) {
                    currentTab = 1;
                    currentSubTab = 1;
                    resetTabSelection();
                    myPhotosTab.setSelected(true);

                    // 子页面选项打开
                    subTabPanel.setVisibility(View.VISIBLE);
                    subTabLeft
                            .setText(R.string.profile_sub_tab_my_photo);
                    subTabRight.setText(R.string.profile_sub_tab_history);
                    subTabLeft.setSelected(true);
                    subTabRight.setSelected(false);

                    // The footer is reset before refreshing, so a footer left from the previous
                    // tab's list does not remain visible.
                    showFooter(true);
                    refreshCurrentTab();
                }
                break;
            case R.id.profile_page_fav_styles:// 喜欢的类型主状态
                Logger.info("喜欢的类型被点击");
                if (currentTab != 2) {
                    currentTab = 2;
                    resetTabSelection();
                    favStylesTab.setSelected(true);

                    // 子页面选项关闭
                    subTabPanel.setVisibility(View.GONE);
                    showFooter(true);
                    refreshCurrentTab();
                }
                break;
            case R.id.profile_page_forum:// 讨论区主状态
                Logger.info("讨论区被点击");
                if (currentTab != 3) {
                    currentTab = 3;
                    currentSubTab = 1;
                    resetTabSelection();
                    forumTab.setSelected(true);

                    // 子页面选项打开
                    subTabPanel.setVisibility(View.VISIBLE);
                    subTabLeft
                            .setText(R.string.profile_sub_tab_posts);
                    subTabRight
                            .setText(R.string.profile_sub_tab_comments);
                    subTabLeft.setSelected(true);
                    subTabRight.setSelected(false);

                    showFooter(true);
                    // Resetting mark to 0 is what lets refreshPostsList send the first-page
                    // request. currentCount and totalNum restart with it.
                    mark = 0;
                    currentCount = 0;
                    totalNum = 0;
                    refreshCurrentTab();
                }
                break;
            case R.id.profile_sub_tab_left:// 左标签
                Logger.info("左边被点击");
                // Acts only when the other sub tab was selected. The paging counters are reset
                // only on the forum tab, because the photo sub tabs read local data.
                if (currentSubTab == 2) {
                    currentSubTab = 1;
                    subTabLeft.setSelected(true);
                    subTabRight.setSelected(false);
                    if (currentTab == 3) {
                        mark = 0;
                        currentCount = 0;
                        totalNum = 0;
                    }
                    showFooter(true);
                    refreshCurrentTab();
                }
                break;
            case R.id.profile_sub_tab_right://右标签
                Logger.info("右边被点击");
                if (currentSubTab == 1) {
                    currentSubTab = 2;
                    subTabLeft.setSelected(false);
                    subTabRight.setSelected(true);
                    if (currentTab == 3) {
                        mark = 0;
                        currentCount = 0;
                        totalNum = 0;
                    }
                    showFooter(true);
                    refreshCurrentTab();
                }
                break;
		case R.id.histroy:
			StatsAgent.onEvent(this,
					getString(R.string.try_on_photo_history));
			// With no used photos in history, the history option opens the style editor with
			// default arguments instead of the history picker. Each popup action logs a StatsAgent
			// event and dismisses the popup.
			if (HistoryDao.getInstance(this).getUsedItems().size() > 0) {
				ChoosePhotoActivity.startHistory(this, 3, true);
			} else {
				HairStyleEditorActivity.startDefault(this, 0L, 0L);
			}
			popupWindow.dismiss();
			break;
		case R.id.camera:
			StatsAgent.onEvent(this, getString(R.string.try_on_take_photo));
			ChoosePhotoActivity.startCamera(this, 2, true);
			popupWindow.dismiss();
			break;
		case R.id.local:
			StatsAgent.onEvent(this, getString(R.string.try_on_album));
			ChoosePhotoActivity.startGallery(this, 1, true);
			popupWindow.dismiss();
			break;

		// A tap on the popup's outer content only dismisses it.
		case R.id.try_hair_all_contents:
			popupWindow.dismiss();
			break;
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.debug("onresume........");
        super.onResume();
        // A uid of 0 or less means the user is signed out while the page was hidden, so stale user
        // data is cleared before the header and list are refreshed.
        if (sessionManager.getUid() <= 0) {
            clearUserData();
        }

        // The header is refreshed before the current tab. When the tab's adapter is swapped in,
        // refreshAvatar runs from the refresh methods.
        refreshHeaderInfo();
        refreshUserInfo();
        refreshCurrentTab();
		// This runs after refreshUserInfo, so the final avatar and cover depend on whether an
		// avatar URL is stored.
		refreshAvatar();

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("posts", (ArrayList<ThreadResponse>)posts);
		posts = bundle.getParcelableArrayList("posts");
		for (ThreadResponse po : posts) {
			Logger.info("--------" + po.toString());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug("proFileActivity..    ondestroy");

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The casts rely on posts and comments being ArrayList instances, which holds for the
		// field initialisers and for lists read back with getParcelableArrayList. favStyles is not
		// saved.
		if (null != outState) {
			outState.putInt("current_tab", currentTab);
			outState.putInt("current_sub_tab", currentSubTab);

			outState.putParcelableArrayList("posts",
                    (ArrayList<ThreadResponse>) posts);
			outState.putParcelableArrayList("comments",
					(ArrayList<CommentResponse>) comments);
			outState.putLong("mark", mark);
			outState.putInt("current_count", currentCount);
			outState.putInt("total_num", totalNum);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
