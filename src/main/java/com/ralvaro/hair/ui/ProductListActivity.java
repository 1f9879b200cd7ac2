/*
 * Lists the products of one category, passed in through launch extras, with three sort buttons and
 * more items loaded by pulling from the list end. Every request goes through RemoteApi with
 * ProductListHandler as receiver, using the stored category id, type, page size, cursor and sort
 * order. onResume requests the list each time the screen comes forward and shows the loading
 * dialog. A change of sort resets the cursor to 0 and requests again. The category type also
 * decides which page name is tracked on resume and pause.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryRequest.CategoryType;
import com.ralvaro.hair.api.ListProductsByCategoryRequest.OrderType;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The functionality of this activity including view, interact with platform,
 * transfer data, update view
 * 
 */
public class ProductListActivity extends BaseActivity implements
		OnClickListener, NavigationListener, OnRefreshListener<ListView> {

	private ProductListHandler listAdapter = null; // receives loaded products
	private RemoteApi productLoader = null; // product loader, can be used to
											// fetch products by category
											// id/category type
	private long categoryId = 0;
	private String categoryName = null;
	private int pageSize = 20;
	long cursor = 0;
	private ImageButton mainSideButton = null;
	/**
	 * Holds an int compared against CategoryType.getType() values; it stays 0 when no extra is
	 * given.
	 */
	private int categoryType = 0;
	/**
	 * Popularity is the initial sort, matching the first button being selected in the view setup.
	 */
	private int orderType = OrderType.POPULARITY.getType();

	public static void launch(Context context, long id, int categoryType,
			String name) {
		Intent intent = new Intent(context, ProductListActivity.class);
		intent.putExtra("extra_category_id", id);
		intent.putExtra("extra_category_type", categoryType);
		intent.putExtra("extra_category_name", name);
		context.startActivity(intent);
	}

	List<ProductBean> products = new ArrayList<ProductBean>();
	PullToRefreshListView listView = null;
	private View popularityButton = null;
	private View likedButton = null;
	private View priceButton = null;
	private TextView priceView = null;
	private TitleBar titleBar = null;

	ProductListAdapter productAdapter = new ProductListAdapter(this);
	LoadingDialog sessionManager = null;

	/**
	 * Records the current price direction: true after an ascending (PRICE_UP) request, false after
	 * a descending one. It is kept when another sort is chosen, so returning to the price button
	 * restores the last direction.
	 */
	private boolean priceAscending = false;

	/**
	 * Deselects all three sort buttons and returns the price icon to its neutral drawable; callers
	 * then select the tapped button.
	 */
	private void resetSortButtons() {
		popularityButton.setSelected(false);
		likedButton.setSelected(false);
		priceButton.setSelected(false);
		priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_products_price_normal, 0);
	}

	/**
	 * Set up the layout and its views.
	 */
	public void isAppForeground() {
		// Initiate view
		setContentView(R.layout.product_list_activity);
		mainSideButton = (ImageButton) findViewById(R.id.main_side);
		mainSideButton.setOnClickListener(this);

		popularityButton = findViewById(R.id.button1);
		popularityButton.setOnClickListener(this);
		popularityButton.setSelected(true);

		likedButton = findViewById(R.id.button2);
		likedButton.setOnClickListener(this);

		priceButton = findViewById(R.id.button3);
		priceButton.setOnClickListener(this);
		priceView = (TextView) findViewById(R.id.textview);
		priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_products_price_normal, 0);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		// categoryName must already be read from the intent, which onCreate does before calling
		// this; an empty name keeps the layout's own title.
		if (!TextUtils.isEmpty(categoryName)) {
			titleBar.setTitle(categoryName);
		}
		titleBar.setOnNavigationListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.search_result_listview);
		listView.getRefreshableView().addFooterView(
				View.inflate(this, R.layout.list_view_footerview, null));
		// The list gets a transparent selector and loads only when pulled from the end.
		listView.getRefreshableView().setSelector(R.color.transparent);
		listView.setMode(Mode.PULL_FROM_END);
		listView.setAdapter(productAdapter);
		listView.setOnRefreshListener(this);
	}

	/**
	 * Reloading new product data.
	 */
	public void reloadProducts() {
		// Starting again at cursor 0 makes the new order begin from its first page.
		cursor = 0;
		productLoader.fetchProductsByCategory(categoryId, categoryType,
				pageSize, cursor, orderType, listAdapter);
		sessionManager.show(this);
	}

	@Override
	public void onPreBtnClick() {
		// Finishes with the same right-slide animation as the back key.
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_side: {
			MainActivity.start(this);
			break;
		}
		case R.id.button1: {
			// Tapping an already selected sort button does nothing, so no repeated request is
			// sent.
			if (!v.isSelected()) {
				resetSortButtons();
				v.setSelected(true);
				orderType = OrderType.POPULARITY.getType();
				reloadProducts();
			}
			break;
		}
		case R.id.button2: {
			if (!v.isSelected()) {
				resetSortButtons();
				v.setSelected(true);
				orderType = OrderType.PRAISED.getType();
				reloadProducts();
			}
			break;
		}
		case R.id.button3: {
			// The price button is the only one that reacts when already selected, and it flips the
			// direction. With the flag starting false, the first tap selects price and requests
			// PRICE_DOWN. A second tap requests PRICE_UP and sets the flag to true, and a third
			// goes back to PRICE_DOWN. Leaving price and coming back requests the direction used
			// last.
			if (v.isSelected()) {
				if (priceAscending) {
					priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_products_price_ex_to_ch, 0);
					orderType = OrderType.PRICE_DOWN.getType();
				} else {
					priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_products_price_ch_to_ex, 0);
					orderType = OrderType.PRICE_UP.getType();
				}
				priceAscending = !priceAscending;
			} else {
				resetSortButtons();
				v.setSelected(true);
				if (priceAscending) {
					priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_products_price_ch_to_ex, 0);
					orderType = OrderType.PRICE_UP.getType();
				} else {
					priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_products_price_ex_to_ch, 0);
					orderType = OrderType.PRICE_DOWN.getType();
				}
			}
			// Unlike the other sort buttons, price always reloads, since every tap on it sets an
			// order.
			reloadProducts();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Absent extras leave the id and type at 0 and the name null.
		Intent intent = getIntent();
		if (intent != null) {
			categoryId = intent.getLongExtra("extra_category_id", 0);
			categoryType = intent.getIntExtra(
					"extra_category_type", 0);
			categoryName = intent
					.getStringExtra("extra_category_name");
		}
		// Handler, dialog and loader are set before view setup, and no fetch happens here; the
		// first request is made in onResume.
		listAdapter = new ProductListHandler(this);
		sessionManager = LoadingDialog.getInstance();
		productLoader = new RemoteApi(getApplicationContext());
		isAppForeground();
	}

	@Override
	protected void onPause() {
		// Makeup and skincare share the category page name; a type matching none of the four
		// records no page end.
		if (categoryType == CategoryType.BRAND.getType()) {
			PageTracker.onPageEnd(getString(R.string.brand_page));
		} else if (categoryType == CategoryType.MAKEUP.getType()) {
			PageTracker.onPageEnd(getString(R.string.category_page));
		} else if (categoryType == CategoryType.SKINCARE.getType()) {
			PageTracker.onPageEnd(getString(R.string.category_page));
		} else if (categoryType == CategoryType.EFFECT.getType()) {
			PageTracker.onPageEnd(getString(R.string.effect_page));
		}
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull reuses the current cursor and order and does not show the loading dialog.
		productLoader.fetchProductsByCategory(categoryId, categoryType,
				pageSize, cursor, orderType, listAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests again on each resume with the current cursor and order, then shows the loading
		// dialog.
		productLoader.fetchProductsByCategory(categoryId, categoryType,
				pageSize, cursor, orderType, listAdapter);
		sessionManager.show(this);
		if (categoryType == CategoryType.BRAND.getType()) {
			PageTracker.onPageStart(getString(R.string.brand_page));
		} else if (categoryType == CategoryType.MAKEUP.getType()) {
			PageTracker.onPageStart(getString(R.string.category_page));
		} else if (categoryType == CategoryType.SKINCARE.getType()) {
			PageTracker.onPageStart(getString(R.string.category_page));
		} else if (categoryType == CategoryType.EFFECT.getType()) {
			PageTracker.onPageStart(getString(R.string.effect_page));
		}
	}
}
