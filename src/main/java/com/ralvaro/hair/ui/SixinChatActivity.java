/*
 * A one-to-one private chat screen that loads history through MessageLoader, sends text and
 * pictures through MessageStore, and shows local placeholders for outgoing messages until the
 * server returns them. Server messages build up in allMessages and are keyed by message id in
 * itemById. Outgoing placeholders live in pendingItems and are matched by send time in
 * updateMessageId and removeUnsentItem. mergeMessages and refreshList then match them by id and
 * rebuild displayItems for chatAdapter. Network results come back as handler messages. onCreate
 * restores pendingItems before the first load and starts the poll thread, and onDestroy stops that
 * thread and saves pendingItems back to the store.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetNewPrivateMessageRequest;
import com.ralvaro.hair.api.GetNewPrivateMessageResponse;
import com.ralvaro.hair.api.PrivateMessage;
import com.ralvaro.hair.api.PrivateMessagePicInfo;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.message.ChatItem;
import com.ralvaro.hair.message.MessageLoader;
import com.ralvaro.hair.message.MessageStore;
import com.ralvaro.hair.message.PicSendItem;
import com.ralvaro.hair.message.TextSendItem;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.MessageSender;
import com.ralvaro.hair.util.IoUtils;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SixinChatActivity extends BaseActivity implements TextWatcher, View.OnClickListener, NavigationListener {
    /**
     * Id of the other user, read from the "user_id" extra (0 if missing); used as the recipient of
     * sends and to choose which pending placeholders belong to this conversation.
     */
    long userId = 0;
    private String headUrl = null;
    private String toName = null;
    /**
     * No year in the pattern, so a message from another year shows only month, day and time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

    long lastSendTime = 0;
    long lastMessageId = 0;
    /**
     * While true, fetchNewMessages does nothing; onCreate sets it right after starting the first
     * load.
     */
    boolean loadingNew = false;

    PullToRefreshListView chatListView = null;
    private EditText inputEdit = null;
    private ImageButton picButton = null;
    private ImageButton sendButton = null;
    View loadingLayout = null;
    private TitleBar titleBar = null;

    ChatAdapter chatAdapter = null;
    MessageLoader messageLoader = null;
    private MessageStore messageStore = null;
    private MessagePollThread pollThread = null;

    List<ChatItem> displayItems = new ArrayList<ChatItem>();// 当前要显示的数据
    /**
     * Outgoing placeholders whose message id is -1 until updateMessageId sets the server id; kept
     * across screens through MessageStore.
     */
    private List<ChatItem> pendingItems = new ArrayList<ChatItem>();
    List<PrivateMessage> allMessages = new ArrayList<PrivateMessage>();
    /**
     * Insertion order gives the display order of server messages; putting an id that is already
     * present replaces the item but keeps its original position.
     */
    private Map<Long, ChatItem> itemById = new LinkedHashMap<Long, ChatItem>();

    Handler handler = new ChatMessageHandler(this);

    /**
     * Re-encodes the picture only when a side exceeds 512 px: a 1024x300 image is decoded within
     * 512x512 and written as JPEG to a temp file, whose uri is returned; a 400x500 image, a failed
     * decode or an unopenable file returns the input uri unchanged.
     */
    private Uri scaleIfLarge(final Uri originUri) {
	Uri uri = originUri;
	OutputStream os = null;
	try {
	    int[] size = BitmapUtils.getImageSize(getContentResolver(), uri);
	    Logger.debug("图片的宽、高是：" + size[0] + "," + size[1]);
	    if (size[0] > 512 || size[1] > 512) {
		File image = new File(IoUtils.getTempFilePath(this));
		os = new FileOutputStream(image);
		Bitmap bmp = BitmapUtils.decodeScaledBitmap(this, uri, 512, 512);
		if (bmp != null) {
		    bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
		    Logger.debug("上传时，图片的宽，高是:" + bmp.getWidth() + "," + bmp.getHeight());
		    // Frees the bitmap's pixels as soon as they are written rather than waiting for
		    // collection.
		    bmp.recycle();
		    uri = Uri.fromFile(image);
		}
	    }

	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	} finally {
	    IoUtils.closeQuietly(os);
	}
	return uri;
    }

    private CharSequence formatTime(long currentTime) {
	return timeFormat.format(new Date(currentTime));
    }

    /**
     * Finds placeholders by their millisecond send time and gives them the server id, so the next
     * mergeMessages or refreshList can match them to the server copy by id.
     */
    void updateMessageId(long sendTime, long newMessageId) {
	for (int i = 0; i < pendingItems.size(); i++) {
	    if (pendingItems.get(i).getPrivateMessage().getSendTime() == sendTime) {
		PrivateMessage msg = pendingItems.get(i).getPrivateMessage();
		msg.setMessageId(newMessageId);
		pendingItems.get(i).setPrivateMessage(msg);
	    }
	}

    }

    /**
     * Takes the placeholders of a send that failed out of the chat, so none shows as sent.
     */
    void removeUnsentItem(long sendTime) {
	// Walks backwards so removing index i never shifts an entry that is still to be checked.
	for (int i = pendingItems.size() - 1; i >= 0; i--) {
	    if (pendingItems.get(i).getPrivateMessage().getSendTime() == sendTime) {
		// remove(i) returns the placeholder itself, which is then dropped from the displayed list
		// too.
		displayItems.remove(pendingItems.remove(i));
	    }
	}
	chatAdapter.notifyDataSetChanged();
    }

    public static void start(Activity activity, long userId, String headUrl, String toName) {
	Intent intent = new Intent(activity, SixinChatActivity.class);
	intent.putExtra("user_id", userId);
	intent.putExtra("head_url", headUrl);
	intent.putExtra("to_name", toName);
	activity.startActivity(intent);
    }

    /**
     * Fills one row: a sending indicator appears only for pictures that have no server id yet (id
     * <= 0); type 0 rows take the user's own avatar and type 1 rows take headUrl.
     */
    void bindItem(ChatViewHolder holder, ChatItem item) {
	if (holder == null || item == null) {
	    return;
	}
	if (item.getPrivateMessage().getMessageId() <= 0 && item.getPrivateMessage().getIsPic()) {
	    holder.loadingIndicator.startLoading();
	    holder.sendingView.setVisibility(View.VISIBLE);
	} else {
	    holder.loadingIndicator.stopLoading();
	    holder.sendingView.setVisibility(View.GONE);
	}

	if (item.getType() == 0) {
	    if (!UserPreferences.getInstance().getAvatarUrl().isEmpty()) {
		holder.avatarView.setImageInfo(ImageInfo.create(UserPreferences.getInstance().getAvatarUrl()));
	    }
	} else if (item.getType() == 1) {
	    if (headUrl != null && !headUrl.isEmpty()) {
		holder.avatarView.setImageInfo(ImageInfo.create(headUrl));
	    }
	}
	if (item.getPrivateMessage().getIsPic()) {
	    holder.messageText.setVisibility(View.GONE);
	    holder.pictureView.setVisibility(View.VISIBLE);
	    // A local uri means this picture was picked on this device, so the local file is shown
	    // instead of the server thumbnail.
	    if (item.getLocalUri() != null) {
		holder.pictureView.setImageInfo(ImageInfo.create("normal_picture", item.getLocalUri().toString()));
		holder.pictureView.setOnClickListener(new PicClickListener(this, item));
	    } else {
		// Only the first picture of a message is shown; with no pictures the view keeps whatever
		// it showed before.
		PrivateMessagePicInfo picInfo = item.getPrivateMessage().getPics() == null ? null
			: (PrivateMessagePicInfo) item.getPrivateMessage().getPics().get(0);
		if (picInfo != null) {
		    holder.pictureView.setImageInfo(ImageInfo.create(picInfo.getSmallThumbUrl()));
		    holder.pictureView.setOnClickListener(new ThumbClickListener(this, picInfo));
		}
	    }
	} else {
	    // 文字类型
	    holder.pictureView.setVisibility(View.GONE);
	    holder.messageText.setVisibility(View.VISIBLE);
	    String text = item.getPrivateMessage().getMessage();
	    if (text != null) {
		holder.messageText.setText(text);
	    }
	}
	holder.timeText.setText(formatTime(item.getPrivateMessage().getSendTime()));
    }

    private void logError(String msg) {
	if (!TextUtils.isEmpty(msg)) {
	    Logger.error("SixinChatActivity", msg);
	}
    }

    /**
     * Appends the new batch to allMessages and adds it to itemById as type 1 (from the other user)
     * or type 0 (own). Each placeholder whose id now appears passes its uris to the server item
     * and leaves pendingItems. Placeholders still unmatched for this userId are shown after all
     * server items. Example: a placeholder given id 42 by updateMessageId, with 42 in the batch,
     * disappears and the server row shows the local picture; one still at -1 stays at the end.
     */
    void mergeMessages(List<PrivateMessage> newMessages) {
	allMessages.addAll(newMessages);

	for (int i = 0; i < newMessages.size(); i++) {
	    PrivateMessage msg = newMessages.get(i);
	    ChatItem item = null;
	    if (msg.getFromUID() != UserPreferences.getInstance().getUid()) {
		item = new ChatItem(1, msg);
	    } else {
		item = new ChatItem(0, msg);
	    }
	    itemById.put(Long.valueOf(msg.getMessageId()), item);
	}

	List<ChatItem> left = new ArrayList<ChatItem>();
	for (int i = 0; i < pendingItems.size(); i++) {
	    long id = pendingItems.get(i).getPrivateMessage().getMessageId();
	    if (itemById.containsKey(id)) {
		ChatItem item = itemById.get(id);
		item.setOriginalUri(pendingItems.get(i).getOriginalUri());
		item.setLocalUri(pendingItems.get(i).getLocalUri());
		itemById.put(id, item);
		// Removing shifts the next placeholder into index i, so i is stepped back to avoid
		// skipping it.
		pendingItems.remove(i);
		i--;
	    } else {
		// Placeholders for other conversations stay in pendingItems, to be saved, but are not
		// shown here.
		if (pendingItems.get(i).getToUserId() == userId) {
		    left.add(pendingItems.get(i));
		}
	    }
	}

	// The whole displayed list is rebuilt rather than patched.
	displayItems.clear();
	Collection<ChatItem> items = itemById.values();
	displayItems.addAll(items);
	displayItems.addAll(left);
	chatAdapter.notifyDataSetChanged();
    }

    /**
     * Decodes the full picture and writes it as a JPEG to a new temp file; on a null decode or an
     * unopenable file the input uri is returned.
     */
    private Uri compressToFile(Uri uri) {
	OutputStream os = null;
	try {
	    File image = new File(IoUtils.getTempFilePath(this));
	    os = new FileOutputStream(image);
	    Bitmap bmp = BitmapUtils.decodeBitmap(this, uri);
	    if (bmp != null) {
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
		bmp.recycle();
		uri = Uri.fromFile(image);
	    }
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	} finally {
	    IoUtils.closeQuietly(os);
	}
	return uri;
    }

    private void initViews() {
	// The window feature has to be requested before setContentView.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.sixin_chat);
	loadingLayout = findViewById(R.id.sixin_loading_layout);
	chatListView = (PullToRefreshListView) findViewById(R.id.sixin_chat_listview);
	inputEdit = (EditText) findViewById(R.id.sixin_chat_edittext);
	picButton = (ImageButton) findViewById(R.id.sixin_chat_img);
	sendButton = (ImageButton) findViewById(R.id.sixin_chat_send_btn);
	// Stays disabled until afterTextChanged sees at least one character.
	sendButton.setEnabled(false);
	titleBar = (TitleBar) findViewById(R.id.title_bar);
	if (toName != null && !toName.isEmpty()) {
	    titleBar.setTitle(toName);
	} else {
	    titleBar.setTitle("私信");
	}
	titleBar.setOnNavigationListener(this);
	chatAdapter = new ChatAdapter(this);
	chatListView.setAdapter(chatAdapter);
	// With no network the loading view is hidden at once.
	if (!NetworkUtil.isNetworkAvailable(this)) {
	    loadingLayout.setVisibility(View.GONE);
	}
    }

    private void bindListeners() {
	inputEdit.addTextChangedListener(this);
	picButton.setOnClickListener(this);
	sendButton.setOnClickListener(this);

	// Required for openContextMenu(picButton) in onClick to show the photo source menu.
	registerForContextMenu(picButton);

	chatListView.setOnRefreshListener(new ChatRefreshListener(this));

    }

    /**
     * Same matching as mergeMessages, but itemById is rebuilt from all of allMessages instead of
     * just a new batch.
     */
    final void refreshList() {
	displayItems.clear();
	itemById.clear();
	for (int i = 0; i < allMessages.size(); i++) {
	    PrivateMessage msg = allMessages.get(i);
	    ChatItem item = null;
	    if (msg.getFromUID() != UserPreferences.getInstance().getUid()) {
		item = new ChatItem(1, msg);
	    } else {
		item = new ChatItem(0, msg);
	    }
	    itemById.put(Long.valueOf(msg.getMessageId()), item);
	}

	List<ChatItem> left = new ArrayList<ChatItem>();
	for (int i = 0; i < pendingItems.size(); i++) {
	    long id = pendingItems.get(i).getPrivateMessage().getMessageId();
	    if (itemById.containsKey(id)) {
		ChatItem item = itemById.get(id);
		item.setOriginalUri(pendingItems.get(i).getOriginalUri());
		item.setLocalUri(pendingItems.get(i).getLocalUri());
		itemById.put(id, item);
		pendingItems.remove(i);
		i--;
	    } else {
		if (pendingItems.get(i).getToUserId() == userId) {
		    left.add(pendingItems.get(i));
		}
	    }
	}

	Collection<ChatItem> items = itemById.values();
	displayItems.addAll(items);
	displayItems.addAll(left);
	chatAdapter.notifyDataSetChanged();
    }

    /**
     * Blocks the calling thread for the HTTP request and hands the outcome to handler: success
     * with the response, failure with null or the exception.
     */
    final void fetchNewMessages() {
	if (!loadingNew) {
	    GetNewPrivateMessageRequest request = new GetNewPrivateMessageRequest.Builder(this.userId, this.lastMessageId)
		    .create();
	    try {
		HttpClient client = HttpClient.getInstance(this);
		GetNewPrivateMessageResponse response = client.execute(request, GetNewPrivateMessageResponse.class);
		if (response != null) {
		    MessageSender.sendMessage(handler, R.id.msg_refresh_message_list_success, 0, 0, response);
		} else {
		    MessageSender.sendMessage(handler, R.id.msg_refresh_message_list_fail, 0, 0, null);
		}
	    } catch (HttpException e) {
		logError(e.getMessage());
		MessageSender.sendMessage(handler, R.id.msg_refresh_message_list_fail, 0, 0, e);
	    }
	}
    }

    private void hideKeyboard() {
	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	if (inputEdit != null) {
	    imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
    }

    @Override
    public void afterTextChanged(Editable s) {
	// Any character counts, so text that is only spaces still enables sending.
	int len = s == null ? 0 : s.length();
	if (sendButton != null) {
	    sendButton.setEnabled(len > 0 ? true : false);
	}

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onNextBtnClick() {
    }

    @Override
    public void onPreBtnClick() {
	hideKeyboard();
	finish();
	overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Request code 1 is the one passed to ChoosePhotoActivity in onContextItemSelected.
	if (requestCode == 1 && resultCode == RESULT_OK) {
	    Uri uri = data.getData();
	    if (uri != null) {
		// 如果图片过大，需要进行缩放，减小体积
		uri = scaleIfLarge(uri);
		// This send time is the key that updateMessageId and removeUnsentItem use to find the
		// placeholder later.
		PicSendItem picSendItem = new PicSendItem(userId, System.currentTimeMillis());
		picSendItem.setUri(uri);
		if (NetworkUtil.isNetworkAvailable(this)) {
		    messageStore.send(picSendItem, handler);
		    PrivateMessage chatMsg = new PrivateMessage();
		    // An id of -1 makes bindItem show the sending indicator until the server id arrives.
		    chatMsg.setMessageId(-1L);
		    chatMsg.setIsPic(true);
		    chatMsg.setFromUID(UserPreferences.getInstance().getUid());
		    chatMsg.setSendTime(picSendItem.getSendTime());
		    // The item keeps both the possibly scaled uri and a freshly re-encoded copy.
		    Uri reducedUri = compressToFile(uri);
		    ChatItem item = new ChatItem(0, chatMsg, uri, reducedUri, userId);
		    pendingItems.add(item);
		    displayItems.add(item);
		    chatAdapter.notifyDataSetChanged();
		    // Scrolls to the last row so the new placeholder is visible.
		    chatListView.getRefreshableView().setSelection(chatAdapter.getCount() - 1);
		} else {
		    ToastUtil.show(this, R.string.network_not_avilable);
		}
	    }
	}
    }

    @Override
    public void onBackPressed() {
	super.onBackPressed();
	overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.sixin_chat_img:
	    openContextMenu(picButton);
	    break;
	case R.id.sixin_chat_send_btn:
	    if (NetworkUtil.isNetworkAvailable(this)) {
		String message = inputEdit.getText().toString();
		// Clearing the field also disables the send button through afterTextChanged.
		inputEdit.setText("");
		TextSendItem sendItem = new TextSendItem(userId, System.currentTimeMillis());
		sendItem.setText(message);
		messageStore.send(sendItem, handler);
		PrivateMessage chatMsg = new PrivateMessage();
		chatMsg.setMessageId(-1L);
		chatMsg.setIsPic(false);
		chatMsg.setMessage(message);
		chatMsg.setFromUID(UserPreferences.getInstance().getUid());
		chatMsg.setSendTime(sendItem.getSendTime());

		ChatItem item = new ChatItem(0, chatMsg);
		// Lets mergeMessages and refreshList show this placeholder only in the conversation with
		// this user.
		item.setToUserId(this.userId);
		pendingItems.add(item);
		displayItems.add(item);
		chatAdapter.notifyDataSetChanged();
		chatListView.getRefreshableView().setSelection(chatAdapter.getCount() - 1);
	    } else {
		ToastUtil.show(this, R.string.network_not_avilable);
	    }
	    break;
	}

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
	boolean result = true;
	switch (item.getItemId()) {
	case R.id.menu_choose_photo_camera:
	    // Each source uses request code 1 so onActivityResult handles its result.
	    ChoosePhotoActivity.startCamera(this, 1, false);
	    break;
	case R.id.menu_choose_photo_gallery:
	    ChoosePhotoActivity.startGallery(this, 1, false);
	    break;
	case R.id.menu_choose_photo_history:
	    ChoosePhotoActivity.startHistory(this, 1, false);
	    break;
	default:
	    result = super.onContextItemSelected(item);
	}
	return result;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Intent intent = getIntent();
	if (intent != null) {
	    userId = intent.getLongExtra("user_id", 0);
	    headUrl = intent.getStringExtra("head_url");
	    toName = intent.getStringExtra("to_name");
	}
	// When the screen is recreated, saved values replace the intent extras.
	if (savedInstanceState != null) {
	    userId = savedInstanceState.getLong("user_id");
	    headUrl = savedInstanceState.getString("head_url");
	    toName = savedInstanceState.getString("to_name");
	}
	initViews();
	bindListeners();

	messageStore = MessageStore.getInstance(this);
	// Loaded before the first load so the first merge can match stored placeholders against server
	// messages.
	pendingItems = messageStore.loadPendingItems();
	if (pendingItems == null) {
	    pendingItems = new ArrayList<ChatItem>();
	}

	messageLoader = new MessageLoader(this);
	messageLoader.load(userId, 1, 0, handler);
	loadingNew = true;

	pollThread = new MessagePollThread(this);
	pollThread.start();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
	super.onCreateContextMenu(menu, v, menuInfo);
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.choose_photo_menu, menu);
	// Hides the fourth entry of the inflated menu.
	menu.getItem(3).setVisible(false);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	hideKeyboard();
	if (pollThread != null && pollThread.isAlive()) {
	    pollThread.stopPolling();
	}
	// Placeholders not yet confirmed are stored so loadPendingItems can restore them the next time
	// the screen opens.
	this.messageStore.savePendingItems(pendingItems);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putLong("user_id", userId);
	outState.putString("head_url", headUrl);
	outState.putString("to_name", toName);

    }
}
