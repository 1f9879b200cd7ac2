package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AskRequest;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.http.HttpClient;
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

import java.io.File;
import java.io.FileOutputStream;

/** Questions and answers: the list, a question with its answers, asking, answering, liking. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	private static final String SEED_QUESTION = "干皮冬天用什么面霜？";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
	}

	@After
	public void tearDown() {
		device.close();
	}

	private HttpClient client() {
		return HttpClient.getInstance(RuntimeEnvironment.getApplication());
	}

	private void login() throws Exception {
		CheckLoginResponse login = client().execute(new CheckLoginRequest.Builder("pw", "asker").setUsername("asker").create(), CheckLoginResponse.class);
		UserPreferences.getInstance().saveDetailInfo(login.getUserInfo());
	}

	/** The shown view with this text, or the row holding it when the row takes the taps; null when none. */
	static View shown(Device device, String text) {
		View view = find(device.current().getWindow().getDecorView(), text);
		while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View
				&& !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private View shown(String text) {
		return shown(device, text);
	}

	private void tap(View view) {
		view.performClick();
		device.settle();
	}

	private QandAActivity openList() {
		return (QandAActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), QandAActivity.class));
	}

	private void openSeedQuestion() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("extra_question_id", 601L));
	}

	@Test
	public void listLoadsNewQuestionsByPages() throws Exception {
		login();
		for (int i = 0; i < 24; i++) {
			client().execute(new AskRequest.Builder("问题" + i, "内容").create(), AskResponse.class);
		}
		QandAActivity list = openList();
		assertEquals(20, list.questions.size());
		assertNotNull(shown("问题23"));
		assertEquals(Mode.PULL_FROM_END, list.listView.getMode());

		list.onRefresh(list.listView);
		device.settle();
		assertEquals(25, list.questions.size());
		assertEquals(SEED_QUESTION, list.questions.get(24).getTitle());
		assertEquals(Mode.DISABLED, list.listView.getMode());
	}

	@Test
	public void aQuestionOpensWithItsAnswers() {
		openList();
		tap(shown(SEED_QUESTION));
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(shown(SEED_QUESTION));
		assertNotNull(shown("水润保湿面霜挺滋润的，晚上厚涂一层。"));
	}

	@Test
	public void aLoggedInUserAsksAndSeesTheQuestionListed() throws Exception {
		login();
		SearchActivity search = (SearchActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		search.searchBar.getInputView().setText("卷发怎么打理");
		search.searchBar.getInputView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		device.settle();
		device.click("content_null_button");
		assertTrue(device.current() instanceof AskActivity);
		assertEquals("卷发怎么打理", ((TextView) device.view("question_title")).getText().toString());

		device.type("question_title", " ");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof AskActivity);
		assertEquals("标题不能为空", Device.latestToast());

		device.type("question_title", "卷发怎么打理");
		device.type("question_content", "每天早上都很乱");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(shown("卷发怎么打理"));
		QandAActivity list = openList();
		assertEquals("卷发怎么打理", list.questions.get(0).getTitle());
		assertNotNull(shown("卷发怎么打理"));
	}

	/** The phone's photo album: one picture in one folder. */
	public static class Album extends ContentProvider {
		static File photo;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				cursor.addRow(new Object[] {"Camera", photo.getPath(), 7L});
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

	@Test
	public void anAnswerWithoutAndWithAPhotoShowsOnTheQuestion() throws Exception {
		Album.photo = folder.newFile("photo.png");
		try (FileOutputStream out = new FileOutputStream(Album.photo)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
		login();
		openSeedQuestion();
		device.click("answer_btn");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof AnswerActivity);
		assertEquals("内容不能为空", Device.latestToast());
		device.type("publisher_content", "用保湿面霜就好");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(shown("用保湿面霜就好"));

		device.click("answer_btn");
		device.type("publisher_content", "再配一张图");
		device.click("pick_photo");
		AdapterView<?> albums = (AdapterView<?>) device.view("pick_photo_album_list");
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		AdapterView<?> photos = (AdapterView<?>) device.view("pick_photo_photo_list");
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		device.click("pick_photo_comfirm_panel");
		assertEquals(1, ((AnswerActivity) device.current()).photoSetView.getPhotos().size());
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertEquals(View.VISIBLE, shown("再配一张图").findViewById(R.id.answer_pic_panel1).getVisibility());
		JSONObject answer = device.server.list("answer").get(2);
		assertEquals(device.server.list("pic").get(0).getLongValue("picID"), answer.getLongValue("pics"));
	}

	@Test
	public void likingAnAnswerCountsOnce() throws Exception {
		login();
		openSeedQuestion();
		device.click("like_button");
		assertEquals(1, device.server.list("answer").get(0).getIntValue("likeNum"));
		assertEquals("赞 1", ((TextView) device.view("like_button")).getText().toString());
		device.click("like_button");
		assertEquals("你已经赞过了", Device.latestToast());
		assertEquals(1, device.server.list("answer").get(0).getIntValue("likeNum"));
	}
}
