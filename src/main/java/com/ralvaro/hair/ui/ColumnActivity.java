/*
 * Shows one column: a banner header, a header row of buttons, and a paged list of topics fetched
 * through ColumnModel, plus an overlay intro panel describing a product. onCreate takes the column
 * id from the intent, builds the views, then asks ColumnModel for the column and its first page,
 * with ColumnHandler as the reply target for both. After scrolling, a top bar with the same
 * buttons appears, and the header and top copies of the love and intro buttons are kept in the
 * same selected state. Loving a column and asking a question need a login; otherwise LoginActivity
 * starts with request code 1 or 2, which onActivityResult handles.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListEditorChoiceTopicResponse.EditorChoiceTopic;
import com.ralvaro.hair.api.ListSpeTopicResponse;
import com.ralvaro.hair.api.ListSpeTopicResponse$SpeTopic;
import com.ralvaro.hair.api.ProductItem;
import com.ralvaro.hair.api.ProductItem.Size;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.product.ColumnModel;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.session.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ColumnActivity extends BaseActivity implements View.OnClickListener,
        AbsListView.OnScrollListener, NavigationListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Created in onCreate; it loads both the column and its topic pages.
     */
    public ColumnModel columnModel = null;
    private long columnId = 0;

    /**
     * bindProduct and onActivityResult dereference this, so it must be non-null before they run.
     */
    ListSpeTopicResponse$SpeTopic topic = null;
    private TitleBar titleBar = null;
    AsyncImageView bannerImage = null;
    PullToRefreshListView columnList = null;
    private View headerView = null;
    private View headerButtons = null;

    private RelativeLayout topButtonBar = null;
    private RelativeLayout introView = null;
    private AsyncImageView introPic = null;
    private TextView introBrand = null;
    private TextView introPrice = null;
    private TextView introSize = null;
    View introQuoteRight = null;
    TextView introProduct = null;

    List<EditorChoiceTopic> topics = new ArrayList<EditorChoiceTopic>();

    /**
     * Target id passed to startNewQuestion from both question buttons and after a login with
     * request code 2.
     */
    private long publishTargetId = 1;
    private int pageSize = 20;
    /**
     * Flipped by each showIntro call to switch the panel between open and closed.
     */
    private boolean introShown = false;
    /**
     * Set by onScroll once the header buttons have scrolled away; showIntro reads it to decide
     * whether closing the panel also hides the top bar.
     */
    private boolean topVisible = false;
    /**
     * Offset sent to loadTopics; it is 0 for the first load in onCreate, and onRefresh sends its
     * current value.
     */
    long pageCursor = 0;

    private View maskView = null;

    private View headerIntroButton = null;
    private View headerQueryButton = null;
    private TextView headerLoveText = null;

    private View introButton = null;
    private View queryButton = null;
    private TextView loveButton = null;

    ProfileManager profileManager = null;
    private UserSession loginManager = null;
    private ProfileModel favoriteModel = null;

    private DisplayMetrics metrics = null;
    LoadingDialog loadingDialog = null;
    /**
     * Created when the activity object is built, so it exists before onCreate passes it to the
     * models.
     */
    private Handler handler = new ColumnHandler(this);

    ColumnAdapter adapter = new ColumnAdapter(this);

    /**
     * Only the column id is passed; everything else is loaded by id in onCreate.
     */
    public static void launch(long columnId, Context context) {
        Intent intent = new Intent(context, ColumnActivity.class);
        intent.putExtra("column_id", columnId);
        context.startActivity(intent);
    }

    /**
     * Updates the labels before the request is sent. For example, a selected button passes true,
     * so both copies switch to the unloved label and cancelLove is sent; when logged out, the
     * login screen opens instead with request code 1.
     */
    public void toggleLove(View view, Boolean isLoved) {
        if (loginManager.isLoggedIn()) {
            setLoveState(!isLoved);

            if (isLoved) {
                favoriteModel.cancelLove(columnId, handler);
            } else {
                favoriteModel.love(columnId, handler);
            }
        } else {
            LoginActivity.start(ColumnActivity.this, 1, "forum");
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    /**
     * Uses only the first picture and the first size. The price is formatted as currency in the
     * default locale, so 12.5 shows as "$12.50" under a US locale, and the size is wrapped in
     * brackets, e.g. "[M]".
     */
    public void bindProduct(ProductItem product) {
        if (product.getPics() != null && product.getPics().size() > 0) {
            introPic.setImageInfo(ImageInfo.create(product.getPics().get(0).getOrgImg()));
        }
        introBrand.setText(product.getName().isEmpty() ? "" : product.getName());

        if (product.getSizes() != null && product.getSizes().size() > 0) {
            Size size = product.getSizes().get(0);
            introPrice.setText(NumberFormat.getCurrencyInstance().format(size.getPrice()));
            introSize.setText("[" + (size.getSize().isEmpty() ? "" : size.getSize()) + "]");
        }

        introProduct.setText(topic.getBrief().isEmpty() ? "" : topic.getBrief());
        // The layout listener is attached after the brief is set, so it runs once the text has
        // been laid out.
        introProduct.getViewTreeObserver().addOnGlobalLayoutListener(
                new ColumnLayoutListener(this));
    }

    /**
     * Gives the header and top love buttons the same selected state and one of two fixed labels,
     * so either copy reports the current love state when clicked.
     */
    public void setLoveState(boolean isLoved) {
        if (isLoved) {
            headerLoveText.setSelected(isLoved);
            loveButton.setSelected(isLoved);
            headerLoveText.setText("拔草");
            loveButton.setText("拔草");
        } else {
            headerLoveText.setSelected(isLoved);
            loveButton.setSelected(isLoved);
            headerLoveText.setText("长草");
            loveButton.setText("长草");
        }
    }

    @Override
    public void onPreBtnClick() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    public void onTitleClick() {

    }

    public void initViews() {
        // Must precede setContentView in the next step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.column);

        // Shown as soon as the layout exists; this code does not dismiss it.
        loadingDialog = LoadingDialog.getInstance();
        loadingDialog.show(this, getString(R.string.loading));

        titleBar = (TitleBar) findViewById(R.id.column_title);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle("专题详情");

        maskView = findViewById(R.id.column_mask);
        headerView = View.inflate(this, R.layout.column_header, null);
        headerButtons = View.inflate(this, R.layout.column_head_buttons, null);
        bannerImage = (AsyncImageView) headerView.findViewById(R.id.column_banner);

        topButtonBar = (RelativeLayout) findViewById(R.id.top_button_bar);
        topButtonBar.setClickable(true);
        introView = (RelativeLayout) findViewById(R.id.column_intro_view);
        introPic = (AsyncImageView) findViewById(R.id.intro_pic);
        introBrand = (TextView) findViewById(R.id.intro_brandname);
        introPrice = (TextView) findViewById(R.id.intro_price);
        introSize = (TextView) findViewById(R.id.intro_size);
        introProduct = (TextView) findViewById(R.id.intro_product);
        introQuoteRight = findViewById(R.id.intro_quote_right);

        columnList = (PullToRefreshListView) findViewById(R.id.column_list);
        // Two header views, the banner and the button row, come before the topics; onScroll's
        // threshold of 2 counts on them.
        columnList.getRefreshableView().addHeaderView(headerView);
        columnList.getRefreshableView().addHeaderView(headerButtons);
        columnList.setAdapter(adapter);
        // Only a pull at the bottom of the list starts a refresh, which onRefresh turns into
        // another topic page load.
        columnList.setMode(Mode.PULL_FROM_END);
        columnList.setOnScrollListener(this);

        loveButton = (TextView) findViewById(R.id.column_love);
        loveButton.setOnClickListener(this);
        queryButton = findViewById(R.id.column_query);
        queryButton.setOnClickListener(this);
        introButton = findViewById(R.id.column_intro);
        introButton.setOnClickListener(this);

        headerLoveText = (TextView) headerButtons.findViewById(R.id.column_head_love);
        headerLoveText.setOnClickListener(this);
        headerQueryButton = headerButtons.findViewById(R.id.column_head_query);
        headerQueryButton.setOnClickListener(this);
        headerIntroButton = headerButtons.findViewById(R.id.column_head_intro);
        headerIntroButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                if (profileManager.isLoved(topic.getSpeTopicId())) {
                    setLoveState(true);
                } else {
                    setLoveState(false);
                }
            } else if (requestCode == 2) {
                PublishActivity.startNewQuestion(ColumnActivity.this, publishTargetId);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {
        // Header and top-bar buttons of the same kind share one behavior, because both copies are
        // live depending on scroll position.
        switch (view.getId()) {
            case R.id.column_query:
                if (loginManager.isLoggedIn()) {
                    PublishActivity.startNewQuestion(ColumnActivity.this, publishTargetId);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    LoginActivity.start(ColumnActivity.this, 2, "postDetail");
                }
                break;
            case R.id.column_love:
                // The button's selected state doubles as the current love state that toggleLove
                // inverts.
                toggleLove(view, (Boolean) view.isSelected());
                break;
            case R.id.column_intro:
                showIntro(view);
                break;
            case R.id.column_head_query:
                if (loginManager.isLoggedIn()) {
                    PublishActivity.startNewQuestion(ColumnActivity.this, publishTargetId);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    LoginActivity.start(ColumnActivity.this, 2, "postDetail");
                }
                break;
            case R.id.column_head_love:
                toggleLove(view, view.isSelected());
                break;
            case R.id.column_head_intro:
                showIntro(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            columnId = launchIntent.getLongExtra("column_id", 0);
        }

        initViews();
        loginManager = UserSession.getInstance();
        metrics = new DisplayMetrics();
        // Screen density is kept for showIntro's dp-to-pixel offsets.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        profileManager = ProfileManager.getInstance();
        columnModel = new ColumnModel(getApplicationContext());
        columnModel.loadColumn(columnId, handler);
        // Loads the first page, since pageCursor is still 0 here.
        columnModel.loadTopics(pageCursor, pageSize, columnId, handler);
        favoriteModel = new ProfileModel(getApplicationContext());
    }

    @Override
    protected void onPause() {
        com.c.a.f.b(getString(R.string.special_topic_detail_page));
        super.onPause();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reuses the current pageCursor, so what page arrives depends on its value at pull time.
        columnModel.loadTopics(pageCursor, pageSize, columnId, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.c.a.f.a(getString(R.string.special_topic_detail_page));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // When the first visible position is 2 or more, the header button row is off screen, so
        // the top bar is shown pinned at margin 0 in its place.
        if (firstVisibleItem >= 2) {
            topButtonBar.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topButtonBar
                    .getLayoutParams();
            layoutParams.topMargin = 0;
            topButtonBar.setLayoutParams(layoutParams);
            topVisible = true;
        } else {
            // While the intro panel is open the top bar stays, since the panel is positioned
            // against it.
            if (introView.getVisibility() == View.GONE) {
                topButtonBar.setVisibility(View.GONE);
            }
            topVisible = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Opening positions the panel in one of two ways. If the top bar is visible, the panel sits 10
     * dp above the bar's bottom edge: with a 100 px bar at density 2, its margin is 80 px.
     * Otherwise both are placed relative to the tapped button. A button at y = 600 px at density 2
     * puts the panel at 520 px and the bar at 430 px, and the mask is shown. Closing hides the
     * panel and mask, and hides the bar unless the list is scrolled past the headers.
     */
    public void showIntro(View view) {
        if (introShown) {
            introShown = false;
            introButton.setSelected(false);
            headerIntroButton.setSelected(false);
            introView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            if (!topVisible) {
                topButtonBar.setVisibility(View.GONE);
            }
        } else {
            introShown = true;
            introButton.setSelected(true);
            headerIntroButton.setSelected(true);
            introView.setVisibility(View.VISIBLE);
            if (topButtonBar.getVisibility() == View.VISIBLE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) introView
                        .getLayoutParams();
                layoutParams.topMargin = topButtonBar.getHeight() - (int) (10 * metrics.density);
                introView.setLayoutParams(layoutParams);
            } else {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) introView
                        .getLayoutParams();
                layoutParams.topMargin = location[1] - (int) (40 * metrics.density);
                introView.setLayoutParams(layoutParams);

                topButtonBar.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) topButtonBar
                        .getLayoutParams();
                layoutParams2.topMargin = location[1] - (int) (85 * metrics.density);
                topButtonBar.setLayoutParams(layoutParams2);

                maskView.setVisibility(View.VISIBLE);
            }
        }
    }
}
