/*
 * Shows one product's detail screen: a header with an image pager, name, size and price, and like
 * and used buttons, placed above a list that loads when pulled from the end. onCreate reads the
 * product id from the launching intent, builds the views, then asks RemoteApi for the product info
 * with detailCallback as receiver. bindProduct fills the header from the product field. Like and
 * used taps update the shared LikeStateCache, send the action through ProfileManager and raise the
 * shown counts locally. The title bar's right button opens a share popup that is built on first
 * use, and results from question creation and login come back through onActivityResult.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.model.profile.LikeStateCache;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.ui.dialog.PopupManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.PagerCompactPullToRefreshView;
import com.ralvaro.hair.ui.view.PagerCompactListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.milevio.PageTracker;
import com.tencent.tauth.IUiListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.HackyViewPager;

public class ProductDetailActivity extends BaseActivity implements
		OnClickListener, OnScrollListener, NavigationListener,
		OnRefreshListener<PagerCompactListView> {

	/**
	 * Stores the id under the same extra key that onCreate reads back with getLongExtra, which
	 * falls back to 0 when the extra is absent.
	 */
	public static void launch(Context context, Long productId) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("extra_product_id", productId);
		context.startActivity(intent);
	}

	private ProfileManager likeManager = null;
	private RemoteApi productLoader = null;
	TitleBar titleBar = null;
	/**
	 * Request codes told apart in onActivityResult: one for a newly created question, one for the
	 * login flow.
	 */
	private static final int REQUEST_CODE_CREATE_QUESTION = 1;
	private static final int REQUEST_CODE_LOGIN = 2;
	private long productId = 0;
	/**
	 * Page size and cursor go with every product info request, both on first load and on each pull
	 * from the list end; nothing in this class writes cursor.
	 */
	private int pageSize = 20;
	long cursor = 0;
	private ImageButton mainSideButton = null;
	private Button likeButton = null;
	private Button usedButton = null;

	LoadingDialog sessionManager = null;
	private PopupWindow extraPopup = null;
	PopupWindow sharePopup = null;

	private com.sina.weibo.sdk.api.a.h weiboCallback = new ShareWeiboListener(this);
	IUiListener qqListener = new ShareQqListener(this);

	com.sina.weibo.sdk.api.a.i weiboShareApi = null;

	DisplayMetrics displayMetrics = null;
	private View headerView = null;
	PagerCompactPullToRefreshView productListView = null;
	private HackyViewPager imagePager = null;
	private CirclePageIndicator pageIndicator = null;
	private TextView nameView = null;
	private TextView priceView = null;
	ProductBean product = null;

	String shareText = null;
	String shareTitle = null;
	String shareDescription = null;
	/**
	 * Questions shown in the list; onActivityResult appends to it and fillShareText scans it for
	 * the share description.
	 */
	List<QuestionBean> questions = new ArrayList<QuestionBean>();
	private LikeStateCache productStateCache = null;
	private ProductDetailHandler detailCallback = null;

	/**
	 * Show product data
	 */
	final void bindProduct() {
		// Does nothing while product is null, so it may be called before the product has loaded;
		// the header then keeps its layout defaults.
		if (product != null) {
			nameView.setText(TextUtils.isEmpty(product.getName()) ? ""
					: product.getName());
			// Only an isStop value of exactly 1 appends the discontinued label; null or any other
			// value leaves the name unchanged.
			if (product.getIsStop() != null && product.getIsStop() == 1) {
				nameView.append(getString(R.string.productdetailactivity_discontinued));
			}
			SpannableStringBuilder content = new SpannableStringBuilder();
			if (!TextUtils.isEmpty(product.getSize())) {
				content.append(product.getSize());
			}
			// boundary splits the price line into two colour ranges: size plus the price label
			// take the supplement colour, and the currency sign with the amount take the nav
			// colour. For example, a size of "50ml" and a three-character label give boundary 4 +
			// 3 = 7, so characters 0 to 6 take the first colour and the rest take the second.
			int boundary = content.length();
			// A null or zero price appends nothing, so boundary equals the text length and the
			// second span covers no characters.
			if (product.getPrice() != null && product.getPrice() != 0) {
				content.append(getString(R.string.productdetailactivity_price)
						+ "￥" + product.getPrice());
				boundary += getString(
						R.string.productdetailactivity_price).length();
			}
			content.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.text_color_supplement_normal)), 0, boundary,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			content.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.text_color_nav_normal)), boundary,
					content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			priceView.setText(content);
			likeButton
					.setText(String.format(
							getString(R.string.productdetailactivity_like_txt),
							UiUtil.formatCount(product.getLikeNum())));
			usedButton.setText(String.format(
					getString(R.string.productdetailactivity_used_txt),
					UiUtil.formatCount(product.getUsedNum())));
			// Selection comes from the shared cache, so a product already liked or used shows as
			// selected; these lines only ever turn selection on.
			if (productStateCache.isProductUsed(product.getProductId())) {
				usedButton.setSelected(true);
			}

			if (productStateCache.isProductLiked(product.getProductId())) {
				likeButton.setSelected(true);
			}
			// The buttons become visible only once a product has been bound.
			usedButton.setVisibility(View.VISIBLE);
			likeButton.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Create share popup
	 */
	private void createSharePopup() {
		final View view = View.inflate(this, R.layout.share_pop, null);
		sharePopup = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// 需要设置一下此参数，点击外边可消失
		sharePopup.setFocusable(true);
		// 设置点击窗口外边窗口消失
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_login_popup));

		sharePopup.setOnDismissListener(new ProductSharePopupDismissListener(this));

		// The layout's extra button is not used on this screen and is hidden.
		Button extraBtn = (Button) view.findViewById(R.id.share_extra_btn);
		extraBtn.setVisibility(View.GONE);

		ImageButton timelineBtn = (ImageButton) view
				.findViewById(R.id.share_timeline);
		// Each share button gets its own listener object that holds a reference to this activity.
		timelineBtn.setOnClickListener(new ShareOption1ClickListener(this));

		ImageButton wxBtn = (ImageButton) view.findViewById(R.id.share_wechat);
		wxBtn.setOnClickListener(new ShareOption2ClickListener(this));

		ImageButton qqBtn = (ImageButton) view.findViewById(R.id.share_qq);
		qqBtn.setOnClickListener(new ShareOption3ClickListener(this));

		ImageButton qzoneBtn = (ImageButton) view.findViewById(R.id.share_qzone);
		qzoneBtn.setOnClickListener(new ShareOption4ClickListener(this));

		ImageButton weiboBtn = (ImageButton) view.findViewById(R.id.share_weibo);
		weiboBtn.setOnClickListener(new ProductWeiboShareClickListener(this));
	}

	/**
	 * Fills the share title and description only where they are still empty, so values set earlier
	 * are kept. The title falls back to the product name, so product must be non-null here. The
	 * description becomes the title of the question with the most answers. On a tie the earlier
	 * question wins, because only a strictly larger count replaces it: counts 3, 5, 5 pick the
	 * second question. With no questions the description stays empty.
	 */
	final void fillShareText() {
		if (TextUtils.isEmpty(shareTitle)) {
			shareTitle = product.getName();
		}
		if (TextUtils.isEmpty(shareDescription)) {
			int answerNum = 0;
			for (QuestionBean bean : questions) {
				if (TextUtils.isEmpty(shareDescription)) {
					shareDescription = bean.getTitle();
					answerNum = bean.getAnswerNum();
				} else if (bean.getAnswerNum() > answerNum) {
					shareDescription = bean.getTitle();
					answerNum = bean.getAnswerNum();
				}
			}
		}
	}

	/**
	 * Show share popup
	 */
	private void showSharePopup() {
		// The popup is built on the first show and reused afterwards.
		if (sharePopup == null) {
			createSharePopup();
		}
		// The screen height is read at show time and used for the y offset passed below.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		// 设置popupWindow显示的位置，参数依次是参照View，gravity，x轴的偏移量，y轴的偏移量
		sharePopup.showAtLocation(titleBar, 0, 0, screenHeight
				- sharePopup.getHeight());
		// Sets the window alpha to half, dimming the activity behind the popup.
		LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
	}
	
	/**
	 * Builds the whole view tree. sessionManager must already be set because the loading dialog is
	 * shown here. The adapters are field initialisers, so they exist before this runs.
	 */
	public void isAppForeground() {
		// Initiate view
		setContentView(R.layout.product_detail);
		mainSideButton = (ImageButton) findViewById(R.id.main_side);
		mainSideButton.setOnClickListener(this);
		sessionManager.show(this);
		titleBar = (TitleBar) findViewById(R.id.product_title);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle(R.string.productdetailactivity_title);
		headerView = View.inflate(this, R.layout.product_detail_header, null);
		imagePager = (HackyViewPager) headerView.findViewById(R.id.pager);
		imagePager.setAdapter(imagePagerAdapter);

		pageIndicator = (CirclePageIndicator) headerView
				.findViewById(R.id.indicator);

		pageIndicator.setViewPager(imagePager);
		pageIndicator.setSnap(true);

		nameView = (TextView) headerView.findViewById(R.id.product_name);
		priceView = (TextView) headerView.findViewById(R.id.product_price);

		likeButton = (Button) headerView.findViewById(R.id.like_button);
		likeButton.setOnClickListener(this);
		usedButton = (Button) headerView.findViewById(R.id.used_button);
		usedButton.setOnClickListener(this);
		productListView = (PagerCompactPullToRefreshView) findViewById(R.id.product_list);
		// The header and footer are added before setAdapter, as ListView on older platform
		// versions requires headers to be added first.
		productListView.getRefreshableView().addHeaderView(headerView);
		((PagerCompactListView) productListView.getRefreshableView())
				.addFooterView(View.inflate(this,
						R.layout.list_view_footerview, null));
		productListView.setAdapter(listAdapter);
		// Only pulling from the end triggers onRefresh, which requests the product again.
		productListView.setMode(Mode.PULL_FROM_END);
		productListView.setOnRefreshListener(this);
		productListView.setOnScrollListener(this);
	}

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onNextBtnClick() {
		// The title bar's right button opens the share popup.
		showSharePopup();
	}

	@Override
	public void onTitleClick() {
	}

	// Adapters
	PagerAdapter imagePagerAdapter = new ImagePagerAdapter(this);

	BaseAdapter listAdapter = new ProductDetailAdapter(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// A cancelled creation or a missing result intent changes nothing. On success the returned
		// question is appended, the list is redrawn, and its detail screen opens with a slide-in
		// animation.
		case REQUEST_CODE_CREATE_QUESTION: {
			if (resultCode == RESULT_OK && data != null) {
				QuestionBean question = data
						.getParcelableExtra("extra_question");
				questions.add(question);
				listAdapter.notifyDataSetChanged();
				QuestionDetailActivity.start(question.getQuestionId(), this);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
			break;
		}
		case REQUEST_CODE_LOGIN: {
			// Login results are handed to LoginHelper together with the detail callback and the
			// loading dialog.
			LoginHelper.handleLoginResult(requestCode, resultCode, data, this,
					detailCallback, sessionManager);
			break;
		}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The reverse slide animation is applied after the base class has handled the back press.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_side: {
			MainActivity.start(this);
			break;
		}
		case R.id.like_button: {
			// An unselected like button sends a like, marks the product both liked and used in the
			// cache, and updates the counts locally. The used count rises only if the used button
			// was not yet selected, so it is not counted twice: used 10 with the used button
			// unselected becomes 11, while an already selected used button keeps 10. Tapping a
			// selected button only shows a toast.
			if (!v.isSelected()) {
				likeManager.likeAnswer(product.getProductId(),
						LikeType.LikeProduct);
				v.setSelected(true);
				productStateCache.addLikedProduct(product.getProductId());
				productStateCache.addUsedProduct(product.getProductId());
				if (!usedButton.isSelected()) {
					product.setUsedNum(product.getUsedNum() + 1);
					usedButton.setText(String
							.format(getString(R.string.productdetailactivity_used_txt),
									UiUtil.formatCount(product.getUsedNum())));
				}
				product.setLikeNum(product.getLikeNum() + 1);
				usedButton.setSelected(true);
				likeButton
						.setText(String.format(
								getString(R.string.productdetailactivity_like_txt),
								UiUtil.formatCount(product.getLikeNum())));
			} else {
				Toast.makeText(this, getString(R.string.feed_product_toast),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case R.id.used_button: {
			// Marking as used sends its own action and raises only the used count; the like state
			// is left untouched.
			if (!v.isSelected()) {
				likeManager
						.likeAnswer(product.getProductId(), LikeType.UsedProduct);
				v.setSelected(true);
				productStateCache.addUsedProduct(product.getProductId());
				product.setUsedNum(product.getUsedNum() + 1);
				usedButton.setText(String.format(
						getString(R.string.productdetailactivity_used_txt),
						UiUtil.formatCount(product.getUsedNum())));
			} else {
				Toast.makeText(this, getString(R.string.feed_product_toast),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here. The cache, callback, loaders and loading dialog are created before
		// the views because view setup shows the dialog. The fetch runs last so that the views
		// already exist.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		productStateCache = LikeStateCache.getInstance();
		detailCallback = new ProductDetailHandler(this);
		likeManager = new ProfileManager(this);
		productLoader = new RemoteApi(getApplicationContext());
		sessionManager = LoadingDialog.getInstance();

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra leaves productId at 0, and that value is still sent in the fetch
			// below.
			productId = intent.getLongExtra("extra_product_id", 0);
		}
		// Initiate View with data
		isAppForeground();

		productLoader.fetchProductInfo(productId, pageSize, cursor, 1,
				detailCallback);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent is forwarded only when weiboShareApi has been set; the field starts out null.
		if (weiboShareApi != null) {
			weiboShareApi.a(intent, weiboCallback);
		}
	}

	@Override
	protected void onPause() {
		// Page tracking is paired: onResume starts and onPause ends the same page name.
		PageTracker.onPageEnd(getString(R.string.product_page));
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<PagerCompactListView> refreshView) {
		// Pulling from the list end repeats the initial request with the current cursor and page
		// size.
		productLoader.fetchProductInfo(productId, pageSize, cursor, 1,
				detailCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageStart(getString(R.string.product_page));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a scroll coming to rest asks PopupManager to check popups for this screen; every
		// other state is ignored.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			PopupManager.getInstance().checkPopups(this, 2);
			break;

		default:
			break;
		}
	}
}
