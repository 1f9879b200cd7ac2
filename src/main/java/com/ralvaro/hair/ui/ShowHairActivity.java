/*
 * Lets a logged-in user post a composed hair picture with a caption. start packs a style id and a
 * parcelable JigSawInfo, and onCreate restores them, with a saved bundle taking precedence.
 * Picking an entry in the background list asks JigsawHelper to recompose the original photo and
 * hair region with that position, reporting to postHandler. onResume previews
 * jigsawInfo.resultUri. Send posts through ShowController.postShow and finishes, or opens login
 * first when no user is logged in.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.show.JigsawHelper;
import com.ralvaro.hair.show.ShowController;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.HorizontalListView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;

/**
 * 
 * 上传图片activity
 * 
 */
public class ShowHairActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, NavigationListener {
    // 预览区域
    private AsyncImageView pictureView;
    // 切换背景按钮
    private ImageButton changeBgButton;
    // 字数统计
    private TextView counterView;
    // 正文输入框
    private EditText contentEdit;
    // title bar
    private TitleBar titleBar;

    // 背景列表容器
    private HorizontalListView bgList;

    private long styleId;
    /**
     * Kept across recreation through onSaveInstanceState. Its resultUri is both the previewed
     * picture and the one that gets posted.
     */
    JigsawHelper.JigSawInfo jigsawInfo;

    private JigsawHelper jigsawHelper;
    /**
     * The same handler is handed to composeJigsaw and to postShow, so it receives both composition
     * and posting results.
     */
    private PostHandler postHandler = null;

    private ShowController sessionPoster = null;

    public static void start(Context context, long styleId, JigsawHelper.JigSawInfo jigsawInfo) {
        Intent intent = new Intent(context, ShowHairActivity.class);
        intent.putExtra("style_id", styleId);
        intent.putExtra("jigsaw_info", jigsawInfo);
        context.startActivity(intent);
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_try_on_post);

        pictureView = (AsyncImageView) findViewById(R.id.show_try_on_picture);
        changeBgButton = (ImageButton) findViewById(R.id.show_try_on_change_bg);
        counterView = (TextView) findViewById(R.id.show_try_on_content_counter);
        contentEdit = (EditText) findViewById(R.id.show_try_on_content);
        titleBar = (TitleBar) findViewById(R.id.show_title_bar);
        titleBar.setTitle(R.string.hair_share);
        titleBar.setNextBtnRes(R.drawable.actionbar_send);
        bgList = (HorizontalListView) findViewById(R.id.show_try_on_bg_list);
    }

    private void bindListeners() {
        changeBgButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(this);
        bgList.setOnItemClickListener(this);
        titleBar.setOnNavigationListener(this);
    }

    // 预览拼接结果
    final void refreshPreview() {
        // Without info or a result URI, the preview is left unchanged.
        if (jigsawInfo == null || jigsawInfo.resultUri == null)
            return;
        pictureView.setImageInfo(ImageInfo.create("original_pic", jigsawInfo.resultUri.toString()));
    }

    @Override
    public void onPreBtnClick() {
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        int count = (s == null ? 0 : s.length());
        // Shows the characters remaining out of 140, so 25 typed characters display 115.
        counterView.setText("" + (140 - count));
    }

    @Override
    public void onNextBtnClick() {
        UserSession u = UserSession.getInstance();
        // The checks run in order: login, then network, then post. A missing result URI skips the
        // post but still finishes the activity. A network failure keeps it open so the caption is
        // not lost. Without login, LoginActivity opens with request code 1001.
        if (u.isLoggedIn()) {
            // 当前网络不可用
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.show(this, R.string.network_not_avilable);
            } else {
                String content = contentEdit.getText().toString();
                if (jigsawInfo != null && jigsawInfo.resultUri != null) {
                    sessionPoster.postShow(postHandler, styleId, jigsawInfo.resultUri, content);
                }
                finish();
            }
        } else {
            // 如果未登录,则首先登录
            LoginActivity.start(this, 1001, "show_post");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.show_try_on_change_bg:
            // The change-background button only toggles whether the background list is shown.
            if (bgList.getVisibility() == View.VISIBLE) {
                bgList.setVisibility(View.GONE);
            } else {
                bgList.setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Intent values are read first; a saved bundle then replaces both fields after recreation.
        if (intent != null) {
            styleId = intent.getLongExtra("style_id", 0L);
            jigsawInfo = (JigsawHelper.JigSawInfo) intent.getParcelableExtra("jigsaw_info");
        }

        if (savedInstanceState != null) {
            styleId = savedInstanceState.getLong("style_id");
            jigsawInfo = savedInstanceState.getParcelable("jigsaw_info");
        }

        // The handler and helpers exist before the views are wired. The adapter is set last,
        // because bgList is only found inside initViews.
        postHandler = new PostHandler(this);
        sessionPoster = new ShowController(this);
        jigsawHelper = new JigsawHelper(this);
        initViews();
        bindListeners();
        bgList.setAdapter(new BgListAdapter(this));
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled;
        int itemId = item.getItemId();
        // The home/up item simply finishes; every other item goes to the default handling.
        if (itemId == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onMenuItemSelected(featureId, item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume makes the preview pick up the current result URI.
        refreshPreview();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putLong("style_id", styleId);
            outState.putParcelable("jigsaw_info", jigsawInfo);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped list position is passed as the background choice, together with the original
        // photo and hair region. The result comes back through postHandler.
        jigsawHelper.composeJigsaw(position, jigsawInfo.originalPhoto, jigsawInfo.hairRegion, postHandler, 0);
    }

}
