/*
 * Edits a note draft held as a list of content items (images, text, links) and publishes it as a
 * feature topic. onCreate either restores contents saved in NoteDraftModel, which are parsed from
 * JSON and confirmed through a dialog, or first sends the user to pick a photo under request code
 * 2. Edits change the draft's content list in place, and the adapter redraws it. Save, preview and
 * exit write the title and contents back to NoteDraftModel. Publishing puts the draft in
 * ContentStore, sets a result and runs an AddFeatureTopicTask. A successful onResponse finishes
 * with the new topic id; failure through a() or onResponse restores the buttons and shows a toast.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddFeatureTopicResponse;
import com.ralvaro.hair.api.Content;
import com.ralvaro.hair.api.ContentBlock;
import com.ralvaro.hair.api.FeatureTopic;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.model.content.AddFeatureTopicTask;
import com.ralvaro.hair.model.content.ContentStore;
import com.ralvaro.hair.model.content.NoteDraft;
import com.ralvaro.hair.model.note.NoteDraftModel;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.dialog.ConfirmDialog;
import com.ralvaro.hair.ui.dialog.ProgressDialog;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoteEditActivity extends BaseActivity implements View.OnClickListener,
		com.b.a.v, ResponseCallback<AddFeatureTopicResponse>, NavigationListener {

	private TitleBar titleBar = null;

	private LoadingDialog loadingDialog;
	
	Picasso imageLoader;

	LayoutInflater inflater;

	ListView contentList = null;

	View editStatusPanel = null;

	/**
	 * Slot that the next picked photo fills; -1 means none is pending, and onActivityResult resets
	 * it to -1 after use.
	 */
	int photoIndex = -1;

	/**
	 * Index of the text item being edited in contentEdit; edit_done writes back only when it lies
	 * within the content list.
	 */
	int textIndex = -1;

	NoteDraft draft;

	EditText contentEdit = null;

	EditText titleEdit = null;
	
	/**
	 * When true, updateButtons disables preview, save, publish and the back button.
	 */
	boolean readOnly = false;
	
	NoteDraftModel noteModel;

	private TextView previewButton;

	private TextView saveButton;

	private ContentStore contentStore;
	
	BaseAdapter adapter = new NoteContentAdapter(this);
	
	/**
	 * Result key for the serialized draft. onResponse writes the same "data" key as a literal.
	 */
	public static String EXTRA_DATA = "data";
	
	boolean hasChanges = false;

	@Override
	protected String getPageTitle() {
		return getString(R.string.noteedit_page);
	}

	/**
	 * The list is never left empty. For example, removing index 0 from a one-item list leaves size
	 * 0, so a LINK-type item is inserted at index 0.
	 */
	final void removeContent(int i) {
		draft.getContents().remove(i);
		if (draft.getContents().size() == 0) {
			Content content = new Content();
			content.setType(Content.ContentType.LINK.type);
			draft.addContent(i, content);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The result arrives through setResult in finishWithDraft, publishFailed or onResponse.
	 */
	public static void launchForResult(Fragment context, int requestCode) {
		Intent intent = new Intent(context.getActivity(),
				NoteEditActivity.class);
		context.startActivityForResult(intent, requestCode);
		context.getActivity().overridePendingTransition(R.anim.bottom_in,
				R.anim.bottom_out);
	}

	/**
	 * Every finish path plays the top animations, which pair with the bottom animations used on
	 * launch.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.top_in, R.anim.top_out);
	}

	/**
	 * Only IMAGE items with a non-empty local URL are collected, and i counts only those, so
	 * selectIndex is a position among them. For example, with [text, image A, image without URL,
	 * image B] and content B, the list is [A, B] and selectIndex is 1. An item that is not found
	 * leaves selectIndex at 0.
	 */
	final void openPreview(Content content) {
		ArrayList<PicInfo> selectedPhotos = new ArrayList<PicInfo>();
		int selectIndex = 0;
		int i = 0;
		for (Content item : draft.getContents()) {				
			if (item != null) {
				if (item.getType() == Content.ContentType.IMAGE.type) {
					if (item.getPic() != null) {
						String localUrl = item.getPic().getLocalUrl();
						if (!TextUtils.isEmpty(localUrl)) {
							selectedPhotos.add(PicInfo.create(localUrl));
							if (item == content) {
								selectIndex = i;
							}
							i++;
						}
					}
				}
			}
		}
		ViewPhotoActivity.launch(this, selectedPhotos, selectIndex);
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	/**
	 * Returns true at the first image with a non-empty local URL or the first text item whose
	 * first block has text; other types such as links never count.
	 */
	private boolean hasContent() {
		for (Content content : draft.getContents()) {
			if (content.getType() == Content.ContentType.IMAGE.type) {
				if (content.getPic() == null
						|| TextUtils.isEmpty(content.getPic().getLocalUrl())) {
					continue;
				} else {
					return true;
				}
			} else if (content.getType() == Content.ContentType.TEXT.type) {
				if (content.getContent() == null
						|| content.getContent().size() <= 0
						|| TextUtils.isEmpty(content.getContent().get(0)
								.getText())) {
					continue;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	final void updateButtons() {
		// Publish, preview and save need real content and an editable draft, while the back button
		// depends only on readOnly.
		if (!hasContent() || readOnly) {
			previewButton.setEnabled(false);
			saveButton.setEnabled(false);
			titleBar.setNextBtnEnabled(false);
		} else {
			previewButton.setEnabled(true);
			saveButton.setEnabled(true);
			titleBar.setNextBtnEnabled(true);
		}
		if (readOnly) {
			titleBar.setPreBtnEnabled(false);
		} else {
			titleBar.setPreBtnEnabled(true);
		}
	}

	private void initViews() {
		View background = findViewById(R.id.background);
		background.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener(this, background));
		editStatusPanel = findViewById(R.id.edit_status_panel);
		((Button) findViewById(R.id.edit_cancel)).setOnClickListener(this);
		((Button) findViewById(R.id.edit_done)).setOnClickListener(this);
		previewButton = (TextView) findViewById(R.id.btn_preview);
		previewButton.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
		titleBar.setNextBtnText(R.string.publish);
		titleBar.setOnNavigationListener(this);
		contentList = (ListView) findViewById(R.id.edit_list);
		// The header is added before setAdapter because older ListView versions reject headers
		// added after an adapter is set.
		View header = inflater.inflate(R.layout.edit_content_title, null);
		titleEdit = (EditText) header.findViewById(R.id.edit_title);
		// Titles are capped at 30 characters.
		titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
		titleEdit.setOnFocusChangeListener(new TitleFocusListener(this));
		contentList.addHeaderView(header);
		contentList.setSelector(R.color.trans);
		contentList.setAdapter(adapter);
	}

	/**
	 * An empty draft clears the stored copy instead of saving a blank note.
	 */
	private void saveDraft() {
		if (hasContent()) {
			noteModel.save(titleEdit.getText().toString(), draft.getContents());
		} else {
			noteModel.clear();
		}
	}

	/**
	 * Clears the stored draft, hands the draft to ContentStore and sets RESULT_OK with its data,
	 * but does not finish; onResponse or publishFailed later replaces this result.
	 */
	private void finishWithDraft() {
		noteModel.clear();
		contentStore = ContentStore.getInstance();
		contentStore.put(draft);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_DATA, draft.getData());
		setResult(RESULT_OK, intent);
	}

	@Override
	public void onPreBtnClick() {
		// Saving first means the draft is stored whichever button the user then picks; with no
		// content, saveDraft has already cleared it and the screen closes.
		saveDraft();
		if (hasContent()) {
			ConfirmDialog confirmDialog = new ConfirmDialog(this);
			confirmDialog.setTitleText(null)
					.setMessage(getString(R.string.note_exit_tips));
			confirmDialog.setNeutralButton(null, null);
			confirmDialog
					.setNegativeButton(getString(R.string.dialog_cancel), null);
			confirmDialog.setPositiveButton(
					getString(R.string.exit),
					new NoteEditExitClickListener(this));
			confirmDialog.show();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back takes the same save-and-confirm path as the title bar's back button.
		onPreBtnClick();
	}

	@Override
	public void onNextBtnClick() {
		// updateButtons runs first and the explicit disables follow, so all controls stay off
		// while publishing; publishFailed calls updateButtons again to restore them.
		updateButtons();
		titleBar.setCtxBtnEnabled(false);
		titleBar.setNextBtnEnabled(false);
		titleBar.setPreBtnEnabled(false);
		// The title must be copied into the draft before finishWithDraft and the task read
		// draft.getData().
		draft.setTitle(titleEdit.getText().toString());
		finishWithDraft();
		// Published from the ContentStore; onResponse closes the screen.
		loadingDialog.show(this);
		TaskExecutor.getInstance().execute(new AddFeatureTopicTask(draft.getData(), this, this));
	}

	@Override
	public void onTitleClick() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_done: {
			// Writes the edited text into the first block of the item at textIndex, creating a
			// one-block list when the item has none.
			if (textIndex >= 0 && textIndex < draft.getContents().size()) {
				Content location = draft.getContents().get(textIndex);
				List<ContentBlock> content = location.getContent();
				if (content == null || content.size() <= 0) {
                    List<ContentBlock> contents = new ArrayList<ContentBlock>();
                    ContentBlock block = new ContentBlock();
                    block.setText(contentEdit.getText().toString());
                    contents.add(block);
                    location.setContent(contents);
				} else {
					content.get(0).setText(contentEdit.getText().toString());
				}
			}
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is toggled rather than hidden outright.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			adapter.notifyDataSetChanged();
		}
			break;
		case R.id.edit_cancel: {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			adapter.notifyDataSetChanged();
		}
			break;
		case R.id.btn_preview: {
			// Each non-null item is copied into a new Content, and its pic into a new PicResponse,
			// so the preview topic holds its own item and picture objects. The block list and link
			// are still shared.
			noteModel.save(titleEdit.getText().toString(), draft.getContents());
			List<Content> contentList = new ArrayList<Content>();
			for (Content item : draft.getContents()) {
				if (item != null) {
					Content content = new Content();
					content.setType(item.getType());
					content.setContent(item.getContent());
					content.setLink(item.getLink());
                    PicResponse pic = item.getPic();
                    if (pic != null) {
                        PicResponse picResponse = new PicResponse();
                        picResponse.setHeight(pic.getHeight());
                        picResponse.setLocalUrl(pic.getLocalUrl());
                        picResponse.setLoveNum(pic.getLoveNum());
                        // orgImg takes the local URL, not the source picture's original-image
                        // field.
                        picResponse.setOrgImg(pic.getLocalUrl());
                        picResponse.setLocalUrl(pic.getLocalUrl());
                        picResponse.setPicID(pic.getPicID());
                        picResponse.setSmallThumb(pic.getSmallThumb());
                        picResponse.setWidth(pic.getWidth());
                        content.setPic(picResponse);
                    } else {
                        content.setPic(item.getPic());
                    }
					contentList.add(content);
				}
			}
			FeatureTopic topic = new FeatureTopic();
			// The title is set only when non-empty.
			if(!TextUtils.isEmpty(titleEdit.getText())){
				topic.setTitle(titleEdit.getText().toString());
			}
			topic.setContentList(contentList);
			topic.setUser(UserBasicInfoBean.convertToDetailObject(UserPreferences.getInstance().getBasicInfo()));
			topic.setCreationTime(System.currentTimeMillis());
			FeatureTopicDetailActivity.start(this,topic);
		}
			break;
		case R.id.btn_save: {
			noteModel.save(titleEdit.getText().toString(), draft.getContents());
			ToastUtil.show(this, R.string.note_saved);
		}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 2 both place only the first selected URI into the pending photoIndex slot;
		// any further selections are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
			case 2: {
				if (data != null) {
					ArrayList<Uri> selectedPhotos = data
							.getParcelableArrayListExtra("selected_photos");
					if (selectedPhotos != null && selectedPhotos.size() > 0) {
						Uri photo = selectedPhotos.get(0);
						draft.setPhoto(photoIndex, photo);
						photoIndex = -1;
						adapter.notifyDataSetChanged();
					}
				}
				break;
			}
			}
		} else if(requestCode==2){						
			finish();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note_activity);
		imageLoader = Picasso.with(this);
		noteModel = NoteDraftModel.getInstance();
		contentStore = ContentStore.getInstance();
		draft = new NoteDraft();
		inflater = LayoutInflater.from(this);
		loadingDialog = LoadingDialog.getInstance();
		initViews();
		// With no saved draft, the user picks a photo before editing.
		if (noteModel.getDraft() == null) {
			PickPhotoForNoteActivity.startForResult(this, 2);
		} else {
			Map<String, String> draftContent = noteModel.getDraft();
			String title = draftContent.get("title");
			titleEdit.setText(title);
			String value = draftContent.get("content");
			// A saved draft with an empty content string is handled like having no draft.
			if(TextUtils.isEmpty(value)){
				PickPhotoForNoteActivity.startForResult(this, 2);
			}else{
				List<Content> list = JSON.parseArray(value, Content.class);
				// If the parsed list is empty, a single IMAGE item with an empty PicResponse is
				// used as a placeholder.
				if (list != null && list.size() > 0) {
					draft.getContents().addAll(list);
				} else {
					Content content = new Content();
					content.setType(Content.ContentType.IMAGE.type);
					PicResponse pic = new PicResponse();
					content.setPic(pic);
					draft.getContents().add(content);
				}
				ProgressDialog progressDialog = new ProgressDialog(this).withMessage(null)
						.withConfirmListener(new DraftRestoreListener(this))
						.withCancelListener(new DraftCancelListener(this));
				// Touching outside cannot dismiss the dialog, so one of its two listeners always
				// runs.
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}
		}
	}
	@Override
	protected void onStop() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onStop();
	}

	@Override
	public void a(com.b.a.ab error) {
		publishFailed();
	}

	private void publishFailed() {
		loadingDialog.dismiss();
		updateButtons();
		// RESULT_CANCELED replaces the RESULT_OK that finishWithDraft set.
		setResult(RESULT_CANCELED);
		ToastUtil.show(this, R.string.publish_blog_submit_failure);
	}

	@Override
	public void onResponse(AddFeatureTopicResponse data, boolean success) {
		// A null body counts as failure even when success is true.
		if (!success || data == null) {
			publishFailed();
			return;
		}
		// update models
		noteModel.clear();
		String topicId = String.valueOf(data.getFeatureTopicId());
		// finish activity
		Intent intent = new Intent();
		// The "data" key now carries the topic id as a string, replacing the draft data stored
		// under the same key by finishWithDraft.
		intent.putExtra("data", topicId);
		setResult(RESULT_OK, intent);
		finish();
	}

}
