/*
 * Shows one product order and lets the user pay for it. The order id comes from a deep-link query
 * or an intent extra. The order is fetched from the server and shown in a list. The list header
 * holds status and address, the rows are the goods, and the footer holds fees, payment options and
 * refund actions. onCreate reads the id, builds the views and sends the fetch.
 * productOrderCallback stores the reply in the shared order field and calls updateViews; the
 * adapter and checkPay read the same field. Payment runs through goPay and submitPay. A successful
 * payment, or a return from another screen, calls scheduleRefresh, whose delayed handler message
 * closes the loading dialog and fetches the order again.
 */
package com.ralvaro.hair.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvaro.hair.PageLauncher;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Coupon;
import com.ralvaro.hair.api.GetProductOrderResponse;
import com.ralvaro.hair.api.GetUserChangeInfoResponse;
import com.ralvaro.hair.api.GoodsBean;
import com.ralvaro.hair.api.OrderBean;
import com.ralvaro.hair.api.OrderBean.OrderStatus;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.model.event.OrderChangeEvent;
import com.ralvaro.hair.model.event.OrderChangeListener;
import com.ralvaro.hair.network.request.GetProductOrderRequest;
import com.ralvaro.hair.network.request.GetUserChangeInfoRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.dialog.ConfirmDialog;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ColorClickableSpan;
import com.ralvaro.hair.update.UserPreferences;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements NavigationListener, so the title bar's back and next buttons call onPreBtnClick and
 * onNextBtnClick.
 */
public class OrderDetailActivity extends BaseActivity implements NavigationListener {

	/**
	 * Zero means no id was found, and onCreate then finishes the activity.
	 */
	long orderId;

	TitleBar titleBar;
	RequestManager requestQueue = RequestManager.getInstance();

	TextView orderIdText;
	TextView orderTimeText;
	TextView remarkText;
	View remarkPanel;
	View payPanel;
	View payMethodPanel;
	View cancelOrderButton;

	View shipmentPanel;
	View refundPanel;
	View refundInfoPanel;
	TextView refundInfoText;
	View statusPanel;


	TextView statusText;
	ImageView statusImage;
	TextView couponFeeText;
	TextView shipmentText;
	TextView contactText;
	TextView phoneText;
	TextView addressText;
	ListView listView;
	TextView countText;
	TextView totalFeeText;
	TextView tranFeeText;
	TextView priceText;
	TextView fenpuReduceText;
	View payButton;
	CheckedTextView fenpuCheck;
	CheckedTextView alipayCheck;
	CheckedTextView wechatCheck;
	CheckedTextView huifubaoCheck;

	/**
	 * Amount taken from the wallet when the fenpu option is checked. updateViews and checkPay
	 * subtract it from the order total. It starts at 0 and is a boxed Float, which unboxes in the
	 * arithmetic.
	 */
	Float walletDeduction = 0f;

	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Matches each run of ASCII letters and digits; linkifyText turns every match into a tappable
	 * span.
	 */
	Pattern linkPattern = Pattern.compile("([a-zA-Z0-9]+)");
	Picasso loader;
	LayoutInflater inflater;
	/**
	 * Latest order from the server. It is null until the first fetch succeeds, and the adapter,
	 * updateViews and checkPay all read it.
	 */
	OrderBean order;

	LoadingDialog loadingDialog;

