/*
 * Lets the user edit a caption and post an image to one of two services, chosen by shareType:
 * value 1 posts through the Weibo StatusesAPI, value 2 through Tencent requests run on
 * TaskExecutor, and any other value posts nothing. The start method packs the arguments into
 * intent extras, and onCreate reads them back, with a saved bundle overriding them after
 * recreation. initViews then builds the title, caption, character limit and preview from those
 * fields, so the fields must be filled before it runs. When send is tapped with non-empty text and
 * a network, share shows an in-progress notification and starts the request, and the activity
 * finishes at once. Results arrive later on handler or requestListener, not in the send path.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.alibaba.fastjson.JSONObject;
import com.analytics.agent.EventAgent;
import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.account.ShowLoader;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.share.AddTencentShareRequest;
import com.ralvaro.hair.share.AddTencentShareRequestBuilder;
import com.ralvaro.hair.share.ShareListener;
import com.ralvaro.hair.share.WeiboFriendsCache;
import com.ralvaro.hair.share.UploadTencentPicRequest;
import com.ralvaro.hair.share.UploadTencentPicRequestBuilder;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RoundAngleImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.File;

/**
 * 分享页面.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher, NavigationListener {

    // 输入框
    private EditText pages = null;
    // 当前输入内容长度
    private TextView contentLengthView = null;
    // @按钮
    private TextView atButton = null;
    // 发送按钮
    private MenuItem sendMenuItem = null;
    // 图片预览区域
    private RoundAngleImageView picView = null;
    // title bar
    TitleBar titleBar = null;

    // 标示从登录页面返回的回调。
    private int loginRequestCode = 0;
    // 分享类型，1: 新浪微博；2: 腾讯
    private int shareType = 0;
    // 分享作品的ID号
    private long workId = 0;
    // 分享图片的URI
    private String pathOrUrl = null;
    /**
     * true: 分享网络图片；false: 分享本地图片
     */
    private boolean isUrl = true;
    // 分享内容
    private String shareContent = "";
    // 分享网页链接
    private String shareLink = "";

    /**
     * Both are set in onCreate before initViews runs, so every method below can read them.
     * userSession supplies the nicknames for the title and the Weibo and Tencent tokens.
     */
    NotifiHelper pushManager = null;
    UserSession userSession = null;

    /**
     * LoadTask posts the success or failure message ids given to it to this handler, so
     * every request below reports back here.
     */
    private Handler handler = new ShareHandler(this);

    ShareListener shareCallback = new ShareCallbackListener(this);
    /**
     * Passed to both Weibo upload calls in share, so it receives the result of either a URL or a
     * local-file post.
     */
    private RequestListener requestListener = new ShareRequestListener(this);

    /**
     * 启动分享页面。
     */
    public static void start(Activity activity, int loginCode, long workId, String pathOrUrl, int shareType,
            boolean isUrl, String shareLink, String shareContent) {
        // These keys must match the ones read in onCreate and written in onSaveInstanceState. A
        // mismatched key silently falls back to its default, and a shareType of 0 means nothing is
        // ever sent.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("login_request_code", loginCode);
        intent.putExtra("work_id", workId);
        intent.putExtra("path_or_url", pathOrUrl);
        intent.putExtra("share_type", shareType);
        intent.putExtra("is_url", isUrl);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("share_content", shareContent);
        activity.startActivity(intent);
    }

    // 上传图片到腾讯的接口方法
    private void uploadPic(String description, String title, String picPath) {
        // picPath is turned into a file URI, so it must be a local filesystem path, not a URL.
        // LoadTask posts one of the two message ids to handler when the request ends.
        UploadTencentPicRequest request = new UploadTencentPicRequestBuilder("YOUR_TENCENT_APP_ID",
                userSession.getTencentAccessToken(), userSession.getTencentOpenId(),
                Uri.fromFile(new File(picPath))).setSummary(description).setTitle(title).build();

        // 执行HTTP请求
        TaskExecutor.getInstance().execute(
                new LoadTask(this, request, JSONObject.class, handler, R.id.msg_upload_tencent_pic_success,
                        R.id.msg_upload_tencent_pic_failure, 0));
    }

    // 腾讯分享链接的接口方法
    private void shareToTencent(String imageUrl, String description, String title, String link, String album,
            String comment) {
        // Unlike uploadPic, this shares a link plus an image that is already hosted: imageUrl goes
        // in as the image and description as the summary. It is only reached when isUrl is true.
        AddTencentShareRequest request = new AddTencentShareRequestBuilder("YOUR_TENCENT_APP_ID",
                userSession.getTencentAccessToken(), userSession.getTencentOpenId(), title, link, album, comment)
                .setImages(imageUrl).setSummary(description).build();

        // 执行HTTP请求
        TaskExecutor.getInstance()
                .execute(new LoadTask(this, request, JSONObject.class, handler, R.id.msg_add_tencent_share_success, R.id.msg_add_tencent_share_failure, 0));
    }

    // 初始化页面控件
    private void initViews() {
        // requestWindowFeature must come before setContentView, or Android throws, so this order
        // has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share);

        pages = (EditText) findViewById(R.id.share_content);
        contentLengthView = (TextView) findViewById(R.id.share_content_length);
        atButton = (TextView) findViewById(R.id.share_at);
        picView =  (RoundAngleImageView) findViewById(R.id.share_pic_1);
        titleBar = (TitleBar) findViewById(R.id.share_title_bar);
        
        titleBar.setNextBtnRes(R.drawable.actionbar_send);
        // Tencent shows the cached nickname; if none is cached yet, ShowLoader fetches the user
        // info and ShowLoadCallback receives it. Weibo shows its stored nickname, and any other
        // type falls back to the generic share title.
        if (shareType == 2) {
             if (userSession.getTencentNickName().isEmpty()) {
                 ShowLoader loader = new ShowLoader(this);
                 loader.loadUserInfo(new ShowLoadCallback(this));
             } else {
                 titleBar.setTitle(userSession.getTencentNickName());
             }
        } else if (shareType == 1) {
            titleBar.setTitle(userSession.getWeiboNickName());
        } else {
            titleBar.setTitle(R.string.hair_share);
        }

        // 分享图片的小标题内容
        if (isUrl) { // 如果分享网络图片
            // For a network image, an empty caption passed in is replaced with a per-service
            // default string. For a local image, the passed caption is ignored and a fixed prefix
            // plus a space is used instead. The cursor is placed at the end so typing appends.
            if (shareType == 1) {
                shareContent = TextUtils.isEmpty(shareContent) ? getResources().getString(
                        R.string.share_short_title) : shareContent;
                Logger.debug("ShareContent: ========= " + shareContent);
                pages.setText(shareContent); // 设置分享内容
                pages.setSelection(shareContent.length()); // 将光标移到末尾
            } else if (shareType == 2) {
                shareContent = TextUtils.isEmpty(shareContent) ? getResources().getString(
                        R.string.share_tencent_desc_default) : shareContent;
                pages.setText(shareContent); // 设置分享内容
                pages.setSelection(shareContent.length()); // 将光标移到末尾
            }
        } else { // 如果分享本地图片
            pages.setText(getResources().getString(R.string.share_local_to_weibo_title) + " ");
            pages.setSelection(pages.getText().toString().length()); // 将光标移到末尾
        }

        // Seeds the counter with the prefilled length, because afterTextChanged only fires once
        // the user edits.
        int count = pages.getText().toString().length();

        // Limits are 100 for Weibo, 100 for a Tencent link share and 200 for a Tencent local
        // upload. The LengthFilter enforces the same number the counter shows, and
        // afterTextChanged must repeat these values. For example, a 12-character default caption
        // on Weibo shows "12/100". Other share types get no filter and no counter text.
        if (shareType == 1) {
            EventAgent.onEvent(this, getString(R.string.send_weibo_show));

            atButton.setVisibility(View.VISIBLE);
            contentLengthView.setText(count + "/100");
            // 控制标题输入框的长度
            pages.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
        } else if (shareType == 2) {
            // @按钮隐藏
            atButton.setVisibility(View.GONE);
            if (isUrl) {
                contentLengthView.setText(count + "/100");
                // 控制标题输入框的长度
                pages.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
            } else {
                contentLengthView.setText(count + "/200");
                // 控制标题输入框的长度
                pages.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
            }
        }

        // 为图片预览控件设置大小
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) picView.getLayoutParams();
        if (isUrl) {
            // dp values are scaled by density into pixels. At density 2.0, a URL thumbnail becomes
            // 80x80 px and a local picture 182x200 px.
            mParams.width = (int) (40.0F * (displayMetrics.density));
            mParams.height = (int) (40.0F * (displayMetrics.density));
        } else {
            mParams.width = (int) (91.0F * (displayMetrics.density));
            mParams.height = (int) (100.0F * (displayMetrics.density));
        }
        picView.setLayoutParams(mParams);

        // A null or empty pathOrUrl leaves the preview blank. A network image is loaded through
        // ImageInfo. A local file is decoded by BitmapUtils with a target of 156x100 dp, which is
        // 312x200 px at density 2.0.
        if (pathOrUrl != null && !pathOrUrl.isEmpty()) {
            if (isUrl) {
                picView.setImageInfo(ImageInfo.create("normal_picture", pathOrUrl));
            } else {
                int width = (int) (156.0f * (displayMetrics.density)); // 调整宽度
                int height = (int) (100.0f * (displayMetrics.density)); // 调整高度
                Bitmap bmp = BitmapUtils.decodeBitmap(pathOrUrl, width, height);
                picView.setImageDrawable(new BitmapDrawable(bmp));
            }
        }
    }

    // 绑定事件监听器
    private void bindListeners() {
        pages.addTextChangedListener(this);
        atButton.setOnClickListener(this);
        titleBar.setOnNavigationListener(this);
    }

    // 执行分享操作
    private void share() {
        // Every branch that sends shows this same in-progress notification before its request
        // starts.
        String notitiTickerText = getResources().getString(R.string.share_notifi_in_process_tickettext);
        String notifiTitle = getResources().getString(R.string.share_notifi_in_process_title);
        String notifiSummary = getResources().getString(R.string.share_notifi_in_process_text);

        String content = pages.getText().toString();
        // The link is appended with no separator: caption "Nice" and link "L" post "NiceL". The
        // total can exceed the input box limit, because the filter applies only to typed text.
        if (!TextUtils.isEmpty(shareLink)) {
            content += shareLink;
        }
        switch (shareType) {
        case 1:
            EventAgent.onEvent(this, getString(R.string.send_weibo_send));

            // Both calls build a token from the session's Weibo token and expiry. uploadUrlText
            // sends a remote image URL, upload sends a local file path, and both report to
            // requestListener.
            if (isUrl) {
                pushManager.showDisplayNotification(notitiTickerText, notifiTitle, notifiSummary);

                Oauth2AccessToken accessToken = new Oauth2AccessToken(userSession.getWeiboToken(), userSession.getWeiboExpiresIn());
                StatusesAPI statusesAPI = new StatusesAPI(accessToken);
                statusesAPI.uploadUrlText(content, pathOrUrl, null, null, requestListener);
            } else {
                pushManager.showDisplayNotification(notitiTickerText, notifiTitle, notifiSummary);

                Oauth2AccessToken accessToken = new Oauth2AccessToken(userSession.getWeiboToken(), userSession.getWeiboExpiresIn());
                StatusesAPI statusesAPI = new StatusesAPI(accessToken);
                statusesAPI.upload(content, pathOrUrl, null, null, requestListener);
            }
            break;

        case 2:
            // A network image is shared as a link page built from workId, so workId 42 makes the
            // link end in id=42. A local image is uploaded as a file, with the caption as its
            // description.
            String title = getResources().getString(R.string.share_weixin_webpage_title);
            if (isUrl) {
                pushManager.showDisplayNotification(notitiTickerText, notifiTitle, notifiSummary);

                // 调用腾讯的分享接口
                String url = String.format("http://www.hairapp.example/hairInfo.phtml?id=%d", workId);
                shareToTencent(pathOrUrl, content, title, url, "\u53d1\u578b\u52a9\u624b", "http://www.hairapp.example");
            } else {
                pushManager.showDisplayNotification(notitiTickerText, notifiTitle, notifiSummary);

                // 调用腾讯的分享接口
                uploadPic(content, title, pathOrUrl);
            }
            break;

        default:
            break;
        }
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check covers a call made before initViews has assigned the input box.
        if (pages != null) {
            imm.hideSoftInputFromWindow(pages.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPreBtnClick() {
        // The cancel event is logged only for Weibo, the same as in onBackPressed.
        if (shareType == 1) {
            EventAgent.onEvent(this, getString(R.string.send_weibo_cancel));
        }
        hideKeyboard();
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 取得输出字符数，并在TextView里更新计数
        int count = ((editable == null) ? 0 : editable.length());
        if (sendMenuItem != null) {
            sendMenuItem.setEnabled(count > 0);
        }
        if (shareType == 1) {
            contentLengthView.setText(count + "/100");
        } else if (shareType == 2) {
            if (isUrl) {
                contentLengthView.setText(count + "/100");
            } else {
                contentLengthView.setText(count + "/200");
            }
        }
    }

    @Override
    public void onNextBtnClick() {
        // An empty caption ignores the tap. With no network, the activity stays open so the text
        // is kept. Otherwise it finishes right after starting the send, without waiting for a
        // result.
        if (pages.getText().length() == 0) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) { // 当前网络不可用
            ToastUtil.show(getApplicationContext(), R.string.network_not_avilable);
        } else { // 网络可用
            share();
            hideKeyboard();
            finish();
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the one passed to WeiboFriendsActivity.start in onClick. The chosen
        // name is inserted as "@name" at the cursor: picking "amy" with the cursor after "Hi "
        // gives "Hi @amy".
        switch (requestCode) {
        case 1:
            if (resultCode == RESULT_OK && intent != null) {
                String userName = intent.getStringExtra("at_name");
                if (userName != null) {
                    Editable editable = pages.getEditableText();
                    int postion = pages.getSelectionStart();
                    editable.insert(postion, "@" + userName);
                }
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Mirrors onPreBtnClick, so a cancel is logged the same way whether the title bar or the
        // system back key is used.
        if (shareType == 1) {
            EventAgent.onEvent(this, getString(R.string.send_weibo_cancel));
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // 用户点击“@”后，则转移到相应的选择姓名页面
        case R.id.share_at:
            // The keyboard is hidden before the friend picker opens, and the picker's choice comes
            // back through onActivityResult with code 1.
            EventAgent.onEvent(this, getString(R.string.send_weibo_at));

            hideKeyboard();
            WeiboFriendsActivity.start(this, 1);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取到传递过来的参数数据
        Intent intent = getIntent();
        // Intent extras are read first. A non-null saved bundle then overwrites every field, so
        // after recreation the saved values win.
        if (intent != null) {
            loginRequestCode = intent.getIntExtra("login_request_code", 0);
            shareType = intent.getIntExtra("share_type", 0);
            workId = intent.getLongExtra("work_id", 0);
            pathOrUrl = intent.getStringExtra("path_or_url");
            isUrl = intent.getBooleanExtra("is_url", true);
            shareLink = intent.getStringExtra("shareLink");
            shareContent = intent.getStringExtra("share_content");
        }

        if (savedInstanceState != null) {
            loginRequestCode = savedInstanceState.getInt("login_request_code");
            shareType = savedInstanceState.getInt("share_type");
            workId = savedInstanceState.getLong("work_id");
            pathOrUrl = savedInstanceState.getString("path_or_url");
            isUrl = savedInstanceState.getBoolean("is_url");
            shareLink = savedInstanceState.getString("shareLink");
            shareContent = savedInstanceState.getString("share_content");
        }

        // Both must be obtained before initViews, which reads userSession to set the title.
        pushManager = NotifiHelper.getInstance(this);
        userSession = UserSession.getInstance();

        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared WeiboFriendsCache singleton each time this activity is destroyed.
        WeiboFriendsCache.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that start uses, so onCreate can restore the fields the same way
        // from either source.
        if (outState != null) {
            outState.putString("path_or_url", pathOrUrl);
            outState.putLong("work_id", workId);
            outState.putInt("share_type", shareType);
            outState.putInt("login_request_code", loginRequestCode);
            outState.putBoolean("is_url", isUrl);
            outState.putString("shareLink", shareLink);
            outState.putString("share_content", shareContent);
        }
    }
}
