package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** Photos: picking from the albums, the strip of a publishing screen, uploading, the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {

	/** The device's photo albums: one row a photo, {album, file path, media id}. */
	public static class Media extends ContentProvider {
		static final List<Object[]> photos = new ArrayList<Object[]>();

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

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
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

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;
	private final List<Uri> shot = new ArrayList<Uri>();

	@Before
	public void setUp() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
		Media.photos.clear();
		int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
		for (int i = 0; i < colours.length; i++) {
			File file = folder.newFile("photo" + i + ".jpg");
			Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colours[i]);
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			Media.photos.add(new Object[] {i < 2 ? "Camera" : "Screenshots", file.getPath(), 11L + i});
			shot.add(Uri.fromFile(file));
		}
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		CheckLoginResponse login = HttpClient.getInstance(RuntimeEnvironment.getApplication())
				.execute(new CheckLoginRequest.Builder("pw", "writer").setUsername("writer").create(), CheckLoginResponse.class);
		UserPreferences.getInstance().saveDetailInfo(login.getUserInfo());
	}

	@After
	public void tearDown() {
		device.close();
	}

	private AnswerActivity openAnswer() {
		return (AnswerActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
				.putExtra("extra_question_id", device.server.list("question").get(0).getLongValue("questionId")));
	}

	/** In the open picker: the album at this row, then its photos at these cells. */
	private void pick(int album, int... cells) {
		ListView albums = (ListView) device.view("pick_photo_album_list");
		albums.performItemClick(albums.getChildAt(album), album, album);
		device.settle();
		AdapterView<?> grid = (AdapterView<?>) device.view("pick_photo_photo_list");
		for (int cell : cells) {
			grid.performItemClick(grid.getChildAt(cell), cell, cell);
			device.settle();
		}
	}

	private static void tap(AdapterView<?> strip, int position) {
		strip.performItemClick(strip.getChildAt(position), position, position);
	}

	private static List<Uri> uris(List<PhotoUploadItem> items) {
		List<Uri> out = new ArrayList<Uri>();
		for (PhotoUploadItem item : items) {
			out.add(item.getPhotoUri());
		}
		return out;
	}

	@Test
	public void picksPhotosFromTheAlbumsForTheAnswer() {
		AnswerActivity answer = openAnswer();
		device.click("pick_photo");
		assertTrue(device.current() instanceof PickPhotoActivity);
		ListView albums = (ListView) device.view("pick_photo_album_list");
		assertEquals(2, albums.getAdapter().getCount());

		pick(0, 1, 0, 1);
		assertEquals("(2/8)", ((TextView) device.view("pick_photo_selected_count")).getText().toString());
		device.click("pick_photo_comfirm_panel");
		assertEquals(answer, device.current());
		assertEquals(List.of(shot.get(1), shot.get(0)), uris(answer.photoSetView.getPhotos()));
	}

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
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		device.settle();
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
		tap(answer.photoSetView, 1);
		device.settle();
		assertTrue(device.current() instanceof ViewPhotoActivity);
		ViewPager pager = (ViewPager) device.view("view_photo_pager");
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertNotNull(((PhotoView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getDrawable());
		}

		device.click("view_photo_delete");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		device.settle();
		assertEquals(answer, device.current());
		assertEquals(List.of(shot.get(0)), uris(answer.photoSetView.getPhotos()));
		assertEquals(1, answer.photoUploader.getUploadedIds().size());
	}

	@Test
	public void theAddCellOfAnEmptyStripOpensThePicker() {
		AnswerActivity answer = openAnswer();
		tap(answer.photoSetView, 0);
		device.settle();
		assertTrue(device.current() instanceof PickPhotoActivity);
	}

	@Test
	public void theReviewScreensAddCellPicksItsPhotoCellDeletesAndARatingIsNeeded() {
		RatingPublishAcitivity review = (RatingPublishAcitivity) device.launch(
				new Intent(RuntimeEnvironment.getApplication(), RatingPublishAcitivity.class).putExtra("product_id", 301L));
		tap(review.photoUploadView, 0);
		device.settle();
		pick(1, 0);
		device.click("left_btn_wrapper");
		pick(0, 0);
		assertEquals("(2/9)", ((TextView) device.view("pick_photo_selected_count")).getText().toString());
		device.click("pick_photo_comfirm_panel");
		assertEquals(List.of(shot.get(2), shot.get(0)), uris(review.photoUploadView.getPhotos()));
		assertEquals("图片[2/9]", ((TextView) device.view("rating_photo_tip")).getText().toString());
		assertEquals(2, device.server.list("pic").size());

		tap(review.photoUploadView, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		device.settle();
		assertEquals(List.of(shot.get(0)), uris(review.photoUploadView.getPhotos()));
		assertEquals("图片[1/9]", ((TextView) device.view("rating_photo_tip")).getText().toString());

		device.type("rating_content", "很滋润");
		device.click("right_btn_wrapper");
		assertEquals("请先打分", Device.latestToast());
		((RatingBar) device.view("rating_ratingbar")).setRating(4);
		device.click("right_btn_wrapper");
		// The screen closes and the review goes on in the background; no request of the app posts it yet.
		assertTrue(review.isFinishing());
	}
}
