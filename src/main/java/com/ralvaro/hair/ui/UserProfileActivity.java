/*
 * Profile screen for the user given in the "user_id" extra. It shows avatar, name, region,
 * experience and five counters: favourites, posts, comments, followers and following. onCreate
 * reads the id, with saved state taking priority, then creates the ProfileListener, session and
 * models, sets up the views and requests the profile. onResume, when the id is positive, sets the
 * follow button from FollowHelper and hides the edit and camera buttons. It also redraws the
 * avatar and region from any loaded info and requests both the profile and the post/comment counts
 * again. bindProfile, updateExperience and updatePostCounts write info, postNum and commentNum
 * into the views; no code in this class calls them, so they must run after those values are set.
 * onClick opens the related list screens and toggles following.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.common.RegionManager;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.model.loader.UserProfileLoader;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.view.ExperienceBar;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;

public class UserProfileActivity extends BaseActivity implements OnClickListener, NavigationListener {
    private RoundImageView avatar = null;
    private TextView username = null;
    private TextView credit = null;
    private ImageView cameraButton = null;
    private View headLayout = null;
    private TextView loginHint = null;
    private ImageView editButton = null;
    private TextView followButton = null;
    private TitleBar titleBar = null;
    private UserSession session = null;
    /**
     * Stays null until profile data is bound. bindProfile, updateExperience, onNextBtnClick and
     * onResume each check for null before reading it.
     */
    HairStylistInfoItem info = null;
    /**
     * Nothing in this class assigns postNum or commentNum. They gate the post and comment bars in
     * onClick, and updatePostCounts displays them.
     */
    int postNum = 0;
    int commentNum = 0;
    /**
     * favNum, fanNum and followNum are set only in bindProfile from info. Until then they are 0,
     * so tapping their bars does nothing.
     */
    private int favNum = 0;
    private int fanNum = 0;
    private int followNum = 0;
    private RelativeLayout favBar = null;
    private RelativeLayout postBar = null;
    private RelativeLayout commentBar = null;
    private RelativeLayout fanBar = null;
    private RelativeLayout followBar = null;
    private TextView favNumText = null;
    private TextView postNumText = null;
    private TextView commentNumText = null;
    private TextView fanNumText = null;
    private TextView followNumText = null;
    private ExperienceBar experienceBar = null;
    
    long userId;
    private ProfileListener profileListener;
	private ForumModel forumModel;
    private ProfileModel profileModel;
    /**
     * Only userId is put in the intent.
     */
    public static void start(Context context, long userId, boolean refresh) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Tags every log line with this class name.
     */
    private void log(String msg) {
        Logger.log("UserProfileActivity", msg);
    }

    /**
     * 初始化界面控件
     */
    private void initViews(){
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_profile);
        // The user_profile layout also holds a home bar and a list view, and this screen hides
        // both.
        findViewById(R.id.user_home_bar).setVisibility(View.GONE);
        findViewById(R.id.list_view).setVisibility(View.GONE);

        titleBar = (TitleBar) findViewById(R.id.other_user_profile_titlebar);
        titleBar.setTitle(R.string.profile);
        // The back icon triggers onPreBtnClick and the message icon triggers onNextBtnClick,
        // through the navigation listener set below.
        titleBar.setPreBtnRes(R.drawable.actionbar_back);
        titleBar.setNextBtnRes(R.drawable.actionbar_msg);
        titleBar.setOnNavigationListener(this);

        headLayout = findViewById(R.id.other_user_profile_head_layout);
        cameraButton = (ImageView) findViewById(R.id.user_head_camera);
        avatar = (RoundImageView) findViewById(R.id.other_user_profile_head_img);
        avatar.setPlaceHolderResourceId(R.drawable.default_head_large);
        username = (TextView) findViewById(R.id.other_user_profile_username);
        credit = (TextView) findViewById(R.id.other_user_profile_credit);
        loginHint = (TextView) findViewById(R.id.other_user_profile_click_to_login);
        editButton = (ImageButton) findViewById(R.id.other_user_profile_modify_userinfo);
        editButton.setOnClickListener(this);
        followButton = (TextView) findViewById(R.id.other_user_profile_add_attention);
        followButton.setOnClickListener(this);
        // The camera is shown only when viewing one's own nonzero uid from UserPreferences, for
        // example uid 42 viewing 42. onResume hides it again for any positive id.
        if (userId == UserPreferences.getInstance().getUid() && userId != 0) {
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(this);
        }
        else {
            cameraButton.setVisibility(View.GONE);
            cameraButton.setOnClickListener(null);
        }
        headLayout.setOnClickListener(this);

        favNumText = (TextView) findViewById(R.id.users_fav_num);
        postNumText = (TextView) findViewById(R.id.users_post_num);
        commentNumText = (TextView) findViewById(R.id.users_comment_num);
        fanNumText = (TextView) findViewById(R.id.users_fan_num);
        followNumText = (TextView) findViewById(R.id.users_follow_num);

        favBar = (RelativeLayout) findViewById(R.id.users_fav_bar);
        favBar.setOnClickListener(this);
        postBar = (RelativeLayout) findViewById(R.id.users_post_bar);
        postBar.setOnClickListener(this);
        commentBar = (RelativeLayout) findViewById(R.id.users_comment_bar);
        commentBar.setOnClickListener(this);
        fanBar = (RelativeLayout) findViewById(R.id.users_fan_bar);
        fanBar.setOnClickListener(this);
        followBar = (RelativeLayout) findViewById(R.id.users_follow_bar);
        followBar.setOnClickListener(this);

        experienceBar = (ExperienceBar) findViewById(R.id.other_user_profile_experience);
        // Starts at 0; updateExperience sets the real value.
        experienceBar.setExperience(0);
    }

    /**
     * With info still null, all five counters read "label  (0)". Otherwise the favourite, follower
     * and following counts, avatar, name, credit and region are copied from info; for example
     * favNum 5 gives "label  (5)". Post and comment counts are left to updatePostCounts.
     */
    final void bindProfile(){
        //　等待数据
        if(this.info == null){
            favNumText.setText(getResources().getString(R.string.user_profile_fav_num_desc) + "  (0)");
            postNumText.setText(getResources().getString(R.string.user_profile_forum_posts) + "  (0)");
            commentNumText.setText(getResources().getString(R.string.user_profile_forum_comments) + "  (0)");
            fanNumText.setText(getResources().getString(R.string.user_profile_follower) + "  (0)");
            followNumText.setText(getResources().getString(R.string.user_profile_following) + "  (0)");
        }
        else{
            // 设置计数
            this.favNum = this.info.getFavoritePostNum();

            this.fanNum = this.info.getFollowerNum();

            this.followNum = this.info.getAttentionNum();

            // An empty or null avatar URL keeps the current image, which starts as the
            // default_head_large placeholder.
            if(this.info.getAvatarURL() != null && !this.info.getAvatarURL().isEmpty())
                avatar.setImageInfo(ImageInfo.create(this.info.getAvatarURL()));

            username.setText(null == this.info.getUserName() ? "" : this.info.getUserName());

            // Credit shows the session's refund points, not a value from info, and only while a
            // network is available; otherwise it is blank.
            if(NetworkUtil.isNetworkAvailable(this)){
                credit.setText(getResources().getString(R.string.user_profile_refundPoints_prefix)
                             + String.valueOf(this.session.getRefundPoints()));
            }
            else credit.setText("");

            // A region id of 0, or an id RegionManager cannot resolve, leaves loginHint untouched.
            // Otherwise that view is reused as a small region label, and its click listener is
            // removed.
            if(0 != this.info.getRegionId()){
            	RegionManager regionMgr = RegionManager.getInstance(this);
            	Region region = regionMgr.getRegion(this.info.getRegionId());
            	if(null != region){
                    loginHint.setTextSize(12);
                    loginHint.setText(region.getName());
                    loginHint.setVisibility(View.VISIBLE);
                    loginHint.setOnClickListener(null);
            	}
            }
            // 设置收藏数和关注数
            favNumText.setText(getResources().getString(R.string.user_profile_fav_num_desc) + "  (" + String.valueOf(favNum) + ")");
            fanNumText.setText(getResources().getString(R.string.user_profile_follower) + "  (" + String.valueOf(fanNum) + ")");
            followNumText.setText(getResources().getString(R.string.user_profile_following) + "  (" + String.valueOf(followNum) + ")");
        }
    }

    @Override
    public void onPreBtnClick() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onNextBtnClick() {
        // A logged-in user opens a chat with the profile's uid, avatar and name; if info is not
        // loaded yet the tap is ignored. Others go to login with request code 1111.
        if(UserSession.getInstance().isLoggedIn()) {
            if(null == info) return;
            SixinChatActivity.start(UserProfileActivity.this, info.getUid(), info.getAvatarURL(), info.getUserName());
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else {
            LoginActivity.start(this, 1111, "UserProfileActivity");
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override
    public void onTitleClick() {

    }
    
    public void updateExperience(){
        // Shows 0 for a non-positive id or when info is missing; otherwise it shows the experience
        // from info.
        if(userId <= 0 || null == info)
            experienceBar.setExperience(0);
        else experienceBar.setExperience(this.info.getExperience());

    }

    public void updatePostCounts(){
        // Builds "label  (n)" from postNum and commentNum, the same format bindProfile uses for
        // the other counters.
        postNumText.setText(getResources().getString(R.string.user_profile_forum_posts) + "  (" + String.valueOf(postNum) + ")");
        commentNumText.setText(getResources().getString(R.string.user_profile_forum_comments) + "  (" + String.valueOf(commentNum) + ")");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();        
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
    	switch(v.getId()){
    	// Every bar needs a positive userId and a nonzero count, so a bar showing 0 does not open
    	// an empty list screen.
    	case R.id.users_fav_bar:
    		if(userId > 0 && favNum > 0){
    			UserFavPostsActivity.start(this, userId);
    			overridePendingTransition(R.anim.left_in, R.anim.left_out);
    		}
    		break;

    	case R.id.users_post_bar:
    		if(userId > 0 && postNum > 0){
    			UserForumPostsActivity.start(this, userId);
    			overridePendingTransition(R.anim.left_in, R.anim.left_out);
    		}
    		break;

    	case R.id.users_comment_bar:
    		if(userId > 0 && commentNum > 0){
    			UserForumCommentsActivity.start(this, userId);
    			overridePendingTransition(R.anim.left_in, R.anim.left_out);
    		}
    		break;

    	case R.id.users_fan_bar:
    		if(userId > 0 && fanNum > 0){
    			// Followers and followings both open MyAttentionListActivity, through two
    			// different start methods.
    			MyAttentionListActivity.startFollowers(this, userId);
    			overridePendingTransition(R.anim.left_in, R.anim.left_out);
    		}
    		break;

    	case R.id.users_follow_bar:
    		if(userId > 0 && followNum > 0){
    			MyAttentionListActivity.startFollowings(this, userId);
    			overridePendingTransition(R.anim.left_in, R.anim.left_out);
    		}
    		break;
    	case R.id.other_user_profile_add_attention:
    		if(session.isLoggedIn()){
	    		FollowHelper followManager = FollowHelper.getInstance(this);
	    		// The button is flipped at once, before the follow request completes. Its state is
	    		// read from FollowHelper, not from the response.
	    		if(followManager.isFollowing(userId)){
	    			profileModel.unfollow(userId, profileListener);
	    			followButton.setText(R.string.user_profile_follow);
	    			followButton.setBackgroundResource(R.drawable.follow);	    				    			
	    		}
	    		else{
	    			profileModel.follow(userId, profileListener);
	    			followButton.setText(R.string.user_profile_unfollow);
	    			followButton.setBackgroundResource(R.drawable.unfollow);	    			
	    		}
    		}
    		else{
    			// Following requires login; unlike the message button, no transition animation is
    			// set here.
    			LoginActivity.start(this, 1111, "UserProfileActivity");
    		}
    		break;
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        log("onCreate in UserProfileActivity>>>>>>>>>>>>>>>>>");

        Intent intent = getIntent();

        // Falls back to 0 when the extra is missing; a positive id is what enables loading in
        // onResume.
        if(null != intent)
            userId          = intent.getLongExtra("user_id", 0);

        // A recreated activity takes the id from its saved state instead of the intent.
        if(null != savedInstanceState)
            userId          = savedInstanceState.getLong("user_id", 0);

        // These must be created before initViews and loadProfile. onResume and onClick also use
        // session, profileModel and profileListener.
        profileListener = new ProfileListener(this);
        session = UserSession.getInstance();
        forumModel = new ForumModel(this);
        profileModel = new ProfileModel(this);

        initViews();
        final DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // First profile request. onResume runs right after onCreate and, for a positive id,
        // requests the profile again along with the counts.
        profileModel.loadProfile(profileListener, userId);

    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        log("onNewIntent in UserProfileActivity>>>>>>>>>>>>>>>>>");

        // Only the field changes here; getIntent still returns the old intent. The following
        // onResume reloads data for the new id.
        if(null != intent)
            userId = intent.getLongExtra("user_id", 0);
    }

    @Override
    protected void onStop() {
        super.onStop();


    }
    
    @Override
    protected void onResume() {
        super.onResume();

        log("onResume in UserProfileActivity>>>>>>>>>>>>>>>>>");

        // A non-positive id skips all of this, including every network load, so the screen keeps
        // its initial zero state.
        if(userId > 0){
            loginHint.setVisibility(View.INVISIBLE);
            followButton.setVisibility(View.VISIBLE);
            // The button's label comes from FollowHelper's local state, not from the server: when
            // already following, it offers "unfollow".
            if(FollowHelper.getInstance(this).isFollowing(userId)){
    			followButton.setText(R.string.user_profile_unfollow);
    			followButton.setBackgroundResource(R.drawable.unfollow);
            }
            else{
    			followButton.setText(R.string.user_profile_follow);
    			followButton.setBackgroundResource(R.drawable.follow);
            }

            // Edit and camera are hidden for every positive id, including the user's own profile.
            editButton.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);
            cameraButton.setOnClickListener(null);

            // On return to the screen, the avatar and region are redrawn from info that was loaded
            // earlier, before the fresh requests below finish.
            if(null != info && !TextUtils.isEmpty(info.getAvatarURL())){
                avatar.setImageInfo(ImageInfo.create(info.getAvatarURL()));
            }

            if(null != info && 0 != info.getRegionId()){
            	RegionManager regionMgr = RegionManager.getInstance(this);
            	Region region = regionMgr.getRegion(info.getRegionId());
            	if(null != region){
                    loginHint.setTextSize(12);
                    loginHint.setText(region.getName());
                    loginHint.setVisibility(View.VISIBLE);
                    loginHint.setOnClickListener(null);
            	}
            }

            profileModel.loadProfile(profileListener, userId);
            // Counts come from a separate UserProfileLoader but report to the same profileListener
            // as the profile request.
            new UserProfileLoader(this).loadCounts(userId, profileListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under "user_id" so that onCreate can restore the same profile.
        if(null != outState)
            outState.putLong("user_id", userId);
    }

}
