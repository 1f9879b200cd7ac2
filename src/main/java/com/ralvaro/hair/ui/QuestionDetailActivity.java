/*
 * Shows one question with its answers in a pull-to-refresh list, plus popups for sharing and for
 * acting on a single answer. onCreate creates the RemoteApi, handler and caches, reads the
 * question id and an optional answer id, builds the views and issues the first load. loadAnswers
 * picks the request from answerId, and a pull-down resets lastId so paging starts over. Answering
 * goes through AnswerActivity with request code 1000, and its returned answer id triggers a fresh
 * load. Request code 1001 is shared by the popup check on scroll idle and the login-result branch.
 * Both popups dim the window to half opacity while shown.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.model.profile.LikeStateCache;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.dialog.PopupManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		NavigationListener, OnRefreshListener2<ListView>{

	/**
	 * A zero answerId means no particular answer was asked for; start(qId, context) leaves that
	 * extra unset, so getLongExtra returns the default 0.
	 */
	private long questionId = 0, answerId = 0;
	private int pageSize = 20;
	/**
	 * Paging cursor sent with every load; pull-down resets it to 0.
	 */
	long lastId = 0;

	AnswerBean selectedAnswer = null;

	PopupWindow sharePopup = null;
	PopupWindow answerPopup = null;

	com.sina.weibo.sdk.api.a.i weiboApi = null;
	private com.sina.weibo.sdk.api.a.h weiboListener = new WeiboShareCallback(this);
	IUiListener qqListener = new ShareUiListener(this);
	QuestionDetailHandler answerLoader = null;
	PullToRefreshListView listView = null;
	TitleBar titleBar = null;
	private ImageButton answerButton = null;
	LikeStateCache profileManager = null;
	private RemoteApi questionModel = null;
	ProfileManager profileModel = null;
	int shareType = 0;
	/**
	 * Share text fields; fillShareContent fills only the ones that are still empty.
	 */
	String shareImage = null, shareTitle = null, shareContent = null;

	private ImageButton mainSideButton = null;

	List<AnswerBean> answers = new ArrayList<AnswerBean>();
	List<QuestionBean> questions = new ArrayList<QuestionBean>();
	List<AnswerBean> hotAnswers = new ArrayList<AnswerBean>();
	List<ProductBean> products = new ArrayList<ProductBean>();
	QuestionBean question = null;

	LoadingDialog loginManager = null;
	
	long pendingId = 0;

    BaseAdapter answerAdapter = new QuestionDetailAdapter(this);

	/**
	 * A non-zero answerId selects the with-answer request. Both requests take the same paging
	 * arguments and deliver to answerLoader. Here loadType and loadFlag are (1, 1) for the first
	 * load and pull-down and (0, 0) for pull-up.
	 */
	private void loadAnswers(int loadType, int loadFlag) {
		if (answerId != 0){
			questionModel.fetchQuestionDetailWithAnswer(questionId, answerId, pageSize, lastId, loadType, loadFlag, answerLoader);
		} else {
			questionModel.fetchQuestionDetail(questionId, pageSize, lastId, loadType, loadFlag, answerLoader);
		}
	}

	public static void start(long qId, long aId, Context context) {
		Intent intent = new Intent(context, QuestionDetailActivity.class);
		intent.putExtra("extra_question_id", qId);
		intent.putExtra("extra_answer_id", aId);
		context.startActivity(intent);
	}
	
	public static void start(long qId, Context context) {
		Intent intent = new Intent(context, QuestionDetailActivity.class);
		intent.putExtra("extra_question_id", qId);
		context.startActivity(intent);
	}

	/**
	 * The popup is built once and reused, so the button listeners are rebound on every call to act
	 * on the answer passed in now.
	 */
	void showAnswerMenu(long aId, AnswerBean bean) {
		if (answerPopup == null) {
			initAnswerPopup();
		}
		View view = answerPopup.getContentView();
		Button copy = (Button) view.findViewById(R.id.copy);
		copy.setOnClickListener(new CopyAnswerClickListener(this, bean));

		Button like = (Button) view.findViewById(R.id.like);
		like.setOnClickListener(new LikeAnswerClickListener(this, bean));

		Button delete = (Button) view.findViewById(R.id.delete);
		// Delete is shown only when aId equals the signed-in uid from UserPreferences; otherwise
		// it is hidden.
		if (aId != UserPreferences.getInstance().getUid()) {
			delete.setVisibility(View.GONE);
		} else {
			delete.setVisibility(View.VISIBLE);
			delete.setOnClickListener(new SelectAnswerClickListener(this, bean));
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		// The title bar serves only as the anchor for the window; x is 0 and y is the screen
		// height minus the popup height.
		answerPopup.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, screenHeight
				- answerPopup.getHeight());

		WindowManager.LayoutParams ap = getWindow().getAttributes();
		// Dims the activity behind the popup to half opacity.
		ap.alpha = 0.5f;
		getWindow().setAttributes(ap);
	}

	/**
	 * The popup is focusable and touchable outside, so a tap outside closes it and runs the
	 * dismiss listener.
	 */
	private void initSharePopup() {
		View view = View.inflate(this, R.layout.share_pop, null);
		sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_popup));
		sharePopup.setOnDismissListener(new WindowAlphaResetListener(this));

		Button extra = (Button) view.findViewById(R.id.share_extra_btn);
		// Hidden, so this screen offers only the five share buttons wired below.
		extra.setVisibility(View.GONE);

		ImageButton timeLine = (ImageButton) view.findViewById(R.id.share_timeline);
		timeLine.setOnClickListener(new ShareCircleClickListener(this));

		ImageButton wechat = (ImageButton) view.findViewById(R.id.share_wechat);
		wechat.setOnClickListener(new ShareFriendClickListener(this));

		ImageButton qq = (ImageButton) view.findViewById(R.id.share_qq);
		qq.setOnClickListener(new ShareCircleWithPicClickListener(this));

		ImageButton qzone = (ImageButton) view.findViewById(R.id.share_qzone);
		qzone.setOnClickListener(new ShareFriendWithPicClickListener(this));

		ImageButton weibo = (ImageButton) view.findViewById(R.id.share_weibo);
		weibo.setOnClickListener(new ShareWeiboClickListener(this));
	}

	/**
	 * Precondition: question must be non-null. The content comes from the answer with the highest
	 * like count. The comparison is strictly greater, so the earliest answer wins a tie; like
	 * counts 3, 7, 7 select the second answer. An answer with empty content is replaced by the
	 * next answer whatever its likes, since shareContent is still empty at that point.
	 */
	final void fillShareContent() {
		if (TextUtils.isEmpty(shareTitle)) {
			shareTitle = question.getTitle();
		}
		if (TextUtils.isEmpty(shareContent)) {
			int maxNum = 0;
			for (AnswerBean answer : answers) {
				if (TextUtils.isEmpty(shareContent)) {
					shareContent = answer.getContent();
					maxNum = answer.getLikeNum();
				} else {
					if (answer.getLikeNum() > maxNum) {
						shareContent = answer.getContent();
						maxNum = answer.getLikeNum();
					}
				}
			}
		}
	}

	private void showSharePopup() {
		if (sharePopup == null) {
			initSharePopup();
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		// Uses the same bottom placement as the answer menu.
		sharePopup.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0,
				screenHeight - sharePopup.getHeight());
		WindowManager.LayoutParams ap = getWindow().getAttributes();
		ap.alpha = 0.5f;
		getWindow().setAttributes(ap);
	}

	private void initAnswerPopup() {
		View view = View.inflate(this, R.layout.answer_pop, null);
		answerPopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		answerPopup.setFocusable(true);
		answerPopup.setOutsideTouchable(true);
		answerPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_popup));
		// This popup gets its own dismiss listener, not the WindowAlphaResetListener used by the
		// share popup.
		answerPopup.setOnDismissListener(new AnswerPopupDismissListener(this));
	}

	public void isAppForeground() {
		setContentView(R.layout.question_detail);
		
		mainSideButton = (ImageButton) findViewById(R.id.main_side);
		mainSideButton.setOnClickListener(QuestionDetailActivity.this);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.questiondetailactivity_title);
		titleBar.setOnNavigationListener(QuestionDetailActivity.this);

		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		
        // The footer is added before setAdapter, the order older ListView versions require for
        // footers to appear.
        listView.getRefreshableView().addFooterView(View.inflate(this, R.layout.list_view_footerview, null));

        listView.getRefreshableView().setSelector(R.color.transparent);


        listView.setAdapter(answerAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnScrollListener(this);


		answerButton = (ImageButton) findViewById(R.id.answer_btn);

		answerButton.setOnClickListener(QuestionDetailActivity.this);

	}

	@Override
	public void onPreBtnClick() {
		this.onBackPressed();

	}

	@Override
	public void onNextBtnClick() {
		showSharePopup();
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1001:
			// 1001 is also the request code PopupManager gets when scrolling stops.
			LoginHelper.handleLoginResult(requestCode, resultCode, data, this, answerLoader,
					loginManager);
			break;
		case 1000:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Storing the returned answerId makes later loads use the with-answer request.
				// setRefreshing only shows the refreshing header; the pull-down refresh it stands
				// for is run here, and it resets lastId.
				answerId = data.getLongExtra("extra_answer_id", 0);
				listView.setRefreshing();
				onPullDownToRefresh(listView);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.answer_btn:
			{
				// Uses question, so the tap does nothing until the question is loaded.
				if (question == null) {
					break;
				}
				// Request code 1000 routes the result back to the 1000 branch of onActivityResult.
				AnswerActivity.launch(this, question.getQuestionId(),
						1000);
				overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
			}
			break;
		case R.id.main_side:
            MainActivity.start(this);
		default:
			break;
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginManager = LoadingDialog.getInstance();
		profileManager = LikeStateCache.getInstance();
		questionModel = new RemoteApi(this);
		profileModel = new ProfileManager(this);
		// The handler and the models must exist before loadAnswers, which uses questionModel and
		// passes answerLoader.
		answerLoader = new QuestionDetailHandler(this);
		Intent intent = getIntent();
		if (intent != null) {
			questionId = intent.getLongExtra("extra_question_id", 0);
			answerId = intent.getLongExtra("extra_answer_id", 0);
		}
		isAppForeground();
		loadAnswers(1, 1);
		// The loading dialog is shown right after the first request is issued.
		loginManager.show(this);
	}

	@Override
	protected void onDestroy() {
		if (sharePopup != null) {
			// Dismissing the popup here keeps it from outliving the window of the destroyed
			// activity.
			sharePopup.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		if (weiboApi != null) {
			// The intent is forwarded only after weiboApi has been assigned, and it goes along
			// with weiboListener.
			weiboApi.a(intent, weiboListener);
		}
	};

	@Override
	protected void onPause() {
		PageTracker.onPageEnd(getString(R.string.q_and_a_page));
		super.onPause();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting the cursor makes the reload start from the first page.
		lastId = 0;
		loadAnswers(1, 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Leaves lastId as it is, unlike pull-down.
        loadAnswers(0, 0);
	}

	@Override
	protected void onResume() {
		PageTracker.onPageStart(getString(R.string.q_and_a_page));
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// The check runs only when scrolling stops, not on every scroll frame, and it uses the
			// request code handled by the login branch of onActivityResult.
			PopupManager.getInstance().checkPopups(this, 1001);
			break;
		default:
			break;
		}
	}
}
