/*
 * Tests user pages, following, points and collections. They mix the device helper with direct
 * calls through the app's HttpClient, which act as whoever last logged in through device.login;
 * login also returns the user's id. A typical test has one user act through the API, switches to
 * another, and checks counts and labels on the pages that user opens. Counts are read both from
 * activity fields and from views found by id name.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.FollowRequest;
import com.ralvaro.hair.api.LikeRequest;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.PublishPostRequest$Builder;
import com.ralvaro.hair.api.SignUpRequest$Builder;
import com.ralvaro.hair.api.SignUpResponse;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.api.UserResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** User pages, the social graph and collections. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest extends DeviceTestBase {

	/**
	 * The shared client for the application, so requests carry the current login.
	 */
	private HttpClient client() {
		return HttpClient.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The logged-in user posts in the seed forum and loves the seed work. */
	private void postAndLove(long uid, int posts) throws Exception {
		// Each post goes to forum 501 with a numbered title; the single love afterwards makes the
		// favourite-styles count 1.
		for (int i = 0; i < posts; i++) {
			client().execute(new PublishPostRequest$Builder(501, "帖子" + i, "内容").create(), CommonResponse.class);
		}
		client().execute(new SubmitLoveRequest$Builder(uid, 621, "W").create(), CommonResponse.class);
	}

	private Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void userHomePageListsTheFeedAndLikeAndUsedChangeCounts() throws Exception {
		// Anna marks product 301 as used; her own page, opened from the drawer head, hides the
		// other-user part and the used counter.
		long anna = device.login("anna");
		client().execute(new LikeRequest.Builder(301, LikeType.UsedProduct).create(), CommonResponse.class);
		device.launch(intent(MainActivity.class));
		device.click("left_drawer/user_head");
		UserHomePageActivity own = (UserHomePageActivity) device.current();
		assertFalse(device.view("other_user_profile_part").isShown());
		assertEquals(1, own.feeds.size());
		assertEquals("水润保湿面霜", device.text("product_name"));
		assertEquals(View.GONE, device.view("product_used").getVisibility());

		// Bob viewing Anna's page sees her used entry with the product's counts: 30 plus Anna's
		// one used makes 31, with 12 likes.
		device.login("bob");
		UserBasicInfoBean user = new UserBasicInfoBean();
		user.setUID(anna);
		user.setUserName("anna");
		UserHomePageActivity page = (UserHomePageActivity) device.launch(intent(UserHomePageActivity.class).putExtra("extra_user_info", user));
		assertEquals(1, page.feeds.size());
		assertEquals("用过", device.text("user_action"));
		assertEquals("水润保湿面霜", device.text("product_name"));
		assertEquals("用过 31", device.text("product_used"));
		assertEquals("赞过 12", device.text("product_praised"));

		// Each of Bob's clicks adds one to its own counter, on screen and in the store, and leaves
		// the other unchanged.
		device.click("product_used");
		assertEquals("用过 32", device.text("product_used"));
		assertEquals(32, device.stored("product", "productId", 301).getIntValue("usedNum"));
		device.click("product_praised");
		assertEquals("用过 32", device.text("product_used"));
		assertEquals("赞过 13", device.text("product_praised"));
		assertEquals(13, device.stored("product", "productId", 301).getIntValue("likeNum"));
	}

	@Test
	public void myProfileShowsItsTabs() throws Exception {
		// 21 posts are one more than a page of 20, so the footer tap must load the 21st.
		postAndLove(device.login("erin"), 21);
		ProfileActivity profile = (ProfileActivity) device.launch(intent(ProfileActivity.class));
		assertEquals("erin", device.text("user_name"));
		assertEquals("1", profile.favStylesCountView.getText().toString());
		assertEquals("21", profile.postsCountView.getText().toString());

		device.click("profile_page_fav_styles");
		assertEquals(1, profile.favStyles.size());
		device.click("profile_page_forum");
		assertEquals(20, profile.posts.size());
		device.click("layout_footer_content");
		assertEquals(21, profile.posts.size());
		// Erin has made no comments, so that sub-tab lists none.
		device.click("profile_sub_tab_right");
		assertEquals(0, profile.comments.size());
		// The my-photos tab is tab index 1.
		device.click("profile_page_my_photos");
		assertEquals(1, profile.currentTab);
	}

	@Test
	public void anotherUsersPageShowsTheirLovesAndPosts() throws Exception {
		// Anna's two posts and one love must show on her page when Bob opens it. Her threads load
		// only after the posts region is tapped.
		long anna = device.login("anna");
		postAndLove(anna, 2);
		device.login("bob");
		UserResponse user = new UserResponse();
		user.setuID(anna);
		user.setUserName("anna");
		UserPageActivity page = (UserPageActivity) device.launch(intent(UserPageActivity.class).putExtra("user_info", user));
		assertEquals("anna", device.text("user_name"));
		assertEquals("1", page.favStylesText.getText().toString());
		assertEquals("2", page.postsText.getText().toString());
		assertEquals(1, page.workLoves.size());
		device.click("user_posts_region");
		assertEquals(2, page.threads.size());
	}

	@Test
	public void anotherUsersPageStaysOpenWhenThePhoneTurns() throws Exception {
		long anna = device.login("anna");
		device.login("bob");
		UserResponse user = new UserResponse();
		user.setuID(anna);
		user.setUserName("anna");
		// recreate rebuilds the activity as a rotation would, and settle lets it finish. The page
		// must still be the user page, showing the same name.
		device.launch(intent(UserPageActivity.class).putExtra("user_info", user)).recreate();
		device.settle();
		assertTrue(device.current() instanceof UserPageActivity);
		assertEquals("anna", device.text("user_name"));
	}

	@Test
	public void followAndUnfollowChangeTheAttentionAndFollowerLists() throws Exception {
		long anna = device.login("anna");
		long bob = device.login("bob");
		Intent annasPage = intent(UserProfileActivity.class).putExtra("user_id", anna);
		device.launch(annasPage);
		assertEquals("anna", device.text("other_user_profile_username"));
		assertEquals("粉丝  (0)", device.text("users_fan_num"));
		// Following flips the button to its unfollow label. The fan count only shows 1 on a fresh
		// launch.
		device.click("other_user_profile_add_attention");
		assertEquals("取消关注", device.text("other_user_profile_add_attention"));

		device.launch(annasPage);
		assertEquals("粉丝  (1)", device.text("users_fan_num"));
		device.click("users_fan_bar");
		MyAttentionListActivity followers = (MyAttentionListActivity) device.current();
		assertEquals(1, followers.items.size());
		assertEquals("bob", followers.items.get(0).getUserName());
		device.back();

		// Bob's friend screen, built from his stored basic info, lists Anna under attention and no
		// followers.
		FriendActivity friends = (FriendActivity) device.launch(intent(FriendActivity.class)
				.putExtra("extra_user", UserPreferences.getInstance().getBasicInfo()));
		assertEquals(1, friends.attentionList.size());
		assertEquals("anna", friends.attentionList.get(0).getUserName());
		assertEquals(0, friends.followList.size());
		device.back();

		// Back on Anna's page, the button unfollows. The list launched with Bob's id and mode 2 is
		// then empty.
		device.click("other_user_profile_add_attention");
		assertEquals("关注", device.text("other_user_profile_add_attention"));
		MyAttentionListActivity followings = (MyAttentionListActivity) device.launch(intent(MyAttentionListActivity.class)
				.putExtra("user_id", bob).putExtra("mode", 2));
		assertEquals(0, followings.items.size());
	}

	@Test
	public void aUserFollowedElsewhereShowsFollowedAfterLogin() throws Exception {
		long anna = device.login("anna");
		device.login("bob");
		// bob follows anna from another phone, then logs in here.
		client().execute(new FollowRequest.Builder(anna).create(), CommonResponse.class);
		// Clearing the stored user info drops the local login, so the follow state shown after
		// logging in again must come from the server.
		UserPreferences.getInstance().clearUserInfo();
		device.launch(intent(LoginActivity.class));
		device.type("editText_username", "bob");
		device.type("editText_pwd", "pw");
		device.click("button_login_direct");

		device.launch(intent(UserProfileActivity.class).putExtra("user_id", anna));
		assertEquals("取消关注", device.text("other_user_profile_add_attention"));
	}

	@Test
	public void profileShowsTheUsersOwnPoints() throws Exception {
		device.login("anna");
		// The daily check-in earns 5 points; the next login brings them with the user's info.
		client().execute(new SignUpRequest$Builder().create(), SignUpResponse.class);
		long anna = device.login("anna");
		device.launch(intent(UserProfileActivity.class).putExtra("user_id", anna));
		assertEquals("积分：5", device.text("other_user_profile_credit"));
		// On one's own profile the home bar and list are hidden.
		assertFalse(device.view("user_home_bar").isShown());
		assertFalse(device.view("list_view").isShown());
	}

	@Test
	public void collectionListsALikedProduct() throws Exception {
		device.login("fay");
		// Liking a product through the API is enough for the collection screen to list it under
		// its name.
		client().execute(new LikeRequest.Builder(301, LikeType.LikeProduct).create(), CommonResponse.class);
		CollectionActivity collection = (CollectionActivity) device.launch(intent(CollectionActivity.class));
		assertEquals(1, collection.collections.size());
		assertEquals("水润保湿面霜", device.text("forum_item_title"));
	}
}
