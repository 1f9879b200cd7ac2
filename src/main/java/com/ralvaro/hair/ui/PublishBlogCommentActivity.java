/*
 * Lets a user comment on a blog post or on works, or reply to an earlier comment, with text and up
 * to nine photos. startForBlog and startForReply pass the target id and publish type and, for
 * replies, the parent comment id and commenter name. onCreate reads these from the intent, lets
 * saved state override them, and only then builds the views, so the title and the "@name" header
 * follow the restored values. Photo picking, delete confirmation and upload tracking run through a
 * PhotoSetUploader shared with a PhotoSetUploadView. trySubmit waits for a pending flag and for
 * all uploads, then sends a blog or works comment request through TaskExecutor. A user who is not
 * logged in is sent to login with request code 20001, and cancelling it closes the screen.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddHairStylistBlogCommentRequest;
import com.ralvaro.hair.api.AddHairStylistBlogCommentRequest$Builder;
import com.ralvaro.hair.api.AddHairStylistWorksCommentRequest;
import com.ralvaro.hair.api.AddHairStylistWorksCommentRequest$Builder;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.IdListUtils;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class PublishBlogCommentActivity extends SherlockBaseActivity
	implements UploadListener, PhotoOperationListener {
	
	/**
	 * 一些必备的控件
	 */
	private EditText contentEdit;
	private TextView photoCounter;
	private TextView titleView;
	PhotoSetUploadView photoUploadView;
	
	// 上传器
	private PhotoSetUploader photoUploader;
	private MenuItem publishMenuItem;
	
	/**
	 * Last position reported by onPhotoRemoved, saved and restored under "photo_index"; -1 until a
	 * slot is tapped.
	 */
	private int photoIndex = -1;
	
	/**
	 * 1 selects the blog comment title and request, 2 the works comment ones. onCreate replaces
	 * this default with the intent value, which falls back to 0, and for 0 neither a title nor a
	 * request is chosen.
	 */
	int publishType = 1;
	/**
	 * Id of the post or works being commented on, read from the "id" extra.
	 */
	long targetId = 0;
	/**
	 * Parent comment id; 0 means a top-level comment, and any other value picks the reply form of
	 * both request builders.
	 */
	long commentId = 0;
	
	private String commenterName = "";
	private Dialog deleteDialog = null;
	
	/**
	 * While false, finished uploads send nothing; trySubmit reads it after each upload.
	 */
	boolean submitPending = false;
	
	private void initViews() {
		setContentView(R.layout.publish_blog_comment);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Types other than 1 and 2 leave the action bar title as it is.
		if (publishType == 1) {
			getSupportActionBar().setTitle(R.string.publish_blog_comment_activity_label);
		} else if (publishType == 2){
			getSupportActionBar().setTitle(R.string.publish_works_comment_activity_label);
		}
		photoUploadView = (PhotoSetUploadView)findViewById(R.id.publish_blog_comment_photo_upload_view);
		titleView = (TextView)findViewById(R.id.publish_blog_comment_title);
		contentEdit = (EditText)findViewById(R.id.publish_blog_comment_content);
		photoCounter = (TextView)findViewById(R.id.publish_blog_comment_add_photo_counter);
	}
	
	/**
	 * No comment_id or commenter_name extras are sent, so onCreate reads commentId as 0 and gets a
	 * null name, which gives a top-level comment with the header hidden.
	 */
	public static void startForBlog(Context context,
			long postId,
			int puslishType) {
		Intent intent = new Intent(context, PublishBlogCommentActivity.class);
		intent.putExtra("id", postId);
		intent.putExtra("publish_type", puslishType);
		context.startActivity(intent);
	}
	
	/**
	 * Every key written here is read back in onCreate and written again in onSaveInstanceState, so
	 * a reply keeps its parent after recreation.
	 */
	public static void startForReply(Context context,
			long postId,
			long parentCommentId,
			String parentCommenterName,
			int puslishType) {
		Intent intent = new Intent(context, PublishBlogCommentActivity.class);
		intent.putExtra("id", postId);
		intent.putExtra("comment_id", parentCommentId);
		intent.putExtra("commenter_name", parentCommenterName);
		intent.putExtra("publish_type", puslishType);
		context.startActivity(intent);
	}	
	
	private void bindPhotoListener() {
		photoUploadView.setPhotoOperationListener(this);
	}
	
	/**
	 * 检测登陆以及网络状况
	 * @return true: 通过， false：不通过
	 */
	final boolean checkLoginAndNetwork() {
		// A uid below 1 means no signed-in user. This login uses request code 0, which
		// onActivityResult does not act on, so cancelling it keeps the screen open, unlike the
		// 20001 login from onCreate.
		if (UserPreferences.getInstance().getUid() < 1) {
			LoginActivity.start(PublishBlogCommentActivity.this, 0,
					"postDetail");
		} else if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(), R.string.network_not_avilable);
		} else {
			return true;
		}
		return false;
	}
	
	final void hideKeyboard() {
		InputMethodManager mnm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Skips the call when the editor has not been bound yet.
		if (contentEdit != null) {
			mnm.hideSoftInputFromWindow(contentEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 更新已经选择的图片数量
	 */
	final void updatePhotoCounter() {
		List<PhotoUploadItem> photos = this.photoUploadView.getPhotos();
		int selected = photos == null ? 0 : photos.size();
		// Shows the count against the nine-photo limit also passed to PickPhotoActivity; two
		// photos read "(2/9)".
		photoCounter.setText("(" + selected + "/9)");
	}
	
	/**
	 * 验证发布所需要的内容 
	 */
	final boolean validateContent() {
		// Only a zero-length string fails; text made only of spaces passes.
		if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtil.show(this, R.string.publish_blog_comment_params_no_content);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Both conditions must hold before anything is sent; the publish type then picks the request,
	 * and a type other than 1 or 2 sends nothing.
	 */
	final void trySubmit() {
		if (photoUploader.isAllUploaded() && submitPending) {
			if (publishType == 1) {
				submitBlogComment();
			} else if (publishType == 2) {
				submitWorksComment();
			}		
		}
	}
	
	private AddHairStylistBlogCommentRequest buildBlogCommentRequest() {
		AddHairStylistBlogCommentRequest$Builder builder = null;
		// A nonzero commentId selects the builder that carries the parent comment; otherwise the
		// comment is top-level. In both forms the uploaded photo ids are joined into one string.
		if (commentId != 0) {
			builder = new AddHairStylistBlogCommentRequest$Builder(
					targetId, commentId, contentEdit.getText().toString());
		} else {
			builder = 
					new AddHairStylistBlogCommentRequest$Builder(
							targetId, contentEdit.getText().toString());
		}
		
		builder.setPics(IdListUtils.join(photoUploader.getUploadedIds()));
		return builder.create();
	}
	
	private AddHairStylistWorksCommentRequest buildWorksCommentRequest() {
		AddHairStylistWorksCommentRequest$Builder builder = null;
		// Makes the same parent-or-top-level choice as the blog comment builder, for the works
		// comment request.
		if (commentId != 0) {
			builder = new AddHairStylistWorksCommentRequest$Builder(
					targetId, commentId, contentEdit.getText().toString());
		} else {
			builder = 
					new AddHairStylistWorksCommentRequest$Builder(
							targetId, contentEdit.getText().toString());
		}
		
		builder.setPics(IdListUtils.join(photoUploader.getUploadedIds()));
		return builder.create();
	}
	
	private void submitBlogComment() {
		AddHairStylistBlogCommentRequest request = buildBlogCommentRequest();
		// The request runs on TaskExecutor, wrapped in a callback that is given this activity.
		TaskExecutor.getInstance().execute(new BlogCommentSubmitCallback(this, request));
	}
	
	private void submitWorksComment() {
		AddHairStylistWorksCommentRequest request = buildWorksCommentRequest();
		TaskExecutor.getInstance().execute(new WorksCommentSubmitCallback(this, request));
	}

	private void dismissDeleteDialog() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
	}

	/**
	 * Handles each tap the view reports: a position equal to the photo count is the add slot past
	 * the last photo, and any smaller position is an existing photo.
	 */
	@Override
	public void onPhotoRemoved(int position) {
		photoIndex = position;
		List<PhotoUploadItem> photos = photoUploadView.getPhotos();
		if (photos != null) {
			if (position == photos.size()) {
				ArrayList<Uri> selected = new ArrayList<Uri>();
				if (photos != null) {
					for (PhotoUploadItem photo : photos) {
						selected.add(photo.getPhotoUri());
					}
				}
				// The current URIs go along so the picker opens with them chosen; request code 1
				// brings its result to the merge in onActivityResult.
				PickPhotoActivity.start(this, 1, 9, selected);
			} else {
				dismissDeleteDialog();
				// Deletion happens only on confirmation, through CommentDeletePhotoListener with
				// the tapped position; any earlier dialog is closed first.
				deleteDialog = new AlertDialog.Builder(this).setTitle("")
						.setMessage(R.string.publish_blog_delete_photo)
						.setPositiveButton(R.string.publish_blog_delete_photo_yes, 
								new CommentDeletePhotoListener(this, position))
						.setNegativeButton(R.string.publish_blog_delete_photo_no, null).show();
			}
		}
	}

	@Override
	public void onItemAdded(PhotoUploadItem item) {
		trySubmit();
	}

	@Override
	public void onItemFailed(PhotoUploadItem item) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					if (data != null) {
						// check duplicate
						ArrayList<Uri> selected = 
								data.getParcelableArrayListExtra("selected_photos");
						// Merges the picker's full selection into the view: photos no longer
						// chosen are removed, URIs already shown are struck out, and the rest are
						// appended. With [P, Q] shown and [Q, R, S] returned, P is removed, the
						// list becomes [R, S], and they are inserted at positions 1 and 2.
						if (selected != null) {
							List<PhotoUploadItem> photos = photoUploadView.getPhotos();
							List<PhotoUploadItem> deleted = new ArrayList<PhotoUploadItem>();
							if (photos != null) {
								for (PhotoUploadItem item : photos) {
									if (!selected.contains(item.getPhotoUri())) {
										deleted.add(item);
									} else {
										selected.remove(item.getPhotoUri());
									}
								}
							}
							if (deleted.size() > 0) {
								photoUploadView.removePhotos(deleted);
							}
							int start = photoUploadView.getPhotos().size();
							for (int i = 0; i < selected.size(); i++) {
								photoUploadView.insertPhoto(start + i, selected.get(i));
							}
						}
						updatePhotoCounter();
					}
					break;
			}
		} else {
			// Cancelling the login started from onCreate closes the screen; other cancelled
			// requests are ignored.
			if (requestCode == 20001) {
				finish();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoUploader = new PhotoSetUploader();
		photoUploader.setListener(this);
		
		Intent intent = getIntent();
		if (intent != null) {
			// Intent values come first; a missing publish_type reads as 0 and a missing comment_id
			// as 0.
			publishType = intent.getIntExtra("publish_type", 0);
			commenterName = intent.getStringExtra("commenter_name");
			targetId = intent.getLongExtra("id", 0);
			commentId = intent.getLongExtra("comment_id", 0);
		}
		
		// Saved values replace the intent values, so the screen keeps its target and parent after
		// recreation.
		if (savedInstanceState != null) {
			photoIndex = savedInstanceState.getInt("photo_index");
			publishType = savedInstanceState.getInt("publish_type");
			targetId = savedInstanceState.getLong("id", 0);
			commentId = savedInstanceState.getLong("comment_id", 0);
			commenterName = savedInstanceState.getString("commenter_name");
		}
		// Views are built only after the fields are settled, because initViews reads publishType
		// to choose the title.
		initViews();
		bindPhotoListener();
		
		photoUploadView.setPhotoSetUploader(photoUploader);
		photoUploadView.restoreState(savedInstanceState);
		photoUploader.restoreState(savedInstanceState);
		
		// TextUtils.isEmpty treats null as empty, so a launch through startForBlog, which sends no
		// name, hides the header.
		if (!TextUtils.isEmpty(commenterName)) {
			titleView.setText("@" + commenterName);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
		
		if (!UserSession.getInstance().isLoggedIn()) {
			// The screen still opens behind the login; the login result decides in
			// onActivityResult whether it stays.
			LoginActivity.start(this, 20001, "postDetail");
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		publishMenuItem = menu.add(R.string.publisher_publish)
				.setIcon(R.drawable.actionbar_finish);
		publishMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		// Clicks on the publish item are handled by CommentPublishMenuListener, which is given
		// this activity.
		publishMenuItem.setOnMenuItemClickListener(new CommentPublishMenuListener(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// The delete dialog is closed before the superclass teardown, and the keyboard is hidden
		// afterwards using the editor's window token.
		dismissDeleteDialog();
		super.onDestroy();
		hideKeyboard();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Hides the keyboard before the up button closes the screen; other items go to the
				// superclass.
				hideKeyboard();
				finish();
				return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the same five keys that onCreate reads back from a saved bundle; the view and
		// uploader then add their own state.
		if (outState != null) {
			outState.putInt("photo_index", photoIndex);
			outState.putInt("publish_type", publishType);
			outState.putLong("id", targetId);
			outState.putLong("comment_id", commentId);
			outState.putString("commenter_name", commenterName);
		}
		photoUploadView.saveState(outState);
		photoUploader.saveState(outState);
	}
}
