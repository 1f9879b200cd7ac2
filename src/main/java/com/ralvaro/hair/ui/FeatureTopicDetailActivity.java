/*
 * Shows one feature topic as a scrolling list: a header with banner, author, date, like and
 * comment counts and a follow button, then rows for the topic's introduction, content blocks,
 * conclusion, like count and comment sections, plus a pager of product links. onCreate builds a
 * FeatureTopic from the launch intent (a URI query parameter, a parcelled topic, or a bare ID). It
 * then builds rows and the picture list from whatever that topic already holds, wires the views,
 * and sends topic-info and comment-list requests through the shared RequestManager. Each request
 * is given callback objects built with this activity. bindTopic re-renders the header on every
 * onResume. The title bar opens the comment input or the report/share dialog, whose choice returns
 * through onActivityResult.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddFeatureTopicCommentResponse;
import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.Content;
import com.ralvaro.hair.api.Content.ContentType;
import com.ralvaro.hair.api.FeatureTopic;
import com.ralvaro.hair.api.FeedBackParam;
import com.ralvaro.hair.api.GetFeatureTopicInfoResponse;
import com.ralvaro.hair.api.Link;
import com.ralvaro.hair.api.Link.LinkType;
import com.ralvaro.hair.api.ListFeatureTopicCommentsResponse;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.network.request.ActionType;
import com.ralvaro.hair.network.request.FeedBackTargetType;
import com.ralvaro.hair.network.request.ListCommentsRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.ShareTopicRequest;
import com.ralvaro.hair.network.request.TopicActionRequest;
import com.ralvaro.hair.network.request.TopicInfoRequest;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.model.account.LoginResultHelper;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.dialog.ReportDialogBuilder;
import com.ralvaro.hair.ui.view.BannerImageView;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.ui.view.ContextButtonListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one feature topic; it is also the click handler for the header's avatar and
 * counts, and the title bar's navigation and context-button listener.
 */
