/*
 * Shows the device's reservation records in a pull-to-refresh list, with a count header that
 * starts hidden and a tappable footer. Every onResume resets pageMark to 0 and calls
 * loadReservations. That method sends a ListReservationRequest for this device's UDID through
 * ReservationListTask on the shared TaskExecutor, and results go to ReservationRecordListHandler.
 * bindItem fills one row's ReservationViewHolder from a ReservationItem, choosing the time
 * pattern, colors and pay-status badge from the item's status codes. Pull-to-refresh gestures and
 * footer clicks go to RefreshListener and ReservationFooterClickListener, each built with this
 * activity.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListReservationRequest;
import com.ralvaro.hair.api.ListReservationRequest$Builder;
import com.ralvaro.hair.api.ReservationItem;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.task.ReservationListTask;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.DeviceInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReservationRecordListActivity extends SherlockBaseActivity{
	
	/**
	 * Date plus hour pattern; bindItem uses it for every status except 0.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH点");
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Paging cursor sent as the request mark; onResume sets it back to 0 before each fresh load.
	 */
	long pageMark = 0;

	PullToRefreshListView listView = null;
	
	View loadingView = null;
	
	FooterView footerView = null;
	
	View headerView = null;
	
	TextView reservationNumView = null;
	
	ReservationAdapter adapter = null;
	
	List<ReservationItem> reservations = new ArrayList<ReservationItem>();
	
	private Handler handler = new ReservationRecordListHandler(this);
	
	/**
	 * Wraps the millisecond value in a Date and formats it with either the date-only or the
	 * date-and-hour pattern, chosen by includeHour.
	 */
	private CharSequence formatTime(long timeValue, boolean includeHour) {
		return (includeHour ? dateTimeFormat.format(new Date(timeValue)) : dateFormat.format(new Date(timeValue)));
	}
	
	// 状态：0 未确认，1 已确认，2 已完成，9999 失效
	private String statusText(int status) {
	    // Any status other than 0, 1, 2 and 9999 falls through the switch and returns this empty
	    // string, so the status view shows blank.
	    String text = "";
	    switch(status) {
	    	case 0:
	    		text = "未确认";
	    		break;
	    	case 1:
	    		text = "已确认";
	    		break;
	    	case 2:
	    		text = "已完成";
	    		break;
	    	case 9999:
	    		text = "失效";
	    		break;
	    }
	    return text;
	}	
	
	private void initViews() {
		setContentView(R.layout.reservation_record_list);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		this.loadingView = findViewById(R.id.layout_reservation_list_loading);
		headerView = View.inflate(this, R.layout.reservation_num_header, null);
		reservationNumView = (TextView) headerView.findViewById(R.id.reserva_num_textview);
		
		footerView = new FooterView(this);
		footerView.setFooterColor(getResources().getColor(R.color.stylist_bg_red));
		footerView.setFooterTextColor(getResources().getColor(R.color.stylist_text_red));
		footerView.setState(2);
		footerView.setFooterText(R.string.reservation_no_more_hint);
		
		listView = (PullToRefreshListView) findViewById(R.id.reservation_list_listview);
		listView.setMode(Mode.PULL_FROM_START);
		// Header and footer are added before setAdapter, which older ListView versions require;
		// the header is then set to GONE so it takes no space.
		listView.getRefreshableView().addHeaderView(headerView);
		headerView.setVisibility(View.GONE);		
		listView.getRefreshableView().addFooterView(footerView);
		
		adapter = new ReservationAdapter(this);
		listView.setAdapter(adapter);
		
		// Offline, loadReservations only shows a toast and sends nothing, so the loading view is
		// hidden here instead of staying visible.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	public static void start(Context context) {
		context.startActivity(new Intent(context, ReservationRecordListActivity.class));
	}
	
	void bindItem(ReservationViewHolder holder, ReservationItem item) {
		// A null item returns at once and leaves the holder's views as they were.
		if(item == null) {
			return;
		}
		
		// Status 0 shows the date only; every other status adds the hour.
		if(item.getStatus() == 0) {
			holder.timeView.setText("预约时间：" + formatTime(item.getReservationTime(), false));
		} else {
			holder.timeView.setText("预约时间：" + formatTime(item.getReservationTime(), true));
		}
		
		holder.itemView.setText("预约项目：" + (item.getService() == null ? "" : item.getService()));
		if(item.getBarber() != null) {
			holder.stylistImageView.setImageInfo(ImageInfo.create(item.getBarber().getAvatarURL()));
		} else {
			holder.stylistImageView.setImageInfo(null);
		}
		
		holder.stylistNameView.setText(item.getHairStylistNickName() == null ? "" : item.getHairStylistNickName());
		
		// Always two decimals, e.g. a price of 12.5 renders as ¥12.50.
		DecimalFormat df = new DecimalFormat("0.00");
		holder.priceView.setText("¥" + df.format(item.getPrice()));
		
		// Statuses 2 and 9999 ignore pay status and both use the deal background; any other status
		// leaves the status color and badge untouched.
		switch(item.getStatus()) {
			case 0: { // 0:未确认
				holder.statusView.setTextColor(getResources().getColor(R.color.reserva_status_unconfirmed));
				// For statuses 0 and 1, a pay status other than 0 or 1 leaves the badge's previous
				// background and text in place.
				switch(item.getPayStatus()) {
					case 0: // 0:未付款							
						holder.paystatusView.setBackgroundResource(R.drawable.pay_status_unpaid_bg);
						holder.paystatusView.setText("未付款");
						break;
					case 1: // 1:已付款
						holder.paystatusView.setBackgroundResource(R.drawable.pay_status_paid_bg);
						holder.paystatusView.setText("已付款");
						break;
				}				
				break;
			}
			case 1: { // 1:已确认
				holder.statusView.setTextColor(getResources().getColor(R.color.reserva_status_confirmed));
				switch(item.getPayStatus()) {
				case 0: // 0:未付款							
					holder.paystatusView.setBackgroundResource(R.drawable.pay_status_unpaid_bg);
					holder.paystatusView.setText("未付款");
					break;
				case 1: // 1:已付款
					holder.paystatusView.setBackgroundResource(R.drawable.pay_status_paid_bg);
					holder.paystatusView.setText("已付款");
					break;
				}				
				break;
			}
			case 2: { // 2:已完成
				holder.statusView.setTextColor(getResources().getColor(R.color.reserva_status_finished));
				
				holder.paystatusView.setBackgroundResource(R.drawable.pay_status_deal_bg);
				holder.paystatusView.setText("交易成功");
				break;
			}
			case 9999: { // 失效
				holder.statusView.setTextColor(getResources().getColor(R.color.reserva_status_deprecated));
				holder.paystatusView.setBackgroundResource(R.drawable.pay_status_deal_bg);
				holder.paystatusView.setText("交易失败");
				break;
			}
		}
		
		// setBackgroundResource can replace a view's padding with the drawable's own, so the 4dp
		// padding is reapplied after the badge background is picked; at density 2.0 each side gets
		// 8 px.
		float density = getResources().getDisplayMetrics().density;
		holder.paystatusView.setPadding(
				(int)(4.0f * density), 
				(int)(4.0f * density), 
				(int)(4.0f * density), 
				(int)(4.0f * density));
		
		holder.statusView.setText(statusText(item.getStatus()));
	}		
	
	private void bindListeners() {
		footerView.setOnClickListener(new ReservationFooterClickListener(this));
		listView.setOnRefreshListener(new RefreshListener(this));
	}
	
	/**
	 * Needs a network: otherwise it toasts and returns without building a request or touching
	 * pageMark.
	 */
	final void loadReservations()  {
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, R.string.network_not_avilable);
			return;
		}
		
		// The request carries the UDID, the current pageMark as mark and 10 as pre; the job runs
		// on TaskExecutor and reports back through handler.
		ListReservationRequest req = new ListReservationRequest$Builder(DeviceInfo.getUdid(this)).setMark(pageMark).setPre(10).create();
		TaskExecutor.getInstance().execute(new RequestJob(
				new ReservationListTask(this, handler, req)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = false;
        // The home/up item enabled in initViews closes this screen; other items go to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onMenuItemSelected(featureId, item);
        }
        return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Reset so every return to the screen reloads from the starting mark instead of continuing
		// from the last page fetched.
		pageMark = 0;
		loadReservations();
	}	
}
