package com.ralvaro.hair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.SendAuthTokenRequest$Builder;
import com.ralvaro.hair.api.SendAuthTokenResponse;
import com.ralvaro.hair.api.SetPasswordRequest$Builder;
import com.ralvaro.hair.api.ValidRegHairStylistRequest;
import com.ralvaro.hair.api.ValidRegResponse;
import com.ralvaro.hair.network.request.GetTokenRequest;
import com.ralvaro.hair.network.request.RegisterRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.auth.CheckLoginTask;
import com.ralvaro.hair.ui.view.SwipeRefreshBase;
import com.ralvaro.hair.update.UserPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import hairserver.HairServer;

/**
 * What the phone and its user do, for the start runner and the tests: the app's server stand-in
 * on a loopback port, activities started as the app starts them, clicks and typing by view id
 * name, Back, time passing, the photo album, the camera and crop apps, and the logins a test sets
 * up.
 */
public class Device {

	public final HairServer server;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** The activities started for a result, with the intent their caller started them with. */
	private final Map<Activity, Intent> requests = new HashMap<>();
	/** The activities below others that cover them: stopped, as the phone stops them. */
	private final Set<Activity> stopped = new HashSet<>();
	/** The surface holders' callbacks told that their surface is there. */
	private final Set<SurfaceHolder.Callback> surfaces = new HashSet<>();
	/** The phone's photo album, made when a test puts the first photo in. */
	private Album album;
	/** The photo the phone's camera takes; null while the phone has no camera. */
	private File cameraPhoto;

