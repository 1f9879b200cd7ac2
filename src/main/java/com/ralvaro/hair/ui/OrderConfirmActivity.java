/*
 * Shows an order confirmation screen for the cart items, transport fee and coupon handed over by
 * launch. It displays the buyer's contact and address, the price after reductions, and the payment
 * choices. onResume redraws from the address data held by the shared FlashSaleManager instance and
 * requests fresh user info, whose callback stores the data there and redraws. Paying takes two
 * requests in order: payConfirm submits the order, its success callback saves the returned address
 * id and coin amount, then submitPrepay sends the prepay request with the chosen pay type. The
 * loading dialog shown in payConfirm is closed by the failure paths, the prepay callback and
 * onStop.
 */
package com.ralvaro.hair.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CartInfo;
import com.ralvaro.hair.api.CartItemBean;
import com.ralvaro.hair.api.Coupon;
import com.ralvaro.hair.api.GetProductOrderResponse;
import com.ralvaro.hair.api.GetUserChangeInfoResponse;
import com.ralvaro.hair.api.SubmitOrderResponse;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.model.wechat.PayResultListener;
import com.ralvaro.hair.model.wechat.WxApiManager;
import com.ralvaro.hair.network.request.GetProductOrderRequest;
import com.ralvaro.hair.network.request.GetUserChangeInfoRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.SubmitOrderRequest;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity implements NavigationListener {
    /**
     * Writes the cart items, fee and coupon under the same extra keys that onCreate reads back,
     * and starts for a result with the given request code.
     */
    public static void launch(Activity from, int requestCode, ArrayList<CartItemBean> cartItems, Integer transFee, Coupon coupon) {
        Intent intent = new Intent(from, OrderConfirmActivity.class);
        intent.putParcelableArrayListExtra("extra_cartinfos", cartItems);
        intent.putExtra("extra_trans_fee", transFee);
        intent.putExtra("extra_coupon", coupon);
        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    Button payButton;
    View addressPanel;

    EditText remarkEdit;
    TitleBar titleBar;
    TextView buyerText;
    TextView phoneText;
    TextView addressText;
    Button editButton;

    FlashSaleManager userAddressManager;

    LoadingDialog progressDialog;
    /**
     * Replaced in onCreate by the list from the launching intent.
     */
    ArrayList<CartItemBean> cartItems = new ArrayList();
    Integer transFee;
    Coupon coupon;

    /**
     * Recomputed from scratch by updateOrderView and read by updatePriceDisplay.
     */
    Float totalPrice = 0f;
    TextView priceText;
    TextView fenpuReduceText;

    TextView fenpuText;
    View fenpuOption;
    View alipayOption;
    View wechatOption;
    View huifubaoOption;

    View toggleView;
    View alipayPanel;
    View wechatPanel;
    /**
     * Stays 0 until a successful submit-order response supplies the coin amount, so before that
     * selecting the fenpu option reduces nothing.
     */
    Float fenpuAmount = 0f;

    WxApiManager wechatManager;
    RequestManager requestQueue = RequestManager.getInstance();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Only a successful, non-null response is stored in the shared address holder before the
     * screen is redrawn; failures leave the cached values as they were.
     */
    ResponseCallback<GetUserChangeInfoResponse> userInfoListener = new ResponseCallback<GetUserChangeInfoResponse>() {
        @Override
        public void onResponse(GetUserChangeInfoResponse resp, boolean success) {
            if (success && resp != null) {
                userAddressManager.setAddressInfo(resp);
                updateOrderView();
            }
        }
    };

    com.b.a.v userInfoErrorListener = new UserInfoErrorListener(this);

    /**
     * Set from the submit-order response and read by submitPrepay, so it is only valid after a
     * successful submit.
     */
    Long addressId;

    com.b.a.v prepayErrorListener = new PrepayErrorListener(this);

    /**
     * Closes the dialog before checking success, so both outcomes clear it. Only a WeChat
     * selection hands the response on for payment and closes the screen; for other pay types the
     * screen stays open.
     */
    ResponseCallback<GetProductOrderResponse> productOrderListener = new ResponseCallback<GetProductOrderResponse>() {

        @Override
        public void onResponse(GetProductOrderResponse resp, boolean success) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (!success) {
                ToastUtil.show(OrderConfirmActivity.this, R.string.order_failed_due_to_server_error);
                return;
            }

            if (wechatOption.isSelected()) {
                wechatManager.performPay(resp);
                finish();
            }

        }
    };

    /**
     * Huifubao starts selected, so the prepay request has a pay type even if the user never taps
     * an option. The toggle shows or hides the Alipay and WeChat panels together, deciding by the
     * Alipay panel's visibility alone.
     */
    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setTitle(R.string.order_confirm_activity);

        buyerText = (TextView) findViewById(R.id.buyer);
        phoneText = (TextView) findViewById(R.id.phone);
        addressText = (TextView) findViewById(R.id.address);
        editButton = (Button) findViewById(R.id.edit_btn);

        priceText = (TextView) findViewById(R.id.price);
        addressPanel = findViewById(R.id.address_panel);
        payButton = (Button) findViewById(R.id.pay);

        fenpuReduceText = (TextView) findViewById(R.id.fenpu_reduce);
        fenpuOption = findViewById(R.id.fenpu);
        fenpuText = (TextView) findViewById(R.id.fenpu_txt);
        alipayOption = findViewById(R.id.alipay);
        wechatOption = findViewById(R.id.wechat);
        huifubaoOption = findViewById(R.id.huifubao);
        huifubaoOption.setSelected(true);

        toggleView = findViewById(R.id.toggle);
        alipayPanel = findViewById(R.id.alipay_panel);
        wechatPanel = findViewById(R.id.wechat_panel);
        toggleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alipayPanel.getVisibility() == View.VISIBLE) {
                    alipayPanel.setVisibility(View.GONE);
                    wechatPanel.setVisibility(View.GONE);
                } else {
                    alipayPanel.setVisibility(View.VISIBLE);
                    wechatPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        remarkEdit = (EditText) findViewById(R.id.remark);
        remarkEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the address panel only when name, phone and address are all non-empty; otherwise it
     * offers the edit button instead.
     */
    private void updateOrderView() {
        if (TextUtils.isEmpty(userAddressManager.getName()) || TextUtils.isEmpty(userAddressManager.getPhone())
                || TextUtils.isEmpty(userAddressManager.getAddress())) {
            addressPanel.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            addressPanel.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            buyerText.setText(userAddressManager.getName());
            phoneText.setText(userAddressManager.getPhone());

            String province = userAddressManager.getProvince();
            String city = userAddressManager.getCity();
            String district = userAddressManager.getDistrict();
            String addre = userAddressManager.getAddress();

            // Prepends district, then city, then province, skipping a level equal to the one below
            // it. For example, province P, city C, district D and address X give PCDX, while
            // province P, city P, district D give PDX.
            StringBuilder sb = new StringBuilder(addre);
            sb.insert(0, district);
            if (!TextUtils.equals(district, city)) {
                sb.insert(0, city);
            }
            if (!TextUtils.equals(province, city)) {
                sb.insert(0, province);
            }

            addressText.setText(sb);
        }

        updatePayButtonState();

        // Items with no goods are skipped. For example, 2 × 30 plus 1 × 100 gives 160.
        totalPrice = 0f;
        Iterator<CartItemBean> it = cartItems.iterator();
        while (it.hasNext()) {
            CartItemBean item = it.next();
            if (item.getGoods() == null) {
                continue;
            }

            totalPrice += item.getNum() * item.getGoods().getGoodsPrice();
        }

        // Above 150 the Alipay and WeChat panels collapse behind the toggle; at 150 or less this
        // method leaves their visibility unchanged.
        if (totalPrice > 150) {
            wechatPanel.setVisibility(View.GONE);
            alipayPanel.setVisibility(View.GONE);
            toggleView.setVisibility(View.VISIBLE);
        }

        updatePriceDisplay();
    }

    /**
     * Must run after a successful submit-order response, because it sends the addressId and
     * fenpuAmount that response set. The pay type follows the first selected option in the order
     * WeChat, Alipay, Huifubao, and is 0 if none is selected.
     */
    final void submitPrepay() {
        GetProductOrderRequest request = new GetProductOrderRequest(productOrderListener, prepayErrorListener)
                .setAddressId(addressId)
                .setOrderType(1);

        // pay type: 1 wechat, 2 alipay, 3 huifubao, 0 none
        if (wechatOption.isSelected()) {
            request.setPayType(1);
        } else if (alipayOption.isSelected()) {
            request.setPayType(2);
        } else if (huifubaoOption.isSelected()) {
            request.setPayType(3);
        } else {
            request.setPayType(0);
        }

        // The coin amount is sent only when the fenpu option is selected, matching the reduction
        // shown by updatePriceDisplay.
        if (fenpuOption.isSelected()) {
            request.setCoin(fenpuAmount);
        }
        requestQueue.send(request);
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    public void onTitleClick() {

    }

    /**
     * Click handler for the payment views. Fenpu toggles on its own and only reprices. For the pay
     * options, validateCheckStatus runs last and leaves the tapped view as the only selected one,
     * whatever the toggle before it did, so a second tap does not deselect it.
     */
    public void checkPay(View v) {
        switch (v.getId()) {
            case R.id.wechat:
                v.setSelected(!v.isSelected());
                validateCheckStatus(v);
            case R.id.huifubao:
                v.setSelected(!v.isSelected());
                validateCheckStatus(v);
                break;
            case R.id.fenpu:
                v.setSelected(!v.isSelected());
                updatePriceDisplay();
                break;
            case R.id.alipay:
                v.setSelected(!v.isSelected());
                validateCheckStatus(v);
                break;
            default:
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.orderconfirm_activity);
    }

    /**
     * Only request code 1099 triggers a refresh; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1099:
                refreshAfterDelay();
                break;
            default:
        }
    }

    /**
     * Waits 500 ms before redrawing and re-requesting user info, and does nothing if the activity
     * is already finishing by then.
     */
    void refreshAfterDelay() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (OrderConfirmActivity.this.isFinishing()) {
                    return;
                }

                updateOrderView();
                requestUserInfo();
            }

        }, 500L);
    }

    /**
     * The shared managers are fetched before the views are set up, because updateOrderView reads
     * from them in onResume. The transport fee defaults to 0 when the extra is absent. An empty
     * cart calls finish, but the layout is still set and bound, since finish does not end
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userAddressManager = FlashSaleManager.Instance;
        progressDialog = LoadingDialog.getInstance();
        wechatManager = WxApiManager.Instance;

        Intent intent = getIntent();
        if (intent != null) {
            cartItems = intent.getParcelableArrayListExtra("extra_cartinfos");
            transFee = intent.getIntExtra("extra_trans_fee", 0);
            coupon = (Coupon) intent.getParcelableExtra("extra_coupon");
            if (cartItems.size() == 0) {
                finish();
            }
        }

        setContentView(R.layout.order_confirm);
        initViews();
    }

    /**
     * Opens the address editor; the screen picks up the changes when onResume redraws and
     * re-requests user info.
     */
    public void editAddress(View v) {
        AddressEditActivity.start(this);
    }

    /**
     * Redraws at once from cached address data, then requests fresh data so the callback can
     * redraw again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateOrderView();
        requestUserInfo();
    }

    /**
     * Closes the dialog so it does not outlive the visible screen.
     */
    @Override
    protected void onStop() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    void requestUserInfo() {
        requestQueue.send(new GetUserChangeInfoRequest(userInfoListener, userInfoErrorListener));
    }

    /**
     * Uses the same three-field completeness check as updatePayButtonState, and also requires
     * WeChat to be installed when WeChat is selected, before showing the dialog.
     */
    public void payConfirm(View v) {
        if (TextUtils.isEmpty(userAddressManager.getName())
                || TextUtils.isEmpty(userAddressManager.getPhone()) || TextUtils.isEmpty(userAddressManager.getAddress())) {
            ToastUtil.show(this, R.string.contact_incompleted);
            return;
        }

        if (wechatOption.isSelected()) {
            if (!wechatManager.isWechatInstalled()) {
                ToastUtil.show(this, R.string.share_weixin_not_installed);
                return;
            }
        }

        progressDialog.show(OrderConfirmActivity.this);

        // Only the goods id and quantity of each item with goods go to the server, as a JSON array
        // string.
        List<CartInfo> cartInfos = new ArrayList<CartInfo>();
        for (CartItemBean item : cartItems) {
            if (item.getGoods() == null) {
                continue;
            }
            CartInfo newItem = new CartInfo();
            newItem.setGoodsId(item.getGoods().getGoodsId());
            newItem.setNum(item.getNum());
            cartInfos.add(newItem);
        }
        String cartString = JSON.toJSONString(cartInfos);

        SubmitOrderRequest request = new SubmitOrderRequest(submitOrderListener, submitErrorListener)
                .setCartInfos(cartString)
                .setAddress(userAddressManager.getAddress())
                .setPhone(userAddressManager.getPhone())
                .setName(userAddressManager.getName())
                .setRemark(remarkEdit.getText().toString())
                .setProvince(userAddressManager.getProvince())
                .setCity(userAddressManager.getCity())
                .setDistrict(userAddressManager.getDistrict());

        // The coupon id is optional and only sent when a coupon was passed in.
        if (coupon != null) {
            request.setCouponId(coupon.getCashCouponId());
        }

        requestQueue.send(request);
    }

    /**
     * On success the dialog stays open, because the prepay callback reached through submitPrepay
     * closes it. On failure it is closed here, before the error toast is shown.
     */
    ResponseCallback<SubmitOrderResponse> submitOrderListener = new ResponseCallback<SubmitOrderResponse>() {

        @Override
        public void onResponse(SubmitOrderResponse resp, boolean success) {
            if (success) {
                addressId = resp.getAddressId();
                fenpuAmount = resp.getCoin();
                submitPrepay();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.show(OrderConfirmActivity.this, R.string.server_error);
            }
        }
    };

    com.b.a.v submitErrorListener = new SubmitOrderErrorListener(this);

    /**
     * Finishes the screen only on a successful payment; a failed payment leaves it open.
     */
    PayResultListener accountListener = new PayResultListener() {

        @Override
        public void onPayFinish(boolean success) {
            if (success) {
                finish();
            }
        }

    };

    /**
     * The coupon fee is truncated to a whole number. For example, total 160, fee 10, coupon 20.5
     * (counted as 20) and a selected coin amount of 30 give a reduction of 50 and a price of 120.
     * A reduction of 200 would show as 170 and leave a price of 0.
     */
    public void updatePriceDisplay() {
        float coupnValue = 0f;
        if (coupon != null) {
            coupnValue = coupon.getFee().intValue();
        }

        if (fenpuOption.isSelected()) {
            coupnValue += fenpuAmount;
        }

        if (coupnValue > 0) {
            fenpuReduceText.setVisibility(View.VISIBLE);
            fenpuReduceText.setText(String.format(getString(R.string.order_wallet_cover),
                    Float.compare(totalPrice + transFee, coupnValue) < 0 ? totalPrice + transFee : coupnValue));
        } else {
            fenpuReduceText.setVisibility(View.GONE);
        }

        priceText.setText(String.format(getString(R.string.price_format),
                Float.compare(totalPrice + transFee, coupnValue) < 0 ? 0
                        : (totalPrice + transFee - coupnValue)));
    }

    /**
     * Enabled only when name, phone and address are all non-empty.
     */
    public void updatePayButtonState() {
        if (TextUtils.isEmpty(userAddressManager.getName())
                || TextUtils.isEmpty(userAddressManager.getPhone()) || TextUtils.isEmpty(userAddressManager.getAddress())) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);
        }
    }

    /**
     * Makes the three pay options mutually exclusive; the fenpu option is never touched here.
     */
    public void validateCheckStatus(View v) {
        alipayOption.setSelected(false);
        wechatOption.setSelected(false);
        huifubaoOption.setSelected(false);
        v.setSelected(true);
    }
}
