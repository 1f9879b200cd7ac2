/*
 * Hosts the hair-style editor: a photo is shown in a GL view, hair reference points come from the
 * intent or saved state, and a control-point overlay lets the user drag, move, rotate and scale
 * those points. Gestures from the overlay update the shared HairDataCache. Each change re-renders
 * the GL view and rebuilds the overlay points from the cache. Bottom buttons switch between style,
 * colour and filter panels, open the contour editor or the share popup. A package loader fills the
 * style list asynchronously through the EditorMessageHandler, and the chosen package id is
 * remembered in preferences across launches.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aviary.glimageview.GLImageView;
import com.aviary.glimageview.HairGLProgram;
import com.aviary.glimageview.LayoutParamsListener;
import com.ralvaro.hair.R;
import com.ralvaro.hair.color.ColorAdapter;
import com.ralvaro.hair.color.ColorMode;
import com.ralvaro.hair.color.ColorProvider;
import com.ralvaro.hair.color.ColorSpec;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.core.HairDataListener;
import com.ralvaro.hair.core.render.FilterListManager;
import com.ralvaro.hair.core.render.FilterType;
import com.ralvaro.hair.core.render.RefPoints;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStylePackageItem;
import com.ralvaro.hair.model.style.ImageLoadTask;
import com.ralvaro.hair.model.style.PackageLoader;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.model.style.StyleListAdapter;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.ControlPointsListener;
import com.ralvaro.hair.ui.view.ControlPointsView;
import com.ralvaro.hair.ui.view.HorizontalListView;
import com.ralvaro.hair.ui.view.MoveListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.OnMatrixChangeListener;
import com.ralvaro.hair.ui.view.OnScaleEndListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;
import java.util.List;

public class HairStyleEditorActivity extends BaseActivity implements OnClickListener, LayoutParamsListener,
		HairDataListener, NavigationListener, ControlPointsListener, OnMatrixChangeListener, MoveListener,
		OnScaleEndListener {
	private TitleBar titleBar;
	StyleListAdapter styleAdapter;
	private Uri imageUri;
	GLImageView glView;
	ControlPointsView controlPoints;
	/**
	 * Receives Weibo share responses; onNewIntent routes incoming intents to it through weiboApi
	 * before treating them as editor intents.
	 */
	private com.sina.weibo.sdk.api.a.h weiboHandler = new ShareResponseListener(this);
	IUiListener qqListener = new ShareListener(this);
	com.sina.weibo.sdk.api.a.i weiboApi = null;

	private Button shareButton, colorButton, styleButton, filterButton, adjustButton;
	private TextView styleTagView;
	private View controlPanel;
	long styleId;
	/**
	 * Starts at -1, the value it holds before any colour index is stored.
	 */
	int selectedColorIndex = -1;
	ColorSpec colorSpec = null;

	EditorMessageHandler packageListener = null;

	private long packageId = 1;

	private String packageName = "";

	FilterListManager filterRenderer = null;
	ColorProvider colorProvider = null;
	/**
	 * Loads style packages and styled hair data; its results are delivered to packageListener.
	 */
	PackageLoader packageLoader = null;

	private PopupWindow filterPopup = null;
	private PopupWindow cachePopup = null;
	private PopupWindow sharePopup = null;

	/**
	 * Flat reference-point array from the launching intent or saved state; it is handed to the
	 * cache and written back in onSaveInstanceState.
	 */
	private float[] screenRef;

	HairDataCache dataCache = null;
	HairGLProgram glProgram = null;

	/**
	 * Inflates the editor layout and wires views to adapters, so filterRenderer, colorAdapter,
	 * styleAdapter and dataCache must already exist; onCreate builds them first. The style button
	 * starts selected with every panel's default visibility untouched.
	 */
	private void isAppForeground() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hair_editor);

		glProgram = new HairGLProgram(dataCache);

		glView = (GLImageView) findViewById(R.id.hair_editor_gl_view);
		glView.setupRendererWithProgram(glProgram);
		controlPoints = (ControlPointsView) findViewById(R.id.hair_editor_gesture);
		shareButton = (Button) findViewById(R.id.hair_share);
		colorButton = (Button) findViewById(R.id.hair_color);
		styleButton = (Button) findViewById(R.id.hair_style);
		filterButton = (Button) findViewById(R.id.hair_filter);
		adjustButton = (Button) findViewById(R.id.hair_adjust);

		titleBar = (TitleBar) findViewById(R.id.hair_editor_title_bar);
		titleBar.setTitle(R.string.title_hair_editor);
		titleBar.setNextBtnRes(R.drawable.btn_nav_tools_camera_select);

		filterPanel = findViewById(R.id.hair_editor_filter_panel);
		filterList = (HorizontalListView) filterPanel.findViewById(R.id.filters);
		filterList.setAdapter(filterRenderer.createAdapter());

		colorPanel = findViewById(R.id.hair_color_panel);
		colorList = (HorizontalListView) colorPanel.findViewById(R.id.hair_color_list);
		colorList.setAdapter(colorAdapter);

		stylePanel = findViewById(R.id.hair_style_panel);
		styleList = (HorizontalListView) stylePanel.findViewById(R.id.hair_style_list);
		styleList.setAdapter(styleAdapter);
		styleTagView = (TextView) stylePanel.findViewById(R.id.hair_style_tag_select_btn);
		controlPanel = findViewById(R.id.hair_control_panel);
		deselectButtons();
		styleButton.setSelected(true);

	}

	public static void startDefault(Activity activity, long styleId, long packageId) {
		// Opens the bundled model photo with no screen reference points, so the cache starts from
		// whatever its own defaults are.
		startWithPackage(activity, Uri.parse("file:///android_asset/model.jpg"), styleId, packageId, null);
	}

	public static void startWithPackage(Activity activity, Uri imgUri, long styleId, long packageId, float[] screenRef) {
		Intent intent = new Intent(activity, HairStyleEditorActivity.class);
		intent.setData(imgUri);
		intent.putExtra("style_id", styleId);
		if (null != screenRef) {
			intent.putExtra("screen_ref", screenRef);
		}
		intent.putExtra("packageId", packageId);
		// Clears any activities above an existing editor instance in the task, so a relaunch
		// returns to this screen instead of stacking another one on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	public static void start(Activity activity, Uri imgUri, long styleId, float[] screenRef) {
		// Passes package id 0, which onCreate and onNewIntent treat as "use the last stored
		// package".
		startWithPackage(activity, imgUri, styleId, 0, screenRef);

	}

	private void applyPickedImage(Intent data) {
	}

	/**
	 * Shows the loading dialog and reloads the current style using the mode and colour held in the
	 * colorSpec field; packageListener receives the result.
	 */
	void applyColorSpec(ColorSpec colorSpec) {
		LoadingDialog.getInstance().show(this);
		packageLoader.load(styleId, this.colorSpec.getMode(), this.colorSpec.getColor(), this.packageListener);

	}

	void applyFilter(FilterType type) {
		// Filter work is queued onto the GL thread, because layer rendering touches GL state that
		// must not be used from the UI thread.
		glView.queueEvent(new RenderLayersRunnable(this,type));

	}

	private void applyRefPoints(Intent data) {
		float[] nvals = data.getFloatArrayExtra("ref_points");
		if (null == nvals) {
			return;
		}
		// The cache is reset before the new points are set, so edits from before the contour
		// editor do not mix with the returned points; a missing extra leaves the cache untouched.
		dataCache.reset();
		dataCache.setRefPoints(nvals);
	}

	/**
	 * Hides every visible panel and returns true if at least one was showing, so callers can tell
	 * whether anything was closed.
	 */
	final boolean hidePanels() {
		boolean rcd = false;
		if (filterPanel.getVisibility() == View.VISIBLE) {
			filterPanel.setVisibility(View.GONE);
			rcd = true;
		}
		if (colorPanel.getVisibility() == View.VISIBLE) {
			colorPanel.setVisibility(View.GONE);
			rcd = true;
		}
		if (stylePanel.getVisibility() == View.VISIBLE) {
			stylePanel.setVisibility(View.GONE);
			rcd = true;
		}

		return rcd;
	}

	private void bindListeners() {
		shareButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		styleButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		adjustButton.setOnClickListener(this);
		controlPoints.setOnPointChangedListener(this);
		glView.setOnLayoutParamsChangeListener(this);
		controlPoints.setOnScaleListener(this);
		controlPoints.setOnMoveListener(this);
		controlPoints.setOnRotateListener(this);
		controlPoints.setOnTouchListener(new EditorTouchListener(this));
		titleBar.setOnNavigationListener(this);

	}

	private void deselectButtons() {
		shareButton.setSelected(false);
		colorButton.setSelected(false);
		styleButton.setSelected(false);
		filterButton.setSelected(false);
		adjustButton.setSelected(false);
	}

	private void createSharePopup() {
		View view = View.inflate(this, R.layout.share_pop, null);
		sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_popup));
		sharePopup.setOnDismissListener(new PopupDismissListener(this));

		Button saveBtn = (Button) view.findViewById(R.id.share_extra_btn);
		saveBtn.setText(getString(R.string.hair_edit_share_save));
		saveBtn.setOnClickListener(new SaveClickListener(this));

		((ImageButton) view.findViewById(R.id.share_timeline)).setOnClickListener(new TimelineClickListener(this));

		((ImageButton) view.findViewById(R.id.share_wechat)).setOnClickListener(new WechatClickListener(this));

		((ImageButton) view.findViewById(R.id.share_qq)).setOnClickListener(new QqClickListener(this));

		((ImageButton) view.findViewById(R.id.share_qzone)).setOnClickListener(new QzoneShareClickListener(this));

		((ImageButton) view.findViewById(R.id.share_weibo)).setOnClickListener(new WeiboShareClickListener(this));
	}

	/**
	 * Creates the popup lazily on first use. It is placed at the bottom of the screen: for
	 * example, with a 1920 px display and a 400 px popup it is drawn at y = 1520. The window is
	 * then dimmed to half alpha while it shows.
	 */
	private void showSharePopup() {
		if (null == sharePopup) {
			createSharePopup();
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int windowHeight = metrics.heightPixels;
		sharePopup.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0,
				windowHeight - sharePopup.getHeight());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
	}

	/**
	 * The reference is dropped after dismissal, so the next caller must build a new popup.
	 */
	private void dismissFilterPopup() {
		if (null != filterPopup && filterPopup.isShowing()) {
			filterPopup.dismiss();
			filterPopup = null;
		}
	}

	private void dismissCachePopup() {
		if (null != cachePopup && cachePopup.isShowing()) {
			cachePopup.dismiss();
			cachePopup = null;
		}
	}

	HorizontalListView filterList = null;
	private View filterPanel = null;
	private View colorPanel = null;
	HorizontalListView styleList = null;

	private View stylePanel = null;
	private HorizontalListView colorList = null;

	private void showFilterPanel() {
		filterList.setOnItemClickListener(new StyleAdapterClickListener(this));
		filterPanel.setVisibility(View.VISIBLE);
	}

	ColorAdapter colorAdapter = null;

	private void showColorPanel() {
		colorList.setOnItemClickListener(new StyleSelectClickListener(this));

		TextView colorStyleSelectBtn = (TextView) colorPanel.findViewById(R.id.hair_color_tag_select_btn);
		colorStyleSelectBtn.setOnClickListener(new ResetStyleClickListener(this));

		colorPanel.setVisibility(View.VISIBLE);
	}

	List<HairStyleItem> styleItems = new ArrayList<HairStyleItem>();

	private void showStylePanel() {
		styleList.setOnItemClickListener(new HairStyleItemClickListener(this));
		TextView cacheBtn = (TextView) stylePanel.findViewById(R.id.hair_style_cache_btn);
		cacheBtn.setOnClickListener(new OpenStyleCenterListener(this));
		stylePanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Factors between control-point view coordinates and cache coordinates: onPointChanged multiplies
	 * by them and refreshControlPoints divides.
	 */
	float scaleX = 0;
	float scaleY = 0;

	/**
	 * Converts the cache's flat x,y array back into view coordinates by dividing by scaleX and
	 * scaleY. Integer halving means a length-6 array gives three points, and a trailing odd value
	 * is ignored.
	 */
	private void refreshControlPoints() {
		float[] npoints = dataCache.getRefPoints();
		int plen = npoints.length / 2;
		List<PointF> list = new ArrayList<PointF>();
		for (int i = 0; i < plen; i++) {
			list.add(new PointF(npoints[i * 2] / scaleX, npoints[i * 2 + 1] / scaleY));
		}
		controlPoints.setPoints(list);
	}

	@Override
	public void onMove(float theta) {
		if (null != dataCache && controlPoints.canTransform()) {
			// Converts degrees to radians: 2·θ·π/360 equals θ·π/180, so θ = 90 becomes π/2.
			dataCache.rotate((float) (2.0f * theta * Math.PI / 360.0));
			if (null != dataCache.getRefPoints()) {
				refreshControlPoints();
			}
		}
	}

	@Override
	public void onMatrixChanged(float dx, float dy) {
		if (null != dataCache && controlPoints.canTransform()) {
			// Offsets are truncated to whole units, so a drag of 2.7 moves the cache by 2.
			dataCache.move((int) dx, (int) dy);
			if (null != dataCache.getRefPoints()) {
				refreshControlPoints();
			}
		} else if (!controlPoints.canTransform()) {
		}
	}

	@Override
	public void onScaleEnd(float factor) {
		if (null != dataCache && controlPoints.canTransform()) {
			dataCache.scale(factor);
			if (null != dataCache.getRefPoints()) {
				refreshControlPoints();
			}
		} else if (!controlPoints.canTransform()) {
		}
	}

	boolean destroyed = false;

	private long lastStyleId = -1;

	/**
	 * Writes the dragged point into the cache in cache coordinates, then grabs a magnified region
	 * around it. Nothing after the cache update runs if there is no cache.
	 */
	@Override
	public void onPointChanged(int idx, PointF point) {
		if (null != dataCache) {
			dataCache.setPoint(idx, point.x * scaleX, point.y * scaleY);
		} else {
			return;
		}
		if (styleId > 0 && styleId != lastStyleId) {
			lastStyleId = styleId;
		}

		if (null != glView && glView.getWidth() > 0 && glView.getHeight() > 0) {
			// Square region, 2/5 of the display width, centred on the touched point
			int dsize = 0;
			int dw = getWindowManager().getDefaultDisplay().getWidth();
			if (dw > 0) {
				// The region's side is 2/5 of the display width, for example 432 px on a 1080 px
				// display; the GL view's width is used when the display width is not positive.
				dsize = (int) (2 * dw / 5);
			} else {
				dsize = (int) (2 * glView.getWidth() / 5);
			}
			final HairGLProgram fprogram = glProgram;
			final int fwidth = dsize;
			// point.x and point.y are multiplied by the view size, so they act as fractions of it.
			// Y is flipped for GL's bottom-up origin: with x = 0.5, y = 0.25 on a 1000×1600 view
			// and a 432 px region, left = 500−216 = 284 and top = 1200−216 = 984.
			final int fleft = (int) (point.x * glView.getWidth() - fwidth / 2);
			final int ftop = (int) ((1 - point.y) * glView.getHeight() - fwidth / 2);
			final ControlPointsView fcontrolPoints = controlPoints;
			// Below API level 11 the region is read through setDisplayRect with a pixel callback;
			// newer devices run ImageProcessTask on the GL thread instead.
			if (Build.VERSION.SDK_INT < 11) {
				glView
						.setDisplayRect(fleft, ftop, fwidth, fwidth,
								new PixelResultCallback(this, fcontrolPoints, fwidth));
			} else {
				glView.queueEvent(new ImageProcessTask(this, fprogram, fleft, ftop, fwidth, fcontrolPoints));
			}
		}
	}

	@Override
	public void onLayoutParamsChanged(View target, ViewGroup.LayoutParams lparams) {
		if (null != controlPoints) {
			// Keeps the overlay's coordinate space the same size as the GL view whenever that view
			// is re-laid out.
			controlPoints.setViewSize(lparams.width, lparams.height);
			controlPoints.invalidate();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 102 is the request code the adjust button uses for the contour editor. 103 and 104 hand
		// a returned image to the contour confirm screen and close this editor, and only when the
		// result carries a URI.
		switch (requestCode) {
		case 101:
			if (resultCode == Activity.RESULT_OK) {
				applyPickedImage(data);
			}
			break;
		case 102:
			if (resultCode == Activity.RESULT_OK) {
				applyRefPoints(data);
			}
			break;
		case 103:
		case 104:
			if (resultCode == Activity.RESULT_OK && null != data) {
				if (data.getData() != null) {
					HairContourConfirmActivity.startWithStyle(this, data.getData(), styleId);
					finish();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hair_share:
			showSharePopup();
			break;
		case R.id.hair_style:
			// Tapping the button of the panel already open just closes it; otherwise all buttons
			// are deselected, this one is selected, and any other panel is replaced.
			if (stylePanel.getVisibility() == View.VISIBLE) {
				hidePanels();
			} else {
				deselectButtons();
				styleButton.setSelected(true);
				dismissFilterPopup();
				hidePanels();
				showStylePanel();
			}
			break;
		case R.id.hair_color:
			if (colorPanel.getVisibility() == View.VISIBLE) {
				hidePanels();
			} else {
				deselectButtons();
				colorButton.setSelected(true);
				dismissFilterPopup();
				hidePanels();
				showColorPanel();
			}
			break;
		case R.id.hair_adjust:
			hidePanels();
			dismissFilterPopup();
			// Sends the current hair contour as JSON plus the current colour mode and value; the
			// result comes back to onActivityResult as request 102.
			HairContourEditorActivity.start(this, 102,
					imageUri, JSON.toJSONString(RefPoints.parse(dataCache.getRefPoints()).getHairContour()),
					colorSpec.getColor(), colorSpec.getMode());
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			break;
		case R.id.hair_filter:
			if (filterPanel.getVisibility() == View.VISIBLE) {
				hidePanels();
			} else {
				deselectButtons();
				filterButton.setSelected(true);
				dismissFilterPopup();
				hidePanels();
				showFilterPanel();
			}
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		destroyed = false;
		colorSpec = new ColorSpec(0, ColorMode.DEFAULT, -1, -1);
		Intent intent = getIntent();
		if (null != intent) {
			imageUri = intent.getData();
			styleId = intent.getLongExtra("style_id", 0);
			screenRef = intent.getFloatArrayExtra("screen_ref");
			packageId = intent.getLongExtra("packageId", 0);
		}
		// Saved state overrides the intent, so a recreated activity restores the image, style and
		// package it last showed.
		if (null != savedInstanceState) {
			imageUri = Uri.parse(savedInstanceState.getString("image_uri"));
			styleId = savedInstanceState.getLong("style_id");
			screenRef = savedInstanceState.getFloatArray("screen_ref");
			packageId = savedInstanceState.getLong("packageId", 0);
		}

		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		String key = getString(R.string.pref_last_hair_style_package_id);
		long tmpPackageId = sp.getLong(key, 0);

		// Resolves the package id. Zero falls back to the last id stored in preferences, and a new
		// non-zero id is stored for next time. If both are zero, package 45 is used, so 0 with
		// nothing stored becomes 45.
		if(packageId == 0) {
			packageId = tmpPackageId;
		} else if(packageId != tmpPackageId) {
			sp.edit().putLong(key, packageId).commit();
		}

		if(packageId == 0) {
			packageId = 45;
		}

		// Without an image there is nothing to edit, so the activity closes before any view or
		// cache is built.
		if (null == imageUri) {
			finish();
		} else {

			packageListener = new EditorMessageHandler(this);

			// Objects are created in this order because isAppForeground needs the cache, filter
			// renderer and adapters, and bindListeners needs the views it inflates.
			dataCache = new HairDataCache(this);
			dataCache.setRefPoints(screenRef);
			filterRenderer = new FilterListManager(this);
			colorProvider = new ColorProvider(this);
			colorAdapter = colorProvider.getAdapter();
			packageLoader = new PackageLoader(this);
			styleAdapter = new StyleListAdapter(this);
			isAppForeground();
			bindListeners();

			packageLoader.loadPackage(packageListener, packageId);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		LoadingDialog.getInstance().dismiss();
		dismissFilterPopup();
		dismissCachePopup();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Weibo callbacks arrive as new intents; when the SDK handles one, the editor state is
		// left unchanged.
		if (null != weiboApi) {
			if (weiboApi.a(intent, weiboHandler)) {
				return;
			}
		}
		if (null != intent) {
			if(imageUri == null) {
				imageUri = intent.getData();
			}
			long tmpStyle = styleId;
			// A missing style id (read as 0) keeps the previous one, and a missing screen_ref
			// keeps the previous points. packageId, however, is reread and goes through the same
			// fallback as onCreate.
			styleId = intent.getLongExtra("style_id", 0);
			styleId = styleId != 0 ? styleId : tmpStyle;
			screenRef = (null == intent.getFloatArrayExtra("screen_ref")) ? screenRef : intent
					.getFloatArrayExtra("screen_ref");

			packageId = intent.getLongExtra("packageId", 0);

		}


		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		String key = getString(R.string.pref_last_hair_style_package_id);
		long tmpPackageId = sp.getLong(key, 0);

		if(packageId == 0) {
			packageId = tmpPackageId;
		} else if(packageId != tmpPackageId) {
			sp.edit().putLong(key, packageId).commit();
		}

		if(packageId == 0) {
			packageId = 45;
		}


		if(packageLoader != null) {
			packageLoader.loadPackage(packageListener, packageId);
		}

		if (null != dataCache) {
			dataCache.setRefPoints(screenRef);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The cache listener is detached before pausing so onDataChanged cannot request renders on
		// a paused GL view. EditorRefreshRunnable is queued before the GL view pauses.
		dataCache.setListener(null);
		dataCache.pause();
		controlPoints.pause();

		glView.queueEvent(new EditorRefreshRunnable(this));
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PackageStore packageStore = PackageStore.getInstance(this);
		HairStylePackageItem item = packageStore.getPackage(packageId);

		if(item != null) {
			packageName = item.getName();
			if(packageName != null) {
				styleTagView.setText(packageName);
			}
		}

		// Re-attaches this activity as the cache listener, undoing onPause.
		dataCache.resume();
		dataCache.setListener(this);
		controlPoints.resume();

		glView.onResume();
		glView.requestRender();
		// The loading dialog is only shown once the window is attached. The image is reloaded on
		// every resume, and with no style selected the style panel is opened so the user can pick
		// one.
		if (attached) {
			LoadingDialog.getInstance().show(this);
		}
		new ImageLoadTask(imageUri, glView, packageListener).execute();
		if (styleId <= 0) {
			hidePanels();
			showStylePanel();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (null != outState) {
			if (null != imageUri) {
				outState.putString("image_uri", imageUri.toString());
			}
			outState.putLong("style_id", styleId);
			outState.putFloatArray("screen_ref", screenRef);
			outState.putLong("packageId", packageId);
		}
	}

	public void queueLoad(ShareChannel channel) {
		// Asks the GL view for the rendered bitmap; ShareImageCallback receives it along with the
		// chosen share channel.
		glView.requestBitmap(new ShareImageCallback(this,channel), null);
	}

	@Override
	public void onPreBtnClick() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onNextBtnClick() {
		// Closes without calling setResult, unlike onPreBtnClick, which reports RESULT_CANCELED.
		finish();
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	public void onDataChanged(HairDataCache cache) {
		if (null != glView) {
			glView.requestRender();
		}
	}

	/**
	 * Tracks whether the activity window is attached; onResume checks it before showing the
	 * loading dialog.
	 */
	boolean attached = false;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

}