	public Device(File store) throws Exception {
		server = HairServer.start(0, store);
		UserPreferences.getInstance().setHttpServiceAddress(server.getAddress());
		// The app's start-up work (the session check) ends before the user does anything.
		waitForWorkers();
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CAMERA,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.SYSTEM_ALERT_WINDOW);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The run ends: each screen is stopped once (the covered ones already are), then destroyed. */
	public void close() {
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> controller = stack.pop();
			if (!stopped.remove(controller.get())) {
				controller.stop();
			}
			controller.destroy();
		}
		server.stop();
	}

	/** Starts an activity as the launcher would, over the one shown, then lets time pass. */
	public Activity launch(Intent intent) {
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		push(intent, null);
		settle();
		return current();
	}

	/**
	 * Starts the activity over the paused one below, which it stops unless it lets it show through
	 * (a dialog or translucent window); one started for a result knows its caller.
	 */
	private void push(Intent intent, Activity caller) {
		ActivityController<? extends Activity> below = stack.peek();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
		if (caller != null) {
			shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
		}
		stack.push(controller.setup());
		TypedArray window = controller.get().getTheme().obtainStyledAttributes(
				new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
		if (below != null && !window.getBoolean(0, false) && !window.getBoolean(1, false) && stopped.add(below.get())) {
			below.stop();
		}
		window.recycle();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** The view with this id name; "parent/child" looks for the child inside the parent. */
	public View view(String idName) {
		Activity activity = current();
		View view = null;
		for (String name : idName.split("/")) {
			int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
			if (view != null) {
				view = view.findViewById(id);
				continue;
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
			view = view != null ? view : activity.findViewById(id);
		}
		return view;
	}

	public void click(String idName) {
		View view = view(idName);
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName + " on " + current());
		}
		click(view);
	}

	public void click(View view) {
		view.performClick();
		settle();
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		settle();
	}

	public String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	/**
	 * The shown view with this text (or, when none, containing it) where it takes clicks itself,
	 * else its nearest parent that does, else the row holding it; null when none. A dialog or popup
	 * shown over the screen comes first.
	 */
	public View shown(String text) {
		List<View> windows = new ArrayList<View>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			windows.add(dialog.getWindow().getDecorView());
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			windows.add(popup.getContentView());
		}
		windows.add(current().getWindow().getDecorView());
		View view = null;
		for (View window : windows) {
			view = view != null ? view : find(window, text, true);
			view = view != null ? view : find(window, text, false);
		}
		while (view != null && !view.isClickable() && view.getParent() instanceof View
				&& !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	private static View find(View view, String text, boolean whole) {
		if (view instanceof TextView && view.isShown()) {
			String shown = ((TextView) view).getText().toString();
			if (whole ? shown.equals(text) : shown.contains(text)) {
				return view;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text, whole);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks the action bar's item with this title: the item whose description it is, else the one
	 * shown as its own view with this text.
	 */
	public void clickMenu(String title) {
		View window = current().getWindow().getDecorView();
		ArrayList<View> found = new ArrayList<View>();
		window.findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		View bar = window.findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		View item = !found.isEmpty() ? found.get(0) : bar != null ? find(bar, title, true) : null;
		if (item == null) {
			throw new IllegalArgumentException("no menu item " + title + " on " + current());
		}
		click(item);
	}

	/** Clicks the view with this id name in the popup window shown last. */
	public void clickInPopup(String idName) {
		Application app = RuntimeEnvironment.getApplication();
		click(shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())));
	}

	/** Clicks this button (AlertDialog.BUTTON_POSITIVE...) of the dialog shown last. */
	public void clickDialogButton(int which) {
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
	}

	/** Taps the item at this position of a list or grid, as a finger on its cell. */
	public void tapItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		settle();
	}

	/** Scrolls the list to its last row (a footer can't be selected), which shows its footers below it. */
	public void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
		settle();
	}

	/** The list with this id name, also inside a pull-to-refresh view. */
	public ListView list(String idName) {
		View view = view(idName);
		if (view instanceof PullToRefreshBase) {
			return (ListView) ((PullToRefreshBase<?>) view).getRefreshableView();
		}
		return view instanceof SwipeRefreshBase ? (ListView) ((SwipeRefreshBase) view).getRefreshableView() : (ListView) view;
	}

	/** The row on screen at this position of the list's adapter, after its headers. */
	public static View row(ListView list, int position) {
		return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
	}

	/** The rows of the list with this id name, as the list makes them when scrolled to; no headers or footers. */
	private List<View> rows(String listId) {
		ListView list = list(listId);
		List<View> rows = new ArrayList<View>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	/** What each row of the list shows in its view with this id name ("" for the row itself). */
	public List<String> texts(String listId, String idName) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(listId)) {
			View view = idName.isEmpty() ? row : row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	/** Taps the row of the list that shows this text in its view with this id name ("" for the row itself). */
	public void tapRow(String listId, String idName, String text) {
		ListView list = list(listId);
		int position = list.getHeaderViewsCount() + texts(listId, idName).indexOf(text);
		tapRow(list, list.getAdapter().getView(position, null, list), position);
	}

	/** Taps the row through its own click listener where it has one, else the list's item click. */
	private void tapRow(AdapterView<?> list, View row, int position) {
		if (!row.performClick()) {
			list.performItemClick(row, position, list.getAdapter().getItemId(position));
		}
		settle();
	}

	/** Taps the shown view, row or cell with this text (see shown). */
	public void tap(String text) {
		View view = shown(text);
		if (view == null) {
			throw new IllegalArgumentException("nothing shows " + text + " on " + current());
		}
		if (view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			tapRow(list, view, list.getPositionForView(view));
		} else {
			click(view);
		}
	}

	/** Pulls the list with this id name (its pull-to-refresh view) down from its top, to refresh. */
	public void pull(String idName) {
		View view = view(idName);
		drag(view, 0, view.getHeight() - 1);
	}

	/** Scrolls the list with this id name to its end and pushes on up there, as the user does for more. */
	public void end(String idName) {
		scrollToEnd(list(idName));
		View view = view(idName);
		drag(view, view.getHeight() - 1, 0);
	}

	/** A finger moved over the view from one height to the other. */
	private void drag(View view, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 20; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20f, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, toY, 0));
		settle();
	}

	/** The texts of the visible text views under view, in screen order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	/**
	 * Three seconds of the phone's time, in steps that follow the activities the app started or
	 * finished (before the replies of the worker threads, which the network makes slower), wait
	 * for the worker threads and follow the activities again.
	 */
	public void settle() {
		for (int tick = 0; tick < 30; tick++) {
			followActivities();
			shadowOf(Looper.getMainLooper()).idle();
			waitForWorkers();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			followActivities();
			if (current() != null) {
				showSurfaces(current().getWindow().getDecorView());
			}
		}
	}

	/** The phone gives each laid-out SurfaceView its surface, once (GL has none to draw on here). */
	private void showSurfaces(View view) {
		if (view instanceof SurfaceView && !(view instanceof GLSurfaceView) && view.isShown() && view.getWidth() > 0) {
			SurfaceHolder holder = ((SurfaceView) view).getHolder();
			for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
				if (surfaces.add(callback)) {
					callback.surfaceCreated(holder);
					callback.surfaceChanged(holder, PixelFormat.RGB_565, view.getWidth(), view.getHeight());
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				showSurfaces(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void followActivities() {
		Activity top = current();
		if (top == null) {
			return;
		}
		ShadowActivity shadow = shadowOf(top);
		// A start is recorded in both lists, a plain one with request code -1: both are read, so it
		// is followed once; a request code below 0 is no start for a result.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		started = started != null && started.requestCode >= 0 ? started : null;
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (top.isFinishing()) {
			stack.pop().pause().stop().destroy();
			Activity below = current();
			if (below != null && next == null && stopped.remove(below)) {
				stack.peek().restart();
			}
			if (below != null && requests.containsKey(top)) {
				shadowOf(below).receiveResult(requests.remove(top), shadow.getResultCode(), shadow.getResultIntent());
			}
			if (below != null && next == null) {
				stack.peek().resume();
			}
		} else if (next != null) {
			stack.peek().pause();
		}
		Intent app = next == null || next.getComponent() != null ? next : phoneApp(next);
		if (app != null) {
			push(app, started != null ? top : null);
			if (started != null) {
				requests.put(current(), next);
			}
		}
	}

	/** The phone's own app that answers this start without a component: its camera or its crop app; null when none. */
	private Intent phoneApp(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && cameraPhoto != null) {
			return new Intent(intent).setClass(app, Camera.class).putExtra("photo", cameraPhoto.getPath());
		}
		return "com.android.camera.action.CROP".equals(intent.getAction()) ? new Intent(intent).setClass(app, Crop.class) : null;
	}

	/** Waits until every task handed to the app's worker threads and to its AsyncTasks has ended. */
	public static void waitForWorkers() {
		try {
			((HostApp) RuntimeEnvironment.getApplication()).awaitTasks();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Puts a photo file into the phone's album of this name, where MediaStore lists it to the photo pickers. */
	public void addPhoto(String albumName, File photo) {
		album().add(albumName, photo);
	}

	private Album album() {
		if (album == null) {
			album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
		}
		return album;
	}

	/** Gives the phone a camera app, which takes this photo of the user's; it may write through the album. */
	public void setCameraPhoto(File photo) {
		album();
		cameraPhoto = photo;
	}

	/** The phone's camera: writes the user's photo to the EXTRA_OUTPUT it is given and answers OK. */
	public static class Camera extends Activity {
		@Override
		protected void onCreate(Bundle state) {
			super.onCreate(state);
			try (OutputStream out = getContentResolver().openOutputStream((Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
				Files.copy(new File(getIntent().getStringExtra("photo")).toPath(), out);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * The phone's crop app: answers OK with the picture of the uri it is given scaled to outputX x
	 * outputY, as the "data" bitmap when return-data is set.
	 */
	public static class Crop extends Activity {
		@Override
		protected void onCreate(Bundle state) {
			super.onCreate(state);
			Bitmap picture;
			try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
				picture = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			Bitmap cropped = Bitmap.createScaledBitmap(picture, getIntent().getIntExtra("outputX", picture.getWidth()),
					getIntent().getIntExtra("outputY", picture.getHeight()), true);
			Intent answer = new Intent();
			if (getIntent().getBooleanExtra("return-data", false)) {
				answer.putExtra("data", cropped);
			}
			setResult(RESULT_OK, answer);
			finish();
		}
	}

	/** MediaStore's images as the phone lists them: album name, file path and id, a photo a row. */
	public static class Album extends ContentProvider {
		private final List<Object[]> photos = new ArrayList<Object[]>();

		/** Adds this file as a photo of this album; its id. */
		private long add(String albumName, File photo) {
			photos.add(new Object[] {albumName, photo.getPath(), photos.size() + 1L});
			return photos.size();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
					MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
			for (Object[] photo : photos) {
				cursor.addRow(photo);
			}
			return cursor;
		}

		/** The media scanner: a file the camera is to write becomes a photo of its folder's album, and its content uri. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			File file = new File(arg);
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					add(file.getParentFile().getName(), file)));
			return out;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/** A new photo of the camera's album, in the file its uri opens (for the camera to write). */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/"
					+ values.getAsString(MediaStore.Images.Media.TITLE));
			photos.add(new Object[] {"Camera", file.getPath(), photos.size() + 1L});
			return ContentUris.withAppendedId(uri, photos.size());
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			File file = new File((String) photos.get((int) ContentUris.parseId(uri) - 1)[1]);
			file.getParentFile().mkdirs();
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Logs this user in through the app's own login task (which stores them and loads their
	 * follows), as setup; the user's id. A name the server does not know yet is first registered as
	 * the app's registration does (mode 1): as phone number, with the texted code and the password pw.
	 */
	public long login(String name) throws HttpException {
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		if (stored("user", "_login", name) == null) {
			client.execute(new GetTokenRequest(null, null).setPhone(name), SendAuthTokenResponse.class);
			client.execute(new RegisterRequest(null, null).setMode(1).setPhone(name).setToken("123456").setPassword("pw")
					.setRepeatPassword("pw"), CheckLoginResponse.class);
		}
		final Object[] answer = new Object[1];
		// The task holds its handler weakly: it is kept here until the answer is in.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answer[0] = msg.obj;
			}
		};
		new CheckLoginTask(RuntimeEnvironment.getApplication(), handler, new CheckLoginRequest.Builder("pw", name).setUsername(name).create(), 0).run();
		shadowOf(handler.getLooper()).idle();
		if (answer[0] instanceof HttpException) {
			throw (HttpException) answer[0];
		}
		return ((CheckLoginResponse) answer[0]).getUserInfo().getUID();
	}

	/** Registers a stylist by phone as the stylist registration does (code, check, password), and logs them in; their id. */
	public long registerStylist(String phone) throws HttpException {
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		client.execute(new SendAuthTokenRequest$Builder(phone).create(), SendAuthTokenResponse.class);
		ValidRegResponse valid = client.execute(new ValidRegHairStylistRequest.Builder(phone, "123456").create(), ValidRegResponse.class);
		client.execute(new SetPasswordRequest$Builder("pw", valid.getInfo()).create(), CommonResponse.class);
		return login(phone);
	}

	/** The server's stored object of this kind whose field holds this value; null when none. */
	public JSONObject stored(String kind, String field, Object value) {
		for (JSONObject o : server.list(kind)) {
			if (String.valueOf(value).equals(o.getString(field))) {
				return o;
			}
		}
		return null;
	}

	public static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The view tree with ids and texts, one view a line. */
	public static String describe(View view, String indent) {
		StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0) {
			try {
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				out.append(" #").append(view.getId());
			}
		}
		if (view.getVisibility() != View.VISIBLE) {
			out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append('\n');
		if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.append(describe(group.getChildAt(i), indent + "  "));
			}
		}
		return out.toString();
	}

	/** Draws the activity's window into a PNG. */
	public void screenshot(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