public class FeatureTopicDetailActivity extends BaseActivity implements
        View.OnClickListener, com.b.a.v, NavigationListener, ContextButtonListener {

    /**
     * Set in onCreate and used there to inflate the list header and footer before initViews runs.
     */
    LayoutInflater inflater = null;
    /**
     * Filled from the default display in onCreate.
     */
    DisplayMetrics displayMetrics;
    /**
     * Shared instance from LoadingDialog.getInstance(); shown while topic info or a share request
     * is pending, dismissed by a() and in onStop.
     */
    LoadingDialog loadingDialog;

    /**
     * Passed unchanged to the report dialog in showReportDialog; they stay null until something
     * assigns them.
     */
    String shareTitle = null;
    String shareContent = null;
    String shareUrl = null;

    /**
     * Request code for the report dialog; onActivityResult reads its "extra_btn_click" result,
     * where 3 sends a share request and 4 a topic action.
     */
    private static final int REQUEST_SHARE = 1001;
    /**
     * Request code whose result is handed to LoginResultHelper in onActivityResult.
     */
    static final int REQUEST_LOGIN = 1002;

    // 数据
    FeatureTopic topic = null;

    /**
     * 当前所有评论
     */
    List<Comment> comments = new ArrayList<Comment>();
    /**
     * Shown in the all-comments section label built by buildListItems; a value of 42 yields that
     * label followed by 42.
     */
    int commentTotal = 0;
    /**
     * 相关评论
     */
    Comment pinnedComment = null;
    /**
     * Paging cursor sent with every ListCommentsRequest; 0 on the first request.
     */
    Long lastCommentId = 0L;

    /**
     * Mixed row objects rebuilt from scratch by buildListItems: IntroductionItem, picture objects,
     * text strings, Link, ConclusionItem, the like count, section label strings and Comment
     * objects.
     */
    List<Object> listItems = new ArrayList<Object>();
    /**
     * Product-type links in content order, so a link's index here is the pager page scrollToLink
     * moves to.
     */
    List<Link> productLinks = new ArrayList<Link>();

    // 界面
    ListView listView = null;
    /**
     * Shows the topic title or a default text; its back and context buttons call back into this
     * activity.
     */
    TitleBar titleBar = null;

    /**
     * Holds the header's views; created in initViews from the header view inflated in onCreate.
     */
    HeaderHolder headerHolder = null;
    private View headerView = null;
    private View footerView = null;
    /**
     * Styled in onCreate as centred 14sp grey sans-serif text.
     */
    TextView footerHint = null;

    /**
     * Obtained in onCreate; showReplyInput toggles the soft keyboard through it.
     */
    InputMethodManager inputMethodManager;

    // 评论框
    View commentPanel = null;
    EditText commentEdit = null;
    Button sendButton = null;
    TextView commentCountView = null;

    /**
     * Pages through bannerAdapter, which initViews sets as its adapter.
     */
    ViewPager viewPager;

    // 启动时指定的评论ID，默认为0
    long targetCommentId = 0;
    // 被回复的用户ID
    Integer replyToId = null;

    // 回复哪条评论
    Long replyToCommentId = null;
    /**
     * 图片列表
     */
    ArrayList<PicInfo> picList = new ArrayList<PicInfo>();
    /**
     * Cached share image; computed on the first showReportDialog call and reused afterwards.
     */
    private Uri shareImageUri = null;

    /**
     * Picasso instance bound to this activity in onCreate.
     */
    Picasso imageLoader = null;
    RequestManager requestManager = RequestManager.getInstance();
    /**
     * Set to true by loadComments just before a comment request is sent.
     */
    boolean commentsLoading = false;
    /**
     * ProfileModel.Instance; bindTopic asks it whether the topic author is followed.
     */
    ProfileModel followManager;
    /**
     * Found in initViews; a global layout listener is attached to it.
     */
    View backgroundView;

    /**
     * This adapter and the listener and callback fields below are each created once during
     * construction, before onCreate runs, and each receives this activity.
     */
    PagerAdapter bannerAdapter = new BannerPagerAdapter(this);

    com.b.a.v menuListener = new MenuListener(this);

    ResponseCallback<CommonResponse> deleteCallback = new FeatureTopicCommentDeleteCallback(this);

    ResponseCallback<CommonResponse> reportCallback = new ReportCallback(this);

    BaseAdapter listAdapter = new TopicListAdapter(this);

    ResponseCallback<CommonResponse> likeCallback = new LikeCallback(this);

    com.b.a.v followListener = new FollowListener(this);

    ResponseCallback<CommonResponse> shareCallback = new ShareCallback(this);

    com.b.a.v shareListener = new FeatureTopicShareErrorListener(this);

    /**
     * ProfileManager.getInstance(), set in onCreate.
     */
    ProfileManager profileManager;

    ResponseCallback<CommonResponse> commentCallback = new CommentCallback(
            this);

    /**
     * True only when the comment has a user with a UID equal to the logged-in UID from
     * UserPreferences; a missing user or UID gives false.
     */
    private Boolean isCommentOwner(Comment comment) {
        if (comment.getUser() != null
                && comment.getUser().getUID() != null
                && comment.getUser().getUID().longValue() == UserPreferences.getInstance().getUid()) {
            return true;
        }

        return false;
    }

    /**
     * Resolves the string resource to hint text and passes the reply targets through unchanged.
     */
    private void showReplyHint(int strId, Integer toId, Long toCommentId) {
        String hint = getString(strId);
        showReplyInput(hint, toId, toCommentId);
    }

    /**
     * Starts false.
     */
    boolean topicLoaded = false;

    private ResponseCallback<GetFeatureTopicInfoResponse> topicInfoCallback = new TopicInfoCallback(this);

    private ResponseCallback<ListFeatureTopicCommentsResponse> commentListCallback = new CommentListCallback(this);

    ResponseCallback<AddFeatureTopicCommentResponse> addCommentCallback = new AddCommentCallback(this);

    com.b.a.v reportListener = new ReportListener(this);

    ResponseCallback<CommonResponse> favoriteCallback = new FavoriteCallback(this);

    ResponseCallback<CommonResponse> followCallback = new FollowCallback(this);

    /**
     * Intent extra keys read by onCreate: a parcelable topic, a long comment ID, and a long topic
     * ID.
     */
    private static final String EXTRA_TOPIC = "extra_ftopic";
    private static final String EXTRA_COMMENT_ID = "extra_comment_id";
    private static final String EXTRA_TOPIC_ID = "extra_ftopic_id";

    /**
     * Uses comment ID 0, which leaves targetCommentId at 0 in the launched activity.
     */
    public static void start(final Context context, final long topic_id) {
        start(context, topic_id, 0);
    }

    /**
     * The slide-in transition is applied only when the context is an Activity, since
     * overridePendingTransition is an Activity method.
     */
    public static void start(final Context context, final long topic_id,
            final long comment_id) {
        Intent intent = new Intent(context, FeatureTopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topic_id);
        intent.putExtra(EXTRA_COMMENT_ID, comment_id);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.left_in,
                    R.anim.left_out);
        }
    }

    /**
     * Uses comment ID 0, as the ID-only overload does.
     */
    public static void start(final Context context, final FeatureTopic topic) {
        start(context, topic, 0);
    }

    /**
     * Passes the whole topic as a parcelable, so onCreate can build rows from it at once and only
     * falls back to EXTRA_TOPIC_ID when this extra is absent.
     */
    public static void start(final Context context, final FeatureTopic topic, final long comment_id) {
        Intent intent = new Intent(context, FeatureTopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC, topic);
        intent.putExtra(EXTRA_COMMENT_ID, comment_id);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.left_in,
                    R.anim.left_out);
        }
    }

    public static void start(final Fragment fragment, final long topic_id) {
        start(fragment, topic_id, 0);
    }

    /**
     * Starts from the fragment, so fragment.getActivity() must be non-null for the intent and the
     * transition.
     */
    public static void start(final Fragment fragment, final long topic_id,
            final long comment_id) {
        Intent intent = new Intent(fragment.getActivity(), FeatureTopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topic_id);
        intent.putExtra(EXTRA_COMMENT_ID, comment_id);
        fragment.startActivity(intent);

        fragment.getActivity().overridePendingTransition(R.anim.left_in,
                R.anim.left_out);
    }

    /**
     * Bottom-anchored dialog for one comment. Copy is shown only when reply is true. The button
     * with id like becomes delete for the comment author or topic owner, and report for anyone
     * else. The button with id delete is always hidden.
     */
    final void showCommentMenu(final Comment comment, boolean reply) {
        View view = View.inflate(this, R.layout.answer_pop, null);

        Dialog dialog = new Dialog(this, R.style.bottom_in_out_dialog);
        dialog.setContentView(view);

        // Stretches the dialog window to full width and pins it to the bottom, sized to its
        // content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        Button copyBtn = (Button) view.findViewById(R.id.copy);
        if (reply) {
            copyBtn.setOnClickListener(new CopyClickListener(this, comment,
                    dialog));
        } else {
            copyBtn.setVisibility(View.GONE);
        }

        Button cancelBtn = (Button) view.findViewById(R.id.like);
        if (isCommentOwner(comment) || isTopicOwner()) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(R.string.answer_popup_delete);
            cancelBtn.setOnClickListener(new DeleteClickListener(this, comment,
                    dialog));
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(R.string.comment_popup_report);
            cancelBtn.setOnClickListener(new ReportClickListener(this, comment,
                    dialog));
        }

        Button mImeweiboBtn = (Button) view.findViewById(R.id.delete);
        mImeweiboBtn.setVisibility(View.GONE);

        dialog.show();
    }

    /**
     * Looks the link up by equals; if it is the third product link, the pager animates to page 2,
     * and an unknown link changes nothing.
     */
    final void scrollToLink(Link link) {
        if (productLinks.contains(link)) {
            int index = productLinks.indexOf(link);
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * Sends a topic action of the given type for targetId, with success and error handled by
     * objects built with this activity.
     */
    private void requestTopicAction(ActionType action, Long targetId) {
        TopicActionRequest request = new TopicActionRequest(
                new TopicActionSuccess(this), new TopicActionError(this));
        request.setType(action.code).setTargetId(targetId);
        requestManager.send(request);
    }

    /**
     * A null replyTo and null toCommentId, as onContextClick passes, mean a comment on the topic itself
     * rather than a reply.
     */
    private void showReplyInput(String hint, Integer replyTo, Long toCommentId) {
        // Toggles soft keyboard visibility, then stores the hint and reply targets in fields so
        // later sends can read them.
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        commentEdit.setHint(hint);
        replyToId = replyTo;
        replyToCommentId = toCommentId;
    }

    /**
     * 从Topic中收集全部图片
     */
    final void collectPics() {
        picList.clear();

        if (topic != null && topic.getContentList() != null
                && topic.getContentList().size() > 0) {
            for (Content content : topic.getContentList()) {
                if (content != null && content.getType() != null
                        && content.getType().intValue() == ContentType.IMAGE.type) {
                    PicInfo picInfo = PicInfo.create(content.getPic()
                            .getOrgImg());
                    picList.add(picInfo);
                }
            }
        }
    }

    /**
     * Sends nothing when the topic ID is null or 0, as for a deep link without a usable topicId;
     * otherwise it sends the paging cursor and the target comment from the intent.
     */
    final void loadComments() {
        if (topic.getFeatureTopicId() != null
                && topic.getFeatureTopicId().longValue() != 0) {
            commentsLoading = true;
            ListCommentsRequest request = new ListCommentsRequest(
                    commentListCallback, new CommentListErrorListener(this));
            request.setTopicId(topic.getFeatureTopicId())
                    .setLastCommentId(lastCommentId)
                    .setTargetCommentId(targetCommentId);
            requestManager.send(request);
        }
    }

    /**
     * Uses the same ID guard as loadComments; the loading dialog is shown only after a request has
     * actually been sent.
     */
    private void loadTopicInfo() {
        if (topic.getFeatureTopicId() != null
                && topic.getFeatureTopicId() != 0) {
            // This activity is passed as the request's second argument; its a() method dismisses
            // the loading dialog and shows a network toast.
            TopicInfoRequest request = new TopicInfoRequest(topicInfoCallback,
                    this);
            requestManager.send(request.setTopicId(topic.getFeatureTopicId()));
            loadingDialog.show(this);
        }
    }

    /**
     * Needs headerView and footerView already inflated, because headerHolder's views are looked up
     * in headerView and both views are added to the list; onCreate inflates them first.
     */
    private void initViews() {
        setContentView(R.layout.feature_topic_activity);

        backgroundView = findViewById(R.id.background);
        backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this));

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        // Long titles are cut to about 8 ems with an ellipsis at the end.
        titleBar.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        titleBar.getTitleView().setMaxEms(8);
        titleBar.setOnContextBtnListener(this);
        titleBar.setCtxBtnRes(R.drawable.btn_nav_write);

        headerHolder = new HeaderHolder(this);
        headerHolder.banner = (BannerImageView) headerView
                .findViewById(R.id.banner);
        headerHolder.date = (TextView) headerView.findViewById(R.id.date);
        headerHolder.title = (TextView) headerView.findViewById(R.id.title);
        headerHolder.userName = (TextView) headerView
                .findViewById(R.id.user_name);
        headerHolder.userHead = (RoundImageView) headerView
                .findViewById(R.id.user_head);
        headerHolder.userHead.setPlaceHolderResourceId(R.drawable.img_place_holder);
        headerHolder.likeNum = (TextView) headerView.findViewById(R.id.like_num);
        headerHolder.commentNum = (TextView) headerView.findViewById(R.id.comment_num);
        headerHolder.followButton = (Button) headerView.findViewById(R.id.follow);

        commentPanel = findViewById(R.id.comment_panel);
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
        sendButton = (Button) findViewById(R.id.send_btn);
        sendButton.setOnClickListener(new SendClickListener(this));
        commentCountView = (TextView) findViewById(R.id.comment_count);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(bannerAdapter);

        listView = (ListView) findViewById(R.id.list_view);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(new ListScrollListener(this));

        View commentHint = findViewById(R.id.comment_hint);
        // The comment hint stays visible until FlashSaleManager reports the comment_move flag; its
        // click listener also receives the hint view.
        if (!FlashSaleManager.Instance.hasFlag("comment_move")) {
            commentHint.setVisibility(View.VISIBLE);
            commentHint.setOnClickListener(new HintClickListener(this, commentHint));
        } else {
            commentHint.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when topic is null; otherwise every header field is rewritten, so repeated
     * calls from onResume reflect the latest topic and follow state.
     */
    final void bindTopic() {
        if (topic != null) {
            // The banner uses only the first picture, cast to PicResponse, with its original image
            // URL and dimensions.
            if (topic.getPics() != null && topic.getPics().size() > 0) {
                headerHolder.banner.setVisibility(View.VISIBLE);
                headerHolder.banner.setImageInfo(
                        ((PicResponse) topic.getPics().get(0)).getOrgImg(),
                        ((PicResponse) topic.getPics().get(0)).getWidth(),
                        ((PicResponse) topic.getPics().get(0)).getHeight());
            } else {
                headerHolder.banner.setVisibility(View.GONE);
            }

            // Title falls back to the content text, then to a fixed default; an empty title with
            // content "abc" shows "abc" in the title bar.
            String title = null;
            if (TextUtils.isEmpty(topic.getTitle())) {
                title = topic.getContent();
            }
            else {
                title = topic.getTitle();
            }

            if (TextUtils.isEmpty(title)) {
                titleBar.setTitle("笔记详情");
            }
            else {
                titleBar.setTitle(title);
            }

            if (topic.getUser() != null) {
                headerHolder.userHead.setImageInfo(ImageInfo.create(
                        topic.getUser().getAvatarURL()));
                headerHolder.userHead.setOnClickListener(this);
                headerHolder.userName.setText(topic.getUser().getUserName());
            } else {
                headerHolder.userHead.setOnClickListener(null);
                headerHolder.userName.setText("");
            }

            // Creation time is formatted to minute precision; with no time the date view is
            // hidden.
            if (topic.getCreationTime() != null) {
                headerHolder.date.setVisibility(View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                headerHolder.date.setText(dateFormat.format(topic
                        .getCreationTime()));
            } else {
                headerHolder.date.setVisibility(View.GONE);
            }

            // A null like or comment count is shown as "0".
            headerHolder.likeNum.setText(topic.getLikeNum() == null ? "0" : topic
                    .getLikeNum().toString());
            headerHolder.commentNum.setText(topic.getCommentNum() == null ? "0"
                    : topic.getCommentNum().toString());
            // Count views become clickable only for a real topic ID, so onClick can jump to the
            // comments.
            if (topic.getFeatureTopicId() != null && topic.getFeatureTopicId() != 0) {
                headerHolder.commentNum.setOnClickListener(this);
                headerHolder.likeNum.setOnClickListener(this);
            }

            if (!TextUtils.isEmpty(topic.getTitle())) {
                headerHolder.title.setVisibility(View.VISIBLE);
                headerHolder.title.setText(topic.getTitle());
            } else {
                headerHolder.title.setVisibility(View.GONE);
            }

            // Own topic hides the follow button. A followed author shows the unfollow text,
            // unselected. Every other case, including a missing user or UID, shows the follow
            // text, selected.
            if (topic.getUser() != null
                    && topic.getUser().getUID() != null
                    && topic.getUser().getUID()
                            .equals(UserPreferences.getInstance().getUid())) {
                headerHolder.followButton.setVisibility(View.GONE);
            } else if (topic.getUser() != null
                    && topic.getUser().getUID() != null
                    && followManager.isFollowed(topic.getUser().getUID())) {
                headerHolder.followButton.setVisibility(View.VISIBLE);
                headerHolder.followButton.setSelected(false);
                headerHolder.followButton.setText(R.string.user_unfollow);
            } else {
                headerHolder.followButton.setVisibility(View.VISIBLE);
                headerHolder.followButton.setSelected(true);
                headerHolder.followButton.setText(R.string.user_follow2);
            }
            // The listener is attached in every branch, including when the button is hidden.
            headerHolder.followButton.setOnClickListener(new FollowClickListener(this));
        }
    }

    /**
     * Row order: introduction, content blocks, conclusion, like count, optional pinned-comment
     * section, then all loaded comments; productLinks is rebuilt alongside.
     */
    final void buildListItems() {
        listItems.clear();
        productLinks.clear();

        if (topic != null) {
            if (!TextUtils.isEmpty(topic.getIntroduction())) {
                listItems.add(new IntroductionItem(this, topic
                        .getIntroduction()));
            }

            if (topic.getContentList() != null
                    && topic.getContentList().size() > 0) {
                for (Content content : topic.getContentList()) {
                    // Together this admits only blocks that are non-null and have a non-null type.
                    if (content != null
                            && (content == null || content.getType() != null)) {
                        // Image blocks add their picture object, text blocks their string, link
                        // blocks their Link; blocks of any other type add no row.
                        if (content.getType().intValue() == ContentType.IMAGE.type) {
                            listItems.add(content.getPic());
                        } else if (content.getType().intValue() == ContentType.TEXT.type) {
                            listItems.add(content.getContent());
                        } else if (content.getType().intValue() == ContentType.LINK.type) {
                            listItems.add(content.getLink());
                            // A product link is added both as a row and to productLinks, keeping
                            // pager order equal to content order.
                            if (content.getLink() != null
                                    && content.getLink().getType()
                                            .intValue() == LinkType.PRODUCT.type) {
                                productLinks.add(content.getLink());
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(topic.getConclusion())) {
                listItems.add(new ConclusionItem(this, topic.getConclusion()));
            }

            // The like count is always added as a row once a topic exists, even when it is null.
            listItems.add(topic.getLikeNum());
        }

        // The pinned section is skipped when exactly one comment is loaded; with 0, 2 or more
        // comments, or a null list, it appears.
        if (pinnedComment != null
                && (comments == null || comments.size() != 1)) {
            listItems.add("相关评论");
            listItems.add(pinnedComment);
        }

        // Section label carries commentTotal, which can differ from the number of loaded comments.
        if (comments != null && comments.size() > 0) {
            listItems.add(String.format("全部评论 %s", commentTotal));
            listItems.addAll(comments);
        }
    }

    /**
     * True only for a topic with a user whose topic UID matches the logged-in UID.
     */
    private Boolean isTopicOwner() {
        if (topic != null
                && topic.getUser() != null
                && topic.getUID().longValue() == UserPreferences.getInstance().getUid()) {
            return true;
        }

        return false;
    }

    /**
     * Owners get an empty hint; everyone else gets the report-note hint. Feedback targets this
     * topic with the FTOPIC type only when topic is non-null.
     */
    private void showReportDialog() {
        if (shareImageUri == null) {
            shareImageUri = getShareImageUri();
        }

        Boolean owner = isTopicOwner();
        String hint = isTopicOwner() ? "" : "举报笔记";

        FeedBackParam feedBackParam = new FeedBackParam();
        if (topic != null) {
            feedBackParam.setTargetId(topic.getFeatureTopicId());
            feedBackParam.setType(FeedBackTargetType.FTOPIC.type);
        }

        ReportDialogBuilder.create().setTitle(shareTitle)
                .setContent(shareContent).setUrl(shareUrl)
                .setImageUri(shareImageUri).setFeedBackParam(feedBackParam)
                .setOwner(owner).setHint(hint)
                .show(this, REQUEST_SHARE);
    }

    /**
     * Takes the bitmap from the banner's first child image. Without one, it scans visible rows
     * whose view type is 2 and keeps the last such bitmap found. Returns null when no bitmap is
     * available.
     */
    private Uri getShareImageUri() {
        Bitmap bitmap = null;
        Uri uri = null;

        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) headerHolder.banner.getChildAt(0))
                .getDrawable();
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        } else {
            for (int index = listView.getFirstVisiblePosition(); index <= listView
                    .getLastVisiblePosition(); index++) {
                // List positions include the header, so it is subtracted to get the adapter
                // position; header and footer rows fall outside the range and are skipped.
                int adapterPosition = index - listView.getHeaderViewsCount();
                if (adapterPosition < 0 || adapterPosition >= listAdapter.getCount()) {
                    continue;
                }
                int itemViewType = listAdapter.getItemViewType(adapterPosition);
                // 类型2为图片项
                if (itemViewType != 2) {
                    continue;
                }
                // getChildAt indexes only visible children, so the position is made relative to
                // the first visible row.
                int i = index - listView.getFirstVisiblePosition();
                if (i >= 0 && i < listView.getChildCount()) {
                    View view = listView.getChildAt(i);
                    if (view != null) {
                        Object tag = view.getTag();
                        if (tag != null && tag instanceof ImageItemHolder) {
                            ImageItemHolder imageItemHolder = (ImageItemHolder) tag;
                            if (imageItemHolder.image != null) {
                                drawable = (BitmapDrawable) imageItemHolder.image
                                        .getDrawable();
                                if (drawable != null) {
                                    bitmap = drawable.getBitmap();
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Caps the longer side at 200 px: 1000x500 gives rate 0.2 and a 200x100 copy, while
            // 120x80 gives a rate above 1 and is saved unscaled.
            float sizeInPixel = 200;
            int max = width > height ? width : height;
            float rate = sizeInPixel / max;
            if (rate < 1) {
                int scaledW = (int) (width * rate);
                int scaledH = (int) (height * rate);
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true);
                uri = BitmapUtils.saveBitmap(this, newBitmap, 0, false);
            } else {
                uri = BitmapUtils.saveBitmap(this, bitmap, 0, false);
            }
        }

        return uri;
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    /**
     * Hides the loading dialog and shows the network-unavailable toast.
     */
    @Override
    public void a(com.b.a.ab error) {
        loadingDialog.dismiss();
        ToastUtil.show(FeatureTopicDetailActivity.this, R.string.network_not_avilable);
    }

    @Override
    public void onNextBtnClick() {
        showReportDialog();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.feature_topic_detail_activity);
    }

    /**
     * Null targets mean a comment on the topic itself rather than a reply.
     */
    @Override
    public void onContextClick() {
        showReplyHint(R.string.ftopic_comment_hint, null, null);
    }

    /**
     * Plays the slide-out transition, the reverse of the one used by start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case REQUEST_SHARE:
            // A missing button extra defaults to 0, which matches no case and does nothing; 3
            // sends a share request for this topic and shows the loading dialog, and 4 sends an
            // FTOPIC action.
            if (resultCode == Activity.RESULT_OK && data != null) {
                int position = data.getIntExtra("extra_btn_click", 0);
                switch (position) {
                case 3:
                    requestManager.send(new ShareTopicRequest(shareCallback, shareListener)
                            .setTopicId(topic.getFeatureTopicId()));
                    loadingDialog.show(this);
                    break;
                case 4:
                    requestTopicAction(ActionType.FTOPIC, topic.getFeatureTopicId());
                    break;
                default:
                    break;
                }
            }
            break;
        case REQUEST_LOGIN:
            // Passes the login result on with a ShareResultCallback built with this activity;
            // execution then continues into default, which does nothing.
            LoginResultHelper.handleResult(resultCode, data, this,
                    requestManager, null, new ShareResultCallback(this), null);
        default:
            break;
        }
    }

    /**
     * Tapping the like or comment count jumps to the pinned comment, else to the first loaded
     * comment, else to listItems.size(); an item not found (-1) leaves the list where it is.
     */
    @Override
    public void onClick(View v) {
        int index;
        switch (v.getId()) {
        case R.id.user_head:
            UserHomePageActivity.launch(this, topic.getUser());
            break;
        case R.id.like_num:
            if (pinnedComment != null) {
                index = listItems.indexOf(pinnedComment);
            } else if (comments != null && comments.size() > 0) {
                index = listItems.indexOf(comments.get(0));
            } else {
                index = listItems.size();
            }
            if (index != -1) {
                listView.setSelection(index);
            }
            break;
        case R.id.comment_num:
            if (pinnedComment != null) {
                index = listItems.indexOf(pinnedComment);
            } else if (comments != null && comments.size() > 0) {
                index = listItems.indexOf(comments.get(0));
            } else {
                index = listItems.size();
            }
            if (index != -1) {
                listView.setSelection(index);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A data URI wins: its topicId query must be all digits, so "123" gives 123 and "12a" or a
        // missing value gives 0; targetCommentId then stays 0.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() != null) {
                topic = new FeatureTopic();
                String topicIdStr = intent.getData().getQueryParameter("topicId");
                if (!TextUtils.isEmpty(topicIdStr) && TextUtils.isDigitsOnly(topicIdStr)) {
                    topic.setFeatureTopicId(Long.parseLong(topicIdStr));
                } else {
                    topic.setFeatureTopicId(0L);
                }
            } else {
                // Without a URI, the parcelled topic is preferred and the bare ID extra is used
                // only when it is missing; the comment ID extra defaults to 0.
                topic = intent.getParcelableExtra(EXTRA_TOPIC);
                if (null == topic) {
                    topic = new FeatureTopic();
                    topic.setFeatureTopicId(intent.getLongExtra(EXTRA_TOPIC_ID, 0));
                }
                targetCommentId = intent.getLongExtra(EXTRA_COMMENT_ID, 0);
            }
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        followManager = ProfileModel.Instance;
        imageLoader = Picasso.with(this);
        inflater = LayoutInflater.from(this);
        profileManager = ProfileManager.getInstance();
        displayMetrics = new DisplayMetrics();
        loadingDialog = LoadingDialog.getInstance();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Header and footer are inflated here because initViews reads header views through them
        // and adds both to the list.
        headerView = inflater.inflate(R.layout.feature_topic_header, null);
        footerView = inflater.inflate(R.layout.list_view_footerview, null);
        footerHint = (TextView) footerView.findViewById(R.id.hint);
        footerHint.setTextColor(0xFF999999);
        footerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        footerHint.setTypeface(Typeface.SANS_SERIF);
        footerHint.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // Rows and pictures are first built from whatever the intent topic holds, possibly only an
        // ID; then the views are wired, and only then are the requests sent.
        buildListItems();
        collectPics();
        initViews();
        loadTopicInfo();
        loadComments();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the header, including the follow state read from ProfileModel,
        // is redrawn from the current topic.
        bindTopic();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Dismisses the shared loading dialog if one was set, so it is not left showing while the
        // activity is stopped.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

}
