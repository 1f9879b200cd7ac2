package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ralvaro.hair.util.BitmapUtils;

import java.io.File;

/**
 * Picks one photo for its caller from the camera, the albums or the try-on history, and hands
 * its uri back as the result's data.
 */
public class ChoosePhotoActivity extends Activity {

	private static final int CAMERA = 1;
	private static final int GALLERY = 2;
	private static final int HISTORY = 3;

	// The file the camera writes the new photo to.
	private File cameraFile = null;

	private static void start(Activity activity, int requestCode, int source, boolean tryHair) {
		Intent intent = new Intent(activity, ChoosePhotoActivity.class);
		intent.putExtra("source", source);
		intent.putExtra("try_hair", tryHair);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startCamera(Activity activity, int requestCode, boolean tryHair) {
		start(activity, requestCode, CAMERA, tryHair);
	}

	public static void startGallery(Activity activity, int requestCode, boolean tryHair) {
		start(activity, requestCode, GALLERY, tryHair);
	}

	/**
	 * A try-on caller sees the history with its tabs.
	 */
	public static void startHistory(Activity activity, int requestCode, boolean tryHair) {
		start(activity, requestCode, HISTORY, tryHair);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraFile = (File) savedInstanceState.getSerializable("camera_file");
			return;
		}
		int source = getIntent().getIntExtra("source", GALLERY);
		if (source == CAMERA) {
			cameraFile = BitmapUtils.getCacheFile(System.currentTimeMillis() + ".jpg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), CAMERA);
		} else if (source == HISTORY && getIntent().getBooleanExtra("try_hair", false)) {
			HistoryActivity.startWithTabs(this, HISTORY);
		} else if (source == HISTORY) {
			HistoryActivity.start(this, HISTORY);
		} else {
			PickPhotoActivity.start(this, GALLERY, 1, null);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("camera_file", cameraFile);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera returns no data; its photo is in the file it was given.
		if (requestCode == CAMERA && resultCode == RESULT_OK) {
			data = new Intent().setData(Uri.fromFile(cameraFile));
		}
		setResult(resultCode, data);
		finish();
	}
}
