/*
 * Lets a user write a blog post with up to nine photos and publish it. onCreate connects a
 * PhotoSetUploader to this activity, which hears upload results, and to the PhotoSetUploadView,
 * which reports taps back through onPhotoRemoved; both restore and save their own state alongside
 * the activity. Tapping the slot after the last photo opens PickPhotoActivity, whose result is
 * merged into the view, and tapping a photo asks before deleting it. Publishing needs a pending
 * flag and all photos uploaded; trySubmit checks both after each upload and then runs
 * BlogSubmitCallback on TaskExecutor. A user who is not logged in is sent to login with request
 * code 10001, and cancelling that login closes this screen.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddHairStylistBlogRequest;
import com.ralvaro.hair.api.AddHairStylistBlogRequest$Builder;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.IdListUtils;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class PublishBlogActivity extends SherlockBaseActivity
	implements UploadListener, PhotoOperationListener {
	
	/**
	 * 一些必备的控件
	 */
	private EditText contentEdit;
	private TextView photoCounter;
	PhotoSetUploadView photoUploadView;
	private MenuItem publishMenuItem;
	/**
	 * Last position reported by onPhotoRemoved, kept across recreation under "photo_index"; -1
	 * until a photo slot is tapped.
	 */
	private int photoIndex = -1; 

	// 上传器
	private PhotoSetUploader photoUploader;
	
	/**
	 * While false, finished uploads send nothing and failed uploads raise no notification;
	 * trySubmit and onItemFailed both read it.
	 */
	boolean submitPending = false;
	private Dialog deleteDialog = null;
	
	/**
	 * The reference is cleared only when the dialog is still showing, so one already closed by its
	 * own buttons stays referenced until the next dialog replaces it.
	 */
	private void dismissDeleteDialog() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
	}
	
	/**
	 * 检测登陆以及网络状况
	 * 
	 * @return true: 通过， false：不通过
	 */
	final boolean checkLoginAndNetwork() {
		// A uid below 1 means no signed-in user. This login uses request code 0, which
		// onActivityResult does not act on, so cancelling it keeps the screen open, unlike the
		// 10001 login started from onCreate.
		if (UserPreferences.getInstance().getUid() < 1) {
			LoginActivity.start(PublishBlogActivity.this, 0,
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
	
	private void initViews() {
		setContentView(R.layout.publish_blog);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		photoUploadView = (PhotoSetUploadView)findViewById(R.id.publish_blog_photo_upload_view);
		contentEdit = (EditText)findViewById(R.id.publish_blog_content);
		photoCounter = (TextView)findViewById(R.id.publish_blog_add_photo_counter);
	}
	
	
	private void bindPhotoListener() {
		photoUploadView.setPhotoOperationListener(this);
	}
	
	/**
	 * 更新已经选择的图片数量
	 */
	final void updatePhotoCounter() {
		List<PhotoUploadItem> photos = this.photoUploadView.getPhotos();
		int selected = photos == null ? 0 : photos.size();
		// Shows the count against the nine-photo limit that is also passed to PickPhotoActivity;
		// three photos read "(3/9)".
		photoCounter.setText("(" + selected + "/9)");
	}
	
	/**
	 * 验证发布所需要的内容 
	 */
	final boolean validateContent() {
		// Only a zero-length string fails; text made only of spaces passes.
		if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtil.show(this, R.string.publish_blog_params_no_content);
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Publishing needs both a pending request from the user and every photo uploaded.
	 * onItemAdded calls this after each photo, so whichever of the two happens last sends the
	 * request.
	 */
	final void trySubmit() {
		if (photoUploader.isAllUploaded() &&
				submitPending) {
			Logger.debug("--------------------------------submit publish blog request-------------------------------");
			submitBlog();
		}
	}
	
	/**
	 * The title argument is always empty, and the pictures are the uploader's finished ids joined
	 * into one string by IdListUtils.
	 */
	private AddHairStylistBlogRequest buildRequest() {
		AddHairStylistBlogRequest$Builder builder = 
				new AddHairStylistBlogRequest$Builder("",
						contentEdit.getText().toString());
		builder.setPics(IdListUtils.join(photoUploader.getUploadedIds()));
		return builder.create();
	}
	
	private void submitBlog() {
		AddHairStylistBlogRequest request = buildRequest();
		TaskExecutor.getInstance().execute(new BlogSubmitCallback(this, request));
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
				// The current URIs go along so the picker opens with them already chosen; request
				// code 1 routes its result to the merge in onActivityResult.
				PickPhotoActivity.start(this, 1, 9, selected);
			} else {
				dismissDeleteDialog();
				// Deletion happens only on confirmation, through BlogDeletePhotoListener with the
				// tapped position; any earlier dialog is closed first so at most one is open.
				deleteDialog = new AlertDialog.Builder(this).setTitle("")
						.setMessage(R.string.publish_blog_delete_photo)
						.setPositiveButton(R.string.publish_blog_delete_photo_yes, 
								new BlogDeletePhotoListener(this, position))
						.setNegativeButton(R.string.publish_blog_delete_photo_no, null).show();
			}
		}
	}


	@Override
	public void onItemAdded(PhotoUploadItem item) {
		Logger.debug("---------------Try to submit in onComplete");
		trySubmit();
	}


	@Override
	public void onItemFailed(PhotoUploadItem item) {
		// Failures before publishing is pending stay silent; after that a notification uses the
		// failure string as both its title and its text.
		if (submitPending) {
			NotifiHelper.getInstance(this).showDisplayOverNotification(
					DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure),
					DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure),
					"");
		}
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
						// chosen are removed, URIs already shown are struck from the list, and the
						// rest are appended. With [A, B, C] shown and [B, C, D] returned, A is
						// removed, the list becomes [D], and D is inserted at position 2.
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
			// Cancelling the login started from onCreate closes the screen; any other cancelled
			// request is ignored.
			if (requestCode == 10001) {
				finish();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoUploader = new PhotoSetUploader();
		photoUploader.setListener(this);
		
		// 初始化界面，绑定事件
		initViews();
		bindPhotoListener();
		
		// 恢复信息
		photoUploadView.setPhotoSetUploader(photoUploader);
		// The uploader is attached to the view before either restores, and both read the same
		// bundle that onSaveInstanceState fills.
		photoUploadView.restoreState(savedInstanceState);
		photoUploader.restoreState(savedInstanceState);
		
		if (savedInstanceState != null) {
			photoIndex = savedInstanceState.getInt("photo_index");
		}
		
		// 未登录跳转到登录界面
		if (!UserSession.getInstance().isLoggedIn()) {
			// The screen still opens behind the login; the login result decides in
			// onActivityResult whether it stays.
			LoginActivity.start(this, 10001, "postDetail");
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		publishMenuItem = menu.add(R.string.publisher_publish)
				.setIcon(R.drawable.actionbar_finish);
		publishMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		// Clicks on the publish item are handled by PublishMenuListener, which is given this
		// activity.
		publishMenuItem.setOnMenuItemClickListener(new PublishMenuListener(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();	
		// Closes any open delete dialog so it does not outlive the activity's window.
		dismissDeleteDialog();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			// The up button only closes the screen; other items go to the superclass.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putInt("photo_index", photoIndex);
		}
		// The view and the uploader save into the same bundle that onCreate passes back to them.
		photoUploadView.saveState(outState);
		photoUploader.saveState(outState);
	}
}
