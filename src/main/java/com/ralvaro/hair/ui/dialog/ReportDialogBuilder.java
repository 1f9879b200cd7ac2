package com.ralvaro.hair.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.api.FeedBackParam;

/**
 * Opens the share dialog for a piece of content, with delete for its owner and a report button
 * labelled with the hint. Its choice comes back to the activity's onActivityResult.
 */
public class ReportDialogBuilder {

	private String title;
	private String content;
	private String url;
	private Uri imageUri;
	private FeedBackParam feedBackParam;
	private Boolean owner = false;
	private String hint;

	public static ReportDialogBuilder create() {
		return new ReportDialogBuilder();
	}

	public ReportDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ReportDialogBuilder setContent(String content) {
		this.content = content;
		return this;
	}

	public ReportDialogBuilder setUrl(String url) {
		this.url = url;
		return this;
	}

	public ReportDialogBuilder setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
		return this;
	}

	public ReportDialogBuilder setFeedBackParam(FeedBackParam feedBackParam) {
		this.feedBackParam = feedBackParam;
		return this;
	}

	public ReportDialogBuilder setOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}

	/**
	 * The report button's label; an empty hint leaves the button out.
	 */
	public ReportDialogBuilder setHint(String hint) {
		this.hint = hint;
		return this;
	}

	public void show(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ShareDialogActivity.class);
		intent.putExtra("extra_share_title", title);
		intent.putExtra("extra_share_content", content);
		intent.putExtra("extra_share_link", url);
		intent.putExtra("extra_target_id", JSON.toJSONString(feedBackParam));
		intent.putExtra("extra_has_del", owner);
		intent.putExtra("extra_has_report", hint);
		intent.setData(imageUri);
		activity.startActivityForResult(intent, requestCode);
	}

}
