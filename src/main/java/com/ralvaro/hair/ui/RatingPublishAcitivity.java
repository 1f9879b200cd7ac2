/*
 * Lets a user rate a product, write a comment and attach up to nine photos, then publishes the
 * review once every photo has uploaded. Photos go through a PhotoSetUploader that is shared with
 * the PhotoSetUploadView, and the uploader reports each finished or failed item back here. Tapping
 * send only validates, sets submitRequested and closes the screen. submitWhenReady then posts the
 * review either at once or when a later upload completes. Rating, comment, product id, photo list
 * and uploader state are saved and restored across recreation.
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
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.product.ColumnModel;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RatingPublishAcitivity extends BaseActivity implements UploadListener, 
			   PhotoOperationListener, NavigationListener{
	
	private TitleBar titleBar;
	//照片列表
	PhotoSetUploadView photoUploadView;
	//评论内容
	private EditText commentEdit;
	private RatingBar ratingBar;
	private TextView photoTipView;
	//模型
	private ColumnModel columnModel;
	//照片上传器
	private PhotoSetUploader uploader;
	//发布对话框
	private ProgressDialog progressDialog;
	//删除对话框
	private Dialog deleteDialog = null;
	
	private long productId = 0;
	private float rating = 0;
	private String commentText;
	
	/**
	 * Set only by a valid send tap. It gates both the publish call and the failure notification,
	 * so uploads that finish before the user sends publish nothing.
	 */
	private boolean submitRequested = false;
	
	NotifiHelper pushManager;
	
	private int currentPhotoIndex = -1;
	
	private ReviewCallback reviewCallback = new ReviewCallback(this);
	
	/**
	 * Shortens the comment for the notification text. Null or empty gives an empty string, up to
	 * 20 characters are kept unchanged, and a 25-character comment yields its first 20 characters.
	 */
	private String truncateComment(String comment) {
		String result = "";
		if (comment != null && comment.length() >= 1) {
			if (comment.length() > 20) {
				result = comment.substring(0, 20);
			} else {
				result = comment;
			}
		}
		return result;
	}
	
	public static void start(long productId, Context context) {
		Intent intent = new Intent(context, RatingPublishAcitivity.class);
		intent.putExtra("product_id", productId);
		context.startActivity(intent);
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.is_publishing);
		progressDialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Shows the photo count against the limit of nine that is also passed to the picker: 3 photos
	 * give the label followed by [3/9]. A null list counts as zero.
	 */
	void updatePhotoCount() {
		List<PhotoUploadItem> photos = photoUploadView.getPhotos();
		int count = photos == null ? 0 : photoUploadView.getPhotos().size();
		photoTipView.setText(getString(R.string.publish_pic_count) + "[" + count + "/9]");
	}

	@Override
	public void onItemAdded(PhotoUploadItem item) {
		submitWhenReady();
	}
	
	/**
	 * Both conditions must hold. If all photos are already uploaded, the review goes out at the
	 * send tap; otherwise the last successful upload, through onItemAdded, triggers it.
	 */
	private void submitWhenReady() {
		if (uploader.isAllUploaded() && submitRequested) {
			submitReview();
		}
	}
	
	private void submitReview() {
		String comment = commentEdit.getText().toString();
		// The rating bar's float is cast to int, so 3.5 stars are sent as 3.
		int rating = (int)ratingBar.getRating();
		// The uploader supplies the ids of the uploaded photos, and the outcome of the call is
		// handled by reviewCallback.
		columnModel.publishReview(productId, rating, comment, uploader.getUploadedIds(),reviewCallback);
	}

	@Override
	public void onItemFailed(PhotoUploadItem item) {
		if (submitRequested) {
			NotifiHelper.getInstance(this).showDisplayOverNotification(DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure), DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure), "");
		}
	}
	
	/**
	 * The reference is cleared only when the dialog is showing. A dialog that has already closed
	 * stays referenced until the next call replaces it.
	 */
	private void dismissDeleteDialog() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
	}

	@Override
	public void onPhotoRemoved(int index) {
		currentPhotoIndex = index;
		List<PhotoUploadItem> photos = photoUploadView.getPhotos();
		if (photos == null) {
			return;
		}
		// An index equal to the list size is the position past the last photo. It opens the picker
		// with request code 1, a limit of 9 and the current photo URIs, instead of asking to
		// delete.
		if (index == photos.size()) {
			ArrayList<Uri> uris = new ArrayList<Uri>();
			if (photos != null){
				for (PhotoUploadItem photo : photos) {
					uris.add(photo.getPhotoUri());
				}
			}
			PickPhotoActivity.start(this, 1, 9, uris);
		} else {

			// Any earlier delete dialog is closed first so only one is shown at a time. Confirming
			// hands the index to DeleteConfirmListener.
			dismissDeleteDialog();
			deleteDialog = new AlertDialog.Builder(this)
			.setTitle("")
			.setMessage(R.string.publish_blog_delete_photo)
			.setPositiveButton(R.string.publish_blog_delete_photo_yes, new DeleteConfirmListener(this, index))
			.setNegativeButton(R.string.publish_blog_delete_photo_no, null)
			.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		
		if (requestCode == 1 && data != null) {
			List<Uri> photos = data.getParcelableArrayListExtra("selected_photos");
			if (photos != null) {
				// Reconciles the picker's list with the current photos. Items whose URI is gone
				// are removed, and matching URIs are taken out of the returned list so only new
				// ones remain. For example, current A, B and returned B, C removes A, keeps B and
				// inserts C at index 1.
				List<PhotoUploadItem> uriList = photoUploadView.getPhotos();
				List<PhotoUploadItem> deletedItems = new ArrayList<PhotoUploadItem>();
				if (uriList != null) {
					for (PhotoUploadItem itemUri : uriList) {
						if (!photos.contains(itemUri.getPhotoUri())) {
							deletedItems.add(itemUri);
						} else {
							photos.remove(itemUri.getPhotoUri());
						}
					}
				}
				
				if (deletedItems.size() > 0) {
					photoUploadView.removePhotos(deletedItems);
				}
				
				// Read after the removal, so new photos are appended at the end of the trimmed
				// list.
				int photoIndex = photoUploadView.getPhotos().size();
				for (int i=0;i<photos.size();i++) {
					photoUploadView.insertPhoto(photoIndex+i, photos.get(i));					
				}
			}
			// Runs whenever request 1 returns data, even if the photo list extra is missing.
			updatePhotoCount();
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//push
		pushManager = NotifiHelper.getInstance(getApplicationContext());
		columnModel = new ColumnModel(getApplicationContext());
		//intent
		Intent intent = getIntent();
		if (intent != null) {
			productId = intent.getLongExtra("product_id", 0);
		}
		
		//saved instance state
		if (savedInstanceState != null) {
			// Saved values override the intent extra. Rating and comment are held in fields
			// because the views that display them are only created in initViews below.
			productId = savedInstanceState.getLong("key_product_id");
			rating = savedInstanceState.getFloat("key_rating");
			commentText = savedInstanceState.getString("key_comment", "");
		}
		
		//照片上传器
		uploader = new PhotoSetUploader();
		uploader.setListener(this);
		// Called with the bundle whether or not one exists, and before initViews hands the
		// uploader to the photo view.
		uploader.restoreState(savedInstanceState);
		initViews();
		if (savedInstanceState != null) {
			// Photo view state can only be restored after initViews has inflated the view.
			photoUploadView.restoreState(savedInstanceState);
		}
	}
	
	public void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rating_publish);
		titleBar = (TitleBar) findViewById(R.id.rating_titlebar);
		titleBar.setOnNavigationListener(this);
		titleBar.setNextBtnRes(R.drawable.actionbar_send);
		titleBar.setTitle("点评");
		
		ratingBar = (RatingBar)findViewById(R.id.rating_ratingbar);
		ratingBar.setRating(rating);
		
		commentEdit = (EditText)findViewById(R.id.rating_content);
		commentEdit.setText(commentText);
		photoTipView = (TextView) findViewById(R.id.rating_photo_tip);
		photoUploadView = (PhotoSetUploadView) findViewById(R.id.rating_photo_upload);
		photoUploadView.setPhotoSetUploader(uploader);
		photoUploadView.setPhotoOperationListener(this);

		initProgressDialog();
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys match the ones read back in onCreate.
		if (outState != null) {
			outState.putFloat("key_rating", ratingBar.getRating());
			outState.putLong("key_product_id", productId);
			outState.putString("key_comment", commentEdit.getText().toString());
		}
		
		if (photoUploadView != null) {
			photoUploadView.saveState(outState);
		}
		uploader.saveState(outState);
	}
	
	@Override
	public void onPreBtnClick(){
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
	
	@Override
	public void onNextBtnClick(){
		String comment = commentEdit.getText().toString();
		// A blank or whitespace-only comment is rejected before a zero rating is checked, and
		// either case keeps the screen open.
		if (comment.trim().length() == 0) {
			ToastUtil.show(this, R.string.content_not_null);
			return;
		} else if (ratingBar.getRating() <= 0) { 
			ToastUtil.show(this, R.string.rating_not_zero);
			return;
		} 
		// The flag is set before the readiness check, so a later onItemAdded can publish the
		// review if uploads are still pending.
		submitRequested = true;
		submitWhenReady();
		comment = truncateComment(comment);
		pushManager.showDisplayNotification(getString(R.string.is_publishing_review), getString(R.string.is_publishing_review), comment);
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onTitleClick() {
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected  void onPause() {
		com.c.a.f.b(getString(R.string.new_product_review_page));
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.a(getString(R.string.new_product_review_page));
	}

	@Override
	protected void onDestroy() {
		// Closes a showing delete dialog so it is not left attached to the window of a destroyed
		// activity.
		dismissDeleteDialog();
		super.onDestroy();
	}


}
