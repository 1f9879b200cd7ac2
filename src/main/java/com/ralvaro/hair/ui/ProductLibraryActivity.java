/*
 * Shows the product library as a single list whose content follows the selected category tab,
 * starting with skincare. A RadioGroup switches the category. setCategory stores the new type,
 * refreshes the adapter, shows the letter SlideBar only for brands and scrolls back to the top.
 * The catalog singleton is fetched in onCreate before the views are built.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryRequest;
import com.ralvaro.hair.api.ListProductsByCategoryRequest.CategoryType;
import com.ralvaro.hair.model.config.ProductCatalog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SlideBar;
import com.ralvaro.hair.ui.view.TitleBar;
import com.milevio.PageTracker;

public class ProductLibraryActivity extends BaseActivity implements OnCheckedChangeListener, NavigationListener {

	public static void launch(Context context) {
		Intent intent = new Intent(context, ProductLibraryActivity.class);
		context.startActivity(intent);
	}

	ListView listView = null;
	private SlideBar slideBar = null;
	TextView floatLetterView = null;
	private TitleBar titleBar = null;
	private RadioGroup categoryGroup = null;

	/**
	 * The category currently in effect; it starts as skincare, and the slide bar starts hidden to
	 * match.
	 */
	ListProductsByCategoryRequest.CategoryType categoryType = ListProductsByCategoryRequest.CategoryType.SKINCARE;
	ProductCatalog categoryModel = null;

	ProductLibraryAdapter listAdapter = new ProductLibraryAdapter(this);

	/**
	 * The slide bar's letter listener receives this activity; the bar stays hidden until the brand
	 * category is chosen.
	 */
	private void isAppForeground() {
		// Initiate view.
		setContentView(R.layout.product_library);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle(R.string.productlibraryactivity_title);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		floatLetterView = (TextView) findViewById(R.id.float_letter);
		categoryGroup = (RadioGroup) findViewById(R.id.radio_group);
		categoryGroup.setOnCheckedChangeListener(this);
		slideBar = (SlideBar) findViewById(R.id.slideBar);
		slideBar.setOnTouchLetterChangeListenner(new LetterChangeListener(this));
		slideBar.setVisibility(View.GONE);
	}

	/**
	 * The adapter is notified after the new type is stored. The list then jumps to its first row,
	 * so a previous scroll position is not carried into the new category.
	 */
	private void setCategory(ListProductsByCategoryRequest.CategoryType categoryType) {
		this.categoryType = categoryType;
		listAdapter.notifyDataSetChanged();
		if (this.categoryType == CategoryType.BRAND) {
			slideBar.setVisibility(View.VISIBLE);
		} else {
			slideBar.setVisibility(View.GONE);
		}
		listView.setSelection(0);
	}

	@Override
	public void onPreBtnClick() {
		this.onBackPressed();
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
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each of the four radio buttons maps to one category; any other id is ignored.
		switch (checkedId) {
		case R.id.button1: {
			setCategory(CategoryType.SKINCARE);
			break;
		}
		case R.id.button2: {
			setCategory(CategoryType.MAKEUP);
			break;
		}
		case R.id.button3: {
			setCategory(CategoryType.EFFECT);
			break;
		}
		case R.id.button4: {
			setCategory(CategoryType.BRAND);
			break;
		}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The catalog singleton is set before the views and adapter are wired up.
		categoryModel = ProductCatalog.getInstance();
		// Initiate view with data
		isAppForeground();
	}

	@Override
	protected void onPause() {
		PageTracker.onPageEnd(getString(R.string.product_library_page));
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Start and end tracking use the same page name string, so each visit is recorded as one
		// span.
		PageTracker.onPageStart(getString(R.string.product_library_page));
		super.onResume();
	}
}
