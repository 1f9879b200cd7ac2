/*
 * Handles the confirm button of ShoppingCartActivity's coupon dialog and reads the code box it was
 * given. An exchange is sent through activity.dataManager with the two inner handlers. Its reply
 * adds coupons to the activity's coupons list, recomputes the usable ones and shows the dialog
 * again.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.api.UseExchangeCodeResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.UseExchangeCodeRequest;
import com.ralvaro.hair.util.ToastUtil;

/**
 * With a code typed in, confirm exchanges it and the dialog stays open with the new coupons in
 * its grid. Without one, the picked coupon, if any, is applied to the price and the dialog
 * closes.
 */
class CouponConfirmListener implements View.OnClickListener {

	final ShoppingCartActivity activity;
	final EditText input;

	CouponConfirmListener(ShoppingCartActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		String code = input.getText().toString();
		// A typed code wins over a picked coupon. Only an empty box falls through to applying the
		// selection.
		if (!TextUtils.isEmpty(code)) {
			activity.dataManager.send(new UseExchangeCodeRequest(exchangeCallback, exchangeErrorListener)
					.setExchangeCode(code));
			return;
		}

		// With nothing picked, useCoupon keeps its old value, so confirm just closes the dialog
		// and refreshes the price.
		if (activity.selectedCoupon != null) {
			activity.useCoupon = true;
		}
		activity.couponDialog.dismiss();
		activity.updatePriceDisplay();
		activity.cartAdapter.notifyDataSetChanged();
	}

	private ResponseCallback<UseExchangeCodeResponse> exchangeCallback = new ResponseCallback<UseExchangeCodeResponse>() {

		@Override
		public void onResponse(UseExchangeCodeResponse response, boolean success) {
			// A null reply changes nothing, and the typed code stays in the box.
			if (response == null) {
				return;
			}
			// The box is cleared so the next confirm applies a coupon rather than sending this
			// code again.
			input.setText("");
			if (response.getCashCoupons() != null) {
				activity.coupons.addAll(response.getCashCoupons());
			}
			// Usable coupons are recomputed before the dialog is shown, so its grid can include
			// the new ones.
			activity.updateUsableCoupons();
			activity.showCouponDialog();
			if (!TextUtils.isEmpty(response.getContent())) {
				ToastUtil.show(activity, response.getContent());
			}
		}
	};

	private v exchangeErrorListener = new v() {

		@Override
		public void a(ab error) {
			// Shows the error's message and leaves the code in the box for another try.
			ToastUtil.show(activity, error.getMessage());
		}
	};
}
