package com.ralvaro.hair.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.Logger;

import java.io.File;

public class TryHairPopwindowActivty extends BaseActivity {

    private View contentsView;
    private View anchorView;
    private RelativeLayout.LayoutParams anchorParams;

    /**
     * Positions the anchor view with the margins taken from the intent or the saved state.
     */
    private void applyMargins() {
	setContentView(R.layout.try_hair_popwindow_wrapper);
	contentsView = findViewById(R.id.try_hair_real_contents);
	anchorView = findViewById(R.id.try_hair_ancher);
	anchorParams = (RelativeLayout.LayoutParams) anchorView.getLayoutParams();
	anchorParams.leftMargin = marginLeft;
	anchorParams.bottomMargin = marginBottom;
	anchorView.setLayoutParams(anchorParams);
	anchorView.requestLayout();
    }

    private void restoreMargins(Bundle savedInstanceState) {
	marginLeft = savedInstanceState.getInt("marginLeft");
	marginBottom = savedInstanceState.getInt("marginBottom");
    }

    private int marginLeft = 0;
    private int marginBottom = 0;

    // The file the camera writes the new photo to.
    private File cameraFile = null;

    @Override
    public void finish() {
	super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	Logger.debug("onActivityResult");
	super.onActivityResult(requestCode, resultCode, data);
	// The camera returns no data; its photo is in the file it was given.
	if (requestCode == 2 && resultCode == RESULT_OK) {
	    data = new Intent().setData(Uri.fromFile(cameraFile));
	}
	// Codes 1 to 3 are the ones onClick passes to the gallery, the camera and the history. Every
	// result closes this popup, and only a successful result with a uri goes on to the contour
	// screen.
	switch (requestCode) {
	case 1:
	case 2:
	case 3:
	case 4:
	    if (resultCode == RESULT_OK) {
		if (data != null && data.getData() != null) {
		    HairContourConfirmActivity.startWithStyle(this, data.getData(), -1L);
		}
		finish();
	    } else {
		finish();
	    }
	    break;
	default:
	    finish();
	    break;
	}
    }

    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.camera:
	    cameraFile = BitmapUtils.getCacheFile(System.currentTimeMillis() + ".jpg");
	    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
		    Uri.fromFile(cameraFile)), 2);
	    // The popup contents are hidden while the picker is open, so only the wrapper stays behind
	    // it.
	    contentsView.setVisibility(View.GONE);
	    break;
	case R.id.local:
	    PickPhotoActivity.start(this, 1, 1, null);
	    contentsView.setVisibility(View.GONE);
	    break;
	case R.id.histroy:
	    HistoryActivity.start(this, 3);
	    contentsView.setVisibility(View.GONE);
	    break;
	case R.id.try_hair_all_contents:
	    finish();
	    break;
	}

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Intent intent = getIntent();
	// Saved margins are used only when there is no intent. Missing intent extras give a margin of
	// 0. With neither an intent nor a saved state, the screen closes.
	if (intent == null) {
	    if (savedInstanceState == null) {
		finish();
		return;
	    } else {
		restoreMargins(savedInstanceState);
	    }
	} else {
	    marginLeft = intent.getIntExtra("marginLeft", 0);
	    marginBottom = intent.getIntExtra("marginBottom", 0);
	}
	applyMargins();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);
	restoreMargins(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putInt("marginLeft", marginLeft);
	outState.putInt("marginBottom", marginBottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	return super.onTouchEvent(event);
    }

}
