/*
 * Shows one product album: a header with a banner image and text above a swipe-refresh list that
 * is filled page by page through ListProductAlbumInfoRequest. The album id comes from the intent's
 * data URI query parameter "albumId" or, when there is no URI, from the "extra_album_id" extra.
 * Network results go to callback objects built with this activity, and refreshAlbumView redraws
 * the header from album and refreshes the adapter. The cart badge is reloaded on every onResume
 * and bumped locally when AddCartDialog reports an added item. The title bar's cart button opens
 * the cart, or opens login with request code 1001 and handles the result in onActivityResult.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.v;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Album;
import com.ralvaro.hair.api.AlbumInfo;
import com.ralvaro.hair.api.GetGoodsNumInCartResponse;
import com.ralvaro.hair.api.ListProductAlbumInfoResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.model.account.LoginCallback;
import com.ralvaro.hair.model.account.LoginResultHelper;
import com.ralvaro.hair.network.request.GetGoodsNumInCartRequest;
import com.ralvaro.hair.network.request.ListProductAlbumInfoRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.dialog.AddCartDialog;
import com.ralvaro.hair.ui.dialog.AddCartDialogBuilder;
import com.ralvaro.hair.ui.dialog.AddCartListener;
import com.ralvaro.hair.ui.view.BannerImageView;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.session.UserSession;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AddCartListener, NavigationListener, LoadingListener {

    SwipeRefreshListView listView;

    private TitleBar titleBar;
    private BannerImageView bannerImage;
    private TextView contentView;

    TextView cartNumView;

    private ImageView animationIcon;

    Picasso imageLoader;
    RequestManager requestManager = RequestManager.getInstance();
    LoadingDialog loadingDialog;

    /**
     * Stays 0 when the intent carries no id or the URI parameter cannot be parsed.
     */
    private long albumId = 0l;
    /**
     * 0 requests the first page. onRefresh resets it to 0, and onLoadMore loads nothing while it
     * is 0.
     */
    long pageCursor = 0l;

    Album album = null;
    LayoutInflater inflater = null;
    List<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();

    /**
     * Like the other listener fields, this is built during construction, so it exists before
     * onCreate sends any request.
     */
    private ResponseCallback<GetGoodsNumInCartResponse> cartNumCallback = new CartNumCallback(this);
    private v cartErrorListener = new AlbumCartErrorListener(this);
    private BaseAdapter adapter = new AlbumProductAdapter(this);

    AddCartDialog addCartDialog = null;
    AnimationSet flyAnimation = null;

    /**
     * The dialog is built once and reused. Each call swaps in the new product and rebuilds
     * flyAnimation from where the tapped icon sits, and onCartAdded later plays that animation.
     */
    void showAddCartAnimation(final ProductBean product, View addCartIcon) {
        if (addCartDialog == null) {
            addCartDialog = new AddCartDialogBuilder(this)
                    .setListener(this)
                    .build();
        }
        addCartDialog.setProduct(product);

        int[] addCartIconLocation = new int[2];
        addCartIcon.getLocationInWindow(addCartIconLocation);

        // Offset of the tapped icon relative to the cart animation icon
        int addCartX = addCartIconLocation[0] - animationIcon.getLeft();
        // For example, a tapped icon at window position (600, 900) with animationIcon at left 40
        // and top 1200 gives an offset of (560, -300).
        int addCartY = addCartIconLocation[1] - animationIcon.getTop();
        flyAnimation = AddCartDialog.createFlyAnimation(new Point(addCartX, addCartY));

        addCartDialog.show();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnNavigationListener(this);
        titleBar.setNextBtnRes(R.drawable.btn_nav_shopping_cart);

        cartNumView = (TextView) findViewById(R.id.cart_num);

        animationIcon = (ImageView) findViewById(R.id.animation_icon);

        // This needs inflater, so onCreate assigns inflater before calling initViews. The header
        // is inflated without a parent and is attached below by addHeaderView.
        View headerView = inflater.inflate(R.layout.album_header, null);

        bannerImage = (BannerImageView) headerView.findViewById(R.id.banner);

        contentView = (TextView) headerView.findViewById(R.id.content);

        listView = (SwipeRefreshListView) findViewById(R.id.list_view);
        ListView actualListView = (ListView) listView.getRefreshableView();
        // The header is added to the inner ListView before the adapter is set. On older Android
        // versions ListView rejects addHeaderView after setAdapter.
        actualListView.addHeaderView(headerView);

        listView.setAdapter(adapter);
        listView.setOnLoadingListener(this);
        listView.setOnRefreshListener(this);

    }

    private void loadCart() {
        GetGoodsNumInCartRequest request = new GetGoodsNumInCartRequest(cartNumCallback, cartErrorListener);
        requestManager.send(request);
    }

    /**
     * Sends the current cursor and album id, then shows the shared loading dialog. onStop
     * dismisses that dialog.
     */
    private void loadAlbum() {
        ListProductAlbumInfoRequest request = new ListProductAlbumInfoRequest(albumCallback, albumErrorListener)
                .setPageCursor(pageCursor)
                .setAlbumId(albumId);

        requestManager.send(request);
        loadingDialog.show(this);
    }

    /**
     * Although declared below loadAlbum, these are instance fields, so they are set at
     * construction and are ready when onCreate first calls loadAlbum.
     */
    private v albumErrorListener = new AlbumErrorListener(this);

    private ResponseCallback<ListProductAlbumInfoResponse> albumCallback = new AlbumCallback(this);

    /**
     * With a null album the header is left as it is, but the adapter is still notified. Without a
     * banner URL, the placeholder drawable is loaded into the banner's first child view. The title
     * falls back to a fixed string when the album has none.
     */
    final void refreshAlbumView() {
        if (album != null) {
            if (!TextUtils.isEmpty(album.getBannerUrl())) {
                bannerImage.setImageInfo(album.getBannerUrl(), album.getWidth(), album.getHeight());
            } else {
                imageLoader.load(R.drawable.img_place_holder).fit().centerCrop().into((ImageView) bannerImage.getChildAt(0));
            }

            if (!TextUtils.isEmpty(album.getContent())) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(album.getContent());
            } else {
                contentView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(album.getTitle())) {
                titleBar.setTitle("商品合辑");
            } else {
                titleBar.setTitle(album.getTitle());
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onCartAdded(int quantity) {
        if (cartNumView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(cartNumView.getText(), "99+")) {
                int num = Integer.valueOf(cartNumView.getText().toString()) + quantity;
                String numStr = num > 99 ? "99+" : String.valueOf(num);
                cartNumView.setText(numStr);
            }
        } else {
            cartNumView.setVisibility(View.VISIBLE);
            cartNumView.setText(String.valueOf(quantity));
        }

        // flyAnimation is set only by showAddCartAnimation, so an add that did not go through it
        // plays no animation.
        if (flyAnimation != null) {
            animationIcon.startAnimation(flyAnimation);
        }

        ToastUtil.show(DbnApp.getAppContext(), R.string.add_cart_success);
    }

    @Override
    public void onCartError(int errorCode, String errorMessage) {
        ToastUtil.show(DbnApp.getAppContext(), errorMessage);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.album_activity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1001 is the request code onNextBtnClick passes to LoginActivity.start.
            case 1001:
                // Passes this activity's requestManager, a null argument and the two login
                // listener fields on to LoginResultHelper.
                LoginResultHelper.handleResult(resultCode, data, this, requestManager, null, resultListener, resultErrorListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = Picasso.with(this);
        inflater = LayoutInflater.from(this);

        loadingDialog = LoadingDialog.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            // A data URI takes precedence over the extra. If the query parameter is missing or not
            // a number, Long.valueOf throws, the exception is swallowed, and albumId stays 0.
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    albumId = Long.valueOf(uri.getQueryParameter("albumId"));
                } catch (Exception ignore) {
                }
            } else {
                albumId = intent.getLongExtra("extra_album_id", 0);
            }
        }

        // Views must exist before loadAlbum, because that method shows the loading dialog and the
        // later response updates the list.
        setContentView(R.layout.album_activity);
        initViews();
        loadAlbum();
    }

    @Override
    public void onRefresh() {
        // Restarting from cursor 0 reloads the first page.
        listView.setRefreshing(true);
        pageCursor = 0l;
        loadAlbum();
    }

    @Override
    protected void onResume() {
        // Reloaded on every return to the foreground, so the badge picks up cart changes made on
        // other screens.
        super.onResume();
        loadCart();
    }

    @Override
    protected void onStop() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onLoadMore(boolean failed) {
        // Skips the request when the previous load failed, or when the cursor still holds the
        // first-page value 0.
        if (!failed && pageCursor != 0l) {
            listView.setLoading(true);
            loadAlbum();
        }
    }

    /**
     * Passed to LoginResultHelper after the login started with request code 1001 returns.
     */
    private LoginCallback resultListener = new LoginResultListener(this);

    private v resultErrorListener = new LoginErrorListener(this);

    @Override
    public void onNextBtnClick() {
        // A logged-in user goes straight to the cart. Otherwise LoginActivity opens with request
        // code 1001.
        if (UserSession.getInstance().isLoggedIn()) {
            ShoppingCartActivity.start(AlbumActivity.this);
        } else {
            LoginActivity.start(this, 1001, getString(R.string.login_first));
        }
    }
}