	/**
	 * Returns empty or null input unchanged. Otherwise it wraps the text so that every
	 * alphanumeric run is colored and tappable. For example, "Courier AB123 tel 555" gets four
	 * spans: "Courier", "AB123", "tel" and "555".
	 */
	private CharSequence linkifyText(String text) {
		if (TextUtils.isEmpty(text)) {
			return text;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		Matcher matcher = linkPattern.matcher(text);
		ArrayList<ColorClickableSpan> links = new ArrayList<>();
		while (matcher.find()) {
			final String linkText = matcher.group(1);
			if (!TextUtils.isEmpty(linkText)) {
				ColorClickableSpan span = new ColorClickableSpan(
						Integer.valueOf(0xFF586FD3), null);
				// The span keeps its own range, so the loop below can apply it at the matched
				// position.
				span.setRange(matcher.start(1), matcher.end(1));
				span.setClickSpan(new ClickableSpan() {

					@Override
					public void onClick(View widget) {
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Tapping a span copies the matched text, with no label, to the clipboard.
						clipboard.setPrimaryClip(ClipData.newPlainText(null, linkText));
					}
				});
				links.add(span);
			}
		}

		for (ColorClickableSpan span : links) {
			ssb.setSpan(span, span.getStart(), span.getEnd(),
					SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		return ssb;
	}

	/**
	 * Passes the id under the extra key that onCreate reads, then plays the slide-in animation.
	 */
	public static void start(Activity activity, long orderId) {
		Intent intent = new Intent(activity, OrderDetailActivity.class);
		intent.putExtra("extra_order_id", orderId);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	private ResponseCallback<GetUserChangeInfoResponse> orderInfoCallback = new ResponseCallback<GetUserChangeInfoResponse>() {

		@Override
		public void onResponse(GetUserChangeInfoResponse response, boolean success) {
		}
	};

	/**
	 * Shows the error's message as a toast when the user-change request fails.
	 */
	private com.b.a.v userChangeErrorListener = new com.b.a.v() {

		@Override
		public void a(com.b.a.ab error) {
			Toast.makeText(OrderDetailActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Lists the order's goods between the header and the footer. With no order, or an empty goods
	 * list, it reports one row whose item is null. That row's view type is 1, so the empty-hint
	 * layout is shown instead of a goods row.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return order == null||order.getGoodsList()==null||order.getGoodsList().size() == 0 ? 1
					: order.getGoodsList().size();
		}

		@Override
		public Object getItem(int position) {
			return order == null||order.getGoodsList()==null||order.getGoodsList().size() == 0 ? null
					: order.getGoodsList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two layouts, goods rows and the empty hint, so the list only hands back a recycled
			// view of the same type.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return getItem(position) instanceof GoodsBean ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (getItem(position) instanceof GoodsBean) {
				GoodsViewHolder holder;
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.order_goods_list_item, parent, false);
					holder = new GoodsViewHolder();
					holder.desc = (TextView) convertView
							.findViewById(R.id.goods_desc);
					holder.price = (TextView) convertView
							.findViewById(R.id.price);
					convertView.setTag(holder);
				} else {
					holder = (GoodsViewHolder) convertView.getTag();
				}

				// Reads the goods list directly. This branch runs only when getItem returned a
				// GoodsBean, so the list is non-null and holds this position.
				GoodsBean good = order.getGoodsList().get(position);
				holder.desc.setText(good.getMarketTitle());
				holder.price.setText(String.format(
						getString(R.string.price_format),
						good.getInfo().getSalePrice()));
			} else if (convertView == null) {
				convertView = inflater.inflate(R.layout.order_goods_empty_hint,
						parent, false);
			}
			return convertView;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return !(getItem(position) instanceof String);
		}
	};

	private ResponseCallback<GetProductOrderResponse> productOrderCallback = new ResponseCallback<GetProductOrderResponse>() {

		@Override
		public void onResponse(GetProductOrderResponse response, boolean success) {
			// A missing response or order makes the page unusable, so the user sees an error toast
			// and the activity closes.
			if (response == null||response.getProductOrder()==null) {
				Toast.makeText(OrderDetailActivity.this,
						R.string.order_detail_error, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				order = response.getProductOrder();
				updateViews();
				// Scrolls so that the first goods row, which comes right after the header, sits at
				// the top.
				listView.smoothScrollToPositionFromTop(listView
						.getHeaderViewsCount(), 0);
			}
		}
	};

	Dialog couponDialog = null;

	/**
	 * Builds the coupon dialog on first use and keeps it in couponDialog. Both buttons only
	 * dismiss it.
	 */
	private void showCouponDialog(final Coupon coupon) {
		if (couponDialog == null) {
			couponDialog = new Dialog(this, R.style.custom_dialog);
			couponDialog.setContentView(R.layout.order_coupon_dialog);
			couponDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// Clearing the field makes the next call build a new dialog.
					couponDialog = null;
				}
			});

			couponDialog.getWindow().findViewById(R.id.cancel)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							couponDialog.dismiss();
						}
					});

			couponDialog.getWindow().findViewById(R.id.button)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						couponDialog.dismiss();
					}
				});
		}

		TextView hit = (TextView) couponDialog.getWindow().findViewById(R.id.hint);
		// The hint is set on every call, so a reused dialog still shows this coupon's fee.
		hit.setText(String.format("小扑送你\n%s元现金券", coupon.getFee()));
		couponDialog.show();
	}

	/**
	 * Must run after setContentView and after inflater is set. The header and footer are inflated
	 * on their own and attached to the list, so they scroll with the goods rows. They are added
	 * before setAdapter, which older ListView versions require.
	 */
	private void initViews() {

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.order_detail_title);
		titleBar.setNextBtnText(R.string.order_detail_next);
		titleBar.setOnNavigationListener(this);

		View listHeader = inflater.inflate(R.layout.order_detail_header, null);
		statusText = (TextView) listHeader.findViewById(R.id.status_txt);
		statusPanel = listHeader.findViewById(R.id.status_panel);
		statusImage = (ImageView) listHeader.findViewById(R.id.status_img);
		contactText = (TextView) listHeader.findViewById(R.id.contact);
		phoneText = (TextView) listHeader.findViewById(R.id.phone);
		addressText = (TextView) listHeader.findViewById(R.id.address);
		orderIdText = (TextView) listHeader.findViewById(R.id.order_id);
		orderTimeText = (TextView) listHeader.findViewById(R.id.order_time);
		remarkPanel = listHeader.findViewById(R.id.remark_panel);
		remarkText = (TextView) listHeader.findViewById(R.id.remark);

		View footerView = inflater.inflate(R.layout.order_detail_footer, null);
		countText = (TextView) footerView.findViewById(R.id.count);
		totalFeeText = (TextView) footerView.findViewById(R.id.total_fee);
		tranFeeText = (TextView) footerView.findViewById(R.id.tran_fee);
		couponFeeText = (TextView) footerView.findViewById(R.id.coupon_fee);
		shipmentPanel = footerView.findViewById(R.id.shipment_panel);
		shipmentText = (TextView) footerView.findViewById(R.id.shipment);
		// Without a link movement method, the clickable spans from linkifyText would not react to
		// taps.
		shipmentText.setMovementMethod(LinkMovementMethod.getInstance());

		payPanel = footerView.findViewById(R.id.pay_panel);
		payMethodPanel = footerView.findViewById(R.id.paymethod_panel);
		refundPanel = footerView.findViewById(R.id.refund_panel);
		refundInfoPanel = footerView.findViewById(R.id.refund_info_panel);
		refundInfoText = (TextView) footerView.findViewById(R.id.refund_info);
		cancelOrderButton = footerView.findViewById(R.id.cancelOrder);
		fenpuCheck = (CheckedTextView) footerView.findViewById(R.id.fenpu);
		alipayCheck = (CheckedTextView) footerView.findViewById(R.id.alipay);
		wechatCheck = (CheckedTextView) footerView.findViewById(R.id.wechat);
		huifubaoCheck = (CheckedTextView) footerView.findViewById(R.id.huifubao);

		fenpuReduceText = (TextView) footerView
				.findViewById(R.id.fenpu_reduce);

		priceText = (TextView) footerView.findViewById(R.id.price);
		payButton = footerView.findViewById(R.id.pay);

		listView = (ListView) findViewById(R.id.list_view);
		listView.addHeaderView(listHeader);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);

	}

	/**
	 * Copies the current order into the header and footer and refreshes the goods rows; it does
	 * nothing while order is null. Status visuals are chosen only when the status is non-null. A
	 * return status of 0 chooses by order status; any other value chooses by refund status. A
	 * value that matches no branch leaves the previous text, images and panel visibility as they
	 * were.
	 */
	final void updateViews() {
		if (order != null) {
			if (order.getStatus()!=null) {
				if (order.getReturnStatus() == 0) {
					if (order.getStatus() == OrderStatus.ORDER_STATUS_FINISH.status || order
							.getStatus() == OrderStatus.ORDER_STATUS_SEND.status
							) {
						// The pay panels are shown only for the no-pay and paying statuses; the
						// other branches hide them.
						payPanel.setVisibility(View.GONE);
						payMethodPanel.setVisibility(View.GONE);
						statusText.setText(R.string.status_delivery);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_deliery);
						statusText
								.setCompoundDrawablesWithIntrinsicBounds(
										0,
										R.drawable.img_order_detail_deliery,
										0, 0);
					} else if (order.getStatus() == OrderStatus.ORDER_STATUS_NO_PAY.status
							|| order.getStatus() == OrderStatus.ORDER_STATUS_PAYING.status) {
						statusText.setText(R.string.status_topay);
						statusText.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.img_order_detail_to_paid, 0, 0);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_to_paid);
						payPanel.setVisibility(View.VISIBLE);
						payMethodPanel.setVisibility(View.VISIBLE);
					} else if (order.getStatus() == OrderStatus.ORDER_STATUS_INVALID.status) {
						statusText.setText(R.string.status_invalid);
						statusText
								.setCompoundDrawablesWithIntrinsicBounds(
										0,
										R.drawable.img_order_detail_errror,
										0, 0);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_errror);
						payPanel.setVisibility(View.GONE);
						payMethodPanel.setVisibility(View.GONE);
					} else if (order.getStatus() == OrderStatus.ORDER_STATUS_PAYED.status) {
						statusText.setText(R.string.status_todelivery);
						statusText
								.setCompoundDrawablesWithIntrinsicBounds(
										0,
										R.drawable.img_order_detail_undeliery,
										0, 0);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_undeliery);
						payPanel.setVisibility(View.GONE);
						payMethodPanel.setVisibility(View.GONE);
					}
				} else {
					if (order.getReturnStatus() == OrderBean.RefundStatus.APPLY_REFUND.status
							|| order.getReturnStatus() == OrderBean.RefundStatus.REFUND_APPROVAL.status) {
						statusText.setText(R.string.status_refunding);
						statusText
								.setCompoundDrawablesWithIntrinsicBounds(
										0,
										R.drawable.img_order_detail_apply_refund,
										0, 0);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_apply_refund);
						payPanel.setVisibility(View.GONE);
						payMethodPanel.setVisibility(View.GONE);
					} else if (order.getReturnStatus() == OrderBean.RefundStatus.FINISH_REFUND.status) {
						statusText.setText(R.string.status_refunded);
						statusText.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.img_order_detail_refund, 0, 0);
						statusImage
								.setImageResource(R.drawable.bg_order_detail_refund);
						payPanel.setVisibility(View.GONE);
						payMethodPanel.setVisibility(View.GONE);
					}
				}
			}

			// An empty transport info hides the shipment panel. Otherwise its tracking codes
			// become copyable spans.
			if (!TextUtils.isEmpty(order.getTransportInfo())) {
				shipmentPanel.setVisibility(View.VISIBLE);
				shipmentText.setText(linkifyText(order.getTransportInfo()));
			} else {
				shipmentPanel.setVisibility(View.GONE);
			}

			contactText.setText(order.getUserName());
			phoneText.setText(order.getMobile());
			addressText.setText(order.getAddress());
			orderIdText.setText(String.format("订单编号：%s",
					order.getOrderId()));
			orderTimeText.setText(dateFormat.format(order
					.getCreationTime()));

			if (TextUtils.isEmpty(order.getCustomerRemark())) {
				remarkPanel.setVisibility(View.GONE);
			} else {
				remarkPanel.setVisibility(View.VISIBLE);
				remarkText.setText(order.getCustomerRemark());
			}

			if (TextUtils.isEmpty(order.getRefundInfo())) {
				refundInfoPanel.setVisibility(View.GONE);
			} else {
				refundInfoPanel.setVisibility(View.VISIBLE);
				refundInfoText.setText(order.getRefundInfo());
			}

			// The refund entry is shown only when the server flag equals 1.
			if (order.getCanRefund() == 1) {
				refundPanel.setVisibility(View.VISIBLE);
			} else {
				refundPanel.setVisibility(View.GONE);
			}

			// The span covers the count digits after the one-character prefix. For 12 goods it
			// runs from index 1 to 3, which is "12".
			SpannableStringBuilder spannable = new SpannableStringBuilder(
					String.format("共%s件商品", order.getGoodsNum()));
			spannable.setSpan(new ForegroundColorSpan(0xFF444444), 1, String
					.valueOf(order.getGoodsNum()).length() + 1,
					SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
			countText.setText(spannable);

			spannable = new SpannableStringBuilder(String.format(
					getString(R.string.fee_format), order.getTransportFee()));
			// Colors the trailing characters, as many as the fee's default string form has. A fee
			// of 5.0 gives "5.0", so the last 3 characters are colored. This relies on fee_format
			// ending with that same text.
			spannable.setSpan(new ForegroundColorSpan(0xFF444444),
					spannable.length()
							- String.valueOf(order.getTransportFee()).length(),
					spannable.length(),
					SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
			tranFeeText.setText(spannable);

			totalFeeText.setText(String.format(
					getString(R.string.price_format), order.getTotalFee()));

			// The coupon line stays blank when the fee is null or not positive. Otherwise it uses
			// the same trailing-color trick as the transport fee.
			if (order.getCashCouponFee() != null&&order.getCashCouponFee()>0) {
				spannable = new SpannableStringBuilder(String.format(
						getString(R.string.coupon_format),
						order.getCashCouponFee()));
				spannable.setSpan(
						new ForegroundColorSpan(0xFF444444),
						spannable.length()
								- String.valueOf(order.getCashCouponFee())
										.length(), spannable.length(),
						SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
				couponFeeText.setText(spannable);
			} else {
				couponFeeText.setText("");
			}

			// With the wallet checked, the price is the total minus walletDeduction, with no lower
			// bound. With total 30 and deduction 10 it shows 20.
			priceText.setText(String.format(
					getString(R.string.price_format),
					fenpuCheck.isChecked() ? order.getTotalFee()
							- walletDeduction : order.getTotalFee()));

			// The goods rows read order directly, so they pick up the new data here.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fetches the user-change info. Failures appear as a toast through userChangeErrorListener.
	 */
	private void loadUserChangeInfo() {
		requestQueue.send(new GetUserChangeInfoRequest(orderInfoCallback, userChangeErrorListener));
	}

	/**
	 * Fetches this order again. The reply replaces order through productOrderCallback, and
	 * failures show a toast through payListener.
	 */
	final void loadProductOrder() {
		// operation 0 fetches the order, 1 pays for it
		requestQueue.send(new GetProductOrderRequest(productOrderCallback, payListener).setOrderId(Long.valueOf(orderId))
				.setOperation(Integer.valueOf(0)));
	}

	/**
	 * Any message sent here, such as the one scheduleRefresh sends, dismisses the loading dialog
	 * and refetches the order.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			loadingDialog.dismiss();
			loadProductOrder();
		};
	};

	/**
	 * Handles a failed payment request. It closes the loading dialog that goPay opened, then shows
	 * a network message when the error code is -1 and a retry message for any other code.
	 */
	private com.b.a.v payResultListener = new com.b.a.v() {

		@Override
		public void a(com.b.a.ab error) {
			loadingDialog.dismiss();
			String msg = "支付失败，请重新支付";
			if (error.getCode() == -1) {
				msg = "网络异常";
			}
			Toast.makeText(OrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Posts message 0 with a 500 ms delay. Each call queues its own message, so two quick calls
	 * lead to two fetches.
	 */
	final void scheduleRefresh() {
		handler.sendEmptyMessageDelayed(0, 500L);
	}

	/**
	 * Called after the payment request returns. It shows the paid toast, shows the coupon dialog
	 * only if the response carries a coupon, then schedules the refresh that also closes the
	 * loading dialog.
	 */
	private ResponseCallback<GetProductOrderResponse> payCallback = new ResponseCallback<GetProductOrderResponse>() {

		@Override
		public void onResponse(GetProductOrderResponse response, boolean success) {
			Toast.makeText(OrderDetailActivity.this, R.string.order_paid_success, Toast.LENGTH_SHORT).show();
			if (response != null && response.getCoupon() != null) {
				showCouponDialog(response.getCoupon());
			}
			scheduleRefresh();
		}
	};

	private com.b.a.v payListener = new com.b.a.v() {
		@Override
		public void a(com.b.a.ab error) {
			Toast.makeText(OrderDetailActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onTitleClick() {

	}

	/**
	 * The order is read from the intent, then views are built and the first fetch is sent; the
	 * steps must run in that order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_detail);

		inflater = LayoutInflater.from(this);
		loader = Picasso.with(this);

		Intent intent = getIntent();
		if (intent != null) {
			// A deep link carries the id in its orderId query parameter, and an internal start
			// passes it as the extra that start sets. A non-numeric parameter makes parseLong
			// throw NumberFormatException.
			Uri data = intent.getData();
			if (data == null) {
				orderId = intent.getLongExtra("extra_order_id", 0);
			} else {
				String orderIdStr = data.getQueryParameter("orderId");
				if (!TextUtils.isEmpty(orderIdStr)) {
					orderId = Long.parseLong(orderIdStr);
				}
			}
		}
		// finish() only schedules the close, so the code below still runs.
		if (orderId == 0) {
			finish();
		}

		loadingDialog = LoadingDialog.getInstance();
		initViews();
		loadProductOrder();
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadUserChangeInfo();
	}

	/**
	 * Makes the three pay-method checks act like radio buttons: all are cleared, then the given
	 * one is checked. The fenpu wallet check is left alone, so it can combine with any of them.
	 */
	public void selectPayMethod(Checkable checkBox) {
		alipayCheck.setChecked(false);
		wechatCheck.setChecked(false);
		huifubaoCheck.setChecked(false);
		checkBox.setChecked(true);
	}

	/**
	 * order must already be loaded, since the wallet branch reads its total. Tapping fenpu toggles
	 * it. When it is on, the price is clamped at zero and the covered amount is the smaller of the
	 * deduction and the total. Example: total 30, deduction 50 gives price 0 and covered 30; total
	 * 80, deduction 50 gives price 30 and covered 50.
	 */
	public void checkPay(View button) {
		switch (button.getId()) {
		case R.id.fenpu:
			CheckedTextView checkBox = (CheckedTextView) button;
			checkBox.setChecked(!checkBox.isChecked());
			if (checkBox.isChecked()) {
				fenpuReduceText.setVisibility(View.VISIBLE);
				priceText.setText(String.format(
						getString(R.string.price_format), Float.compare(
								order.getTotalFee(), walletDeduction) >= 0 ? order
								.getTotalFee() - walletDeduction : 0f));
				fenpuReduceText
						.setText(String.format(
								getString(R.string.order_wallet_cover),
								Float.compare(order.getTotalFee(),
										walletDeduction) >= 0 ? walletDeduction
										: order.getTotalFee()));
			} else {
				fenpuReduceText.setVisibility(View.GONE);
				priceText.setText(String.format(
						getString(R.string.price_format), order.getTotalFee()));
			}
			break;
		case R.id.alipay:
			selectPayMethod((CheckedTextView) button);
			break;
		case R.id.wechat:
			selectPayMethod((CheckedTextView) button);
			break;
		case R.id.huifubao:
			selectPayMethod((CheckedTextView) button);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a pay request, operation 1, for this order. Success goes to payCallback and failure
	 * to payResultListener.
	 */
	private void submitPay() {
		GetProductOrderRequest request = new GetProductOrderRequest(payCallback, payResultListener)
				.setOrderId(Long.valueOf(orderId)).setOperation(Integer.valueOf(1));
		// Pay-method codes are wechat 1, alipay 2, huifubao 3, and 0 when none is checked. The
		// checks are tested in that order, so the first checked one wins.
		if (wechatCheck.isChecked()) {
			request.setPayMethod(Integer.valueOf(1));
		}else if (alipayCheck.isChecked()) {
			request.setPayMethod(Integer.valueOf(2));
		}else if (huifubaoCheck.isChecked()) {
			request.setPayMethod(Integer.valueOf(3));
		} else {
			request.setPayMethod(Integer.valueOf(0));
		}
		// The wallet amount is sent only while the fenpu option is checked.
		if (fenpuCheck.isChecked()) {
			request.setWalletFee(walletDeduction);
		}
		requestQueue.send(request);
	}

	/**
	 * The loading dialog shown here is closed by payResultListener on failure, or by the handler
	 * after payCallback schedules a refresh.
	 */
	public void goPay(View view) {
		loadingDialog.show(this);
		submitPay();
	}

	public void cancelOrder(View view) {
		ConfirmDialog confirmDialog = new ConfirmDialog(this).setTitleText("确定取消订单吗？").setMessage("取消订单后订单将消失，确定吗？");
		confirmDialog.setNegativeButton("放弃", null).setPositiveButton("确认取消", new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		confirmDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 8888:
			scheduleRefresh();
			break;
		default:
			break;
		}
	}

	public void refund(View view) {
		// Opens the refund page with this order's id and the stored session key.
		WebViewActivity.start(
				this,
				String.format(
						"https://m.shop.example/order/to_refund/%s/?session=%s",
						Long.valueOf(orderId), UserPreferences.getInstance().getSessionKey()));
	}

	/**
	 * Closes the loading dialog when the page leaves the screen, so it is not left showing.
	 */
	@Override
	protected void onStop() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onStop();
	}

	/**
	 * REFRESH_BEGIN shows the loading dialog. Both end states refetch the order; the dismiss for
	 * that dialog then comes from another path.
	 */
	OrderChangeListener orderChangeListener = new OrderChangeListener() {

		@Override
		public void onOrderChangeListener(OrderChangeEvent event) {
			switch (event.getStatus()) {
			case REFRESH_BEGIN:
				loadingDialog.show(OrderDetailActivity.this);
				break;

			case REFRESH_END_SUCC:
			case REFRESH_END_FAIL:
				loadProductOrder();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected String getPageTitle() {
		return getString(R.string.order_detail);
	}

	@Override
	public void onNextBtnClick() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("order_id", String.valueOf(orderId));
		map.put("entryPage", getPageTitle());
		PageLauncher.open(this, map);
	}

	/**
	 * Caches a goods row's two text views in the row's tag, so rebinding skips findViewById.
	 */
	static class GoodsViewHolder {
		public TextView desc;
		public TextView price;
	}
}
