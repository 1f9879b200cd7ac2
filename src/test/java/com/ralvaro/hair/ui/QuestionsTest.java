/*
 * Drives the question screens through the Device helper from DeviceTestBase: each test launches an
 * activity by Intent, taps and types by view id name, then checks what the screen shows, the
 * latest toast, or the records the test server holds. Some tests create questions directly with
 * HttpClient and AskRequest before a screen opens, so the screen's first load already sees them.
 * Others create them through the ask and answer screens. Question 601, titled SEED_QUESTION, and
 * its answer are present from the start, and several tests rely on them.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.AskRequest;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Questions and answers: the list, a question with its answers, asking, answering, liking. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends DeviceTestBase {

	/**
	 * Title of the one question present before any test adds more; listLoadsNewQuestionsByPages
	 * expects it last, at index 24, after 24 new ones.
	 */
	private static final String SEED_QUESTION = "干皮冬天用什么面霜？";

	private QandAActivity openList() {
		return (QandAActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), QandAActivity.class));
	}

	private void openSeedQuestion() {
		// Opens the detail screen directly by id; 601 is the id whose share title is expected to
		// equal SEED_QUESTION.
		device.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("extra_question_id", 601L));
	}

	@Test
	public void listLoadsNewQuestionsByPages() throws Exception {
		device.login("asker");
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		// 24 new questions plus the seeded one make 25, so a first page of 20 leaves 5 for the
		// second page.
		for (int i = 0; i < 24; i++) {
			client.execute(new AskRequest.Builder("问题" + i, "内容").create(), AskResponse.class);
		}
		QandAActivity list = openList();
		assertEquals(20, list.questions.size());
		// Newest first: the last question asked, number 23, is already on the first page.
		assertNotNull(device.shown("问题23"));
		// With more pages left, the list allows pulling from the end to load them.
		assertEquals(Mode.PULL_FROM_END, list.listView.getMode());

		// Calling onRefresh directly stands in for a pull at the end and asks for the next page.
		list.onRefresh(list.listView);
		device.settle();
		assertEquals(25, list.questions.size());
		assertEquals(SEED_QUESTION, list.questions.get(24).getTitle());
		// After all 25 have arrived, pulling is expected to be turned off.
		assertEquals(Mode.DISABLED, list.listView.getMode());
	}

	@Test
	public void aQuestionOpensWithItsAnswers() {
		openList();
		device.click(device.shown(SEED_QUESTION));
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(device.shown(SEED_QUESTION));
		assertNotNull(device.shown("水润保湿面霜挺滋润的，晚上厚涂一层。"));
	}

	@Test
	public void aLoggedInUserAsksAndSeesTheQuestionListed() throws Exception {
		device.login("asker");
		// The search is for a title no question has yet; the empty-result button then opens
		// AskActivity with the keyword as the title.
		SearchActivity search = (SearchActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		search.searchBar.getInputView().setText("卷发怎么打理");
		search.searchBar.getInputView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		device.settle();
		device.click("content_null_button");
		assertTrue(device.current() instanceof AskActivity);
		assertEquals("卷发怎么打理", device.text("question_title"));

		// A title of only a space is refused like an empty one and the ask screen stays open.
		device.type("question_title", " ");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof AskActivity);
		assertEquals("标题不能为空", Device.latestToast());

		device.type("question_title", "卷发怎么打理");
		device.type("question_content", "每天早上都很乱");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(device.shown("卷发怎么打理"));
		QandAActivity list = openList();
		// The new question heads the list at index 0, since the list is newest first.
		assertEquals("卷发怎么打理", list.questions.get(0).getTitle());
		assertNotNull(device.shown("卷发怎么打理"));
	}

	@Test
	public void typingInsideATitleNearItsLimitKeepsTheTitle() throws Exception {
		device.login("asker");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), AskActivity.class));
		// This title is 29 characters; inserting 3 at offset 28 would make 32, and the field is
		// expected to keep the text exactly as typed, with no part of the insert kept.
		String title = "卷发怎么打理卷发怎么打理卷发怎么打理卷发怎么打理卷发怎么打";
		device.type("question_title", title);
		((EditText) device.view("question_title")).getText().insert(28, "每天早");
		device.settle();
		assertEquals(title, device.text("question_title"));
	}

	@Test
	public void anAnswerShowsOnTheQuestion() throws Exception {
		device.login("asker");
		openSeedQuestion();
		// Publishing with no content keeps AnswerActivity open and shows the empty-content toast.
		device.click("answer_btn");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof AnswerActivity);
		assertEquals("内容不能为空", Device.latestToast());
		device.type("publisher_content", "用保湿面霜就好");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);
		assertNotNull(device.shown("用保湿面霜就好"));
	}

	@Test
	public void aQuestionShowsItsRelatedQuestionsAndALinkOfTheServerToShare() throws Exception {
		device.login("asker");
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		client.execute(new AskRequest.Builder("冬天怎么保湿", "手总是干").create(), AskResponse.class);
		// Asked second; the related rows are expected to hold the first question and not this one.
		client.execute(new AskRequest.Builder("卷发怎么打理", "每天早上都很乱").create(), AskResponse.class);
		openSeedQuestion();
		QuestionDetailActivity detail = (QuestionDetailActivity) device.current();
		// the rows as the list makes them when scrolled to
		ListView list = device.list("list_view");
		List<String> rows = new ArrayList<String>();
		// A null convertView makes getView build each row fresh, so rows never scrolled to are
		// read too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.addAll(Device.texts(list.getAdapter().getView(i, null, list)));
		}
		assertTrue(rows.containsAll(Arrays.asList("相关问题", "冬天怎么保湿")));
		assertFalse(rows.contains("卷发怎么打理"));
		// The share button counts as shown when it has a background; the share image has to be
		// served from the test server's address.
		assertNotNull(device.view("right_btn").getBackground());
		assertTrue(detail.shareImage.startsWith(device.server.getAddress()));
		assertEquals(SEED_QUESTION, detail.shareTitle);
	}

	@Test
	public void likingAnAnswerCountsOnce() throws Exception {
		device.login("asker");
		openSeedQuestion();
		device.click("like_button");
		assertEquals(1, device.server.list("answer").get(0).getIntValue("likeNum"));
		assertEquals("赞 1", device.text("like_button"));
		// The second tap is refused with a toast, and the stored likeNum stays at 1.
		device.click("like_button");
		assertEquals("你已经赞过了", Device.latestToast());
		assertEquals(1, device.server.list("answer").get(0).getIntValue("likeNum"));
	}
}
