/*
 * Shows a list of product orders with pull-to-refresh, loading more pages as the user scrolls.
 * Paging uses lastOrderId as a cursor. A refresh resets it to 0 and increments loadGeneration.
 * loadOrders sends the cursor with each request. listCallback then replaces or appends rows and
 * moves the cursor to the last order received. A reply to a request sent before the latest refresh
 * is dropped by comparing generations. Each row shows date, status and item count. Unpaid orders
 * with no refund also get pay and cancel buttons, and pay opens OrderDetailActivity.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListMyProductOrderResponse;
import com.ralvaro.hair.api.OrderBean;
import com.ralvaro.hair.api.OrderBean.OrderStatus;
import com.ralvaro.hair.network.request.ListMyProductOrderRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.dialog.ConfirmDialog;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements OnRefreshListener,
		NavigationListener, LoadingListener {

	SwipeRefreshListView listView;
	View emptyView;
	LayoutInflater inflater;
	TitleBar titleBar;

	Picasso loader;
	LoadingDialog loadingDialog;
	RequestManager requestQueue = RequestManager.getInstance();
	/**
	 * Paging cursor. A value of 0 asks for the first page and makes the next reply replace the
	 * list; otherwise it holds the id of the last order shown.
	 */
	long lastOrderId = 0;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	List<OrderBean> orders = new ArrayList<OrderBean>();
	/**
	 * One row per loaded order. It reads orders directly, so notifyDataSetChanged must follow any
	 * change to that list.
	 */
	BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			OrderViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.order_list_item,
						parent, false);
				holder = new OrderViewHolder();
				holder.orderDateText = (TextView) convertView
						.findViewById(R.id.order_date);
				holder.orderStatusText = (TextView) convertView
						.findViewById(R.id.order_status);
				holder.itemCountText = (TextView) convertView
						.findViewById(R.id.item_count);
				holder.payPanel = convertView.findViewById(R.id.pay_panel);
				holder.cancelButton = convertView.findViewById(R.id.cancel);
				holder.payButton = convertView.findViewById(R.id.pay);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.total_price);
				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}
			// The listeners are set again on every bind because rows are recycled. Each closure
			// captures the order at this position.
			final OrderBean order = orders.get(position);
			holder.orderDateText.setText(dateFormat.format(order
					.getCreationTime()));
			// With a null status, the pay panel is hidden and the status text is blanked.
			if (order.getStatus()!=null) {
				switch (OrderStatus.valueOf(order.getStatus().intValue())) {
				case ORDER_STATUS_NO_PAY:
				case ORDER_STATUS_PAYING:
					if (order.getReturnStatus() == OrderBean.RefundStatus.NO_REFUND.status) {
						holder.payPanel.setVisibility(View.VISIBLE);
						holder.payButton.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Paying is done on the detail page, which receives this order's
								// id.
								OrderDetailActivity.start(OrderListActivity.this, order.getOrderId());
							}
						});
						holder.cancelButton.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								ConfirmDialog confirmDialog = new ConfirmDialog(OrderListActivity.this)
										.setTitleText("确定取消订单吗？").setMessage("取消订单后订单将消失，确定吗？");
								confirmDialog.setNegativeButton("放弃", null).setPositiveButton("确认取消", new OnClickListener() {

									@Override
									public void onClick(View v) {
									}
								});
								confirmDialog.show();
							}
						});
						// The price is set only in this branch, because the panel that shows it is
						// hidden everywhere else.
						holder.priceText
								.setText(String.format(
										getString(R.string.price_format),
										order.getTotalFee()));
					} else {
						holder.payPanel.setVisibility(View.GONE);
					}
					break;
				case ORDER_STATUS_FINISH:
				case ORDER_STATUS_SEND:
				case ORDER_STATUS_PAYED:
					holder.payPanel.setVisibility(View.GONE);
					break;
				default:
					holder.payPanel.setVisibility(View.GONE);
					break;
				}

				holder.orderStatusText.setText(order.getStatusInString());
			} else {
				holder.payPanel.setVisibility(View.GONE);
				holder.orderStatusText.setText("");
			}

			// Expects every order to carry a non-null goods list.
			holder.itemCountText.setText(String.format(
					getString(R.string.order_item_count),
					order.getGoodsList().size()));
			return convertView;
		}
	};

	ResponseCallback<ListMyProductOrderResponse> listCallback = new ResponseCallback<ListMyProductOrderResponse>() {

		@Override
		public void onResponse(final ListMyProductOrderResponse response, boolean success) {

			// Work is moved onto the UI thread because it touches the list views and the shared
			// orders list.
			OrderListActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (response == null||response.getProductOrderList()==null) {
						listView.setRefreshing(false);
						listView.setLoading(false);
						Toast.makeText(OrderListActivity.this,
								R.string.order_error, Toast.LENGTH_SHORT).show();
						listView.setEmptyView(emptyView);
					} else {
						// An empty reply while nothing is shown reveals the empty view. An empty
						// reply when rows already exist goes to the branch below, which ends
						// paging.
						if (response.getProductOrderList().isEmpty() && orders.isEmpty()) {
							listView.setRefreshing(false);
							listView.setLoading(false);
							emptyView
									.setVisibility(View.VISIBLE);
							listView.setEmptyView(emptyView);
						} else {
							// A cursor of 0 means this reply is a first page, so the old rows are
							// replaced rather than appended.
							if (lastOrderId==0) {
								orders.clear();
							}
							orders.addAll(response.getProductOrderList());
							adapter.notifyDataSetChanged();
							listView.setRefreshing(false);
							listView.setLoading(false);
							// An empty page turns off further loading. A non-empty one moves the
							// cursor; for example, if the page ends with order 1042, the next
							// request sends 1042.
							listView.setHasMore(response.getProductOrderList().size()>0);
							if (response.getProductOrderList().size() > 0) {
								lastOrderId = orders.get(orders.size()-1).getOrderId();
							}
						}
					}
				}
			});
		}
	};

	/**
	 * Failures skip the generation check and just stop both indicators and show a generic toast.
	 */
	com.b.a.v listListener = new com.b.a.v() {
		@Override
		public void a(com.b.a.ab error) {
			OrderListActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(OrderListActivity.this, R.string.app_generic_error, Toast.LENGTH_SHORT).show();
					listView.setRefreshing(false);
					listView.setLoading(false);
				}
			});
		}
	};

	/**
	 * Increased only by onRefresh. Each request captures the value at send time.
	 */
	int loadGeneration = 0;

	/**
	 * Sends the current cursor. The reply reaches listCallback only if no refresh happened in
	 * between.
	 */
	void loadOrders() {
		final int generation = loadGeneration;
		requestQueue.send(new ListMyProductOrderRequest(new ResponseCallback<ListMyProductOrderResponse>() {

			@Override
			public void onResponse(ListMyProductOrderResponse response, boolean success) {
				// Replies arrive on the main thread, as refreshes do. A reply to a request sent
				// before the latest refresh is dropped.
				if (generation == loadGeneration) {
					listCallback.onResponse(response, success);
				}
			}
		}, listListener).setLastOrderId(Long.valueOf(lastOrderId)));
	}

	@Override
	public void onRefresh() {
		// The cursor is reset before sending, so the request asks for the first page and its reply
		// replaces the list.
		lastOrderId = 0;
		loadGeneration++;
		loadOrders();
		listView.setRefreshing(true);
	}

	@Override
	public void onLoadMore(boolean fromTop) {
		// Loads more only for bottom scrolls, and only once a page has set the cursor. This stops
		// a second first-page request before the initial load replies.
		if (!fromTop && (lastOrderId != 0)) {
			listView.setLoading(true);
			loadOrders();
		}
	}

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onTitleClick() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_list);

		inflater = LayoutInflater.from(this);
		loader = Picasso.with(this);
		loadingDialog = LoadingDialog.getInstance();
		initViews();
		loadOrders();
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.user_fragment_orders);
		titleBar.setOnNavigationListener(this);

		listView = (SwipeRefreshListView) findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLoadingListener(this);

		emptyView = findViewById(R.id.empty);
	}

	@Override
	protected void onStop() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onStop();
	}

	/**
	 * The fragment must be attached, because its activity is used for the intent and the
	 * animation.
	 */
	public static void start(Fragment fragment) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				OrderListActivity.class));
		fragment.getActivity().overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.order_list);
	}

	@Override
	public void onNextBtnClick() {

	}

	/**
	 * Caches a row's views in its tag, so recycled rows skip findViewById.
	 */
	static class OrderViewHolder {
		public TextView orderDateText;
		public TextView orderStatusText;
		public TextView itemCountText;
		public View payPanel;
		public View payButton;
		public View cancelButton;
		public TextView priceText;
	}
}
