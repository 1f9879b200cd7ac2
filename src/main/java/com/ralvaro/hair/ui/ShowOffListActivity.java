/*
 * Shows a pull-to-refresh feed of posted shows, plus entry points to start a new one. onCreate
 * builds the list with its adapter and a footer, wires the refresh and load-more listeners, then
 * asks ShowController.loadShows to fetch, passing handler for results. bindItem fills a reused row
 * holder and clears each field that the item lacks, so stale values from an earlier row never
 * show. Photos picked via camera, gallery or history come back with codes 103 to 105 and, when a
 * data URI is present, go to HairContourConfirmActivity. Leaving by back or the title bar sets
 * RESULT_OK.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.analytics.agent.EventAgent;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.R;
import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.api.PrivateMessagePicInfo;
import com.ralvaro.hair.api.ShowItem;
import com.ralvaro.hair.api.UserResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.show.ShowController;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowOffListActivity extends BaseActivity implements View.OnClickListener, NavigationListener {

    private TitleBar titleBar = null;
    PullToRefreshListView listView = null;
    FooterView footerView = null;
    private ImageButton cameraButton = null;
    View loadingLayout = null;

    private PopupWindow popupWindow = null; // 用于选择照片源

    ShowOffViewAdapter adapter = null; // 数据适配器
    // 数据加载器
    ShowController showLoader = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // 当前显示的列表数据。
    List<ShowItem> items = new ArrayList<ShowItem>();

    // 最多加载的时间。
    long lastLoadTime = 0L;

    /**
     * Passed to loadShows in onCreate, so load results are reported to this handler.
     */
    Handler handler = new ShowOffHandler(this);

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShowOffListActivity.class);
        activity.startActivity(intent);
    }

    // 绑定数据到视图
    final void bindItem(ShowOffViewHolder holder, ShowItem item, int position) {
        // A null holder or item leaves the row untouched.
        if (holder == null || item == null) {
            return;
        }

        // 对组合图片的大小进行重新设置
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.pictureContainer.getLayoutParams();
        // Height is (screen width − 52 dp) × 0.625. For example, width 720 px at density 2 gives
        // (720 − 104) × 0.625 = 385 px.
        params.height = (int) ((DeviceInfo.getInstance(this).getScreenWidth() - 52.0F
                * ScreenHelper.getInstance(this).getDensity()) * 0.625);
        holder.pictureContainer.setLayoutParams(params);

        // 若用户存在，则设置用户的相关信息
        UserResponse user = item.getUser();
        // When the user is null the avatar and name are cleared, so a reused holder does not keep
        // the previous row's values.
        if (user != null) {
            // 用户头像
            holder.avatarView.setImageInfo(ImageInfo.create(user.getAvatarURL()));
            // A fresh listener is set on every bind, because the holder may be reused for a
            // different user.
            holder.avatarView.setOnClickListener(new ShowOffAvatarClickListener(this, user));

            // 用户名
            holder.userNameView.setText(user.getUserName() == null ? "" : user.getUserName());// 设置用户名
        } else {
            holder.avatarView.setImageInfo(null);
            holder.avatarView.setOnClickListener(null);
            holder.userNameView.setText("");
        }

        // 正文
        String content = item.getContent();
        // A null or empty body hides the text view instead of showing a blank line.
        if (content != null && !content.isEmpty()) {
            holder.contentView.setVisibility(View.VISIBLE); // 设置可见
            holder.contentView.setText(content); // 设置文本内容
        } else {
            holder.contentView.setVisibility(View.GONE); // 设置不可见
        }

        // 图片
        List<PrivateMessagePicInfo> picInfos = item.getPics();
        // Only the first picture is displayed, but the click listener receives the whole list.
        if (picInfos != null && picInfos.size() > 0 && picInfos.get(0).getOrigUrl() != null) {
            holder.pictureView.setImageInfo(ImageInfo.create(picInfos.get(0).getOrigUrl())); // 设置组合图片
            holder.pictureView.setOnClickListener(new PicsClickListener(this, picInfos)); // 设置点击事件
        } else {
            holder.pictureView.setImageDrawable(null); // 由于数据适配器数据的复用，此处需要设置为清空否则图片会复用上一次的图片
            holder.pictureView.setOnClickListener(null); // 将点击监听事件设置为空
        }

        // 当前发型信息
        if (item.getStyleId() > 0) {
            holder.styleView.setOnClickListener(new StyleClickListener(this, item.getStyleId()));
        } else {
            holder.styleView.setOnClickListener(null);
        }

    }

    // 设置页面布局及样式
    private void initViews() {
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show);

        titleBar = (TitleBar) findViewById(R.id.show_off_titlebar);
        titleBar.setNextBtnRes(R.drawable.actionbar_style_center); // 设置标题栏右边的按钮样式
        titleBar.setTitle(R.string.show_text); // 设置标题栏对应的文字
        // 初始加载的进度条
        loadingLayout = (View) findViewById(R.id.show_loading_layout);

        // listView视图
        listView = (PullToRefreshListView) findViewById(R.id.show_off_listview); // 秀列表

        cameraButton = (ImageButton) findViewById(R.id.show_camera_btn);

        // listView footer
        footerView = new FooterView(this);
        // The footer starts in state 2. It is added before setAdapter, which older Android
        // versions require for a ListView footer.
        footerView.setState(2);
        listView.getRefreshableView().addFooterView(footerView);

        adapter = new ShowOffViewAdapter(this);
        listView.setAdapter(adapter);
    }

    // 绑定事件
    private void bindListeners() {
        cameraButton.setOnClickListener(this); // 为相机按钮添加点击监听器
        listView.setOnRefreshListener(new ShowOffRefreshListener(this));
        // Tapping the footer triggers loading the next page through its own listener.
        footerView.setOnClickListener(new ShowOffLoadMoreClickListener(this));
        titleBar.setOnNavigationListener(this);
    }

    // 设置返回结果码,并关闭此Activity
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    // 关闭选择照片源的弹出菜单
    private void dismissPopup() {
        // The reference is cleared after dismissing, so later calls become no-ops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // 点击后退时触发
    @Override
    public void onPreBtnClick() {
        // The title bar back button returns RESULT_OK, the same as the system back key in
        // onBackPressed.
        finishWithResult(); // 完成操作返回
    }

    // 点击导航条右边按钮时触发
    @Override
    public void onNextBtnClick() {
        Intent intent = new Intent(this, StyleCenterActivity.class);
        startActivity(intent);
        // The event is tagged with the landing page name as its extra value.
        EventAgent.onEvent(this, getString(R.string.open_pack_center),"try_on_landing_page");
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 only refreshes the list on RESULT_OK. Codes 103 (gallery and the camera button),
        // 104 (camera) and 105 (history) all lead to the contour screen with a style id of -1.
        switch (requestCode) {
        case 1:
            if (resultCode == RESULT_OK) {
                adapter.notifyDataSetChanged();
            }
            break;
        case 103:
        case 104:
        case 105:
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                HairContourConfirmActivity.startWithStyle(this, data.getData(), -1L);
            }
            break;

        default:
            break;
        }
    }

    // 后退按钮点击触发的操作
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    // 按钮点击触发的操作动作
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.show_camera_btn:
            // The camera button uses PickPhotoActivity with code 103, the same code as the
            // gallery, so both results are handled alike.
            PickPhotoActivity.start(this, 103, 1, null);
            EventAgent.onEvent(this, getString(R.string.try_on_click_camera_btn));
            break;
        case R.id.camera:
            ChoosePhotoActivity.startCamera(this, 104, true);

            dismissPopup();
            break;
        case R.id.histroy:
            // History is opened only when at least one entry exists; otherwise a hint toast is
            // shown. The popup is dismissed either way.
            if (HistoryDao.getInstance(this).getCount() > 0) { // 如果已经存在历史编辑则启动编辑器 否则弹出提示。
                ChoosePhotoActivity.startHistory(this, 105, true);
            } else {
                ToastUtil.show(this, R.string.hair_editor_no_history_hint);
            }
            dismissPopup();
            break;
        case R.id.local:
            ChoosePhotoActivity.startGallery(this, 103, true);
            dismissPopup();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews(); // 初始化页面
        bindListeners();
        // ShowController takes this activity, so it is created here, and the first load starts
        // only after the views and listeners are in place.
        showLoader = new ShowController(this);
        showLoader.loadShows(handler, 0, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open photo-source popup when the activity is destroyed.
        dismissPopup();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
