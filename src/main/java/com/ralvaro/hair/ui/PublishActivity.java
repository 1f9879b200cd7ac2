/*
 * Composes and sends a new post, a question, a reply to a post or a reply to a reply, chosen by
 * mode (1, 4, 2 and 3, as set by the four static starters). Launch data comes from intent extras,
 * or from saved state when the intent has no "mode", and onSaveInstanceState writes the same keys
 * that restoreState reads. Photos are added through PhotoSetUploadView and uploaded by
 * PhotoSetUploader, which reports to this activity as its UploadListener. Pressing send sets
 * publishing, and submit runs once every upload is done, passing the uploaded ids and
 * PublishCallback to PostService. A status notification shows a preview of up to 20 characters,
 * and every mode except 4 closes the screen at once.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.forum.PostService;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.UiUtil;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements
		UploadListener, PhotoOperationListener, NavigationListener {

	/**
	 * 1 new post, 2 reply to a post, 3 reply to a reply, 4 question, matching the static start
	 * methods; submit, initLayout and onNextBtnClick branch on it.
	 */
	int mode = 1;
	long forumId = 0;
	long postId = 0;
	private long replyId = 0;
	private long postOwnerId = 0;
	private String postOwnerName = "";
	private ArrayList<Uri> picList = new ArrayList<Uri>();
	private EditText contentEdit = null;
	private EditText titleEdit = null;
	private TextView replyUserView = null;
	private TitleBar titleBar = null;
	PhotoSetUploadView photoView;
	private TextView picCountView = null;
	private int curPic = 0;
	private PostService postService = null;
	private PublishCallback publishCallback = null;
	private UserSession userSession = null;
	private Dialog deleteDialog = null;
	/**
	 * Stays -1 until onPhotoRemoved records a tapped index; it is saved and restored with the rest
	 * of the state.
	 */
	private int photoIndex = -1;
	private NotifiHelper pushManager;
	/**
	 * Set by a valid send; submitWhenReady clears it just before submit, so one send submits only
	 * once even if more uploads report afterwards.
	 */
	private boolean publishing = false;
	private PhotoSetUploader photoUploader;
	private ProgressDialog progressDialog;

	/**
	 * Returns at most the first 20 characters; e.g. a 25-character text gives its first 20, and
	 * null or "" gives "".
	 */
	private String truncate(String content) {
		String prefix;
		if (content != null && content.length() >= 1) {
			prefix = content.length() > 20 ? content.substring(0, 20) : content;
		} else {
			prefix = "";
		}
		return prefix;
	}

	/**
	 * Questions carry no picture list and no post fields.
	 */
	public static void startNewQuestion(Activity context, long forumId) {
		Intent intent = new Intent(context, PublishActivity.class);
		intent.putExtra("mode", 4);
		intent.putExtra("forum_id", forumId);
		context.startActivity(intent);
	}

	public static void startNewPost(Activity context, long forumId,
			ArrayList<Uri> picList) {
		Intent intent = new Intent(context, PublishActivity.class);
		intent.putExtra("mode", 1);
		intent.putExtra("forum_id", forumId);
		if (picList != null) {
			intent.putParcelableArrayListExtra("pic_list", picList);
		}
		context.startActivity(intent);
	}

	/**
	 * Unlike startReplyToPost, this also carries reply_id, which only mode 3 reads back.
	 */
	public static void startReplyToReply(Activity context, long forumId,
			ArrayList<Uri> picList, long postId, long replyId,
			long postOwnerId, String postOwnerName) {
		com.c.a.f.a(context, context.getString(R.string.topic_detail_reply));
		Intent intent = new Intent(context, PublishActivity.class);
		intent.putExtra("mode", 3);
		intent.putExtra("forum_id", forumId);
		intent.putExtra("post_id", postId);
		intent.putExtra("reply_id", replyId);
		if (picList != null) {
			intent.putParcelableArrayListExtra("pic_list", picList);
		}
		intent.putExtra("post_owner_id", postOwnerId);
		intent.putExtra("post_owner_name", postOwnerName);
		context.startActivity(intent);
	}

	public static void startReplyToPost(Activity context, long forumId,
			ArrayList<Uri> picList, long postId, long postOwnerId,
			String postOwnerName) {
		com.c.a.f.a(context, context.getString(R.string.topic_detail_reply));
		Intent intent = new Intent(context, PublishActivity.class);
		intent.putExtra("mode", 2);
		intent.putExtra("forum_id", forumId);
		intent.putExtra("post_id", postId);
		if (picList != null) {
			intent.putParcelableArrayListExtra("pic_list", picList);
		}
		intent.putExtra("post_owner_id", postOwnerId);
		intent.putExtra("post_owner_name", postOwnerName);
		context.startActivity(intent);
	}

	/**
	 * Returns true only when the bundle holds "mode". Post fields are read only for modes 2 and 3
	 * and the reply id only for mode 3, and a missing pic_list becomes an empty list so later
	 * loops need no null check.
	 */
	private boolean restoreState(Bundle savedState) {

		boolean restored = false;
		if (savedState != null) {

			if (savedState.containsKey("mode")) {
				mode = savedState.getInt("mode");
				forumId = savedState.getLong("forum_id");
				picList = savedState.getParcelableArrayList("pic_list");
				picList = (picList == null) ? new ArrayList<Uri>() : picList;
				if (mode == 2 || mode == 3) {
					postId = savedState.getLong("post_id");
					postOwnerId = savedState.getLong("post_owner_id");
					postOwnerName = savedState.getString("post_owner_name");
					if (mode == 3) {
						replyId = savedState.getLong("reply_id");
					}
				}
				curPic = savedState.getInt("cur_pic");
				photoIndex = savedState.getInt("photo_index");
				restored = true;
			}

		}

		return restored;
	}

	private void initLayout() {

		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.publisher);
		if (titleBar == null) {
			titleBar = (TitleBar) findViewById(R.id.publisher_title_bar);
			titleBar.setNextBtnRes(R.drawable.actionbar_send);
		}
		if (contentEdit == null) {
			contentEdit = (EditText) findViewById(R.id.publisher_content);
		}
		if (photoView == null) {
			photoView = (PhotoSetUploadView) findViewById(R.id.publisher_photo_upload_view);
			// The view gets the uploader created in onCreate, so photoUploader must exist before
			// this runs.
			photoView.setPhotoSetUploader(photoUploader);
		}
		if (replyUserView == null) {
			replyUserView = (TextView) findViewById(R.id.publisher_reply_user);
		}
		if (picCountView == null) {
			picCountView = (TextView) this.findViewById(R.id.publish_pic_count);
			// Starts at [0/9]; updatePicCount replaces it once photos are inserted.
			picCountView.setText(getString(R.string.publish_pic_count) + "[0/9]");
		}
		// Mode 3 titles the bar "@name", or "" when no name was given. Only modes 1 and 4 look up
		// and show titleEdit, which submitNewPost and the mode 1 check in onNextBtnClick read.
		if (mode == 3) {
			titleBar.setTitle((TextUtils.isEmpty(postOwnerName)) ? "" : ("@" + postOwnerName));
			// Puts the cursor at the end of any existing text.
			contentEdit.setSelection(contentEdit.getText().length());
		} else {
			this.replyUserView.setVisibility(View.GONE);
			if (mode != 1 && mode != 4) {
				titleBar.setTitle(R.string.publisher_result_prefix_comment);
			} else {
				if (mode == 1) {
					titleBar.setTitle(R.string.publisher_result_prefix_post);
				} else {
					titleBar.setTitle(R.string.publisher_result_prefix_question);
				}
				titleEdit = (EditText) findViewById(R.id.publisher_title);
				titleEdit.setVisibility(View.VISIBLE);
			}
		}
		
		initProgressDialog();
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.is_publishing);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void bindListeners() {

		photoView.setPhotoOperationListener(this);
		titleBar.setOnNavigationListener(this);

	}

	private void dismissDialog() {
		// Dropping the reference lets the next removal prompt build a new dialog.
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
	}

	private void submitWhenReady() {

		// Both conditions must hold. Example: send pressed while two uploads still run fails here,
		// and the check repeats from onItemAdded as each finishes, submitting after the last.
		if (photoUploader.isAllUploaded() && publishing) {
			publishing = false;
			submit();
		}
	}

	final void updatePicCount() {
		// A null photo list counts as 0; e.g. three photos give "[3/9]".
		int photoCount = photoView.getPhotos() == null ? 0 : photoView.getPhotos().size();
		picCountView.setText(getString(R.string.publish_pic_count) + "[" + photoCount + "/9]");
	}

	private void submit() {
		// Modes 1 and 4 share submitNewPost; any other mode value sends nothing.
		switch (mode) {
		case 1:
			submitNewPost();
			break;
		case 2:
			submitReply();
			break;
		case 3:
			submitReplyToReply();
			break;
		case 4:
			submitNewPost();
			break;
		}
	}

	private void submitNewPost() {
		com.c.a.f.a(this, getString(R.string.new_topic_post));
		String content = contentEdit.getText().toString();
		String title = titleEdit.getText().toString();

		postService.publishPost(forumId, title, content, photoUploader.getUploadedIds(), publishCallback);
	}

	private void submitReply() {
		String analyContent = contentEdit.getText().toString();
		truncate(analyContent);
		// The reply is sent with the uid stored in UserPreferences.
		long userId = UserPreferences.getInstance().getUid();
		postService.replyPost(postId, userId, contentEdit.getText().toString(), photoUploader.getUploadedIds(), publishCallback);

	}

	private void submitReplyToReply() {

		String analyContent = contentEdit.getText().toString();
		truncate(analyContent);
		postService.replyToReply(postId, replyId, contentEdit.getText().toString(), photoUploader.getUploadedIds(), publishCallback);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (this.contentEdit != null) {
			imm.hideSoftInputFromWindow(contentEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onPhotoRemoved(int index) {
		this.photoIndex = index;
		List<PhotoUploadItem> currPhotos = photoView.getPhotos();
		if (currPhotos != null) {
			// An index equal to the photo count, one past the last photo, opens the picker with
			// the current URIs; the 1 matches the request code handled in onActivityResult, and
			// the 9 matches the label's limit. Any other index asks before deleting that photo.
			if (index == currPhotos.size()) {
				ArrayList<Uri> currPhotoUris = new ArrayList<Uri>();
				if (currPhotos != null) {
					for (PhotoUploadItem photo : currPhotos) {
						currPhotoUris.add(photo.getPhotoUri());
					}
				}
				PickPhotoActivity.start(this, 1, 9, currPhotoUris);
			} else {
				dismissDialog();
				// dismissDialog above closes any earlier prompt, so at most one delete dialog is
				// tracked.
				deleteDialog = new AlertDialog.Builder(this)
						.setTitle("")
						.setMessage(R.string.publish_blog_delete_photo)
						.setPositiveButton(
								R.string.publish_blog_delete_photo_yes,
								new DeletePhotoListener(this, index))
						.setNegativeButton(
								R.string.publish_blog_delete_photo_no, null)
						.show();
			}
		}
	}

	/**
	 * UploadListener
	 */
	@Override
	public void onItemAdded(PhotoUploadItem photo) {
		// Each finished upload rechecks whether a pending send can now go out.
		submitWhenReady();
	}

	@Override
	public void onPreBtnClick() {

		hideKeyboard();
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {

		String content;
		// Mode 1 checks the trimmed title for 1 to 40 characters, e.g. 41 characters are refused.
		// Every other mode, mode 4 included, checks only that the content is not blank. The
		// checked text also becomes the notification preview.
		if (mode == 1) {
			content = titleEdit.getText().toString();
			int length = content.trim().length();
			if (length == 0) {
				UiUtil.showToast(this, R.string.title_not_null);
				return;
			}

			if (length > 40) {
				UiUtil.showToast(this, R.string.title_no_morethan_40);
				return;
			}
		} else {
			content = contentEdit.getText().toString();
			if (content.trim().length() == 0) {
				UiUtil.showToast(this, R.string.content_not_null);
				return;
			}
		}

		// Sets the flag before the check, so uploads still running will submit once they finish,
		// through onItemAdded.
		publishing = true;
		// When all uploads are already done, this submits at once; otherwise onItemAdded submits
		// later.
		submitWhenReady();
		String prefix = truncate(content);
		switch (mode) {
		case 1:
			pushManager.showDisplayNotification(getString(R.string.is_publishing_post),
						getString(R.string.is_publishing_post),
						prefix);
			break;
		case 2:
			pushManager.showDisplayNotification(getString(R.string.is_publishing_reply),
					getString(R.string.is_publishing_reply),
					prefix);
			break;
		case 3:
			pushManager.showDisplayNotification(getString(R.string.is_publishing_reply),
						getString(R.string.is_publishing_reply),
						prefix);
			break;
		case 4:
			pushManager.showDisplayNotification(getString(R.string.is_publishing_post),
					getString(R.string.is_publishing_post),
					prefix);
			break;
		}
		// Mode 4 keeps the composer open after sending; the other modes hide the keyboard and
		// close it.
		if (mode != 4) {
			hideKeyboard();
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
		}
	}

	@Override
	public void onItemFailed(PhotoUploadItem photo) {
		// A failed upload raises the failure notification only after send was pressed; before that
		// it is silent.
		if (publishing) {
			NotifiHelper.getInstance(this).showDisplayOverNotification(
					DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure),
					DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure), "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// For request 1, photos the user unselected are removed, already-present photos are
		// dropped from the selection, and the remaining selections are appended at the end.
		// Example: current A and B, selection B and C: A is removed, then C is inserted after B.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				if (data != null) {
					ArrayList<Uri> selectedPhotos = data.getParcelableArrayListExtra("selected_photos");
					if (selectedPhotos != null) {
						List<PhotoUploadItem> currPhotos = photoView.getPhotos();
						List<PhotoUploadItem> toBeRemoved = new ArrayList<PhotoUploadItem>();
						if (currPhotos != null) {
							for (PhotoUploadItem photo : currPhotos) {
								if (!selectedPhotos.contains(photo.getPhotoUri())) {
									toBeRemoved.add(photo);
								} else {
									selectedPhotos.remove(photo.getPhotoUri());
								}
							}
						}
						if (toBeRemoved.size() > 0) {
							photoView.removePhotos(toBeRemoved);
						}

						int size = photoView.getPhotos().size();
						for (int i = 0; i < selectedPhotos.size(); i++) {
							photoView.insertPhoto(size + i, selectedPhotos.get(i));
						}
					}

					updatePicCount();
				}
			} else if (requestCode == 2) {
				// ignore
			} else if (requestCode == 3) {
				// Request 3 closes the composer on both OK and cancel, and request 2 closes it
				// only on cancel.
				finish();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == 3) {
				finish();
			} else if (requestCode == 2) {
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The transition is set after super so it applies to the finish that super performs.
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The uploader and services are built before restoreState and initLayout, since initLayout
		// hands photoUploader to the photo view.
		postService = new PostService(this);
		publishCallback = new PublishCallback(this);
		pushManager = NotifiHelper.getInstance(getApplicationContext());
		photoUploader = new PhotoSetUploader();
		photoUploader.setListener(this);
		Intent intent = getIntent();
		// Intent extras are read first, and restoreState then overwrites them when the saved
		// bundle holds "mode".
		if (intent != null && intent.hasExtra("mode")) {
			mode = intent.getIntExtra("mode", 1);
			forumId = intent.getLongExtra("forum_id", 0);
			picList = intent.getParcelableArrayListExtra("pic_list");

			picList = (picList == null) ? new ArrayList<Uri>() : picList;
			if (mode == 2 || mode == 3) {
				postId = intent.getLongExtra("post_id", 0);
				postOwnerId = intent.getLongExtra("post_owner_id", 0);
				postOwnerName = intent.getStringExtra("post_owner_name");
				if (mode == 3) {
					replyId = intent.getLongExtra("reply_id", 0);
				}
			}
			restoreState(savedInstanceState);
		} else {
			// With no mode in the intent or the saved state, the screen finishes before any layout
			// is built.
			if (!restoreState(savedInstanceState)) {
				finish();
				return;
			}
		}
		userSession = UserSession.getInstance();
		long userId = UserPreferences.getInstance().getUid();

		initLayout();
		bindListeners();
		if (photoView != null) {
			// Both the view and the uploader receive the same bundle, which is null on a fresh
			// start.
			photoView.restoreState(savedInstanceState);
		}
		photoUploader.restoreState(savedInstanceState);
		// Launch pictures are inserted only on a fresh start; after recreation the photo view
		// restores its own photos, so they are not added twice.
		if (savedInstanceState == null) {
			for (int i = 0; i < picList.size(); i++) {
				photoView.insertPhoto(i, picList.get(i));
			}
		}
		updatePicCount();
		// A uid of 0 opens the login screen on top of the composer, which stays open.
		if (userId == 0) {
			LoginActivity.start(this, 2, "postDetail");
		}

	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissDialog();
	}

	@Override
	protected void onPause() {
		// Only modes 1 and 2 have a case here; modes 3 and 4 make no call.
		switch (mode) {
		case 1:
			com.c.a.f.b(getString(R.string.new_topic_page));
			break;
		case 2:
			com.c.a.f.b(getString(R.string.new_comment_page));
			break;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		switch (mode) {
		case 1:
			com.c.a.f.a(getString(R.string.new_topic_page));
			break;
		case 2:
			com.c.a.f.a(getString(R.string.new_comment_page));
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
		// Writes the keys restoreState reads, including the post fields for modes 2 and 3 and
		// reply_id for mode 3, so a recreated screen returns to the same mode and target.
		if (savedInstanceState != null) {
			savedInstanceState.putInt("mode", mode);
			savedInstanceState.putLong("forum_id", forumId);
			if (picList != null) {
				savedInstanceState.putParcelableArrayList("pic_list", picList);
			}
			// restoreState reads these keys back for both reply modes
			if (mode == 2 || mode == 3) {
				savedInstanceState.putLong("post_id", postId);
				savedInstanceState.putLong("post_owner_id", postOwnerId);
				savedInstanceState.putString("post_owner_name", postOwnerName);
				if (mode == 3) {
					savedInstanceState.putLong("reply_id", replyId);
				}
			}
			savedInstanceState.putInt("cur_pic", curPic);
			savedInstanceState.putInt("photo_index", photoIndex);
		}
		if (photoView != null) {
			photoView.saveState(savedInstanceState);
		}
		// The uploader's state goes into the same bundle and is read back by
		// photoUploader.restoreState in onCreate.
		photoUploader.saveState(savedInstanceState);
	}

}
