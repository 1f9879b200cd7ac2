/*
 * Screen for writing an answer to one question, whose id arrives as extra_question_id. The text is
 * capped at 500 characters, and a per-question draft is loaded from DraftStore on creation and
 * saved on destroy unless publishing was requested. Photos come from the camera (request 2), the
 * picker (request 1) and the viewer (request 3, which returns a deleted index). PhotoSetUploadView
 * shows the photos, and PhotoSetUploader uploads them and reports back through the UploadListener
 * callbacks. Publishing sends the text with the uploaded photo ids through PublishRequester,
 * asking for confirmation first while uploads are still pending.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.model.config.DraftStore;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.PublishRequester;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.push.NotificationHelper;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.MaxLengthTextWatcher;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.IoUtils;
import com.ralvaro.hair.util.UiUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity implements View.OnClickListener,
		UploadListener, PhotoOperationListener, NavigationListener {

	/**
	 * The caller receives the result in its own onActivityResult under requestCode.
	 */
	public static void launch(Activity activity, long questionId,
			int requestCode) {
		Intent intent = new Intent(activity, AnswerActivity.class);
		intent.putExtra("extra_question_id", questionId);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Stays 0 when the launching intent lacks the extra.
	 */
	long questionId = 0; // 待回答的问题ID
	/**
	 * Holds the camera output file between takePhoto and the camera result. It is saved across
	 * recreation so that the result can still find it.
	 */
	private File tempPhotoFile = null;
	private ArrayList<Uri> photoList = new ArrayList<Uri>();

	private EditText contentEditText = null;
	private TitleBar titleBar = null;

	private int currentPic = 0;
	private ProgressDialog progressDialog;

	private AnswerActivityHandler publishTask = null;
	private DraftStore draftStore = null;
	LoadingDialog publishController = null;
	private PublishRequester publishManager = null;

	private int photoIndex = -1;

	PhotoSetUploadView photoSetView;
	PhotoSetUploader photoUploader;
	private View takePhotoButton = null;
	private View pickPhotoButton = null;

	/**
	 * Set by the publish button and cleared when the user declines the confirmation. While true,
	 * the draft is not saved on destroy and upload failures raise a notification.
	 */
	private boolean publishRequested = false;

	/**
	 * Keys mirror onSaveInstanceState. With a null bundle the field defaults stay and false is
	 * returned. A missing photo list becomes an empty list so it can be saved again.
	 */
	private boolean restoreState(Bundle savedInstanceState) {
		boolean shouldRefreshList = false;
		if (savedInstanceState != null) {
			photoList = savedInstanceState.getParcelableArrayList("photo_list");
			photoList = photoList == null ? new ArrayList<Uri>() : photoList;
			currentPic = savedInstanceState.getInt("cur_pic");
			photoIndex = savedInstanceState.getInt("photo_index");
			String tempPhotoPath = savedInstanceState.getString("temp_photo_file");
			if (tempPhotoPath != null) {
				tempPhotoFile = new File(tempPhotoPath);
			}
			shouldRefreshList = true;
		}

		return shouldRefreshList;
	}

	/**
	 * Each view is looked up only while its field is null. This method needs draftStore and
	 * photoUploader to be set already, as onCreate arranges, because the draft is read here and
	 * the photo view receives the uploader.
	 */
	private void initViews() {
		setContentView(R.layout.answer_publish);
		if (titleBar == null) {
			titleBar = (TitleBar) findViewById(R.id.publisher_title_bar);
			titleBar.setNextBtnText(R.string.askactivity_publish);
			titleBar.setTitle(R.string.answeractivity_title);
			titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
		}

		if (contentEditText == null) {
			contentEditText = (EditText) findViewById(R.id.publisher_content);
			// The watcher gets the limit and a message formatted with the same 500, so the two
			// numbers must change together.
			contentEditText.addTextChangedListener(new MaxLengthTextWatcher(
					500, this, String.format(
							getString(R.string.text_too_long),
							Integer.valueOf(500))));
		}

		if (photoSetView == null) {
			photoSetView = (PhotoSetUploadView) findViewById(R.id.publisher_photo_upload_view);
			photoSetView.setPhotoSetUploader(photoUploader);
		}

		if (takePhotoButton == null) {
			takePhotoButton = findViewById(R.id.take_photo);
			takePhotoButton.setOnClickListener(this);
		}

		if (pickPhotoButton == null) {
			pickPhotoButton = findViewById(R.id.pick_photo);
			pickPhotoButton.setOnClickListener(this);
		}

		initProgressDialog();

		String answerDraft = draftStore.getAnswerDraft(questionId);
		if (answerDraft != null) {
			contentEditText.setText(answerDraft);
		}

		// Moves the cursor to the end of a restored draft; with no draft the length is 0.
		contentEditText.setSelection(contentEditText.length()); // 将光标移至最后
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.is_publishing);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void bindListeners() {
		photoSetView.setPhotoOperationListener(this);
		titleBar.setOnNavigationListener(this);
	}

	/**
	 * Does nothing unless publish was requested. If every photo is uploaded, it publishes and
	 * shows the loading dialog. Otherwise it asks first: AnswerDialogClickListener handles the
	 * positive button, and the negative one clears publishRequested so the draft is saved again on
	 * destroy.
	 */
	private void publishOrConfirm() {
		if (!publishRequested) {
			return;
		}

		if (photoUploader.isAllUploaded()) {
			publish();
			publishController.show(this);
		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setMessage(R.string.answer_pic_uploading)
					.setPositiveButton(R.string.answer_publish_for_sure,
							new AnswerDialogClickListener(this))
					.setNegativeButton(R.string.answer_publish_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									publishRequested = false;
								}
							})
					.create();
			alertDialog.show();
		}
	}

	/**
	 * Sends the current text, not the saved draft, with only the ids of photos already uploaded;
	 * publishTask is passed along with the request.
	 */
	final void publish() {
		final String content = contentEditText.getText().toString();

		publishManager.requestAnswer(questionId, content,
				photoUploader.getUploadedIds(), publishTask);
	}

	private void takePhoto() {
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The file is named by the current time in milliseconds. Any existing file of that name is
		// deleted and an empty one created for the camera to fill. A failure of createNewFile is
		// ignored and the camera is still started.
		tempPhotoFile = BitmapUtils.createImageFile(System.currentTimeMillis()
				+ ".jpg");

		if (tempPhotoFile != null) {
			if (tempPhotoFile.exists()) {
				tempPhotoFile.delete();
			}

			try {
				tempPhotoFile.createNewFile();
			} catch (IOException e) {
			}
			capture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(tempPhotoFile));
			startActivityForResult(capture, 2);
		} else {
			// Without a file no photo can be taken, so after the toast the whole activity
			// finishes.
			UiUtil.showToastOnUiThread(this, R.string.storage_not_enough,
					Toast.LENGTH_SHORT);
			finish();
		}

	}

    /**
     * Despite its name, it deletes the stored draft for this question and returns nothing.
     */
    public void isAppForeground() {
        draftStore.removeAnswerDraft(questionId);
    }

    @Override
	public void onPhotoRemoved(int position) {
		List<PhotoUploadItem> items = photoSetView.getPhotos();
		// The cell after the last photo adds one, as the pick button does.
		if (items != null && position == items.size()) {
			onClick(pickPhotoButton);
			return;
		}
		// Every photo Uri is passed so the viewer can page through them, opening at position; its
		// result is handled in onActivityResult case 3.
		ArrayList<PicInfo> picInfoList = new ArrayList<PicInfo>();

		if (items != null) {
			for (PhotoUploadItem item : items) {
				picInfoList.add(PicInfo.create(item.getPhotoUri().toString()));
			}
		}

		ViewPhotoActivity.launchForResult(this, picInfoList, position,
				3);
	}

	@Override
	public void onItemAdded(PhotoUploadItem item) {
		// runOnUiThread makes the refresh run on the UI thread, whichever thread reports the item.
		runOnUiThread(new AnswerRefreshRunnable(this));
	}

    public void saveDraft() {
        draftStore.saveAnswerDraft(questionId, contentEditText.getText()
				.toString());
	}

    @Override
    public void onItemFailed(PhotoUploadItem item) {
        // Failures before publishing are silent. After a publish request a timed notification is
        // shown, which NotificationHelper removes after four seconds; ticker and title use the
        // same string.
        if (publishRequested) {

            NotificationHelper.getInstance(AnswerActivity.this).showSimpleNotification(
                    DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure),
                    DbnApp.getAppContext().getString(R.string.publish_blog_submit_failure), "");
        }
    }

    @Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onNextBtnClick() {
		String text = contentEditText.getText().toString();

		// Whitespace-only text is rejected like empty text, and publishRequested stays unchanged.
		if (text.trim().length() == 0) {
			UiUtil.showToast(AnswerActivity.this, R.string.content_not_null);
			return;
		}

		publishRequested = true;
		publishOrConfirm();
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK is ignored, so a cancelled camera leaves the empty temp
		// file in place.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case 2:

			// When the result carries a bitmap under "data", it overwrites tempPhotoFile as a JPEG
			// at quality 100 and is then recycled. A FileNotFoundException is ignored and the file
			// is still added.
			if (data != null && data.getParcelableExtra("data") != null) {
				Bitmap bitmap = data.getParcelableExtra("data");

				FileOutputStream fOut = null;
				if (bitmap != null && tempPhotoFile != null) {
					if (tempPhotoFile != null) {
						try {
							fOut = new FileOutputStream(tempPhotoFile);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
									fOut);
							bitmap.recycle();
						} catch (FileNotFoundException e) {
						} finally {
							IoUtils.closeQuietly(fOut);
						}
					}

					final Uri cropedTempUri = Uri.fromFile(tempPhotoFile);

					// New photos are appended: pos equals the current count, so with 2 photos the
					// new one goes to position 2.
					final int pos = photoSetView.getPhotos().size();

					// If BitmapUtils.insertImage gives no Uri, the plain file Uri is used instead;
					// either way the chosen Uri is inserted and scanned.
					Uri insertedUri = BitmapUtils.insertImage(
							AnswerActivity.this, cropedTempUri, tempPhotoFile);
					if (insertedUri != null) {
						photoSetView.insertPhoto(pos, insertedUri);
						BitmapUtils.scanFile(AnswerActivity.this, insertedUri,
								0);
					} else {
						photoSetView.insertPhoto(pos, cropedTempUri);
						BitmapUtils.scanFile(AnswerActivity.this,
								cropedTempUri, 0);
					}

				}

				// the camera wrote the photo straight into the output file
			} else if (tempPhotoFile != null) {
				final Uri cropedTempUri = Uri.fromFile(tempPhotoFile);

				final int pos = photoSetView.getPhotos().size();

				Uri insertedUri = BitmapUtils.insertImage(AnswerActivity.this,
						cropedTempUri, tempPhotoFile);
				if (insertedUri != null) {
					photoSetView.insertPhoto(pos, insertedUri);
					BitmapUtils.scanFile(AnswerActivity.this, insertedUri, 0);
				} else {
					photoSetView.insertPhoto(pos, cropedTempUri);
					BitmapUtils.scanFile(AnswerActivity.this, cropedTempUri, 0);
				}
			}
			break;

		case 1:
			if (data != null) {
				// The picker returns the full selection. Existing photos missing from it are
				// removed, and those still present are removed from pickedPhotos, so only new ones
				// are appended after the kept ones. For example, current A, B, C with picked B, D
				// removes A and C, leaves pickedPhotos as D, and inserts D at index 1.
				final ArrayList<Uri> pickedPhotos = data
						.getParcelableArrayListExtra("selected_photos");

				if (pickedPhotos != null) {
					final List<PhotoUploadItem> uploadItems = photoSetView
							.getPhotos();
					final List<PhotoUploadItem> toRemoveItems = new ArrayList<PhotoSetUploader.PhotoUploadItem>();
					if (uploadItems != null) {
						for (PhotoUploadItem item : uploadItems) {
							if (!pickedPhotos.contains(item.getPhotoUri())) {
								toRemoveItems.add(item);
							} else {
								pickedPhotos.remove(item.getPhotoUri());
							}
						}
					}

					if (toRemoveItems.size() > 0) {
						photoSetView.removePhotos(toRemoveItems);
					}

					int currentPhotoCount = photoSetView.getPhotos().size();
					for (int i = 0; i < pickedPhotos.size(); ++i) {
						photoSetView.insertPhoto(currentPhotoCount + i,
								pickedPhotos.get(i));
					}
				}
			}
			break;

		case 3:
			if (data != null) {
				// -1 is the default when the viewer removed nothing.
				final int deleted = data.getIntExtra("data", -1);
				if (deleted != -1) {
					photoSetView.removePhotoAt(deleted);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The custom exit animation is applied after the default back handling finishes the
		// screen.
		overridePendingTransition(R.anim.top_in, R.anim.top_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pick_photo:
			// With a null photo list the picker is not opened. The Uris already shown are passed
			// in, and request code 1 matches the case in onActivityResult that reads
			// selected_photos.
			final List<PhotoUploadItem> uploadItems = photoSetView.getPhotos();
			if (uploadItems != null) {
				final ArrayList<Uri> existedUris = new ArrayList<Uri>();
				if (uploadItems != null) {
					for (PhotoUploadItem item : uploadItems) {
						existedUris.add(item.getPhotoUri());
					}
				}
				PickPhotoActivity
						.start(this,
								1,
								8, existedUris);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
			break;

		case R.id.take_photo:
			takePhoto();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Helpers are created before initViews, which reads the draft store and hands
		// photoUploader to the photo view.
		publishController = LoadingDialog.getInstance();
		publishManager = new PublishRequester(this);
		publishTask = new AnswerActivityHandler(this);

		photoUploader = new PhotoSetUploader();
		photoUploader.setListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			this.questionId = intent.getLongExtra("extra_question_id",
					0);
		}

		draftStore = DraftStore.getInstance();

		// Restored fields are in place before the views and draft are set up. The photo view and
		// uploader then restore their own state from the same bundle.
		restoreState(savedInstanceState);
		initViews();
		bindListeners();

		if (photoSetView != null) {
			photoSetView.restoreState(savedInstanceState);
		}

		photoUploader.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
        // After a publish request the text is not saved, so any earlier stored draft stays as it
        // was.
        if (!publishRequested) {
            saveDraft();
        }
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (null != outState) {
			if (null != photoList) {
				outState.putParcelableArrayList("photo_list", photoList);
			}

			outState.putInt("cur_pic", currentPic);
			outState.putInt("photo_index", photoIndex);
			// The temp file's path is saved so that a camera result delivered after recreation can
			// still be read.
			if (tempPhotoFile != null) {
				outState.putString("temp_photo_file", tempPhotoFile.getAbsolutePath());
			}
		}

		// The photo view and uploader write their own state into the same bundle, which onCreate
		// reads back.
		if (photoSetView != null) {
			photoSetView.saveState(outState);
		}

		photoUploader.saveState(outState);
	}
}
