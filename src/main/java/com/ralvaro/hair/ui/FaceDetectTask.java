/*
 * Decodes a photo at up to 720 px with the given rotation, runs Android's FaceDetector on a
 * separately decoded, down-sampled RGB_565 copy, and caches the full decode in memory under the
 * uri. Back on the UI thread the result writes the image size into HairContourConfirmActivity and,
 * when a face was found, the face together with the detection bitmap's size; then it shows the
 * drawable and dismisses the loading dialog. Face coordinates are in the sampled bitmap's space,
 * which is why detectWidth and detectHeight travel with the face as its reference size.
 */
package com.ralvaro.hair.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.image.ImageCache;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.BitmapUtils;

import java.lang.ref.WeakReference;

class FaceDetectTask extends AsyncTask<Void, Void, FaceDetectResult> {

    private WeakReference<HairContourConfirmActivity> activityRef = null;
    private WeakReference<ImageView> viewRef = null;
    private Uri uri = null;
    /**
     * Passed to the full decode only; the sampled decode below reads the uri without it.
     */
    private int rotation = 1;

    public FaceDetectTask(HairContourConfirmActivity activity, ImageView imageView, Uri uri, int rotation) {
        this.activityRef = new WeakReference<HairContourConfirmActivity>(activity);
        this.viewRef = new WeakReference<ImageView>(imageView);
        this.uri = uri;
        this.rotation = rotation;
    }

    protected FaceDetectResult detectFaces(Void... params) {

        if (uri != null) {
            final FaceDetectResult result = new FaceDetectResult();
            Bitmap bitmap = BitmapUtils.decodeBitmap(DbnApp.getAppContext().getContentResolver(), uri, 720, 720, rotation);
            if (bitmap != null) {
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                // Three slots, matching the maximum face count given to the FaceDetector
                // constructor.
                FaceDetector.Face[] faces = new FaceDetector.Face[3];
                // face detection runs on a copy sampled down to about 300px
                int step1 = width / 300;
                int step2 = height / 300;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Example: a 720x540 decode gives steps 2 and 1, so inSampleSize 2 and a sampled
                // bitmap of about 360x270.
                options.inSampleSize = (step1 > step2 ? step1 : step2);
                // When both sides are under 300 px both steps are 0, so sampling is forced to 1, a
                // full-size decode.
                if (options.inSampleSize == 0) {
                    options.inSampleSize = 1;
                }
                // FaceDetector.findFaces works only on RGB_565 bitmaps.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap sampledBitmap = BitmapUtils.decodeSampledBitmap(DbnApp.getAppContext().getContentResolver(), uri, options);
                if (sampledBitmap != null) {
                    FaceDetector faceDetector = new FaceDetector(sampledBitmap.getWidth(), sampledBitmap.getHeight(), 3);
                    int numberOfFace = faceDetector.findFaces(sampledBitmap, faces);
                    HairContourConfirmActivity.log("Face Detect  NumberOfFace=" + numberOfFace);
                    // Only the first face is kept, even when up to three are found.
                    if (numberOfFace >= 1) {
                        final FaceDetector.Face face = faces[0];
                        result.face = face;
                        result.detectWidth = sampledBitmap.getWidth();
                        result.detectHeight = sampledBitmap.getHeight();
                        if (face != null) {
                            // The 0.3 confidence threshold only gates the logging; the face is
                            // stored in the result whatever its confidence.
                            if (face.confidence() > 0.3) {
                                HairContourConfirmActivity.log("Face Detect  Confidence=" + face.confidence());
                                HairContourConfirmActivity.log("Face Detect  EyeDistance=" + face.eyesDistance());
                                PointF center = new PointF();
                                face.getMidPoint(center);
                                HairContourConfirmActivity.log("Face Detect  Center=" + center.toString());
                                HairContourConfirmActivity.log("Face Detect Z Pos=" + face.pose(FaceDetector.Face.EULER_Z));
                                HairContourConfirmActivity.log("Face Detect Y Pos=" + face.pose(FaceDetector.Face.EULER_Y));
                                HairContourConfirmActivity.log("Face Detect X Pos=" + face.pose(FaceDetector.Face.EULER_X));
                            }
                        }
                        sampledBitmap.recycle();
                    }
                }
                // The full-size bitmap, not the sampled one, is what gets displayed; putToMemory
                // wraps it as the cached drawable.
                result.drawable = ImageCache.getInstance(DbnApp.getAppContext()).putToMemory(bitmap, "normal_picture", uri.toString());
                // Original size is the size after the rotated, capped decode.
                result.originalHeight = height;
                result.originalWidth = width;

                return result;
            }
        }

        // Null when the uri is null or the full decode fails; showResult still dismisses the
        // dialog in that case.
        return null;
    }

    protected void showResult(FaceDetectResult result) {

        final ImageView imageView = viewRef.get();
        // Nothing is shown unless the view is still reachable and a drawable was produced.
        if (imageView != null && result != null && result.drawable != null) {
            final HairContourConfirmActivity activity = activityRef.get();
            if (activity != null) {
                activity.imageHeight = result.originalHeight;
                activity.imageWidth = result.originalWidth;
                // Face data is written only on a successful detection, so the activity's earlier
                // face fields stay as they were otherwise.
                if (result.face != null && result.detectWidth > 0 && result.detectHeight > 0) {
                    activity.detectedFace = result.face;
                    activity.referenceHeight = result.detectHeight;
                    activity.referenceWidth = result.detectWidth;
                }
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(result.drawable);
            imageView.invalidate();
        }

        // Runs on every path, so the loading dialog closes even when decoding failed.
        LoadingDialog.getInstance().dismiss();
    }
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected FaceDetectResult doInBackground(Void... params) {
        
        return this.detectFaces(params);
    }
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(FaceDetectResult result) {
        
        this.showResult(result);
    }

}
