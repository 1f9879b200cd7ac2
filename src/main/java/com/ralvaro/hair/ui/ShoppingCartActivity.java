/*
 * Shows the user's shopping cart as a list, keeps the price, shipping and coupon totals in step
 * with which items are ticked, and hands the ticked items to order confirmation. onCreate binds
 * the views and asks for promotions, and every onResume asks again for the cart, shipping rules
 * and cash coupons; the response objects fill shared fields such as cartItems, transportationInfo
 * and coupons. refreshCartList rebuilds the adapter's rows and selection from those fields, and
 * updatePriceDisplay then recomputes the totals from them. Order confirmation reports back through
 * request code 1001, and onStop pushes the current goods ids and quantities to the server.
 */
package com.ralvaro.hair.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CartInfo;
import com.ralvaro.hair.api.CartItemBean;
import com.ralvaro.hair.api.Coupon;
import com.ralvaro.hair.api.DeleteGoodsInCartResponse;
import com.ralvaro.hair.api.GetShoppingCartResponse;
import com.ralvaro.hair.api.GetTransportationInfoResponse;
import com.ralvaro.hair.api.GetUserCashCouponResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.network.request.GetShoppingCartRequest;
import com.ralvaro.hair.network.request.GetTransportationInfoRequest;
import com.ralvaro.hair.network.request.GetUserCashCouponRequest;
import com.ralvaro.hair.network.request.PromotionRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.UpdateShoppingCartRequest;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class ShoppingCartActivity extends BaseActivity implements NavigationListener {

	public static void start(Context context) {
		Intent intent = new Intent(context, ShoppingCartActivity.class);
		context.startActivity(intent);
		if (context instanceof Activity)
			((Activity) context).overridePendingTransition(R.anim.left_in,
					R.anim.left_out);
	}

	public static void start(Fragment fragment) {
		Intent intent = new Intent(fragment.getActivity(),
				ShoppingCartActivity.class);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

	/**
	 * The popup is built once and reused, but its close listener and list adapter are replaced on
	 * every call so the newest error list is shown.
	 */
	private void showErrorList(List<String> errorList) {
		if (popupWindow == null) {
			View view = inflater.inflate(R.layout.error_list_pop, null);
			popupWindow = new PopupWindow(view,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		popupWindow.getContentView().findViewById(R.id.close)
				.setOnClickListener(new CloseErrorListClick(this));
		((ListView) popupWindow.getContentView().findViewById(R.id.pop_list))
				.setAdapter(new ArrayAdapter<String>(this,
						R.layout.error_list_pop_cell, R.id.textview, errorList));

		// The y offset equals the pay panel's height, so the popup sits just above that panel at
		// the bottom of the cart list.
		popupWindow.showAtLocation(shoppingCartList, Gravity.BOTTOM, 0,
				payPanel.getBottom() - payPanel.getTop());
	}

	/**
	 * Rebuilds usableCoupons from coupons against the current totalPrice, so it must run after
	 * updatePriceDisplay when the totals change. A coupon passes only when the total is strictly
	 * above its minimum (as an int) and its status is Normal: with totalPrice 50 and a minimum of
	 * 50 it is left out. Null entries are skipped.
	 */
	final void updateUsableCoupons() {
		usableCoupons.clear();
		for (Coupon coupon : coupons) {
			if (coupon != null) {
				if (totalPrice > coupon.getMinPayFee().intValue()
						&& coupon.getStatus().intValue() == Coupon.CouponStatus.Normal.type) {
					usableCoupons.add(coupon);
				}
			}
		}
	}

	private void loadPromotions() {
		PromotionRequest request = new PromotionRequest(new PromotionCallback(this), null);
		dataManager.send(request);
	}

	@Override
	public void onPreBtnClick() {
		ShoppingCartActivity.this.onBackPressed();
	}

	@Override
	public void onNextBtnClick() {
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.shoppingcart_activity);
	}

	TitleBar titleBar;

	/**
	 * Sum of price × quantity over ticked valid items; recomputed by updatePriceDisplay and read
	 * by updateUsableCoupons.
	 */
	Float totalPrice = 0.0f;
	/**
	 * Shipping charge in whole currency units, set by updatePriceDisplay and passed on to order
	 * confirmation.
	 */
	Integer transportationFee = 0;
	Integer selectedCount = 0;
	Handler handler = new Handler();

	List<CartItemBean> cartItems = new ArrayList<CartItemBean>();
	List<CartItemBean> invalidItems = new ArrayList<CartItemBean>();

	CartAdapter cartAdapter = new CartAdapter(this);

	ListView shoppingCartList;
	View payPanel, emptyView;
	Button payButton;
	Picasso imageLoader;
	LayoutInflater inflater;
	TextView feeView, transFeeView, couponFeeView;

	PopupWindow popupWindow;

	/**
	 * Task object that holds this activity; it can be posted on handler.
	 */
	Runnable refreshTask = new RefreshTask(this);

	Dialog couponDialog = null;
	Coupon selectedCoupon = null;

	ArrayList<Coupon> coupons = new ArrayList<Coupon>();
	ArrayList<Coupon> usableCoupons = new ArrayList<Coupon>();
	/**
	 * Only when this is true does selectedCoupon lower the price or travel to order confirmation.
	 */
	boolean useCoupon = false;
	/**
	 * Pattern for the coupon expiry date; the text after the date is fixed in the pattern.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd前有效");

	/**
	 * Empties the recommendation set and draws a fresh one of up to three products.
	 */
	final void clearRecommended() {
		recommendedSet.clear();
		pickRecommended();
	}

	/**
	 * Adds random products from recommendProducts that are not yet in recommendedSet until the set
	 * holds three or none are left. Each pick is removed from the working copy, so no product is
	 * drawn twice. With two candidates and an empty set, both are taken and the loop stops at two.
	 */
	final void pickRecommended() {
		Random random = new Random();
		List<ProductBean> copy = new ArrayList<ProductBean>(recommendProducts);
		copy.removeAll(recommendedSet);

		while (recommendedSet.size() < 3 && copy.size() > 0) {
			int r = 0;
			if (copy.size() == 1) {
				r = 0;
			} else {
				r = random.nextInt(copy.size());
			}
			ProductBean recommendation = copy.get(r);
			recommendedSet.add(recommendation);

			copy.remove(recommendation);
		}
	}

	private ResponseCallback<GetUserCashCouponResponse> couponCallback = new CartCouponCallback(this);

	private void requestCashCoupons() {
		GetUserCashCouponRequest request = new GetUserCashCouponRequest(couponCallback, null);
		dataManager.send(request);
	}

	long lastSyncTime = 0L;

	RequestManager dataManager = RequestManager.getInstance();

	void requestShoppingCart() {
		GetShoppingCartRequest request = new GetShoppingCartRequest(cartCallback, cartErrorListener);
		dataManager.send(request);
	}

	/**
	 * Collects only ticked items that still have goods and starts order confirmation with request
	 * code 1001, which onActivityResult handles. The coupon is passed only when useCoupon is set;
	 * if nothing is ticked a toast is shown instead.
	 */
	public void goPay(View v) {
		ArrayList<CartItemBean> selectedItems = new ArrayList<CartItemBean>();

		for (CartItemBean item : cartItems) {
			if (item.getGoods() != null
					&& cartAdapter.selectedMap.get(item) == true) {
				selectedItems.add(item);
			}
		}

		if (selectedItems.size() > 0) {
			if (useCoupon) {
				OrderConfirmActivity
						.launch(this,
								1001,
								selectedItems, transportationFee,
								selectedCoupon);
			} else {
				OrderConfirmActivity
						.launch(this,
								1001,
								selectedItems, transportationFee, null);
			}
		} else {
			ToastUtil.show(this, R.string.shoppingcart_check_null);
		}
	}

	/**
	 * Row order in listItems is: valid cart items, one CartFooter, the shipping info if known,
	 * then a header string and the invalid items. The footer and shipping rows appear only when
	 * there is at least one valid item. All valid items start out ticked, so any earlier selection
	 * is lost on each rebuild.
	 */
	void refreshCartList() {
		listItems.clear();
		if (cartItems.size() > 0) {
			listItems.addAll(cartItems);
			listItems.add(new CartFooter(this));
			if (transportationInfo != null) {
				listItems.add(transportationInfo);
			}
		}

		if (invalidItems.size() > 0) {
			listItems.add("这些商品失效啦");
			listItems.addAll(invalidItems);
		}

		cartAdapter.selectedMap.clear();
		for (CartItemBean item : cartItems) {
			cartAdapter.selectedMap.put(item, true);
		}
	}

	List<ProductBean> recommendProducts = new ArrayList<ProductBean>();
	HashSet<ProductBean> recommendedSet = new HashSet<ProductBean>();
	GetTransportationInfoResponse transportationInfo = null;

	/**
	 * Mixed row list read by the adapter; it holds CartItemBean, CartFooter, the shipping response
	 * and a header String, in the order set by refreshCartList.
	 */
	List<Object> listItems = new ArrayList<Object>();
	CartItemBean selectedItem = null;


	/**
	 * The dialog and its backgrounds, grid adapter and buttons are set up only on the first call.
	 * Later calls only switch the grid's visibility on usableCoupons and refresh its adapter
	 * before showing it.
	 */
	@SuppressLint("NewApi")
		public void showCouponDialog() {
			if (couponDialog == null) {

				View contentView = View.inflate(this, R.layout.coupon_dialog,
						null);
				couponDialog = new Dialog(this,
						R.style.custom_dialog);
				couponDialog.setContentView(contentView);

				Window dialogWindow = couponDialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.gravity = Gravity.CENTER;
				dialogWindow.setAttributes(lp);

				View divView1 = contentView.findViewById(R.id.background);
				View divView2 = contentView
						.findViewById(R.id.strip_background);
				View divView3 = contentView
						.findViewById(R.id.below_strip_background);
				GradientDrawable drawable = new GradientDrawable();
				drawable.setShape(GradientDrawable.RECTANGLE);
				drawable.setCornerRadius(40f);
				drawable.setColor(Color.parseColor("#A36DD3"));
				GradientDrawable drawable2 = new GradientDrawable();
				drawable2.setShape(GradientDrawable.RECTANGLE);
				// Corner radii come as x,y pairs for top-left, top-right, bottom-right and
				// bottom-left, so only the two bottom corners are rounded.
				drawable2.setCornerRadii(new float[] { 0, 0, 0, 0, 39, 39,
						39, 39 });
				drawable2.setColor(Color.parseColor("#ffffff"));

				if (android.os.Build.VERSION.SDK_INT > 16) {
					divView3.setBackground(drawable2);
					divView1.setBackground(drawable);
				} else {
					divView1.setBackgroundDrawable(drawable);
					divView3.setBackgroundDrawable(drawable2);
				}
				BitmapDrawable drawable3 = new BitmapDrawable(getResources(),
						BitmapFactory.decodeResource(getResources(),
								R.drawable.bg_coupon_list_line));
				// Repeats the line bitmap across the width of the strip instead of stretching it.
				drawable3.setTileModeX(Shader.TileMode.REPEAT);
				if (android.os.Build.VERSION.SDK_INT > 16) {
					divView2.setBackground(drawable3);
				} else {
					divView2.setBackgroundDrawable(drawable3);
				}

				GridView grid = (GridView) contentView.findViewById(R.id.grid);
				grid.setAdapter(new CouponGridAdapter(this, grid));

				EditText input = (EditText) contentView
						.findViewById(R.id.input_code_coupon);
				// Raw input type lets the coupon code field open a number keypad.
				input.setRawInputType(InputType.TYPE_CLASS_NUMBER);

				Button cancel = (Button) contentView.findViewById(R.id.cancel);
				cancel.setOnClickListener(new CouponCancelListener(this));

				Button confirm = (Button) contentView
						.findViewById(R.id.confirm);
				confirm.setOnClickListener(new CouponConfirmListener(this, input));
			}

			GridView grid = (GridView) couponDialog.getWindow().findViewById(
					R.id.grid);
			if (usableCoupons.size() > 0) {
				grid.setVisibility(View.VISIBLE);
			} else {
				grid.setVisibility(View.GONE);
			}
			((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
			couponDialog.show();
		}

	com.b.a.v cartErrorListener = new CartErrorListener(this);

	ResponseCallback<GetShoppingCartResponse> cartCallback = new CartCallback(this);

	ResponseCallback<GetTransportationInfoResponse> transportationCallback = new TransportationCallback(this);

	com.b.a.v transportationErrorListener = new TransportationErrorListener(this);

	ResponseCallback<DeleteGoodsInCartResponse> deleteCallback = new DeleteCallback(this);

	com.b.a.v deleteErrorListener = new DeleteErrorListener(this);

	/**
	 * Example: ticked items 30.0 × 2 and 10.0 × 1 give totalPrice 70 and selectedCount 3. With a
	 * free-shipping limit of 99 and expenses of 10, the fee is 10. A 20 coupon in use brings the
	 * sum to 60. Shipping is 0 when the limit is met, when nothing is ticked, or when the limit or
	 * expenses are null, and the sum never goes below 0.
	 */
	final void updatePriceDisplay() {
		totalPrice = 0.0f;
		selectedCount = 0;
		for (CartItemBean item : cartItems) {
			if (item.getGoods() != null
					&& cartAdapter.selectedMap.get(item) == true) {
				totalPrice += item.getGoods().getGoodsPrice()
						* item.getNum();
				selectedCount += item.getNum();
			}
		}

		if (transportationInfo != null
				&& transportationInfo.getTransportation_free_limit() != null) {
			if (totalPrice >= transportationInfo
					.getTransportation_free_limit()
					|| selectedCount == 0) {
				transportationFee = 0;
			} else {
				transportationFee = transportationInfo
						.getTransportation_expenses() == null ? 0
						: transportationInfo.getTransportation_expenses();
			}
		} else {
			transportationFee = 0;
		}

		int couponDiscount = 0;
		if (selectedCoupon != null && useCoupon) {
			couponDiscount = selectedCoupon.getFee();
			couponFeeView.setVisibility(View.VISIBLE);
			couponFeeView
					.setText(String.format("现金劵已抵扣%s元", couponDiscount));
		} else {
			couponFeeView.setVisibility(View.GONE);
		}

		float sumFee = 0.0f;
		if (totalPrice + transportationFee > couponDiscount) {
			sumFee = totalPrice + transportationFee - couponDiscount;
		}
		feeView.setText(String
				.format(getString(R.string.price_format), sumFee));
		SpannableStringBuilder builder = new SpannableStringBuilder(
				String.format("（含%d元运费）", transportationFee));
		// Colours only the fee digits: they start at index 2, after the opening bracket and the
		// character before the number, so a fee of 10 spans indices 2 to 4.
		builder.setSpan(new ForegroundColorSpan(0xFF222222), 2, 2
				+ String.format("%d", transportationFee).length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		transFeeView.setText(builder);

		// Pay is enabled only while at least one ticked item has a quantity above zero.
		if (selectedCount > 0) {
			payButton.setEnabled(true);
		} else {
			payButton.setEnabled(false);
		}
	}

	public void bindViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.shoppingcart_activity_title);
		titleBar.setOnNavigationListener(this);

		shoppingCartList = (ListView) findViewById(R.id.shopping_cart);
		shoppingCartList.setAdapter(cartAdapter);

		payPanel = findViewById(R.id.pay_panel);

		emptyView = findViewById(R.id.empty);

		payButton = (Button) findViewById(R.id.pay);
		feeView = (TextView) findViewById(R.id.fee);
		transFeeView = (TextView) findViewById(R.id.trans_fee);
		couponFeeView = (TextView) findViewById(R.id.coupon_fee);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1001 is the request code goPay uses to start order confirmation.
		switch (requestCode) {
		case 1001:

			// A cancelled order may come back with an error list, which is shown in the popup
			// above the pay panel.
			if (resultCode == RESULT_CANCELED) {
				if (data != null) {
					ArrayList<String> errorList = data
							.getStringArrayListExtra("extra_error_list");
					if (errorList != null && errorList.size() > 0) {
						showErrorList(errorList);
					}
				}
			} else if (resultCode == RESULT_OK) {
				// On success the order detail for the returned id opens (0 when the extra is
				// absent) and the cart closes.
				if (data != null) {
					long orderId = data
							.getLongExtra(
									"extra_order_id",
									0L);
					OrderDetailActivity.start(this, orderId);
					finish();
					overridePendingTransition(R.anim.left_in,
							R.anim.left_out);
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shopping_cart);

		imageLoader = Picasso.with(this);
		inflater = LayoutInflater.from(this);

		bindViews();
		loadPromotions();
	}

	/**
	 * Cart, shipping and coupon data are asked for again each time the page comes to the front, so
	 * changes made on other screens show up here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestShoppingCart();
		requestTransportation();
		requestCashCoupons();
	}

	/**
	 * Sends goods id and quantity for every valid item as a JSON list, with no callbacks, before
	 * the activity stops.
	 */
	@Override
	protected void onStop() {
		List<CartInfo> cartInfoList = new ArrayList<CartInfo>();

		for (CartItemBean bean : cartItems) {
			CartInfo info = new CartInfo();
			info.setGoodsId(bean.getGoods().getGoodsId());
			info.setNum(bean.getNum());
			cartInfoList.add(info);
		}

		UpdateShoppingCartRequest request = new UpdateShoppingCartRequest(null, null);
		dataManager.send(request.setCartJson(JSON
				.toJSONString(cartInfoList)));
		super.onStop();
	}

	private void requestTransportation() {
		GetTransportationInfoRequest request = new GetTransportationInfoRequest(
				transportationCallback, transportationErrorListener);
		dataManager.send(request);
	}

}
