/*
 * Lets the user drag hair-contour control points over a photo drawn by OpenGL, then hands the
 * adjusted reference points back to the caller. start packs the image URI, the screenRef JSON and
 * two ids into the intent. onCreate parses screenRef into Point objects, turns them through
 * RefPoints into a float array in HairDataCache, and builds the views. Drags reported to
 * onPointChanged are written into the shared cache and the GL view is told to show a square around
 * the touched point. Cache changes trigger a render only between onResume and onPause, and the
 * finish button returns the cache's points with RESULT_OK.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSON;
import com.aviary.glimageview.GLImageView;
import com.aviary.glimageview.GLProgram;
import com.aviary.glimageview.HairGLProgram;
import com.aviary.glimageview.LayoutParamsListener;
import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.core.HairDataListener;
import com.ralvaro.hair.core.Point;
import com.ralvaro.hair.core.render.RefPoints;
import com.ralvaro.hair.model.style.ImageLoadTask;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.ControlPointsListener;
import com.ralvaro.hair.ui.view.ControlPointsView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.DebugLog;

import java.util.List;

public class HairContourEditorActivity extends BaseActivity implements OnClickListener, LayoutParamsListener, HairDataListener,
		NavigationListener, ControlPointsListener {

	/**
	 * A null value makes onCreate finish the activity before any view, listener or handler is
	 * created.
	 */
	private volatile Uri baseImageUri; // 图片路径

	/**
	 * JSON array of objects with x and y fields, parsed into Point objects with fastjson; an empty
	 * or missing value is replaced by a built-in default of ten points in onCreate.
	 */
	volatile String screenRef; // 屏幕参考点 JSON 字符串

	/**
	 * Both ids fall back to -1 when the extra is absent, and are written back out in
	 * onSaveInstanceState.
	 */
	int colorId = -1;
	
	int mapId = -1;
	
	HairDataCache dataCache = null;

	GLProgram renderProgram = null;

	GLImageView glView;
	ControlPointsView contourView;

	View tipsEntry; // 进入提示按钮
	private View tipsPanel; // 提示布局
	private TitleBar titleBar;// 标题栏

	/**
	 * onPointChanged multiplies each incoming coordinate by these before storing it in the cache;
	 * both start at 0.
	 */
	float scaleX = 0;
	float scaleY = 0;

	/**
	 * False from onCreate until onDestroy sets it.
	 */
	boolean destroyed = false;

	boolean attachedToWindow = false;
	
	/**
	 * Created only when a base image is present; onResume hands it to ImageLoadTask and posts a
	 * delayed render request on it.
	 */
	HairContourEditorHandler delayHandler = null;
	
	static void log(String text) {
		DebugLog.logPair("ScreenRefAdjustActivity", text);
	}

	/**
	 * The image URI and screenRef extras are added only when non-null, so onCreate reads null for
	 * them, while both ids are always put; the outcome reaches the caller's onActivityResult under
	 * requestCode.
	 */
	public static void start(Activity activity, int requestCode, Uri imageUri, String screenRef, int colorId, int mapId) {
		log("startForResult---> " + screenRef);
		Intent intent = new Intent(activity, HairContourEditorActivity.class);
		if (imageUri != null) {
			intent.putExtra("base_image_uri", imageUri.toString());
		}
		if (screenRef != null) {
			intent.putExtra("screen_ref", screenRef);
		}
		intent.putExtra("color_id", colorId);
		intent.putExtra("map_id", mapId);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hair_contour_adjust);
		// 用于渲染的GLProgram
		renderProgram = new HairGLProgram(dataCache);
		// GLSurfaceView
		glView = (GLImageView) findViewById(R.id.hair_contour_gl_view);
		glView.setupRendererWithProgram(renderProgram);
		contourView = (ControlPointsView) findViewById(R.id.hair_contour_gesture);
		tipsEntry = findViewById(R.id.hair_contour_tips_entry);
		tipsPanel = findViewById(R.id.hair_contour_tips_panel);
		titleBar = (TitleBar) findViewById(R.id.hair_contour_title_bar);
		titleBar.setNextBtnText(R.string.actionbar_finish);
		titleBar.setTitle(R.string.title_hair_contour_editor);

		// On the first launch the preference key is missing, so the full tips panel shows and the
		// key is stored; every later launch shows only the small entry button.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		String key = getString(R.string.pref_first_enter_hair_contour_adjust);
		if (sp.contains(key)) {
			tipsEntry.setVisibility(View.VISIBLE);
			tipsPanel.setVisibility(View.GONE);
		} else {
			tipsEntry.setVisibility(View.GONE);
			tipsPanel.setVisibility(View.VISIBLE);
			sp.edit().putBoolean(key, true).commit();
		}

	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		contourView.setOnPointChangedListener(this);
		glView.setOnLayoutParamsChangeListener(this);
		tipsEntry.setOnClickListener(this);
		tipsPanel.setOnClickListener(this);
		contourView.setOnClickListener(this);
		titleBar.setOnNavigationListener(this);
	}

	/**
	 * 隐藏提示View
	 */
	private void hideTipsPanel() {
		// The panel is set GONE right after the slide-out starts; ContourAnimationListener
		// receives the animation's events.
		Animation animOut = AnimationUtils.makeOutAnimation(this, false);
		animOut.setAnimationListener(new ContourAnimationListener(this));
		tipsPanel.startAnimation(animOut);
		tipsPanel.setVisibility(View.GONE);
	}

	@Override
	public void onPointChanged(final int pointIdx, PointF point) {
		if (dataCache != null) {
			dataCache.setPoint(pointIdx, point.x * scaleX, point.y * scaleY);
			final HairGLProgram p = (HairGLProgram) renderProgram;
			if (glView != null && glView.getWidth() > 0 && glView.getHeight() > 0) {
				// The zoom square's side is two fifths of the display width, falling back to the
				// view width when the display reports 0; e.g. 1080 gives 432.
				int radius = getWindowManager().getDefaultDisplay().getWidth();
				if (radius > 0) {
					radius = radius * 2 / 5;
				} else {
					radius = glView.getWidth() * 2 / 5;
				}
				// The point appears to be normalised: with point (0.5, 0.25), a 1000x1600 view and
				// radius 432, offsetX = 500 - 216 = 284 and offsetY = 1600 * 0.75 - 216 = 984, so
				// y is measured from the bottom edge.
				final int offsetX = (int) (point.x * glView.getWidth() - radius / 2);
				final int offsetY = (int) (glView.getHeight() * (1 - point.y) - radius / 2);
				final ControlPointsView contourView = this.contourView;
				// On SDK 10 and below the rectangle is set directly with a callback; newer
				// versions run ContourRenderRunnable on the renderer thread via queueEvent.
				if (Build.VERSION.SDK_INT <= 10) {
					glView.setDisplayRect(offsetX, offsetY, radius, radius, new ControlPointsUpdateListener(this, contourView, radius));
				} else {
					glView.queueEvent(new ContourRenderRunnable(this, p, offsetX, offsetY, radius, contourView));
				}
			}
		}
	}

	@Override
	public void onLayoutParamsChanged(View view, ViewGroup.LayoutParams params) {
		// Keeps the touch overlay the same size as the GL view, so its coordinates line up with
		// the rendered image.
		if (contourView != null) {
			contourView.setViewSize(params.width, params.height);
			contourView.invalidate();
		}
	}

	@Override
	public void onDataChanged(HairDataCache cache) {
		// This listener is registered in onResume and cleared in onPause, so renders are requested
		// only while resumed.
		if (glView != null) {
			glView.requestRender();
		}
	}

	@Override
	public void onTitleClick() {
		// do nothing
	}

	@Override
	public void onPreBtnClick() {
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
		// The ref_points extra carries the cache's current array, including points moved in
		// onPointChanged.
		if (dataCache != null) {
			Intent data = new Intent();
			data.putExtra("ref_points", dataCache.getRefPoints());
			setResult(RESULT_OK, data);
		}
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		attachedToWindow = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hair_contour_tips_entry:
			Animation animIn = AnimationUtils.makeInAnimation(this, true);
			tipsPanel.startAnimation(animIn);
			tipsPanel.setVisibility(View.VISIBLE);
			tipsEntry.setVisibility(View.GONE);
			break;
		case R.id.hair_contour_tips_panel:
			hideTipsPanel();
			break;
		case R.id.hair_contour_gesture:
			// A tap on the gesture overlay hides the tips only if they are showing, and otherwise
			// does nothing here.
			if (tipsPanel.getVisibility() == View.VISIBLE) {
				hideTipsPanel();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		destroyed = false;

		// 获取Intent传值
		Intent intent = this.getIntent();
		if (intent != null) {
			String uriString = intent.getStringExtra("base_image_uri");
			baseImageUri = uriString != null ? Uri.parse(uriString) : null;
			screenRef = intent.getStringExtra("screen_ref");
			colorId = intent.getIntExtra("color_id", -1);
			mapId = intent.getIntExtra("map_id", -1);
		}
		if (savedInstanceState != null) {
			baseImageUri = Uri.parse(savedInstanceState.getString("base_image_uri"));
			screenRef = intent.getStringExtra("screen_ref");
			colorId = intent.getIntExtra("color_id", -1);
			mapId = intent.getIntExtra("map_id", -1);
		}

		// The default is a fixed JSON list of ten x/y points used whenever no screenRef arrived.
		if (TextUtils.isEmpty(this.screenRef)) {
			this.screenRef = "[{\"x\":160,\"y\":126},{\"x\":77,\"y\":188},{\"x\":246,\"y\":188},"
					+ "{\"x\":80,\"y\":259},{\"x\":239,\"y\":259},{\"x\":105,\"y\":313},"
					+ "{\"x\":212,\"y\":313},{\"x\":160,\"y\":66},{\"x\":62,\"y\":125},{\"x\":259,\"y\":125}]";

			log("Screen Ref: " + this.screenRef);

		}

		dataCache = new HairDataCache(this);
		// Parsed points become the hair contour of a RefPoints, whose float array seeds the cache
		// that both the renderer and the finish result read.
		List<Point> srcPoints = JSON.parseArray(screenRef, Point.class);
		RefPoints points = new RefPoints();
		points.setHairContour(srcPoints);
		dataCache.setRefPoints(points.toFloatArray());

		// Without a base image the activity closes before any view, listener or handler is
		// created.
		if (baseImageUri == null || dataCache == null) {
			finish();
		} else {
			initViews();
			// 绑定Listener
			bindListeners();

			delayHandler = new HairContourEditorHandler(this);
		}
		
		log("onCreate -----> ");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// LoadingDialog is a shared instance shown in onResume, so it is dismissed here and in
		// onPause to keep it from outliving the activity.
		LoadingDialog.getInstance().dismiss();
		
		destroyed = true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		attachedToWindow = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports a cancel with the same transition as the title bar's back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		LoadingDialog.getInstance().dismiss();

		// The listener is removed first so no render request reaches the GL view after it pauses,
		// and RefreshViewTask is queued before glView.onPause.
		dataCache.setListener((HairDataListener) null);
		dataCache.pause();
		contourView.pause();
		glView.queueEvent(new RefreshViewTask(this));
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause in reverse: the listener and cache come back before the GL view resumes
		// and the image load starts.
		dataCache.setListener(this);
		dataCache.resume();
		contourView.resume();
		glView.onResume();
		LoadingDialog.getInstance().show(this);
		// Load the base image.
		new ImageLoadTask(this.baseImageUri, this.glView, delayHandler).execute();
		// A RequestRenderTask runs 2000 ms later, after the image load has been started.
		delayHandler.postDelayed(new RequestRenderTask(this), 2000);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Uses the same keys as the intent extras written by start.
		if (outState != null) {
			if (baseImageUri != null) {
				outState.putString("base_image_uri", baseImageUri.toString());
			}
			if(screenRef != null) {
				outState.putString("screen_ref", screenRef);
			}
			outState.putInt("color_id", colorId);
			outState.putInt("map_id", mapId);
		}
	}

}
