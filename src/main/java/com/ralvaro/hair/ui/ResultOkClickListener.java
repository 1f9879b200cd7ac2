/*
 * Dialog OK handler that finishes the photo viewer with RESULT_OK, putting the pager's current
 * page index in the "data" extra, and then applies the right-slide transition.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralvaro.hair.R;

class ResultOkClickListener implements DialogInterface.OnClickListener {

	final DeletePhotoClickListener holder;

	ResultOkClickListener(final DeletePhotoClickListener holder) {

		this.holder = holder;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		final Intent intent = new Intent();
		intent.putExtra("data", holder.activity.pager.getCurrentItem());
		holder.activity.setResult(Activity.RESULT_OK, intent);
		holder.activity.finish();
		// Called right after finish so the transition applies to this activity's exit.
		holder.activity.overridePendingTransition(R.anim.right_in,
				R.anim.right_out);
	}

}
