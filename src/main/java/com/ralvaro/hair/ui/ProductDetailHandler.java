/*
 * Applies results posted to the product detail screen. Login outcomes dismiss the session manager
 * and show a toast, and on success go straight to the ask screen as AskClickListener does.
 * Product-info outcomes end the pull-to-refresh; on success they replace the product, merge the
 * question page, update the share fields, the title bar button and the list, then rebind the
 * product. Messages are dropped once the activity has been collected.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetProductInfoResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class ProductDetailHandler extends Handler {
	/**
	 * Held weakly so queued messages do not keep a finished activity in memory.
	 */
	WeakReference<ProductDetailActivity> activityRef = null;

	public ProductDetailHandler(ProductDetailActivity activity) {
		activityRef = new WeakReference<ProductDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ProductDetailActivity activity = activityRef.get();
		if (activity != null) {
			super.handleMessage(msg);
			switch (msg.what) {
			case R.id.msg_login_success:
				if (activity.sessionManager != null) {
					activity.sessionManager.dismiss();
				}
				Toast.makeText(activity,
						activity.getString(R.string.settingactivity_login_did_success), Toast.LENGTH_SHORT)
						.show();
				AskActivity.start(activity, activity.product.getName(), 1);
				activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
				break;
			case R.id.msg_login_failure:
				if (activity.sessionManager != null) {
					activity.sessionManager.dismiss();
				}
				Toast.makeText(activity,
						activity.getString(R.string.settingactivity_login_did_error), Toast.LENGTH_SHORT)
						.show();
				break;
			case R.id.get_product_info_success:
				activity.productListView.onRefreshComplete();
				activity.sessionManager.dismiss();
				if (msg.obj != null) {
					GetProductInfoResponse response = (GetProductInfoResponse) msg.obj;
					activity.product = response.getProduct();
					activity.imagePagerAdapter.notifyDataSetChanged();
					// The cursor still holds the mark sent with this request, so 0 means a first
					// page replaces the questions and any other value appends the next page.
					if (activity.cursor == 0) {
						activity.questions.clear();
					}
					activity.questions.addAll(response.getQuestionList());
					activity.shareText = response.getShareUrl();
					activity.shareTitle = response.getShareTitle();
					activity.shareDescription = response.getShareDesc();
					// The more button appears only when the share text from getShareUrl is
					// non-empty; resource 0 clears it.
					if (!TextUtils.isEmpty(activity.shareText)) {
						activity.titleBar.setNextBtnRes(R.drawable.btn_nav_more);
					} else {
						activity.titleBar.setNextBtnRes(0);
					}
					activity.listAdapter.notifyDataSetChanged();
					// The response mark becomes the cursor for the next load: a mark of 20 enables
					// pulling from the end to load more, while 0 turns pulling off.
					activity.cursor = response.getMark();
					if (response.getMark() != 0) {
						activity.productListView.setMode(Mode.PULL_FROM_END);
					} else {
						activity.productListView.setMode(Mode.DISABLED);
					}
					activity.bindProduct();
				}

				break;
			case R.id.get_product_info_failure:
				activity.productListView.onRefreshComplete();
				activity.sessionManager.dismiss();
				break;
			default:
				break;
			}
		}
	}
}
