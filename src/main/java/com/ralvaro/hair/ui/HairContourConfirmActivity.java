/*
 * Lets the user line up a photo under a fixed 320x412 hair reference contour and then reports
 * where that contour falls in image coordinates. onCreate reads the image Uri and style id, shows
 * a loading dialog and starts FaceDetectTask. When the photo view reports its size,
 * applyInitialTransform places the image, either by aligning the detected eyes to fixed target
 * points or by fitting the image inside the view. Moves, scales and the rotate buttons update the
 * GestureView matrix, which is also applied to the photo. On next, the contour is mapped back
 * through the inverse of that matrix, stored in the history for non-bundled images and returned as
 * the activity result; it is also handed to the style editor when the caller expects no result.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.core.render.RefPoints;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.ui.view.BoundsChangeListener;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.GestureView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.ResizableAsyncImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.DebugLog;

public class HairContourConfirmActivity extends BaseActivity
	implements View.OnClickListener, BoundsChangeListener, NavigationListener {

	ResizableAsyncImageView photoView;
    private Uri baseImageUri;
    private long styleId;
    /**
     * Image pixels per view pixel, set by applyInitialTransform; the image is drawn at 1/scale.
     */
    private float scale = 1.0f;

	GestureView gestureView = null;
	private ImageView contourView = null;

	private ImageButton rotateLeftButton = null;
	private ImageButton rotateRightButton = null;

	private TitleBar titleBar = null;

	private int viewWidth = 0;
	private int viewHeight = 0;

	int imageWidth = 0;
	int imageHeight = 0;

	private float density = 1.0f;
	
	/**
	 * Passes -1 so no style_id extra is written; onCreate then falls back to 0, so the editor
	 * later receives style id 0.
	 */
	public static void start(Activity activity, Uri baseImageUri, int startForResultCode) {
        HairContourConfirmActivity.startForResult(activity, baseImageUri, -1L, startForResultCode);
    }

	public static void startWithStyle(Activity activity, Uri baseImageUri, long styleId) {
	    Intent intent = new Intent(activity, HairContourConfirmActivity.class);
	    intent.putExtra("base_image_uri",
        (baseImageUri == null ? Uri.parse("file:///android_asset/model.jpg") : baseImageUri).toString());

	    if(styleId != -1L)
	        intent.putExtra("style_id", styleId);
	    activity.startActivity(intent);
	}

	public static void startForResult(Activity activity, Uri baseImageUri, long styleId, int startForResultCode) {
	    Intent intent = new Intent(activity, HairContourConfirmActivity.class);
	    intent.putExtra("base_image_uri", (baseImageUri == null ? Uri.parse("file:///android_asset/model.jpg") : baseImageUri)
                .toString());
	    if(styleId != -1L)
	        intent.putExtra("style_id", styleId);
	    activity.startActivityForResult(intent, startForResultCode);
	}

	/**
	 * Nothing is done for the bundled model image. Other images go into the history of used photos,
	 * with the hair contour of their points.
	 */
	private void saveScreenRef(Uri imageUri, float[] points) {
	    if(baseImageUri != null &&
	            ("file:///android_asset/model.jpg".equals(baseImageUri.toString()))) {
	        return;
	    }

        // The flat x,y array is parsed into RefPoints, and only its hair contour is stored, as
        // JSON, with the image Uri.
        RefPoints refPoints = RefPoints.parse(points);
        DebugLog.logDetail("save screen ref >>>"+JSON.toJSONString(refPoints));
        HistoryDao.getInstance(this).addUsedItem(imageUri, JSON.toJSONString(refPoints.getHairContour()));
    }

    private float[] computeScreenRef(final Matrix matrix) {
        // This array stays all zeros and is returned as is when the contour view has no size yet,
        // e.g. before layout.
        float[] screenRefPoints = new float[HairDataCache.REFERENCE_CONTOUR.length];

        int cw = contourView.getWidth();
        int ch = contourView.getHeight();

        if(cw <= 0 || ch <= 0)
            return screenRefPoints;

        float offsetX = 0.0f;
        float offsetY = 0.0f;
        float contourScale = 0.0f;

        // fit the 320x412 reference contour into the contour view
        if(cw * 412.0f > ch * 320.0f) {
            // Example: a 1080x824 contour view is wider than 320:412, so the scale is 824/412 = 2
            // and, for a 1080-wide photo view, offsetX = (1080 - 640) / 2 = 220; a narrower view
            // fits the width instead and is centered vertically.
            contourScale = ch / 412.0f;

            offsetX = (photoView.getWidth() - 320.0f * contourScale) / 2.0f;
        } else {
            contourScale = cw / 320.0f;

            offsetY = (photoView.getHeight() - 412.0f * contourScale) / 2.0f;
        }
        float[] refereceContour = new float[HairDataCache.REFERENCE_CONTOUR.length];
        // Each x,y pair is scaled and shifted into view coordinates, giving where the contour is
        // drawn on screen.
        for(int i=0 ; i < refereceContour.length/2 ; i++) {
            refereceContour[2*i]   = HairDataCache.REFERENCE_CONTOUR[2*i] * contourScale + offsetX;
            refereceContour[2*i+1] = HairDataCache.REFERENCE_CONTOUR[2*i+1] * contourScale + offsetY;
        }


        DebugLog.logDetail("Matrix: " + matrix.toString());
        Matrix matrixInvert = new Matrix();
        // Inverting the image matrix turns view coordinates into image pixel coordinates; if the
        // matrix cannot be inverted, matrixInvert stays the identity and the view coordinates come
        // back unchanged.
        matrix.invert(matrixInvert);
        matrixInvert.mapPoints(screenRefPoints, refereceContour);

        return screenRefPoints;
    }

	private void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hair_contour_confirm);

		photoView = (ResizableAsyncImageView)findViewById(R.id.hair_confirm_photo);
		gestureView = (GestureView)findViewById(R.id.hair_confirm_gesture);
		gestureView.setTransform(1.0f, 0.0f, 0.0f, 0.0f);
		contourView = (ImageView)findViewById(R.id.hair_confirm_contour);
		rotateLeftButton = (ImageButton)findViewById(R.id.hair_confirm_rotate_left);
		rotateRightButton = (ImageButton)findViewById(R.id.hair_confirm_rotate_right);

		photoView.setVisibility(View.GONE);
		// Gesture rotation is off; the rotate buttons turn the image in 3 degree steps.
		gestureView.setRotateGestureEnabled(false);

		titleBar = (TitleBar)findViewById(R.id.hair_contour_confirm_title_bar);
		titleBar.setNextBtnText(R.string.actionbar_next);
		titleBar.setTitle(R.string.title_hair_contour_confirm);
	}

	private void bindListeners() {
		gestureView.setOnMoveListener(new MatrixUpdateListener(this)); // 移动监听
		gestureView.setOnScaleListener(new ScaleMatrixListener(this)); // 缩放监听
		gestureView.setOnRotateListener(new ScaleNoopListener(this)); // 旋转监听

		photoView.setOnSizeChangedListener(this);
		rotateLeftButton.setOnClickListener(this);
		rotateRightButton.setOnClickListener(this);

		titleBar.setOnNavigationListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent != null) {
	        // The saved state, read next, overrides the intent when the activity is recreated.
	        baseImageUri = Uri.parse(intent.getStringExtra("base_image_uri"));
	        // A missing style_id extra, as with start(), reads as 0.
	        styleId = intent.getLongExtra("style_id", 0L);
		}

        if(savedInstanceState != null) {
            baseImageUri = Uri.parse(savedInstanceState.getString("base_image_uri"));
            styleId = savedInstanceState.getLong("style_id", 0L);
        }

		if(baseImageUri == null) {
		    setResult(RESULT_CANCELED);
		    finish();
		    return;
		}

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The display density is truncated to an int before it goes to FaceDetectTask, so e.g. 1.5
        // becomes 1.
        density = metrics.density;

		initViews();
		bindListeners();

		LoadingDialog.getInstance().show(HairContourConfirmActivity.this);
		new FaceDetectTask(this, photoView, baseImageUri, (int)density).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoadingDialog.getInstance().dismiss();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null && baseImageUri != null) {
		    outState.putString("base_image_uri", baseImageUri.toString());
		    outState.putLong("style_id", styleId);
		}
	}

	@Override
	public void onPreBtnClick() {
	    setResult(RESULT_CANCELED);
	    finish();
	}

	@Override
	public void onNextBtnClick() {
	    // map the reference contour back onto the image through the current matrix
	    float[] refPoints = computeScreenRef(gestureView.getCurrentMatrix());
	    saveScreenRef(baseImageUri, refPoints);

		// Started without a result wanted (startWithStyle), this screen hands on to the editor.
		if (getCallingActivity() == null) {
			HairStyleEditorActivity.start(this, baseImageUri, styleId, refPoints);
		}
		// The result is set even when the editor was started above; it carries the image as data,
		// the reference points as a float array of x,y pairs, and the style id.
		Intent intent = new Intent();
		intent.setData(baseImageUri);
		intent.putExtra("extra_screen_ref", refPoints);
		intent.putExtra("extra_style_id", styleId);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onTitleClick() {
	    // neednot implement
	}

	@Override
	public void onBoundsChanged(int offsetX, int offsetY, int w, int h) {
		// The first two reported values are used as the view width and height.
		viewWidth = offsetX;
		viewHeight = offsetY;
		applyInitialTransform(viewWidth, viewHeight, imageWidth, imageHeight);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hair_confirm_rotate_left:
            // Each tap rotates by 3 degrees; the updated matrix is copied to the photo view so the
            // image and the gesture state stay in step.
            gestureView.rotate(-3f);
            photoView.setImageMatrix(gestureView.getCurrentMatrix());
			break;

		case R.id.hair_confirm_rotate_right:
            gestureView.rotate(3f);
            photoView.setImageMatrix(gestureView.getCurrentMatrix());
			break;

		default:
			break;
		}
	}

	static void log(String msg) {
		DebugLog.logPair("HairContourConfirmActivity", msg);
	}

    FaceDetector.Face detectedFace = null;
    int referenceWidth = 0;
    int referenceHeight = 0;

    /**
     * Returns null and changes nothing when the face is missing or below 0.3 confidence, or when
     * any of the view, reference or image sizes is zero.
     */
    private Matrix computeFaceMatrix(FaceDetector.Face face, int w, int h) {

        if(face == null || face.confidence() < 0.3 || (w == 0 || h == 0)
                || (referenceHeight == 0 || referenceWidth == 0)
                || (imageHeight == 0 || imageWidth==0)) {
            return null;
        }

        float offsetX = 0;
        float offsetY = 0;
        float fitScale = 0;
        // fit the 320x412 reference contour into the view
        if(w * 412.0f > h * 320.0f) {
            fitScale = h / 412.0f;
            offsetX = (w - 320.0f * fitScale) / 2.0f;
        } else {
            fitScale = w / 320.0f;
            offsetY = (h - 412.0f * fitScale) / 2.0f;
        }

        // Eye targets in the 320x412 contour space are x 120 and 200 at y 215; e.g. a 640x824 view
        // gives fitScale 2, targets 240 and 400, distance 160 and center (320, 430).
        float eye_left_x_target = 120.0f * fitScale + offsetX;
        float eye_right_x_target = offsetX + 200.0f * fitScale;
        float eye_distance_target =
            eye_right_x_target - eye_left_x_target;
        float eye_center_y_target = fitScale * 215.0f + offsetY;
        float eye_center_x_target = (eye_left_x_target +
            eye_right_x_target)/2.0f;

        Matrix matrix = new Matrix();

        // The face's eye distance and midpoint are multiplied by imageWidth / referenceWidth
        // before they are matched to the targets.
        float scale_ratio = imageWidth / (float)referenceWidth;
        float eye_distance_local = face.eyesDistance() * scale_ratio;
        PointF eye_distance_point_midpoint = new PointF();
        face.getMidPoint(eye_distance_point_midpoint);
        eye_distance_point_midpoint.x = eye_distance_point_midpoint.x * scale_ratio;
        eye_distance_point_midpoint.y = scale_ratio * eye_distance_point_midpoint.y;
        float pose = face.pose(FaceDetector.Face.EULER_Z);

        // Example: an eye distance of 80 against a target of 160 gives x_ratio 2; an eye midpoint
        // of (100, 150) becomes (200, 300), so trans = (120, 130) places it on (320, 430).
        float x_ratio = eye_distance_target / eye_distance_local;
        float trans_x = eye_center_x_target - eye_distance_point_midpoint.x * x_ratio;
        float trans_y = eye_center_y_target - eye_distance_point_midpoint.y * x_ratio;

        matrix.postScale(x_ratio, x_ratio);
        matrix.postTranslate(trans_x, trans_y);
        matrix.postRotate(pose);

        // The gesture view gets the same scale, angle and offset, so later gestures start from
        // this placement.
        gestureView.setTransform(x_ratio, pose, trans_x, trans_y);
        photoView.setImageMatrix(matrix);
        log("matrix initliazed by face  " + matrix.toShortString());

        return matrix;
    }

	private void applyInitialTransform(int w, int h, int iw, int ih) {
		// A detected face takes priority; if no face matrix can be computed, the photo keeps its
		// current matrix.
		if(detectedFace != null) {
		    computeFaceMatrix(detectedFace, w, h);
		    return;
		}

		// 适应View尺寸初始化图片大小
		scale = 1.0f;

		if(iw > 0 && ih > 0 && w > 0 && h > 0) {
		    // Comparing ih*w with iw*h picks the side with the larger image-to-view ratio, so the
		    // whole image fits. Example: a 2000x3000 image in a 1080x1920 view gives 3,240,000 <
		    // 3,840,000, so scale = 2000/1080 ≈ 1.85, the image is shown at 1080x1620 and offsetY
		    // = 150.
		    if(ih * w < iw * h) {
		        scale = (float)iw / (float)w; // 以宽度为基准缩放
		    } else {
		        scale = (float)ih / (float)h; // 以高度为基准缩放
		    }
		}

		// If any size is zero, scale stays 1 and the image is drawn unscaled, shifted by these
		// offsets.
		float offsetX = (w - (float)iw / scale) / 2.0f;
		float offsetY = (h - (float)ih / scale) / 2.0f;

		gestureView.setTransform(1.0f / scale, 0, offsetX, offsetY);

		Matrix matrix = new Matrix();
        matrix.postScale(1.0f / scale, 1.0f / scale);
        matrix.postTranslate(offsetX, offsetY);
        photoView.setImageMatrix(matrix);
	}
}
