/*
 * A publishing screen where a logged-in user picks photos and tags a hair work with quality,
 * volume, face shape, wave, colour and length. Photos live in a PhotoSetUploadView that shares one
 * PhotoSetUploader with this activity, which listens to it. Each uploaded item calls
 * publishIfReady, which submits only once every photo is uploaded and submitPending is true.
 * Toggle options store their value as the view's selected state, while colour and length are
 * picked from context menus that overwrite placeholder text. buildSubmitRequest reads all of this
 * into a SubmitWorkRequest, and submitWork hands it to TaskExecutor.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SubmitWorkRequest;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.model.publish.UploadListener;
import com.ralvaro.hair.ui.view.PhotoOperationListener;
import com.ralvaro.hair.ui.view.PhotoSetUploadView;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.IdListUtils;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.model.work.WorkCategoryManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PublishWorkActivity extends SherlockBaseActivity implements
		View.OnClickListener, UploadListener, PhotoOperationListener {

	/**
	 * The photo list from getPhotos drives the counter, validation, the picker's preselection and
	 * the photo order on screen.
	 */
	PhotoSetUploadView photoSetUploadView;
	private TextView photoCounter;
	private EditText descriptionEdit;
	
	private TextView hairQualitySoft;
	private TextView hairQualityModerate;
	private TextView hairQualityHard;
	private TextView hairNumMany;
	private TextView hairNumModerate;
	private TextView hairNumFew;
	private TextView featureCircle;
	private TextView featureEllipse;
	private TextView featureSquare;
	private TextView featureRhomb;
	private TextView featureTriangle;
	private TextView waveSlight;
	private TextView waveStrong;
	private TextView waveNone;
	private TextView hairColor;
	private TextView hairLength;
	
	private MenuItem publishMenuItem;
	
	private PhotoSetUploader photoSetUploader;
	private List<String> colorNames;

	/**
	 * Last position passed to onPhotoRemoved, -1 until then; it is saved under "photo_index" and
	 * restored in onCreate, so both keys must stay equal.
	 */
	private int photoIndex = -1;

	/**
	 * publishIfReady submits only while this is true; it starts false, so finished uploads alone
	 * never publish.
	 */
	boolean submitPending = false;
	/**
	 * Kept so an old delete confirmation can be dismissed before a new one is shown and when the
	 * activity is destroyed.
	 */
	private Dialog confirmDialog = null;

	/**
	 * Check if the client can publish this work
	 * @return true : can publish, else not
	 */
	final boolean canPublish() {
		boolean ret = false;

		// A uid below 1 counts as not logged in; login starts with request code 0, which
		// onActivityResult has no branch for, so the result is ignored.
		if (UserPreferences.getInstance().getUid() < 1L) {
			LoginActivity.start(this, 0, "postDetail");
		} else if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.show(getApplicationContext(),
					R.string.network_not_avilable);
		} else {
			ret = true;
		}

		return ret;
	}
	
	final void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (descriptionEdit != null) {
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	private void initViews() {
		// The layout must be set before any findViewById call, or every lookup returns null; the
		// ids, including spellings like ecllipse and itriangle, must match the layout.
		setContentView(R.layout.publish_work);
		
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		photoSetUploadView = (PhotoSetUploadView) findViewById(R.id.publish_work_add_photo_list);
		photoCounter = (TextView) findViewById(R.id.publish_work_add_photo_counter);
		descriptionEdit = (EditText) findViewById(R.id.publish_work_description);
		hairQualitySoft = (TextView) findViewById(R.id.publish_work_hair_quality_soft);
		hairQualityModerate = (TextView) findViewById(R.id.publish_work_hair_quality_moderate);
		hairQualityHard = (TextView) findViewById(R.id.publish_work_hair_quality_hard);
		
		hairNumMany = (TextView) findViewById(R.id.publish_work_hair_num_many);
		hairNumModerate = (TextView) findViewById(R.id.publish_work_hair_num_moderate);
		hairNumFew = (TextView) findViewById(R.id.publish_work_hair_num_few);
		
		featureCircle = (TextView) findViewById(R.id.publish_work_feature_circle);
		featureEllipse = (TextView) findViewById(R.id.publish_work_feature_ecllipse);
		featureSquare = (TextView) findViewById(R.id.publish_work_feature_square);
		featureTriangle = (TextView) findViewById(R.id.publish_work_feature_itriangle);
		featureRhomb = (TextView) findViewById(R.id.publish_work_feature_rhomb);
		
		waveNone = (TextView) findViewById(R.id.publish_work_wave_none);
		waveSlight = (TextView) findViewById(R.id.publish_work_wave_slight);
		waveStrong = (TextView) findViewById(R.id.publish_work_wave_strong);
		
		hairColor = (TextView) findViewById(R.id.publish_work_choose_hair_color);
		hairLength = (TextView) findViewById(R.id.publish_work_choose_hair_length);
	}

	private void setClickListeners() {
		// Must run after initViews, since each field is dereferenced here; every option routes to
		// this activity's onClick.
		photoSetUploadView.setPhotoOperationListener(this);
		hairQualitySoft.setOnClickListener(this);
		hairQualityModerate.setOnClickListener(this);
		hairQualityHard.setOnClickListener(this);
		
		hairNumFew.setOnClickListener(this);
		hairNumModerate.setOnClickListener(this);
		hairNumMany.setOnClickListener(this);
		
		featureCircle.setOnClickListener(this);
		featureEllipse.setOnClickListener(this);
		featureSquare.setOnClickListener(this);
		featureTriangle.setOnClickListener(this);
		featureRhomb.setOnClickListener(this);
		
		waveNone.setOnClickListener(this);
		waveSlight.setOnClickListener(this);
		waveStrong.setOnClickListener(this);
		hairColor.setOnClickListener(this);
		hairLength.setOnClickListener(this);
	}

	final void updatePhotoCounter() {
		// A null list counts as zero photos.
		int count = photoSetUploadView.getPhotos() == null ? 0
				: photoSetUploadView.getPhotos().size();
		// The 9 matches the picker limit passed in onPhotoRemoved. Example text: "(3/9)".
		photoCounter.setText("(" + count + "/9)");
	}

	private void dismissConfirmDialog() {
		// The reference is cleared only when the dialog was still showing; one closed by its
		// buttons stays referenced until replaced.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}

	final void publishIfReady() {
		// Both conditions are needed: uploads alone never submit, and a pending submit waits until
		// the last photo finishes.
		if (photoSetUploader.isAllUploaded()) {
			if (submitPending) {
				submitWork();
			}
		}
	}
	
	final boolean validateInput() {
		boolean result = false;
		
		// Checks run in a fixed order and only the first missing item is toasted; each toggle
		// group needs at least one selected view.
		if ((photoSetUploadView.getPhotos() == null) || (photoSetUploadView.getPhotos().size() == 0)) {
			// have no work
			ToastUtil.show(this, R.string.publish_work_params_no_work);
		} else if (!hairQualityHard.isSelected() && !hairQualityModerate.isSelected() && !hairQualitySoft.isSelected()) {
			// no hair quality
			ToastUtil.show(this, R.string.publish_work_params_no_hair_texture);
		} else if (!hairNumFew.isSelected() && !hairNumMany.isSelected() && !hairNumModerate.isSelected()) {
			// no hair number
			ToastUtil.show(this, R.string.publish_work_params_no_hair_volumn);
		} else if (!featureCircle.isSelected() && !featureEllipse.isSelected() && !featureRhomb.isSelected() 
				&& !featureSquare.isSelected() && !featureTriangle.isSelected()) {
			// no hair feature
			ToastUtil.show(this, R.string.publish_work_params_no_face_shape);
		} else if (!waveNone.isSelected() && !waveSlight.isSelected() && !waveStrong.isSelected()) {
			// no hair wave
			ToastUtil.show(this, R.string.publish_work_params_no_hair_wave);
		} else if (getString(R.string.publish_work_hair_choose_color).equals(hairColor.getText().toString())) {
			// no hair color
			ToastUtil.show(this, R.string.publish_work_params_no_hair_color);
		} else if (getString(R.string.publish_work_hair_choose_length).equals(hairLength.getText().toString())) {
			// no hair length
			ToastUtil.show(this, R.string.publish_work_params_no_hair_length);
		} else {
			result = true;
		}

		return result;
	}

	public SubmitWorkRequest buildSubmitRequest() {
		// Photo ids come from the uploader, not the view, so they are only complete once
		// isAllUploaded is true.
		final String photoStr = IdListUtils.join(photoSetUploader.getUploadedIds());
		final String quality = getSelectedText(hairQualitySoft, hairQualityModerate, hairQualityHard);
		final String amount = getSelectedText(hairNumMany, hairNumModerate, hairNumFew);
		final String shape = getSelectedText(featureCircle, featureEllipse, featureSquare, featureRhomb, featureTriangle);
		final String wave = getSelectedText(waveNone, waveSlight, waveStrong);
		final String color = hairColor.getText().toString();
		final String length = hairLength.getText().toString();
		
		// The builder takes wave, length and colour before shape, which differs from the order the
		// values are read above.
		SubmitWorkRequest.Builder srb = new SubmitWorkRequest.Builder(photoStr, quality, amount, wave, length, color, shape);
		// The description is optional; an empty field adds nothing to the request.
		if (!TextUtils.isEmpty(descriptionEdit.getText())) {
			srb.setMaintaince(descriptionEdit.getText().toString());
		}
		return srb.create();
	}
	
	/**
	 * Joins the displayed text of the selected views with commas in argument order; for A
	 * selected, B not, C selected the result is "A,C", and with none selected or null or empty
	 * input it is "".
	 */
	public String getSelectedText(TextView... views) {
		String ret = "";
		if ((views != null) && (views.length > 0)) {
			StringBuilder sb = new StringBuilder();
			
			// Handling the first view outside the loop, plus the length check, keeps a comma from
			// starting the result when early views are unselected.
			if (views[0].isSelected()) {
				sb.append(views[0].getText());
			}
			
			for (int i = 1; i < views.length; i++) {
				if (views[i].isSelected()) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(views[i].getText());
				}
			}
			ret = sb.toString();
		}
		
		return ret;
	}

	@Override
	public void onPhotoRemoved(int position) {
		photoIndex = position;
		List<PhotoUploadItem> addPhotos = photoSetUploadView.getPhotos();
		if (addPhotos != null) {
			// A position equal to the list size opens the picker instead of deleting: request code
			// 1, a limit of 9, with current URIs passed as preselected.
			if (position == addPhotos.size()) {
				ArrayList<Uri> selectedUris = new ArrayList<Uri>();
				if (addPhotos != null) {
					for (PhotoUploadItem item : addPhotos) {
						selectedUris.add(item.getPhotoUri());
					}
				}
				PickPhotoActivity.start(PublishWorkActivity.this,
						1,
						9, selectedUris);
			} else {
				// Closing any earlier dialog first keeps only one confirmation on screen and
				// referenced.
				dismissConfirmDialog();
				confirmDialog = new AlertDialog.Builder(PublishWorkActivity.this)
						.setTitle("")
						.setMessage(R.string.publish_work_delete_photo)
						.setPositiveButton(
								R.string.publish_work_delete_photo_yes,
								new DeletePhotoListener(PublishWorkActivity.this,
										position)).setNegativeButton(
								R.string.publish_work_delete_photo_no, null)
						.show();
			}
		}
	}

	@Override
	public void onItemAdded(PhotoUploadItem item) {
		// Each finished item re-checks readiness, so a submit requested mid-upload fires after the
		// last one.
		publishIfReady();
	}

	@Override
	public void onItemFailed(PhotoUploadItem item) {
	}

	public void submitWork() {
		// The request is built here on the calling thread because it reads view state; only the
		// callback runs through TaskExecutor.
		SubmitWorkRequest changingRequest = buildSubmitRequest();
		
		TaskExecutor.getInstance().execute(new SubmitWorkCallback(this, changingRequest));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Reconciles the picker result with the current photos: for existing [a,b,c] and
			// returned [b,c,d], a is removed, b and c are dropped from the returned list, and d is
			// inserted at index 2.
			if ((requestCode == 1) && (data != null)) {
				ArrayList<Uri> selectedPhotos = data
						.getParcelableArrayListExtra("selected_photos");
				if (selectedPhotos != null) {
					List<PhotoUploadItem> items = photoSetUploadView
							.getPhotos();
					List<PhotoUploadItem> toDel = new ArrayList<PhotoUploadItem>();
					if (items != null) {
						for (Iterator<PhotoUploadItem> iterator = items
								.iterator(); iterator.hasNext();) {
							PhotoUploadItem photoUploadItem = iterator.next();
							if (!selectedPhotos
									.contains(photoUploadItem.getPhotoUri())) {
								toDel.add(photoUploadItem);
							} else {
								// Removing kept URIs from the returned list leaves only new photos
								// for the insert loop below.
								selectedPhotos.remove(photoUploadItem.getPhotoUri());
							}
						}
					}
					if (toDel.size() > 0) {
						photoSetUploadView.removePhotos(toDel);
					}
					// Counted after removals so new photos are appended after the survivors in the
					// order the picker returned them.
					int existCount = photoSetUploadView.getPhotos().size();
					for (int i = 0; i < selectedPhotos.size(); i++) {
						photoSetUploadView.insertPhoto(existCount + i,
								selectedPhotos.get(i));
					}
				}
				updatePhotoCounter();
			}
		} else if (requestCode == 3001) {
			// Reached only with a non-OK result: leaving the login started in onCreate without
			// success closes this screen.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Options toggle independently, so several in one group can be selected at once;
		// buildSubmitRequest then joins them with commas.
		switch (v.getId()) {
		case R.id.publish_work_hair_quality_soft:
			hairQualitySoft.setSelected(!hairQualitySoft.isSelected());
			break;
		case R.id.publish_work_hair_quality_moderate:
			hairQualityModerate.setSelected(!hairQualityModerate.isSelected());
			break;
		case R.id.publish_work_hair_quality_hard:
			hairQualityHard.setSelected(!hairQualityHard.isSelected());
			break;
		case R.id.publish_work_hair_num_many:
			hairNumMany.setSelected(!hairNumMany.isSelected());
			break;
		case R.id.publish_work_hair_num_moderate:
			hairNumModerate.setSelected(!hairNumModerate.isSelected());
			break;
		case R.id.publish_work_hair_num_few:
			hairNumFew.setSelected(!hairNumFew.isSelected());
			break;
		case R.id.publish_work_feature_circle:
			featureCircle.setSelected(!featureCircle.isSelected());
			break;
		case R.id.publish_work_feature_ecllipse:
			featureEllipse.setSelected(!featureEllipse.isSelected());
			break;
		case R.id.publish_work_feature_square:
			featureSquare.setSelected(!featureSquare.isSelected());
			break;
		case R.id.publish_work_feature_rhomb:
			featureRhomb.setSelected(!featureRhomb.isSelected());
			break;
		case R.id.publish_work_feature_itriangle:
			featureTriangle.setSelected(!featureTriangle.isSelected());
			break;
		case R.id.publish_work_wave_none:
			waveNone.setSelected(!waveNone.isSelected());
			break;
		case R.id.publish_work_wave_slight:
			waveSlight.setSelected(!waveSlight.isSelected());	
			break;
		case R.id.publish_work_wave_strong:
			waveStrong.setSelected(!waveStrong.isSelected());
			break;
		case R.id.publish_work_choose_hair_color:
			// openContextMenu works only because onCreate registered these views for context
			// menus.
			openContextMenu(hairColor);
			break;
		case R.id.publish_work_choose_hair_length:
			openContextMenu(hairLength);
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		// Length items have fixed ids; colour items all use id 0, so they fall to the default
		// branch and are recognised by their group.
		switch (id) {
		case R.id.menu_publish_work_hair_length_short:
			hairLength.setText(R.string.publish_work_hair_length_short);
			break;
		case R.id.menu_publish_work_hair_length_bob:
			hairLength.setText(R.string.publish_work_hair_length_bob);
			break;
		case R.id.menu_publish_work_hair_length_median:
			hairLength.setText(R.string.publish_work_hair_length_median);
			break;
		case R.id.menu_publish_work_hair_length_long:
			hairLength.setText(R.string.publish_work_hair_length_long);
			break;
		case R.id.menu_publish_work_hair_length_ex_long:
			hairLength.setText(R.string.publish_work_hair_length_ex_long);
			break;
		case R.id.menu_publish_work_hair_length_flaxen:
			hairLength.setText(R.string.publish_work_hair_length_flaxen);
			break;
		default:
			int groupId = item.getGroupId();
			// The cancel entry shares the colour group and is told apart only by its title, so a
			// colour named like the cancel text could not be chosen.
			if ((groupId == R.id.publish_work_colors_group)
					&& !item.getTitle().equals(
							getString(R.string.publish_work_choose_cancel))) {
				hairColor.setText(item.getTitle());
			}
			// Colour picks still return super's result rather than true.
			result = super.onContextItemSelected(item);
			break;
		}
		
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The uploader and its listener are set up before the view receives it, so no upload event
		// is missed.
		photoSetUploader = new PhotoSetUploader();
		photoSetUploader.setListener(this);

		colorNames = WorkCategoryManager.getInstance(this).getColors();
		
		initViews();
		setClickListeners();
		photoSetUploadView.setPhotoSetUploader(photoSetUploader);
		// Required for onClick's openContextMenu calls on these views to show a menu.
		registerForContextMenu(hairColor);
		registerForContextMenu(hairLength);
		
		// State is restored after wiring so restored items are attached to the shared uploader and
		// listener; both read a null bundle on first launch.
		photoSetUploadView.restoreState(savedInstanceState);
		photoSetUploader.restoreState(savedInstanceState);
		if (savedInstanceState != null) {
			photoIndex = savedInstanceState.getInt("photo_index");
		}
		
		if (!UserSession.getInstance().isLoggedIn()) {
			// Request code 3001 makes a cancelled login finish this activity in onActivityResult.
			LoginActivity.start(this, 3001, "postDetail");
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		// The colour menu is built at runtime from colorNames with id 0 and order 0 for each item,
		// followed by the cancel entry; the length menu is inflated from XML.
		if (v == hairColor) {
			for (String name : colorNames) {
				menu.add(R.id.publish_work_colors_group, 0, 0, name);
			}
			menu.add(R.id.publish_work_colors_group, 0, 0,
					R.string.publish_work_choose_cancel);
		} else if (v == hairLength) {
			inflater.inflate(R.menu.publish_work_choose_length, menu);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		publishMenuItem = menu.add(R.string.publisher_publish);
		publishMenuItem.setIcon(R.drawable.actionbar_finish);
		publishMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		// Publishing is handled by PublishMenuItemListener, not by onMenuItemSelected.
		publishMenuItem.setOnMenuItemClickListener(new PublishMenuItemListener(this));

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterForContextMenu(hairColor);
		unregisterForContextMenu(hairLength);
		// Dismissing here keeps a showing dialog from staying attached to the destroyed activity's
		// window.
		dismissConfirmDialog();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean ret = false;
		// Up navigation just finishes this activity instead of starting a parent screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			ret = true;
		} else {
			ret = super.onMenuItemSelected(featureId, item);
		}
		return ret;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putInt("photo_index", photoIndex);
		}
		
		// The view and the uploader save their own state into the same bundle that onCreate passes
		// back to their restoreState.
		photoSetUploadView.saveState(outState);
		photoSetUploader.saveState(outState);
	}
}
