/*
 * Lists the user's cash coupons page by page in a swipe-refresh list. The list header holds a
 * numeric code field and a confirm button. loadCoupons sends GetUserCashCouponRequest with the
 * current cursor, and its results go to CouponCallback and CouponErrorListener, both built with
 * this activity. Confirm sends the typed code in a UseExchangeCodeRequest, whose results go to
 * separate exchange listeners. The title bar's right button opens a fixed guide topic.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.b.a.v;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Coupon;
import com.ralvaro.hair.api.GetUserCashCouponResponse;
import com.ralvaro.hair.api.UseExchangeCodeResponse;
import com.ralvaro.hair.network.request.GetUserCashCouponRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.UseExchangeCodeRequest;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NavigationListener, LoadingListener {

    SwipeRefreshListView listView;
    Button confirmButton;
    EditText codeInput;
    View emptyView;

    TitleBar titleBar;
    LayoutInflater inflater;
    Picasso imageLoader;
    RequestManager requestManager = RequestManager.getInstance();

    long pageCursor = 0l;
    List<Coupon> coupons = new ArrayList<Coupon>();
    BaseAdapter adapter = new CouponAdapter(this);

    /**
     * Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese prefix is output
     * literally, followed by the date as yyyy-MM-dd digits.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("有效期至yyyy-MM-dd");

    /**
     * The fragment must be attached, because both the Intent and the transition use getActivity().
     */
    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), CouponActivity.class));
        fragment.getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Package-private, so classes in this package can trigger a load with whatever pageCursor
     * holds. Unlike the other lists here, it shows no loading dialog.
     */
    final void loadCoupons() {
        GetUserCashCouponRequest request = new GetUserCashCouponRequest(couponCallback, couponErrorListener)
                .setPageCursor(pageCursor);

        requestManager.send(request);
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle(R.string.coupon_title);
        titleBar.setNextBtnText(R.string.coupon_guide);

        View header = View.inflate(this, R.layout.coupon_list_header, null);

        confirmButton = (Button) header.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        codeInput = (EditText) header.findViewById(R.id.input_code_coupon);
        // setRawInputType asks for a numeric keyboard without replacing the field's key listener,
        // so it does not by itself limit input to digits.
        codeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.addTextChangedListener(new CodeTextWatcher(this));

        listView = (SwipeRefreshListView) findViewById(R.id.list_view);
        ListView actualListView = (ListView) listView.getRefreshableView();
        // The header is added before setAdapter, which older ListView versions require.
        actualListView.addHeaderView(header);

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadingListener(this);

        emptyView = findViewById(R.id.empty);
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onLoadMore(boolean failed) {
        // Skips the request when the previous load failed, or when the cursor still holds the
        // first-page value 0.
        if (!failed && pageCursor != 0l) {
            listView.setLoading(true);
            loadCoupons();
        }
    }

    private ResponseCallback<GetUserCashCouponResponse> couponCallback = new CouponCallback(this);

    private v couponErrorListener = new CouponErrorListener(this);

    @Override
    public void onNextBtnClick() {
        FeatureTopicDetailActivity.start(this, 13070L);
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.coupon_activity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private ResponseCallback<UseExchangeCodeResponse> exchangeCallback = new ExchangeCallback(this);

    private v exchangeErrorListener = new ExchangeErrorListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                UseExchangeCodeRequest exchangeRequest = new UseExchangeCodeRequest(exchangeCallback, exchangeErrorListener).setExchangeCode(codeInput.getText().toString());
                requestManager.send(exchangeRequest);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = Picasso.with(this);
        inflater = LayoutInflater.from(this);

        setContentView(R.layout.coupon_activity);
        initViews();
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page. The refresh indicator is turned on after the request is sent.
        pageCursor = 0l;
        loadCoupons();
        listView.setRefreshing(true);
    }
}
