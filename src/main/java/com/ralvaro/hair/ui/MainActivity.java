/*
 * Hosts the home screen: a pull-to-refresh feed list under a search header and a category bar, a
 * left drawer with profile and navigation entries, a sticky copy of the category gallery, and a
 * version-check dialog. onCreate first builds the loader and the MainHandler passed to every feed
 * request, along with other helpers. Then initViews wires the views to the adapters, and the first
 * page is requested. Category selection, pull-down and the initial load all restart paging at
 * cursor 0, while pull-up sends the current feedCursor. Every way of leaving goes through
 * finish(), which asks for confirmation while canExit is false.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.api.FeedBean;
import com.ralvaro.hair.api.ListProductFeedRequest.FeedCategory;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.model.profile.LikeStateCache;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.dialog.PopupManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.HorizontalGallery;
import com.ralvaro.hair.ui.view.OnGalleryItemSelectedListener;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.update.VersionUpdater;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity 
	implements View.OnClickListener, AbsListView.OnScrollListener, OnGalleryItemSelectedListener,
	PullToRefreshBase.OnRefreshListener2<ListView>{

	/**
	 * Request codes told apart in onActivityResult: the first hands the result to LoginHelper, the
	 * second opens the answered question.
	 */
	private static final int LOGIN_FOR_SCORE_REQUEST_CODE = 1;
	private static final int ANSWER_QA_REQUEST_CODE = 2;
	
	/**
	 * Read only by finish(); while false, finishing shows the quit dialog instead of closing.
	 */
	boolean canExit = false;
	private ImageButton menuButton = null;
	private RemoteApi feedLoader = null;
	private Dialog updateDialog = null;
	ProfileManager profileModel = null;
	LikeStateCache profileManager = null;

	/**
	 * Fixed page size sent with every fetchProductFeed call.
	 */
	private int pageSize = 20;
	/**
	 * Paging cursor sent with each fetch; isAppForeground and pull-down reset it to 0 so the feed
	 * starts over, while pull-up sends whatever value it holds.
	 */
	long feedCursor = 0l;
	UserPreferences account = null;
	/**
	 * Category whose feed is requested; starts at Recommend and is replaced by the gallery item's
	 * id when an item is selected.
	 */
	private long categoryId = FeedCategory.Recommend.id;
	PullToRefreshListView feedList = null;
	DisplayMetrics displayMetrics = null;
	private View searchHeader = null;
	private View navBarView = null;
	private HorizontalGallery navGallery = null;
	/**
	 * Second gallery inside the stick_head view, shown over the list once it has scrolled far
	 * enough; both galleries share galleryAdapter and report to this activity.
	 */
	private HorizontalGallery stickyGallery = null;
	private View stickyHead = null;

	private MainHandler feedListener = null;
	private DrawerLayout drawerLayout = null;
	LoadingDialog shareManager = null;
	private View leftDrawer = null;
	/**
	 * Created with the activity so initViews can fill its view references; refreshUserInfo reads
	 * them, so initViews must have run before it.
	 */
	private HeaderViewHolder drawerViews = new HeaderViewHolder(this);
	
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(0x4000000);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	/**
	 * Type 1 shows an optional update dialog unless the offered version equals the one stored as
	 * banned; type 2 shows a single-button dialog whose dismissal goes to UpdateDismissListener;
	 * any other type only logs. A null response is ignored.
	 */
	void handleVersionCheck(CheckVersionResponse versionResonpose) {
			if (null == versionResonpose)return;
			switch (versionResonpose.getType()) {
			case 1: 
				DebugLog.logMessage("正常更新");
				if(!TextUtils.equals(versionResonpose.getVersion(), account.getBannedVersion())){
					updateDialog = new AlertDialog.Builder(this.getApplicationContext())
												  .setTitle("")
												  .setMessage(versionResonpose.getContent())
												  .setPositiveButton(R.string.update_disable, new VersionClickListener(this, versionResonpose))
												  .setNegativeButton(R.string.update_confirm, new UpdateClickListener(this , versionResonpose))
												  .setNeutralButton(R.string.update_cancel, new DismissClickListener(this)).create();
					// The builder got the application context, which has no activity window, so
					// the window is typed as a system alert before show().
					updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);  
					updateDialog.show();
				}
				break;
				
			case 2: // 强制更新
				DebugLog.logMessage("强制更新");
				updateDialog  = new AlertDialog.Builder(this.getApplicationContext())
											   .setTitle("")
											   .setMessage(versionResonpose.getContent())
											   .setPositiveButton(getString(R.string.update_confirm), new CloseClickListener(this))
											   .create();
				// A dismiss listener runs however the dialog closes, not only when its button is
				// pressed.
				updateDialog.setOnDismissListener(new UpdateDismissListener(this, versionResonpose));
				updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				updateDialog.show();
				break;

			default:
				DebugLog.logMessage("不需要更新");
				break;
			}
	}

	private void initViews() {
		setContentView(R.layout.main);
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new DrawerStateListener(this));
		leftDrawer = findViewById(R.id.left_drawer);
		
		drawerViews.userHead = (RoundImageView) leftDrawer.findViewById(R.id.user_head);
		drawerViews.userHead.setOnClickListener(this);
		drawerViews.userName = (TextView) leftDrawer.findViewById(R.id.user_name);
		
		drawerViews.products = leftDrawer.findViewById(R.id.products);
		drawerViews.products.setOnClickListener(this);
		drawerViews.qanda = leftDrawer.findViewById(R.id.qanda);
		drawerViews.qanda.setOnClickListener(this);
		drawerViews.setting = leftDrawer.findViewById(R.id.setting);
		drawerViews.setting.setOnClickListener(this);
		drawerViews.tools = leftDrawer.findViewById(R.id.tools);
		drawerViews.tools.setOnClickListener(this);
		
		
		searchHeader = View.inflate(this, R.layout.feed_header, null);
		searchHeader.findViewById(R.id.main_search_bar).setOnClickListener(this);
		navBarView = View.inflate(this, R.layout.feed_nav_bar, null);
		navGallery = (HorizontalGallery) navBarView.findViewById(R.id.horizontal_gallery);
		// Both galleries use the same adapter so their items match; onScroll copies scroll
		// position and selection between them.
		navGallery.setAdapter(galleryAdapter);
		navGallery.setOnGalleryItemSelectedListener(this);
		
		stickyHead = findViewById(R.id.stick_head);
		stickyGallery = (HorizontalGallery) stickyHead.findViewById(R.id.horizontal_gallery);
		stickyGallery.setAdapter(galleryAdapter);
		stickyGallery.setOnGalleryItemSelectedListener(this);
		
		feedList = (PullToRefreshListView) findViewById(R.id.feed_list);
		// Headers and footer are added before setAdapter, as older ListView versions require; the
		// search header comes first, then the category bar.
		feedList.getRefreshableView().addHeaderView(searchHeader);
		feedList.getRefreshableView().addHeaderView(navBarView);
		feedList.getRefreshableView().addFooterView(View.inflate(this, R.layout.list_view_footerview, null));
		feedList.getRefreshableView().setSelector(R.color.transparent);
		feedList.setAdapter(feedAdapter);
		feedList.setOnScrollListener(this);
		feedList.setOnRefreshListener(this);
		menuButton = (ImageButton) findViewById(R.id.main_side);
		menuButton.setOnClickListener(this);
		
	}
	
	/**
	 * Called from onResume so the drawer shows the current avatar and name; a null or empty name
	 * is shown as an empty string.
	 */
	final void refreshUserInfo() {
		UserPreferences u = UserPreferences.getInstance();
		drawerViews.userHead.setImageInfo(ImageInfo.create(u.getAvatarUrl()));
		drawerViews.userName.setText(TextUtils.isEmpty(u.getUserName()) ? "" : u.getUserName());
	}

	/**
	 * Restarts the feed: it clears the items, leaves one item of type 6 in the list, resets the
	 * cursor to 0 and requests the first page of the current category through feedListener.
	 */
	public void isAppForeground() {
		feedItems.clear();
		FeedBean b = new FeedBean();
		b.setType(6);
		feedItems.add(b);
		feedAdapter.notifyDataSetChanged();
		feedCursor = 0L;
		feedLoader.fetchProductFeed(
				categoryId, 
				pageSize, 
				feedCursor, 
				feedListener);
		
	}
	
	@Override
	public void onCategorySelected(int position) {
		// The gallery adapter's item id is the category id sent with the request; choosing an item
		// reloads the feed from the start.
		categoryId = galleryAdapter.getItemId(position);
		isAppForeground();
	}

	@Override
	public void onItemSelectedStateChange(View childView) {
		// Gallery children must be TextViews or this cast throws; selection is marked with fake
		// bold text.
		TextView textView = (TextView) childView;
		TextPaint paint = textView.getPaint();
		if (textView.isSelected()) {
			paint.setFakeBoldText(true);
		} else {
			paint.setFakeBoldText(false);
		}
	}

	public void finish() {
		// Back and every other finish path land here: while canExit is false only the quit dialog
		// is shown, and its confirm button gets an ExitClickListener for this activity.
		if (!canExit) {
			UiUtil.showDialog(this, 
					"", 
					getString(R.string.mainactivity_quit_title),
					getString(R.string.mainactivity_quit_cancel), 
					null, 
					getString(R.string.mainactivity_quit_confirm),
					new ExitClickListener(this));
		}
		else {
			super.finish();
		}
	}

	/**
	 * Back goes through finish(), so it asks first as well.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case LOGIN_FOR_SCORE_REQUEST_CODE:
			// LoginHelper gets the raw request and result together with the feed handler and
			// shareManager.
			LoginHelper.handleLoginResult(requestCode, resultCode, data, this, feedListener, shareManager);
			break;
		case ANSWER_QA_REQUEST_CODE: {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Missing extras come back as 0.
				long answerId = data.getLongExtra("extra_answer_id", 0);
				long questionId = data.getLongExtra("extra_question_id" , 0);
				QuestionDetailActivity.start(questionId, answerId, this);
		    	overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		} break;

		default:
			//nothing to do
		}
	}

	@Override
	public void onClick(View view) {
		// Drawer entries close the drawer after starting their screen; search uses a bottom
		// transition, and the menu button only opens the drawer.
		switch (view.getId()) {
		case R.id.main_search_bar:
			SearchActivity.start(this);
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
			break;
			
		case R.id.user_head:
			UserHomePageActivity.launch(this, UserPreferences.getInstance().getBasicInfo());
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			drawerLayout.closeDrawer(leftDrawer);
			break;
		case R.id.main_side:
			drawerLayout.openDrawer(leftDrawer);
			break;
		case R.id.products:
			ProductLibraryActivity.launch(this);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			drawerLayout.closeDrawer(leftDrawer);
			break;
		case R.id.tools:
			ToolsActivity.start(this);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			drawerLayout.closeDrawer(leftDrawer);
			break;
		case R.id.qanda:
			QandAActivity.start(this);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			drawerLayout.closeDrawer(leftDrawer);
			break;
		case R.id.setting:
			SettingActivity.start(this);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			drawerLayout.closeDrawer(leftDrawer);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareManager = LoadingDialog.getInstance();

		displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
		// The handler and loader must exist before isAppForeground requests the first page below.
		feedListener = new MainHandler(this);
		feedLoader = new RemoteApi(this);
		profileModel = new ProfileManager(this);
		profileManager = LikeStateCache.getInstance();

		// account is set here because handleVersionCheck reads its banned version.
		account = UserPreferences.getInstance();
		
		VersionUpdater.checkVersion(this, new VersionCheckCallback(this));

		// Views are set up before the first load so the list is bound to feedAdapter when items
		// change.
		initViews();
		
		isAppForeground();

		// A reply push opens this screen with the post's extras; the post opens over it.
		if (getIntent().getBooleanExtra("forwardPostDetailMessage", false)) {
			startActivity(new Intent(getIntent()).setClass(this, PostDetailActivity.class));
		}
	}

	protected void onPause() {
		// Pairs with onPageStart in onResume under the same page name.
		PageTracker.onPageEnd(getString(R.string.home_page));
        super.onPause();
    }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down discards paging and asks for the first page again.
		feedCursor = 0L;
		feedLoader.fetchProductFeed(
				categoryId, 
				pageSize, 
				feedCursor, 
				feedListener);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up keeps the cursor, so the page requested depends on the value it last held.
		feedLoader.fetchProductFeed(
				categoryId, 
				pageSize, 
				feedCursor, 
				feedListener);
	}

	@Override
	protected void onResume() {
        super.onResume();
        refreshUserInfo();
        PageTracker.onPageStart(getString(R.string.home_page));
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Position 2 is the switch point: from there on, the sticky gallery is shown and takes the
		// inline gallery's scroll and selection; below it, the sticky gallery hides and hands them
		// back. The visibility checks make the copy happen once per switch rather than on every
		// scroll event, and a failed selection copy is only logged.
		if (firstVisibleItem >= 2) {
			if (stickyHead.getVisibility() != View.VISIBLE) {
				stickyHead.setVisibility(View.VISIBLE);
				stickyGallery.scrollTo(navGallery.getScrollX(), navGallery.getScrollY());
				try {
					stickyGallery.setSelection(navGallery.getSelection());
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		}
		else {
			if (stickyHead.getVisibility() != View.GONE) {
				stickyHead.setVisibility(View.GONE);
				navGallery.scrollTo(stickyGallery.getScrollX(), stickyGallery.getScrollY());
				try {
					navGallery.setSelection(stickyGallery.getSelection());
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Popups are checked only when scrolling stops.
			PopupManager.getInstance().checkPopups(this, 1);
			break;
		}
	}
	/**
	 * These initializers run when the activity is constructed, before onCreate, so initViews can
	 * bind the adapters; isAppForeground clears and refills feedItems before notifying
	 * feedAdapter.
	 */
	List<FeedBean> feedItems =  new ArrayList<FeedBean>();
	BaseAdapter feedAdapter = new FeedAdapter(this);
	private BaseAdapter galleryAdapter = new CategoryAdapter(this); 
}
