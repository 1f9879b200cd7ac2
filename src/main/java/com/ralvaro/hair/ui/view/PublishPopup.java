package com.ralvaro.hair.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.PublishBlogActivity;
import com.ralvaro.hair.ui.PublishWorkActivity;

/**
 * The stylist's publish menu: publishing a work or a blog. A choice closes the menu and opens its
 * publish screen.
 */
public class PublishPopup implements View.OnClickListener {

	private final Activity activity;
	private final PopupWindow popupWindow;

	public PublishPopup(Activity activity) {
		this.activity = activity;
		View content = View.inflate(activity, R.layout.publish_popup, null);
		content.findViewById(R.id.publish_popup_work).setOnClickListener(this);
		content.findViewById(R.id.publish_popup_blog).setOnClickListener(this);
		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that outside touches can dismiss the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * Shows the menu at the offsets from the window edges the gravity names.
	 */
	public void show(View anchor, int gravity, int x, int y) {
		popupWindow.showAtLocation(anchor, gravity, x, y);
	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		switch (v.getId()) {
		case R.id.publish_popup_work:
			activity.startActivity(new Intent(activity, PublishWorkActivity.class));
			break;
		case R.id.publish_popup_blog:
			activity.startActivity(new Intent(activity, PublishBlogActivity.class));
			break;
		default:
			break;
		}
	}
}
