/*
 * Drives the photo flows through a simulated device with a fake server. setUp writes three
 * solid-colour JPEGs, files the first two in a "Camera" album and the third in "Screenshots", and
 * logs in. Most tests open the answer screen or the review screen, open the picker and tap cells
 * with pick, and confirm. They then compare the strip's URIs with shot, or check the server's
 * "pic", "answer" and "review" records and the viewer. Native graphics mode lets the bitmaps be
 * drawn, compressed and decoded for real, so the photos have real sizes and the viewer's drawables
 * load.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** Photos: picking from the albums, the strip of a publishing screen, uploading, the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest extends DeviceTestBase {

	/**
	 * File URIs in creation order, so shot.get(i) is photo i; strip contents are checked against
	 * it by position.
	 */
	private final List<Uri> shot = new ArrayList<Uri>();

	@Before
	public void setUp() throws Exception {
		// Each photo is a different colour, so the three files have different contents.
		int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
		for (int i = 0; i < colours.length; i++) {
			File file = folder.newFile("photo" + i + ".jpg");
			// The 300-pixel width is what the upload test later expects the server to record for
			// each picture.
			Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colours[i]);
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// Photos 0 and 1 go to "Camera" and photo 2 to "Screenshots", giving the picker two
			// albums; row 0 is the one holding photos 0 and 1, and row 1 the one holding photo 2.
			device.addPhoto(i < 2 ? "Camera" : "Screenshots", file);
			shot.add(Uri.fromFile(file));
		}
		device.login("writer");
	}

	/**
	 * Opens the answer screen for the first question the fake server lists; the cast expects
	 * launch to return the started activity.
	 */
	private AnswerActivity openAnswer() {
		return (AnswerActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
				.putExtra("extra_question_id", device.server.list("question").get(0).getLongValue("questionId")));
	}

	/** In the open picker: the album at this row, then its photos at these cells. */
	private void pick(int album, int... cells) {
		// The album must be opened first, since the photo grid shows that album's photos; the
		// cells are then tapped in the order given.
		device.tapItem((AdapterView<?>) device.view("pick_photo_album_list"), album);
		for (int cell : cells) {
			device.tapItem((AdapterView<?>) device.view("pick_photo_photo_list"), cell);
		}
	}

	/**
	 * Keeps the strip's order, so comparing with a List checks order as well as contents.
	 */
	private static List<Uri> uris(List<PhotoUploadItem> items) {
		List<Uri> out = new ArrayList<Uri>();
		for (PhotoUploadItem item : items) {
			out.add(item.getPhotoUri());
		}
		return out;
	}

	/**
	 * Picking cells 1, 0, 1 must end with two photos, the count reading (2/8) and cell 1 first, so
	 * the repeated tap adds no third entry.
	 */
	@Test
	public void picksPhotosFromTheAlbumsForTheAnswer() {
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		assertTrue(device.current() instanceof PickPhotoActivity);
		ListView albums = (ListView) device.view("pick_photo_album_list");
		assertEquals(2, albums.getAdapter().getCount());

		pick(0, 1, 0, 1);
		assertEquals("(2/8)", device.text("pick_photo_selected_count"));
		device.click("pick_photo_comfirm_panel");
		assertEquals(answer, device.current());
		assertEquals(List.of(shot.get(1), shot.get(0)), uris(answer.photoSetView.getPhotos()));
	}

	/**
	 * Confirming uploads both picks at once: two "pic" records appear, and the second cell's
	 * loading mark is gone before any text is typed. The ids are joined with a comma in upload
	 * order, and the posted answer's pics field must equal that string.
	 */
	@Test
	public void pickedPhotosUploadAndTheirIdsReachTheAnswer() {
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		pick(0, 0, 1);
		device.click("pick_photo_comfirm_panel");
		List<JSONObject> pics = device.server.list("pic");
		assertEquals(2, pics.size());
		assertEquals(300, pics.get(0).getIntValue("width"));
		String ids = pics.get(0).getString("picID") + "," + pics.get(1).getString("picID");
		assertEquals(View.GONE, answer.photoSetView.getChildAt(1).findViewById(R.id.publish_work_item_photo_loading).getVisibility());

		device.type("publisher_content", "用过，很好");
		device.click("right_btn_wrapper");
		List<JSONObject> answers = device.server.list("answer");
		assertEquals("用过，很好", answers.get(answers.size() - 1).getString("content"));
		assertEquals(ids, answers.get(answers.size() - 1).getString("pics"));
		assertTrue(answer.isFinishing());
		// The answer's question detail must show the first picture panel for the new answer's row.
		device.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
				.putExtra("extra_question_id", answers.get(answers.size() - 1).getLongValue("questionId")));
		assertEquals(View.VISIBLE, device.shown("用过，很好").findViewById(R.id.answer_pic_panel1).getVisibility());
	}

	@Test
	public void aFailedUploadIsConfirmedBeforeTheAnswerGoesWithoutIt() {
		device.server.failNext("uploadPics.do", 1, "上传失败");
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		pick(0, 0);
		device.click("pick_photo_comfirm_panel");
		assertEquals(0, device.server.list("pic").size());
		assertEquals(View.VISIBLE, answer.photoSetView.getChildAt(0).findViewById(R.id.publish_work_item_photo_loading).getVisibility());

		device.type("publisher_content", "先发文字");
		device.click("right_btn_wrapper");
		// Posting with an unfinished upload raises a dialog; its positive button sends the text
		// alone, leaving pics empty.
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		List<JSONObject> answers = device.server.list("answer");
		assertEquals("先发文字", answers.get(answers.size() - 1).getString("content"));
		assertTrue(TextUtils.isEmpty(answers.get(answers.size() - 1).getString("pics")));
	}

	@Test
	public void theViewerShowsTheAnswersPhotosAndDeletesOne() {
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		pick(0, 0, 1);
		device.click("pick_photo_comfirm_panel");
		device.tapItem(answer.photoSetView, 1);
		assertTrue(device.current() instanceof ViewPhotoActivity);
		ViewPager pager = (ViewPager) device.view("view_photo_pager");
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Every pager page holds a PhotoView whose drawable must be loaded.
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertNotNull(((PhotoView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getDrawable());
		}

		// Deleting the shown page (photo 1) and confirming returns to the answer with only photo 0
		// left. Its uploaded id list also shrinks to one.
		device.click("view_photo_delete");
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(answer, device.current());
		assertEquals(List.of(shot.get(0)), uris(answer.photoSetView.getPhotos()));
		assertEquals(1, answer.photoUploader.getUploadedIds().size());
	}

	@Test
	public void theAddCellOfAnEmptyStripOpensThePicker() {
		AnswerActivity answer = openAnswer();
		device.tapItem(answer.photoSetView, 0);
		assertTrue(device.current() instanceof PickPhotoActivity);
	}

	@Test
	public void theStripsCellsHaveTheirLayoutsSizeSideBySide() {
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		pick(0, 0);
		device.click("pick_photo_comfirm_panel");
		// publish_work_add_photo_item is 80dp square: the photo, then the add cell beside it.
		int size = Math.round(80 * answer.getResources().getDisplayMetrics().density);
		View photo = answer.photoSetView.getChildAt(0), add = answer.photoSetView.getChildAt(1);
		assertEquals(size, photo.getWidth());
		assertEquals(size, photo.getHeight());
		// The add cell's left edge equals the photo's width, so it starts right where the photo
		// ends, with no gap.
		assertEquals(size, add.getLeft());
		assertEquals(size, add.getWidth());
	}

	@Test
	public void theReviewScreensAddCellPicksItsPhotoCellDeletesAndARatingIsNeeded() {
		// On the review screen the limit is 9, and picks from two albums build one selection. Cell
		// 0 opens the picker; photo 2 is picked, the left title button leads back to the albums,
		// and photo 0 is added. The strip keeps that order (photo 2, then photo 0), the tip reads
		// 图片[2/9], and both uploads reach the server.
		RatingPublishAcitivity review = (RatingPublishAcitivity) device.launch(
				new Intent(RuntimeEnvironment.getApplication(), RatingPublishAcitivity.class).putExtra("product_id", 301L));
		device.tapItem(review.photoUploadView, 0);
		pick(1, 0);
		device.click("left_btn_wrapper");
		pick(0, 0);
		assertEquals("(2/9)", device.text("pick_photo_selected_count"));
		device.click("pick_photo_comfirm_panel");
		assertEquals(List.of(shot.get(2), shot.get(0)), uris(review.photoUploadView.getPhotos()));
		assertEquals("图片[2/9]", device.text("rating_photo_tip"));
		assertEquals(2, device.server.list("pic").size());

		// Cell 0 is now a photo, so tapping it asks to delete; confirming removes photo 2 and the
		// tip drops to 1/9.
		device.tapItem(review.photoUploadView, 0);
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of(shot.get(0)), uris(review.photoUploadView.getPhotos()));
		assertEquals("图片[1/9]", device.text("rating_photo_tip"));

		device.type("rating_content", "很滋润");
		// Sending without a rating only shows a toast; once a rating is set the send goes through.
		device.click("right_btn_wrapper");
		assertEquals("请先打分", Device.latestToast());
		((RatingBar) device.view("rating_ratingbar")).setRating(4);
		// The remaining photo's id is read before sending, because the stored review's pics must
		// equal it.
		long photoId = review.photoUploadView.getPhotos().get(0).getPhotoId();
		device.click("right_btn_wrapper");
		// The screen closes and the review goes on in the background, with the photo left.
		assertTrue(review.isFinishing());
		assertEquals(String.valueOf(photoId), device.stored("review", "productId", 301).getString("pics"));
	}
}
