/*
 * Lets the user adjust a hair overlay on a base photo with move, scale and rotate gestures. A
 * GLImageView draws it, running HairGLProgram over a HairDataCache of reference points. start
 * passes the image Uri, the style, color and map ids, and the points as extras; recreation
 * restores the same keys from saved state, and the activity finishes if the Uri or points are
 * missing. The cache reports changes through onDataChanged, which requests a redraw. Back and Up
 * both return RESULT_CANCELED.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.aviary.glimageview.GLImageView;
import com.aviary.glimageview.GLProgram;
import com.aviary.glimageview.HairGLProgram;
import com.c.a.a_2;
import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.core.HairDataListener;
import com.ralvaro.hair.model.style.ImageLoadTask;
import com.ralvaro.hair.model.style.PackageLoader;
import com.ralvaro.hair.ui.view.GestureView;
import com.ralvaro.hair.util.Logger;

import java.util.Arrays;

public class HairPositionAdjustActivity extends SherlockBaseActivity implements
		HairDataListener {

	private Uri baseImageUri;
	long styleId = 0;
	int colorId = -1;
	int mapId = -1;
	PackageLoader styleModel = null;

	HairDataCache hairData = null;
	GLImageView glView;
	GLProgram renderer = null;
	RenderHandler renderHandler = null;

	private GestureView gestureView;
	ImageView guideView;

	/**
	 * hairData must be non-null because its points are copied into the extras. A null Uri is
	 * allowed here but makes onCreate finish. The result comes back to the caller's
	 * onActivityResult under requestCode.
	 */
	public static void start(Activity context, int requestCode,
			HairDataCache hairData, Uri baseImageUri, long styleId,
			int colorId, int mapId) {
		Intent intent = new Intent(context, HairPositionAdjustActivity.class);
		if (baseImageUri != null) {
			intent.putExtra("base_image_uri", baseImageUri.toString());
		}
		intent.putExtra("style_id", styleId);
		intent.putExtra("hair_data", hairData.getRefPoints());
		intent.putExtra("color_id", colorId);
		intent.putExtra("map_id", mapId);
		context.startActivityForResult(intent, requestCode);
	}

	private void initViews() {
		setContentView(R.layout.hair_position_adjust);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The renderer is built over the same cache instance, so hairData must exist before
		// initViews runs.
		renderer = new HairGLProgram(hairData);

		glView = (GLImageView) findViewById(R.id.hair_position_gl_view);
		glView.setupRendererWithProgram(renderer);

		gestureView = (GestureView) findViewById(R.id.hair_pos_gesture_view);
		guideView = (ImageView) findViewById(R.id.hair_pos_guide);
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		String key = getString(R.string.pref_frist_enter_hair_position_editor);

		// 首次进入时显示引导图
		if (!prefs.contains(key)) {
			if (getSupportActionBar() != null) {
				// The action bar is hidden while the guide image is showing.
				getSupportActionBar().hide();
			}
			guideView.setVisibility(View.VISIBLE);
			guideView.setOnClickListener(new HairPositionGuideClickListener(this));
			prefs.edit().putBoolean(key, true).commit();
		} else {
			guideView.setVisibility(View.GONE);
		}
	}

	private void log(String content) {
		Logger.log(HairPositionAdjustActivity.class.getSimpleName(), content);
	}

	private void bindGestureListeners() {
		// Must run after initViews, which looks up gestureView.
		gestureView.setOnMoveListener(new MoveGestureListener(this));
		gestureView.setOnScaleListener(new ScaleGestureListener(this));
		gestureView.setOnRotateListener(new RotateGestureListener(this));
	}

	@Override
	public void onDataChanged(HairDataCache data) {
		// A redraw is requested each time the cache reports a change.
		if (glView != null) {
			glView.requestRender();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		float[] refPoints = null;
		if (intent != null) {
			String uriString = intent.getStringExtra("base_image_uri");
			if (uriString != null) {
				baseImageUri = Uri.parse(uriString);
			}
			styleId = intent.getLongExtra("style_id", 0);
			refPoints = intent.getFloatArrayExtra("hair_data");
			colorId = intent.getIntExtra("color_id", -1);
			mapId = intent.getIntExtra("map_id", -1);
		}

		// Saved state, when present, overrides the intent extras.
		if (savedInstanceState != null) {
			baseImageUri = Uri.parse(savedInstanceState
					.getString("base_image_uri"));
			styleId = savedInstanceState.getLong("style_id");
			refPoints = savedInstanceState.getFloatArray("hair_data");
			colorId = savedInstanceState.getInt("color_id");
			mapId = savedInstanceState.getInt("map_id");
		}

		log("HairData is: " + Arrays.toString(refPoints));
		// Finishing from onCreate skips onResume and onPause, which use hairData and glView
		// without null checks.
		if (baseImageUri == null || refPoints == null) {
			finish();
		} else {
			// Order matters here: the cache must exist before initViews builds the renderer, and
			// renderHandler must exist before onResume posts to it.
			hairData = new HairDataCache(this);
			hairData.setRefPoints(refPoints);
			renderHandler = new RenderHandler(this);
			styleModel = new PackageLoader(this);
			initViews();
			bindGestureListeners();
		}
		log("onCreate -----> ");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem reset = menu.add(R.string.hair_adjust_pos_reset).setIcon(
				R.drawable.hair_position_reset);
		reset.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		reset.setOnMenuItemClickListener(new ResetMenuListener(this));

		MenuItem finish = menu.add(R.string.hair_adjust_pos_finish).setIcon(
				R.drawable.actionbar_finish);
		finish.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		finish.setOnMenuItemClickListener(new FinishMenuListener(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back按键, 设置为返回
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			setResult(RESULT_CANCELED);
			finish();
			handled = true;
			break;
		}

		if (!handled)
			handled = super.onMenuItemSelected(featureId, item);

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is removed first so no change callback requests a render on a paused view.
		hairData.setListener((HairDataListener) null);
		hairData.pause();
		// Queued on the GL thread before the view itself is paused.
		glView.queueEvent(new GlRenderRunnable(this));

		glView.onPause();
		// Paired with a_2.b in onResume, using the same page string.
		a_2.c(this, getString(R.string.hair_adjust_page));
	}

	@Override
	protected void onResume() {
		super.onResume();
		hairData.setListener((HairDataListener) this);
		hairData.resume();

		if (glView != null) {
			// The base image is reloaded on every resume, and a render is posted 2000 ms later
			// through renderHandler.
			glView.onResume();
			(new ImageLoadTask(baseImageUri, glView, renderHandler))
					.execute();
			renderHandler.postDelayed(new DelayedRenderRunnable(this), 2000);
		}
		a_2.b(this, getString(R.string.hair_adjust_page));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// hairData is null when onCreate finished early, so its points are written only when it
		// exists. The keys match those read in onCreate.
		if (outState != null) {
			if (baseImageUri != null) {
				outState.putString("base_image_uri", baseImageUri.toString());
			}
			outState.putLong("style_id", styleId);
			if (hairData != null) {
				outState.putFloatArray("hair_data", hairData.getRefPoints());
			}
			outState.putInt("color_id", colorId);
			outState.putInt("map_id", mapId);
		}
	}

}
