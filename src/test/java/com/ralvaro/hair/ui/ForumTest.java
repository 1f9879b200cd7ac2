/*
 * Robolectric tests that drive the forum, circle, thread, reply, favourite, feature-topic, note,
 * column, discovery-history and search screens through the device helper from DeviceTestBase. They
 * check both the activities' public lists and the records held by device.server. The private
 * helpers build common starting states: a circle screen, a photo in the album, a tapped photo in
 * the picker, and title or content lists for ordered comparisons. Many tests first publish through
 * HttpClient to set up data, then open a screen. The assertions rely on seeded records such as
 * forum 501, thread 511, reply 521 and feature topic 541. Photo tests must call givePhoto before
 * pickPhoto, because pickPhoto taps into whatever the album holds.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddFeatureTopicResponse;
import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.FollowRequest;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.PublishPostRequest$Builder;
import com.ralvaro.hair.api.PublishReplyRequest;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.model.note.NoteDraftModel;
import com.ralvaro.hair.network.request.AddFeatureTopicRequest;
import com.ralvaro.hair.update.UserPreferences;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Area 6: forums, posts, circles, columns, feature topics and notes. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends DeviceTestBase {

	/**
	 * Application context used for every Intent and HttpClient call in this class; it is resolved
	 * once per test instance.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** The seeded circle 501 as CircleActivity.launch opens it. */
	private CircleActivity openCircle() {
		// The cast assumes device.launch returns the activity it started; the extras give the
		// circle screen its id, name, description and title colour without a separate lookup.
		return (CircleActivity) device.launch(new Intent(app, CircleActivity.class).putExtra("forum_id", 501L)
				.putExtra("icon_url", "").putExtra("subject", "发型交流").putExtra("description", "晒发型、聊造型")
				.putExtra("title_color", "ff6699"));
	}

	/**
	 * Maps threads to their titles in list order, so assertEquals against a List.of checks both
	 * which threads are shown and their order.
	 */
	private static List<String> titles(List<ThreadResponse> threads) {
		List<String> titles = new ArrayList<String>();
		for (ThreadResponse thread : threads) {
			titles.add(thread.getTitle());
		}
		return titles;
	}

	/** A photo in the phone's album. */
	private void givePhoto() throws Exception {
		// Writes a real 40x30 PNG at full quality, so code that decodes the picked file gets a
		// valid bitmap; the try-with-resources closes the stream before the file is registered as
		// a photo.
		File photo = folder.newFile("photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		device.addPhoto("Camera", photo);
	}

	/** The picker's album and photo tapped. */
	private void pickPhoto() {
		// Position 0 in both lists assumes the Camera album and the photo from givePhoto come
		// first; without givePhoto there is nothing to tap.
		device.tapItem((AdapterView<?>) device.view("pick_photo_album_list"), 0);
		device.tapItem((AdapterView<?>) device.view("pick_photo_photo_list"), 0);
	}

	@Test
	public void forumListOpensAForumWithItsLatestAndRecommendedTabs() {
		// Three forums are expected from the seeded data, and the loop below depends on forum 501
		// being among them.
		ForumListActivity list = (ForumListActivity) device.launch(new Intent(app, ForumListActivity.class));
		assertEquals(3, list.forums.size());
		// row ends as the index of forum 501 plus one, which is the position tapItem needs in a
		// list with one leading row; for example, if 501 is forums[1], row ends at 2. If 501 were
		// absent, get would run past the end and throw.
		int row = 1;
		while (list.forums.get(row - 1).getFid() != 501) {
			row++;
		}
		device.tapItem(list.listView.getRefreshableView(), row);

		ForumActivity forum = (ForumActivity) device.current();
		assertEquals("发型交流", forum.getSupportActionBar().getTitle());
		assertEquals(2, forum.threads.size());
		// Tab 1 holds the recommended threads, only one of the two; device.settle lets the tab's
		// load finish before the list is read.
		forum.getSupportActionBar().getTabAt(1).select();
		device.settle();
		assertEquals(List.of("新剪的短发，求点评"), titles(forum.threads));
		forum.getSupportActionBar().getTabAt(0).select();
		device.settle();
		assertEquals(2, forum.threads.size());
		// A tab picked while the other one still loads shows its own threads.
		forum.getSupportActionBar().getTabAt(1).select();
		forum.getSupportActionBar().getTabAt(0).select();
		device.settle();
		assertEquals(2, forum.threads.size());
	}

	@Test
	public void aCircleListsItsThreadsByLatestReplyOrByLatestPost() throws Exception {
		CircleActivity circle = openCircle();
		assertEquals(List.of("【置顶】圈子规则", "新剪的短发，求点评"), titles(circle.threads));
		// The reply is sent after the circle has loaded, so the screen still shows the old order
		// until one of the order options reloads it.
		device.login("poster");
		HttpClient.getInstance(app).execute(new PublishReplyRequest.Builder(511L, "顶", "").create(), PublishResponse.class);

		device.click("title");
		// Publish order is unchanged by the new reply, so the pinned rules thread stays first;
		// reply order then puts thread 511 first, because it now has the latest reply.
		device.clickInPopup("order_type_publish");
		assertEquals("按发帖排序", circle.titleBar.getTitle());
		assertEquals(List.of("【置顶】圈子规则", "新剪的短发，求点评"), titles(circle.threads));
		device.click("title");
		device.clickInPopup("order_type_reply");
		assertEquals(List.of("新剪的短发，求点评", "【置顶】圈子规则"), titles(circle.threads));
	}

	@Test
	public void aThreadOpensWithItsPostAndRepliesAndReloadsForOwnerOnly() {
		ForumActivity forum = (ForumActivity) device.launch(new Intent(app, ForumActivity.class)
				.putExtra("forum_id", 501L).putExtra("picture_mode", 2).putExtra("subject", "发型交流"));
		// tapItem counts header views as positions, so the thread's index in the data is shifted
		// by the list's header count; with one header, index 1 becomes row 2.
		int row = titles(forum.threads).indexOf("新剪的短发，求点评") + forum.listView.getRefreshableView().getHeaderViewsCount();
		device.tapItem(forum.listView.getRefreshableView(), row);

		PostDetailActivity post = (PostDetailActivity) device.current();
		assertEquals("第一次剪这么短，大家觉得怎么样？", post.post.getContent());
		assertEquals("短发很精神，好看！", post.replies.get(0).getContent());
		// The view count is read before switching to owner only, so the +1 afterwards shows that
		// the switch requests the thread from the server again.
		int views = device.server.list("thread").get(0).getIntValue("viewNum");
		device.click("right_btn_wrapper");
		assertEquals("只看楼主", post.titleBar.getTitle());
		assertEquals(views + 1, device.server.list("thread").get(0).getIntValue("viewNum"));
		// Owner only leaves only the author's own reply out of the seeded replies.
		assertEquals(1, post.replies.size());
		assertEquals("谢谢，第一次剪这么短。", post.replies.get(0).getContent());
	}

	@Test
	public void aReplyAndAReplyToAReplyShowInTheThread() throws Exception {
		givePhoto();
		device.login("fan");
		PostDetailActivity post = (PostDetailActivity) device.launch(PostDetailActivity.createIntent(app, 511L, false));
		device.click("post_detail_comment_btn");
		PublishActivity publish = (PublishActivity) device.current();
		// In reply mode the publisher hides its title field, because only content and pictures are
		// sent.
		assertEquals(View.GONE, device.view("publisher_title").getVisibility());
		device.tapItem(publish.photoView, 0);
		pickPhoto();
		device.click("pick_photo_comfirm_panel");
		device.type("publisher_content", "我也想剪短发");
		device.click("right_btn_wrapper");
		assertEquals(post, device.current());
		// The two seeded replies hold indexes 0 and 1, so the new reply is index 2 with floor 3,
		// and it carries the one picked photo.
		assertEquals("我也想剪短发", post.replies.get(2).getContent());
		assertEquals(3, post.replies.get(2).getFloorNum());
		assertEquals(1, post.replies.get(2).getPics().size());

		// Mode 3 with reply_id 521 opens the publisher as a reply to a reply; after sending,
		// control returns to the same PostDetailActivity instance.
		device.launch(new Intent(app, PublishActivity.class).putExtra("mode", 3).putExtra("forum_id", 501L)
				.putExtra("post_id", 511L).putExtra("reply_id", 521L));
		device.type("publisher_content", "同意楼上");
		device.click("right_btn_wrapper");
		assertEquals(post, device.current());
		assertEquals("同意楼上", post.replies.get(3).getContent());
		assertEquals(521L, post.replies.get(3).getRReply().getReplyId());
		// replyNum 4 counts the two seeded replies and the two sent in this test.
		assertEquals(4, device.stored("thread", "postID", 511).getIntValue("replyNum"));
	}

	@Test
	public void aReplysPictureAndTheReplyItAnswersShowInItsRow() throws Exception {
		givePhoto();
		device.login("fan");
		device.launch(PostDetailActivity.createIntent(app, 511L, false));
		PublishActivity publish = (PublishActivity) device.launch(new Intent(app, PublishActivity.class).putExtra("mode", 3)
				.putExtra("forum_id", 501L).putExtra("post_id", 511L).putExtra("reply_id", 521L));
		device.tapItem(publish.photoView, 0);
		pickPhoto();
		device.click("pick_photo_comfirm_panel");
		device.type("publisher_content", "同意楼上");
		device.click("right_btn_wrapper");

		View row = device.shown("同意楼上");
		// The quote line is built as "@" + the quoted writer's name, then "#" + that reply's
		// floor, then its content, each part separated by two spaces.
		assertEquals("@护肤达人  #1  短发很精神，好看！", ((TextView) row.findViewById(R.id.forum_item_quote)).getText().toString());
		ImageView pic = (ImageView) row.findViewById(R.id.forum_item_pic);
		assertEquals(View.VISIBLE, pic.getVisibility());
		assertNotNull(pic.getDrawable());
	}

	@Test
	public void aProductThePostNamesOpensFromTheThread() throws Exception {
		device.login("poster");
		// The post's content names a seeded product, which the thread screen is expected to turn
		// into a tappable row opening that product.
		HttpClient.getInstance(app).execute(new PublishPostRequest$Builder(501L, "面霜推荐", "水润保湿面霜很好用").create(), PublishResponse.class);
		// The new thread's id is looked up by its title in the server's stored threads, since the
		// publish response is not read.
		device.launch(PostDetailActivity.createIntent(app, device.stored("thread", "title", "面霜推荐").getLongValue("postID"), false));
		device.tapRow("post_comment_list", "forum_item_title", "水润保湿面霜");
		assertTrue(device.current() instanceof ProductDetailActivity);
		assertEquals("水润保湿面霜", device.text("product_name"));
	}

	@Test
	public void aCollectedPostShowsInTheUsersFavouritePostsUntilTakenOut() throws Exception {
		device.login("fan");
		// The intent is built after login, so it carries the fan's uid.
		Intent favourites = new Intent(app, UserFavPostsActivity.class).putExtra("user_id", UserPreferences.getInstance().getUid());
		PostDetailActivity post = (PostDetailActivity) device.launch(PostDetailActivity.createIntent(app, 511L, false));
		device.click("post_detail_fav_btn");
		assertTrue(post.favButton.isSelected());
		UserFavPostsActivity list = (UserFavPostsActivity) device.launch(favourites);
		assertEquals(List.of("新剪的短发，求点评"), titles(list.threads));

		// Back returns to the same post screen, so the second tap on the favourite button removes
		// the post from favourites.
		device.back();
		device.click("post_detail_fav_btn");
		assertFalse(post.favButton.isSelected());
		list = (UserFavPostsActivity) device.launch(favourites);
		assertEquals(0, list.threads.size());
	}

	@Test
	public void aProfileCountsTheUsersFavouritePostsAndFollowingsAndOpensTheFavourites() throws Exception {
		long fan = device.login("fan");
		// Both the love and the follow are sent straight to the server, so the profile's counts of
		// 1 come from its own load and not from any screen action.
		HttpClient.getInstance(app).execute(new SubmitLoveRequest$Builder(fan, 511L, "T").create(), CommonResponse.class);
		HttpClient.getInstance(app).execute(new FollowRequest.Builder(1L).create(), CommonResponse.class);
		device.launch(new Intent(app, UserProfileActivity.class).putExtra("user_id", fan));
		assertEquals("收藏  (1)", device.text("users_fav_num"));
		assertEquals("关注  (1)", device.text("users_follow_num"));
		device.click("users_fav_bar");
		assertEquals(List.of("新剪的短发，求点评"), titles(((UserFavPostsActivity) device.current()).threads));
	}

	@Test
	public void aLoggedInUserPublishesAPostWithAPhotoAndSeesItFirstInItsCircle() throws Exception {
		givePhoto();
		device.login("poster");
		CircleActivity circle = openCircle();
		device.click("right_btn_wrapper");
		PublishActivity publish = (PublishActivity) device.current();
		device.tapItem(publish.photoView, 0);
		pickPhoto();
		device.click("pick_photo_comfirm_panel");
		// The counter shows picked photos against a limit, here 1 of 9.
		assertEquals("图片[1/9]", device.text("publish_pic_count"));
		device.type("publisher_title", "我的新发型");
		device.type("publisher_content", "刚剪的");
		device.click("right_btn_wrapper");

		assertEquals(circle, device.current());
		assertEquals("我的新发型", circle.threads.get(0).getTitle());
		assertEquals(1, circle.threads.get(0).getPics().size());
		assertEquals(1, device.server.list("pic").size());
	}

	@Test
	public void publishingAsksForALoginAndATitle() throws Exception {
		CircleActivity circle = openCircle();
		device.click("right_btn_wrapper");
		// A visitor without a login is sent to LoginActivity first, and back returns to the same
		// circle.
		assertTrue(device.current() instanceof LoginActivity);
		device.back();
		assertEquals(circle, device.current());

		device.login("poster");
		device.click("right_btn_wrapper");
		device.type("publisher_content", "没有标题");
		device.click("right_btn_wrapper");
		assertEquals("标题不能为空", Device.latestToast());
		// Forty-one characters, one over the 40-character limit reported by the toast.
		device.type("publisher_title", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
		device.click("right_btn_wrapper");
		assertEquals("标题不能超过40个字", Device.latestToast());
		assertTrue(device.current() instanceof PublishActivity);
		// The thread count stays at the seeded 2, showing that neither rejected attempt reached
		// the server and the publisher stayed open.
		assertEquals(2, device.server.list("thread").size());
	}

	@Test
	public void aQuestionAskedFromAColumnIsPublishedToForumOne() throws Exception {
		device.login("asker");
		ColumnActivity column = (ColumnActivity) device.launch(new Intent(app, ColumnActivity.class).putExtra("column_id", 551L));
		device.click("column_query");
		device.type("publisher_title", "干皮用哪款面霜");
		device.type("publisher_content", "冬天起皮");
		device.click("right_btn_wrapper");
		assertEquals(column, device.current());
		// A question asked from column 551 is stored with forum_id 1, not with an id taken from
		// the column.
		assertEquals(1L, device.stored("thread", "title", "干皮用哪款面霜").getLongValue("forum_id"));
	}

	/** The seeded feature topic 541, opened by its id. */
	private FeatureTopicDetailActivity openTopic() {
		// extra_comment_id 0 opens the topic without pointing at a particular comment.
		return (FeatureTopicDetailActivity) device.launch(new Intent(app, FeatureTopicDetailActivity.class)
				.putExtra("extra_ftopic_id", 541L).putExtra("extra_comment_id", 0L));
	}

	/**
	 * Same as titles but for comments, so the order of comments is part of each assertion.
	 */
	private static List<String> contents(List<Comment> comments) {
		List<String> contents = new ArrayList<String>();
		for (Comment comment : comments) {
			contents.add(comment.getContent());
		}
		return contents;
	}

	@Test
	public void aTopicCommentIsAddedAndDeletedByItsWriter() throws Exception {
		device.login("reader");
		FeatureTopicDetailActivity topic = openTopic();
		device.type("comment_edit", "说得真好");
		device.click("send_btn");
		// The new comment is listed before the seeded one, and the list's header text shows the
		// new total of 2.
		assertEquals(List.of("说得真好", "学到了，谢谢分享"), contents(topic.comments));
		assertTrue(topic.listItems.contains("全部评论 2"));

		// Tapping the writer's own comment row and then "like" deletes that comment, both from the
		// list and from the server's topicComment records.
		device.tapRow("list_view", "forum_item_title", topic.comments.get(0).getUser().getUserName());
		device.click("like");
		assertEquals(List.of("学到了，谢谢分享"), contents(topic.comments));
		assertNull(device.stored("topicComment", "content", "说得真好"));
	}

	@Test
	public void anotherUsersTopicCommentIsReported() throws Exception {
		device.login("reader");
		openTopic();
		device.tapRow("list_view", "forum_item_title", "爱美的小红");
		// On another user's comment the same button sends a report instead, stored as an action
		// for comment 542 with type 1.
		device.click("like");
		assertEquals("举报已收到", Device.latestToast());
		assertEquals(1, device.stored("action", "targetId", 542).getIntValue("type"));
	}

	@Test
	public void aFeatureTopicOpensWithItsCommentsAndAReportReachesTheServer() throws Exception {
		device.login("reader");
		FeatureTopicDetailActivity topic = openTopic();
		assertEquals("冬季护发小课堂", topic.titleBar.getTitle());
		assertEquals(1, topic.comments.size());
		assertEquals("学到了，谢谢分享", topic.comments.get(0).getContent());
		assertTrue(topic.listItems.contains("全部评论 1"));

		// The title bar's right button opens the share panel, and its report entry sends a report
		// without leaving the topic.
		device.click("right_btn_wrapper");
		device.click("share_content_report");
		assertEquals(topic, device.current());
		assertEquals("举报已收到", Device.latestToast());
		// The report's target is the topic 541 itself, not a comment.
		assertEquals(541L, device.server.list("action").get(0).getLongValue("targetId"));
	}

	@Test
	public void theNoteEditorSavesADraftThatTheNextEditorOffersBack() throws Exception {
		givePhoto();
		device.launch(new Intent(app, NoteEditActivity.class));
		pickPhoto();
		device.type("edit_title", "我的笔记");
		device.click("btn_save");
		assertEquals("笔记已保存", Device.latestToast());
		// The saved draft keeps its content as a single string that names the picked file.
		assertTrue(NoteDraftModel.getInstance().getDraft().get("content").contains("photo.png"));
		device.back();
		// Confirming the exit dialog finishes the editor, leaving no current activity.
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertNull(device.current());

		NoteEditActivity note = (NoteEditActivity) device.launch(new Intent(app, NoteEditActivity.class));
		// The new editor offers the saved draft in a dialog, and confirming restores both the
		// title and the one picture entry.
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("我的笔记", note.titleEdit.getText().toString());
		assertEquals(1, note.draft.getContents().size());
		assertTrue(note.draft.getContents().get(0).getPic().getLocalUrl().endsWith("photo.png"));
	}

	@Test
	public void aNoteIsPublishedWithItsPhotoAndOpensAsAFeatureTopic() throws Exception {
		givePhoto();
		device.login("writer");
		device.launch(new Intent(app, NoteEditActivity.class));
		pickPhoto();
		NoteEditActivity note = (NoteEditActivity) device.current();
		device.type("edit_title", "我的笔记");
		device.click("right_btn_wrapper");
		assertTrue(note.isFinishing());
		// The editor returns the new topic's id as a string extra named "data", which the test
		// parses to open that topic.
		long id = Long.parseLong(shadowOf(note).getResultIntent().getStringExtra("data"));

		FeatureTopicDetailActivity topic = (FeatureTopicDetailActivity) device.launch(new Intent(app, FeatureTopicDetailActivity.class)
				.putExtra("extra_ftopic_id", id));
		assertEquals("我的笔记", topic.titleBar.getTitle());
		// The first list item is the uploaded picture, and its original-image URL points at
		// device.server, which shows the local photo was uploaded.
		assertTrue(((PicResponse) topic.listItems.get(0)).getOrgImg().startsWith(device.server.getAddress()));
		DiscoveryHistoryActivity history = (DiscoveryHistoryActivity) device.launch(new Intent(app, DiscoveryHistoryActivity.class));
		assertEquals("我的笔记", history.topics.get(0).getTitle());
	}

	@Test
	public void aUsersPostsAndCommentsList() {
		// In the seeded data, user 4 wrote the thread and user 5 wrote its reply.
		UserForumPostsActivity posts = (UserForumPostsActivity) device.launch(new Intent(app, UserForumPostsActivity.class).putExtra("user_id", 4L));
		assertEquals(List.of("新剪的短发，求点评"), titles(posts.posts));
		UserForumCommentsActivity comments = (UserForumCommentsActivity) device.launch(new Intent(app, UserForumCommentsActivity.class).putExtra("user_id", 5L));
		assertEquals(1, comments.comments.size());
		assertEquals("短发很精神，好看！", comments.comments.get(0).getContent());
	}

	@Test
	public void aColumnListsItsTopics() {
		ColumnActivity column = (ColumnActivity) device.launch(new Intent(app, ColumnActivity.class).putExtra("column_id", 551L));
		assertEquals("保湿专题", column.topic.getTitle());
		// Column 551 lists two topics, and the second is checked by title to fix their order.
		assertEquals(2, column.topics.size());
		assertEquals("面霜怎么选", column.topics.get(1).getTitle());
		assertEquals("干皮冬季保湿攻略", column.introProduct.getText().toString());
	}

	@Test
	public void discoveryHistoryListsThePastFeatureTopics() {
		DiscoveryHistoryActivity history = (DiscoveryHistoryActivity) device.launch(new Intent(app, DiscoveryHistoryActivity.class));
		assertEquals(1, history.topics.size());
		assertEquals("冬季护发小课堂", history.topics.get(0).getTitle());
	}

	@Test
	public void discoveryHistoryRefreshedShowsTheFirstPageAgain() throws Exception {
		// Used by touch, as a person's phone is: out of touch mode the list keeps its selection
		// at its end and goes on loading.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		device.login("writer");
		// Twenty new topics plus the one seeded topic make 21, one more than the first page holds.
		for (int i = 0; i < 20; i++) {
			HttpClient.getInstance(app).execute(new AddFeatureTopicRequest(null, null).setTitle("发现" + i), AddFeatureTopicResponse.class);
		}
		DiscoveryHistoryActivity history = (DiscoveryHistoryActivity) device.launch(new Intent(app, DiscoveryHistoryActivity.class));
		// After a refresh, the list holds only the first page of 20, newest first, so "发现19" comes
		// before the seeded topic.
		device.pull("list_view");
		assertEquals(20, history.topics.size());
		assertEquals("发现19", history.topics.get(0).getTitle());
	}

	@Test
	public void searchResultsListTheMatchingProductsThatOpenOnATapOrSayNoneWasFound() {
		SearchResultActivity found = (SearchResultActivity) device.launch(new Intent(app, SearchResultActivity.class).putExtra("search_string", "面霜"));
		assertEquals("水润保湿面霜", found.products.get(0).getName());
		assertEquals(View.GONE, device.view("search_null").getVisibility());
		device.tapRow("search_result_listview", "forum_item_title", "水润保湿面霜");
		// The tapped row opens the product screen with the product's id, 301 for the seeded face
		// cream.
		assertEquals(301L, device.current().getIntent().getLongExtra("extra_product_id", 0));
		device.launch(new Intent(app, SearchResultActivity.class).putExtra("search_string", "没有这个"));
		// A search with no matches shows the search_null view that was hidden for the earlier
		// search.
		assertEquals(View.VISIBLE, device.view("search_null").getVisibility());
	}
}
