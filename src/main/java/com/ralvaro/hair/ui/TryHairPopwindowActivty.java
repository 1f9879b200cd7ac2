/*
 * A pop-up offering camera, gallery or history as the source of a photo, with an anchor view
 * placed by left and bottom margins taken from the intent or from saved state. After a successful
 * pick it passes the image uri to HairContourConfirmActivity. Every result, picked or not, closes
 * the pop-up.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.Logger;

public class TryHairPopwindowActivty extends BaseActivity {

    private View contentsView;
    private View anchorView;
    private RelativeLayout.LayoutParams anchorParams;

    /**
     * Sets the layout and moves the anchor, so the margins must already be read; for example,
     * marginLeft 40 gives the anchor a left margin of 40 px.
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
	// A missing key reads as 0.
	marginLeft = savedInstanceState.getInt("marginLeft");
	marginBottom = savedInstanceState.getInt("marginBottom");
    }

    private int marginLeft = 0;
    private int marginBottom = 0;

    @Override
    public void finish() {
	super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	Logger.debug("onActivityResult");
	super.onActivityResult(requestCode, resultCode, data);
	// Codes 1 to 3 match the gallery, camera and history starts in onClick; all of them, code 4
	// and any other code close the pop-up.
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

    /**
     * Hides the choices once a picker is started; tapping the outer area closes the pop-up.
     */
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.camera:
	    ChoosePhotoActivity.startCamera(this, 2, true);
	    contentsView.setVisibility(View.GONE);
	    break;
	case R.id.local:
	    ChoosePhotoActivity.startGallery(this, 1, true);
	    contentsView.setVisibility(View.GONE);
	    break;
	case R.id.histroy:
	    ChoosePhotoActivity.startHistory(this, 3, true);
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
	// Without an intent the saved margins are used; with neither, there is nothing to place, so it
	// closes at once.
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
	// Keeps the anchor position across recreation.
	outState.putInt("marginLeft", marginLeft);
	outState.putInt("marginBottom", marginBottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	return super.onTouchEvent(event);
    }

}
