/*
 * Covers the try-on editor flow with Robolectric in native graphics mode, so Bitmap, Canvas and
 * JPEG encoding produce real pixels that the tests decode and inspect. Photos are made on demand
 * by photo(), registered under album names with device.addPhoto, and passed between screens as
 * file Uris. The tests follow the chain of import, photo edit, contour confirm, editor, save and
 * history, checking intents, result codes, HistoryDao rows and files in the public Pictures
 * directory. GL cannot render here, so frameRead uses reflection to hand a frame to the renderer's
 * read listener, and that is what completes a save.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aviary.glimageview.BitmapReadListener;
import com.aviary.glimageview.GLImageView;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HistoryItem;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.ui.view.HorizontalListView;
import com.ralvaro.hair.util.BitmapUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The try-on editor: photo import, photo edit, contour, editor, hair position, history, photo choosers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends DeviceTestBase {

	/**
	 * The application context, set in setUp for building intents and reaching HistoryDao and
	 * strings.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	/** A JPEG of the given size, red above and blue below. */
	private File photo(String name, int width, int height) throws Exception {
		// Split at height / 2 with integer division: for a height of 50, rows 0–24 are red and
		// rows 25–49 are blue.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		canvas.drawRect(0, 0, width, height / 2, paint);
		paint.setColor(Color.BLUE);
		canvas.drawRect(0, height / 2, width, height, paint);
		File file = folder.newFile(name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG is lossy even at quality 95, which is why colour checks go through nearest
			// rather than exact equality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	@Test
	public void importListsTheDevicesPhotosByAlbumAndOpensTheChosenOne() throws Exception {
		// Two photos in Camera and one in Download should give two albums, with Camera showing a
		// count of "(2)".
		File a = photo("a.jpg", 40, 50), b = photo("b.jpg", 40, 50), c = photo("c.jpg", 40, 50);
		device.addPhoto("Camera", a);
		device.addPhoto("Camera", b);
		device.addPhoto("Download", c);

		device.launch(new Intent(app, ToolsActivity.class));
		device.click("button1");
		ListView albums = (ListView) device.view("editor_pi_album_list");
		assertEquals(2, albums.getAdapter().getCount());
		View camera = albums.getChildAt(0);
		assertEquals("Camera", ((TextView) camera.findViewById(R.id.pick_photo_album_name)).getText().toString());
		assertEquals("(2)", ((TextView) camera.findViewById(R.id.pick_photo_album_photo_count)).getText().toString());

		device.tapItem(albums, 0);
		GridView photos = (GridView) device.view("editor_pi_photo_list");
		assertEquals(View.VISIBLE, photos.getVisibility());
		assertEquals(2, photos.getAdapter().getCount());
		// Index 1 is expected to be b, the second photo added to Camera, and the edit screen
		// receives it as the intent data.
		device.tapItem(photos, 1);
		assertTrue(device.current() instanceof PhotoEditActivity);
		assertEquals(Uri.fromFile(b), device.current().getIntent().getData());
	}

	@Test
	public void photoEditTurnsAndMirrorsThePhotoIntoANewJpeg() throws Exception {
		File original = photo("p.jpg", 40, 50);
		PhotoEditActivity screen = (PhotoEditActivity) device.launch(new Intent(app, PhotoEditActivity.class).setData(Uri.fromFile(original)));
		// Turning left and then mirroring are applied in this order before the title bar's right
		// button saves.
		device.click("photo_edit_turn_left");
		device.click("photo_edit_flip");
		device.click("right_btn_text");

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		File saved = new File(shadowOf(screen).getResultIntent().getData().getPath());
		// The edits are written to a new file instead of the photo that was opened.
		assertFalse(saved.equals(original));
		Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
		// A quarter turn swaps 40×50 into 50×40.
		assertEquals(50, bitmap.getWidth());
		assertEquals(40, bitmap.getHeight());
		// Turned left the red top is on the left; mirrored, on the right.
		assertEquals(Color.BLUE, nearest(bitmap.getPixel(5, 20)));
		// x 5 and x 45 lie well inside the 25-pixel halves, away from JPEG blur at the seam.
		assertEquals(Color.RED, nearest(bitmap.getPixel(45, 20)));

		// The same edits made before the phone turns are in the saved photo too.
		device.launch(new Intent(app, PhotoEditActivity.class).setData(Uri.fromFile(original)));
		device.click("photo_edit_turn_left");
		device.click("photo_edit_flip");
		// recreate stands in for a rotation; settle lets the new instance come up, and current()
		// must be read again because it is a different object.
		device.current().recreate();
		device.settle();
		screen = (PhotoEditActivity) device.current();
		device.click("right_btn_text");
		// The result is read from the recreated screen, so the edits must survive the recreation.
		bitmap = BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getData().getPath());
		assertEquals(50, bitmap.getWidth());
		assertEquals(Color.BLUE, nearest(bitmap.getPixel(5, 20)));
		assertEquals(Color.RED, nearest(bitmap.getPixel(45, 20)));
	}

	@Test
	public void contourStartedWithoutAResultWantedOpensTheEditorItselfAndElseReturnsToItsCaller() throws Exception {
		Uri photo = Uri.fromFile(photo("face.jpg", 300, 400));
		// As the try-hair popup, the profile and the shows list start it.
		device.launch(new Intent(app, HairContourConfirmActivity.class).putExtra("base_image_uri", photo.toString()));
		assertEquals(View.VISIBLE, device.view("hair_confirm_photo").getVisibility());
		device.click("right_btn_text");
		HairStyleEditorActivity editor = (HairStyleEditorActivity) device.current();
		assertEquals(photo, editor.getIntent().getData());
		// The editor gets a reference contour of the same length as
		// HairDataCache.REFERENCE_CONTOUR.
		assertEquals(HairDataCache.REFERENCE_CONTOUR.length, editor.getIntent().getFloatArrayExtra("screen_ref").length);
		// Confirming records the photo as used, and it comes first in the used list.
		assertEquals(photo.toString(), HistoryDao.getInstance(app).getUsedItems().get(0).getUri());

		// As the photo import starts it, for a result: the import opens the editor, once.
		EditorImportPhotoActivity importer = (EditorImportPhotoActivity) device.launch(new Intent(app, EditorImportPhotoActivity.class));
		// Started for a result from the importer, through the static start the import uses.
		HairContourConfirmActivity.start(importer, photo, 3);
		device.settle();
		device.click("right_btn_text");
		assertEquals(photo, device.current().getIntent().getData());
		device.back();
		// Back from the editor lands directly on the importer, so only one editor was opened and
		// no contour screen remains between them.
		assertEquals(importer, device.current());
	}

	@Test
	public void contourStartedPlainlyByThePopupHasNoCallerAndOpensTheEditor() throws Exception {
		// Seeds one used photo, so the history grid has an entry to tap.
		HistoryDao.getInstance(app).addUsedItem(Uri.fromFile(photo("used.jpg", 300, 400)), "[]");
		// The margin extras position the popup; they are the same in every test that opens it.
		device.launch(new Intent(app, TryHairPopwindowActivty.class).putExtra("marginLeft", 20).putExtra("marginBottom", 40));
		device.click("histroy");
		device.click("history_used_photo");
		device.click(((GridView) device.view("history_img_list")).getChildAt(0));
		// Reached through the popup's history, the contour screen has no calling activity, so it
		// opens the editor as well.
		assertNull(device.current().getCallingActivity());
		device.click("right_btn_text");
		assertTrue(device.current() instanceof HairStyleEditorActivity);
	}

	@Test
	public void editorOpensWithTheDefaultPackageAndSavesTheComposedPicture() throws Exception {
		// The first start puts the bundled package and the hair colours into the local tables.
		device.launch(new Intent(Intent.ACTION_MAIN).setClass(app, WelcomeActivity.class));
		Uri photo = Uri.fromFile(photo("face.jpg", 300, 400));
		// As HairStyleEditorActivity.start builds it: no style yet, the last package.
		HairStyleEditorActivity editor = (HairStyleEditorActivity) device.launch(new Intent(app, HairStyleEditorActivity.class)
				.setData(photo).putExtra("style_id", 0L).putExtra("screen_ref", HairDataCache.REFERENCE_CONTOUR).putExtra("packageId", 0L));
		HorizontalListView styles = (HorizontalListView) device.view("hair_style_list");
		assertEquals(View.VISIBLE, device.view("hair_style_panel").getVisibility());
		// Three styles are listed, and every one of them belongs to the same package.
		assertEquals(3, styles.getAdapter().getCount());
		for (HairStyleItem item : editor.styleItems) {
			assertEquals(Long.valueOf(45), item.getPackageId());
		}
		device.tapItem(styles, 1);
		// Tapping a style sets the editor's styleId to that item's id and marks its row as
		// selected.
		assertEquals(editor.styleItems.get(1).getStyleId().longValue(), editor.styleId);
		assertTrue(styles.getChildAt(1).isSelected());

		device.click("hair_color");
		HorizontalListView colors = (HorizontalListView) device.view("hair_color_list");
		// Four colours are listed, and tapping one marks it as selected.
		assertEquals(4, colors.getAdapter().getCount());
		device.tapItem(colors, 2);
		assertTrue(colors.getChildAt(2).isSelected());

		device.click("hair_share");
		device.clickInPopup("share_extra_btn");
		// Stands in for the GL read-back with a 480×640 frame; settle lets the save finish before
		// the toast and file checks.
		frameRead(editor, Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
		device.settle();
		assertEquals(app.getString(R.string.save_success), Device.latestToast());
		File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length);
		// Exactly one file whose width is 480 shows that the delivered frame is what was written.
		assertEquals(480, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}

	@Test
	public void aPictureSavedInTheEditorIsInTheTryOnHistorysSavedTab() throws Exception {
		File saved = saveInEditor();

		// As the try-on's photo chooser opens it.
		HistoryActivity screen = (HistoryActivity) device.launch(new Intent(app, HistoryActivity.class).putExtra("show_tabs", true));
		// With show_tabs the history opens on the saved-photos tab.
		assertTrue(device.view("history_saved_photo").isSelected());
		GridView photos = (GridView) device.view("history_img_list");
		assertEquals(1, photos.getAdapter().getCount());
		device.click(photos.getChildAt(0));
		// Tapping the photo returns its Uri as the screen's result.
		assertEquals(Uri.fromFile(saved), shadowOf(screen).getResultIntent().getData());
	}

	@Test
	public void aSavedPictureUsedInTheEditorStaysInTheSavedTabAndShowsInTheUsedTab() throws Exception {
		Uri saved = Uri.fromFile(saveInEditor());

		// Tried on again from the try-on's history, which opens on the saved photos.
		device.launch(new Intent(app, TryHairPopwindowActivty.class).putExtra("marginLeft", 20).putExtra("marginBottom", 40));
		device.click("histroy");
		device.click(((GridView) device.view("history_img_list")).getChildAt(0));
		device.click("right_btn_text");
		// The saved picture goes through the contour screen to the editor as its data.
		assertEquals(saved, device.current().getIntent().getData());

		device.launch(new Intent(app, HistoryActivity.class).putExtra("show_tabs", true));
		GridView photos = (GridView) device.view("history_img_list");
		// The picture stays first in the saved tab after being used.
		assertEquals(saved.toString(), ((HistoryItem) photos.getAdapter().getItem(0)).getUri());
		device.click("history_used_photo");
		// The same grid, switched to the used tab, now holds just this picture.
		assertEquals(1, photos.getAdapter().getCount());
		assertEquals(saved.toString(), ((HistoryItem) photos.getAdapter().getItem(0)).getUri());
	}

	/** Opens the editor on a photo and saves the picture, as the share popup's save does; the file saved. */
	private File saveInEditor() throws Exception {
		// No style_id or packageId extras are given, only the photo and the reference contour.
		device.launch(new Intent(app, HairStyleEditorActivity.class).setData(Uri.fromFile(photo("face.jpg", 300, 400)))
				.putExtra("screen_ref", HairDataCache.REFERENCE_CONTOUR));
		device.click("hair_share");
		device.clickInPopup("share_extra_btn");
		frameRead((HairStyleEditorActivity) device.current(), Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
		device.settle();
		// Taking element 0 relies on the Pictures directory holding only the file this save wrote.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0];
	}

	/** GL can't draw here: the frame the save asked the renderer for is handed to its listener. */
	private static void frameRead(HairStyleEditorActivity editor, Bitmap frame) throws Exception {
		// The renderer is private to GLImageView, so it is read by reflection from the editor's
		// glView.
		Field rendererField = GLImageView.class.getDeclaredField("renderer");
		rendererField.setAccessible(true);
		Object renderer = rendererField.get(editor.glView);
		// getDeclaredField looks only at the renderer's runtime class itself, so the listener
		// field must be declared there.
		Field listenerField = renderer.getClass().getDeclaredField("bitmapReadListener");
		listenerField.setAccessible(true);
		((BitmapReadListener) listenerField.get(renderer)).onBitmapRead(frame);
	}

	@Test
	public void positionScreenReturnsTheHairWhereTheUserMovedIt() throws Exception {
		// Cloned so the expected coordinates stay apart from the array that goes into the intent.
		float[] hair = HairDataCache.REFERENCE_CONTOUR.clone();
		// As HairPositionAdjustActivity.start builds it.
		Intent intent = new Intent(app, HairPositionAdjustActivity.class).putExtra("base_image_uri", Uri.fromFile(photo("p.jpg", 300, 400)).toString())
				.putExtra("style_id", 2L).putExtra("hair_data", hair).putExtra("color_id", -1).putExtra("map_id", -1);
		HairPositionAdjustActivity screen = (HairPositionAdjustActivity) device.launch(intent);
		device.click("hair_pos_guide");
		// The first drag is undone by the reset menu item, so only the second drag's offset of
		// +30, +20 should be in the result.
		drag(device.view("hair_pos_gesture_view"), 100, 100, 130, 120);
		device.clickMenu(app.getString(R.string.hair_adjust_pos_reset));
		drag(device.view("hair_pos_gesture_view"), 100, 100, 130, 120);
		device.clickMenu(app.getString(R.string.hair_adjust_pos_finish));

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		float[] moved = shadowOf(screen).getResultIntent().getFloatArrayExtra("hair_data");
		// The array holds x, y pairs: every x must move by exactly 30 and every y by exactly 20.
		for (int i = 0; i < hair.length; i += 2) {
			assertEquals(hair[i] + 30, moved[i], 0);
			assertEquals(hair[i + 1] + 20, moved[i + 1], 0);
		}
	}

	@Test
	public void historyListsTheUsedPhotosNewestFirstAndReturnsTheTappedOne() throws Exception {
		HistoryDao history = HistoryDao.getInstance(app);
		Uri older = Uri.fromFile(photo("older.jpg", 30, 40)), newer = Uri.fromFile(photo("newer.jpg", 30, 40));
		// The contour screen records each photo it hands on.
		history.addUsedItem(older, "[]");
		// The pause gives the two rows different times, so the newest-first order is fixed.
		Thread.sleep(5);
		history.addUsedItem(newer, "[]");

		// As ChoosePhotoActivity opens it for a caller other than the try-on.
		HistoryActivity screen = (HistoryActivity) device.launch(new Intent(app, HistoryActivity.class));
		// Without show_tabs the history opens on the used-photos tab.
		assertTrue(device.view("history_used_photo").isSelected());
		GridView photos = (GridView) device.view("history_img_list");
		assertEquals(2, photos.getAdapter().getCount());
		// The first cell is the newer photo, and tapping it returns that photo as an OK result.
		device.click(photos.getChildAt(0));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(newer, shadowOf(screen).getResultIntent().getData());
	}

	@Test
	public void tryHairPopupTakesThePhotoFromHistoryCameraOrGalleryToTheContourScreen() throws Exception {
		Uri used = Uri.fromFile(photo("used.jpg", 300, 400));
		HistoryDao.getInstance(app).addUsedItem(used, "[]");
		File picked = photo("picked.jpg", 300, 400);
		device.addPhoto("Camera", picked);
		Intent popup = new Intent(app, TryHairPopwindowActivty.class).putExtra("marginLeft", 20).putExtra("marginBottom", 40);

		device.launch(popup);
		device.click("histroy");
		// The try-on's history opens on the saved photos.
		assertTrue(device.view("history_saved_photo").isSelected());
		device.click("history_used_photo");
		device.click(((GridView) device.view("history_img_list")).getChildAt(0));
		assertEquals(used.toString(), ((HairContourConfirmActivity) device.current()).getIntent().getStringExtra("base_image_uri"));

		// The camera answers without data: the photo is in the file the chooser gave it.
		device.launch(popup);
		device.click("camera");
		// A null result intent is what a camera that returns no data gives.
		shadowOf(device.current()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
		device.settle();
		Uri shot = Uri.parse(((HairContourConfirmActivity) device.current()).getIntent().getStringExtra("base_image_uri"));
		// The shot must be in the same directory as BitmapUtils' cache files, where the chooser
		// put its output file.
		assertEquals(BitmapUtils.getCacheFile("x.jpg").getParent(), new File(shot.getPath()).getParent());

		device.launch(popup);
		device.click("local");
		// Camera is the only album and picked is its only photo, so index 0 selects it in both
		// lists.
		device.tapItem((ListView) device.view("pick_photo_album_list"), 0);
		device.tapItem((GridView) device.view("pick_photo_photo_list"), 0);
		assertEquals(Uri.fromFile(picked).toString(), ((HairContourConfirmActivity) device.current()).getIntent().getStringExtra("base_image_uri"));
	}

	/**
	 * Sends down, a one-pixel move, a move to the target and up, 10 ms apart, all with the same
	 * down time.
	 */
	private static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, fromX + 1, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static int nearest(int pixel) {
		// Classifies a pixel as red or blue by whichever channel is larger, so small JPEG shifts
		// don't change the answer.
		return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
	}
}
