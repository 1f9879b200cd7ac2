/*
 * Shows a grid of history photos split into a used tab and a saved tab, both read from the
 * HistoryDao singleton. onCreate picks the starting tab from the "show_tabs" extra or from
 * restored state. initViews loads that tab's items into historyItems, and initAdapter then binds a
 * HistoryAdapter built on this activity. Tab clicks swap historyItems for the other DAO list and
 * notify the adapter. A guide popup covers the screen on the first visit and is dismissed in
 * onDestroy.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralvaro.hair.R;
import com.ralvaro.hair.dao.HistoryItem;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements
		View.OnClickListener, NavigationListener {

	private GridView historyGrid = null;
	private ImageView guideView = null;
	private BaseAdapter adapter = null;
	private HistoryDao historyDao = null;
	/**
	 * Replaced as a whole on each tab switch rather than changed in place, so a held copy of the
	 * old reference does not see later loads.
	 */
	List<HistoryItem> historyItems = new ArrayList<HistoryItem>();
	private Dialog dialog = null;
	private View usedTab;
	private View savedTab;
	private PopupWindow guidePopup = null;
	/**
	 * Starts true, but onCreate overwrites it whenever there is an intent, so a plain start()
	 * opens the used tab and startWithTabs() opens the saved tab.
	 */
	private boolean showTabs = true;
	private TitleBar titleBar;
	private View sourcePanel;

	/**
	 * Inflates the guide layout into a focusable popup filling the parent (-1 is MATCH_PARENT for
	 * both sides), anchored at the bottom with no animation. A click anywhere on the guide goes to
	 * GuideDismissListener, and the returned popup is kept in guidePopup so dismissGuide can close
	 * it.
	 */
	private PopupWindow showGuide(View parent) {
		View view = View.inflate(this, R.layout.history_guide_view, null);

		view.setOnClickListener(new GuideDismissListener(this));
		PopupWindow pop = new PopupWindow(view, -1, -1, true);

		pop.setAnimationStyle(0);
		// A background drawable is set so outside touches reach the popup and can close it;
		// without one, older platform versions ignore setOutsideTouchable.
		pop.setBackgroundDrawable(new ColorDrawable());
		pop.setOutsideTouchable(true);
		pop.setTouchable(true);
		pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		return pop;
	}

	/**
	 * Drops the item at location from the list, deletes it from the DAO store matching its type,
	 * then refreshes the grid. Out-of-range positions, including negatives and any index into an
	 * empty list, do nothing.
	 */
	private void removeItem(int location) {
		if (location < 0 || location >= historyItems.size()) {
			return;
		}

		HistoryItem item = historyItems.remove(location);

		if (item != null) {
			// Type 1 marks a used item; every other type is deleted as saved.
			if (item.getType() == 1) {
				historyDao.deleteUsedItem(item);
			} else {
				historyDao.deleteSavedItem(item);
			}
		}

		adapter.notifyDataSetChanged();
	}

	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, HistoryActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startWithTabs(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, HistoryActivity.class);

		// onCreate checks only whether this key is present, so the value put here does not matter.
		intent.putExtra("show_tabs", true);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Must run before initAdapter: the first tab load below sees a null adapter and skips
	 * notifying it, and the adapter attached afterwards starts from the list that is already
	 * loaded.
	 */
	private void initViews() {
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.history);

		historyGrid = (GridView) findViewById(R.id.history_img_list);
		guideView = (ImageView) findViewById(R.id.history_guide);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.title_history);
		titleBar.setOnNavigationListener(this);

		usedTab = findViewById(R.id.history_used_photo);
		savedTab = findViewById(R.id.history_saved_photo);
		sourcePanel = findViewById(R.id.photo_source_panel);

		if (showTabs) {
			savedTab.setSelected(true);
			loadSavedPhotos();
		} else {
			usedTab.setSelected(true);
			loadUsedPhotos();
		}

		usedTab.setOnClickListener(this);
		savedTab.setOnClickListener(this);

	}

	private void initAdapter() {
		adapter = new HistoryAdapter(this);
		historyGrid.setAdapter(adapter);
	}

	/**
	 * The null check covers the first call from initViews, which runs before initAdapter creates
	 * the adapter.
	 */
	private void loadUsedPhotos() {
		historyItems = historyDao.getUsedItems();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void loadSavedPhotos() {
		historyItems = historyDao.getSavedItems();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Nulls the field after dismissing, so a second call, such as the one from onDestroy after the
	 * guide was already closed, does nothing.
	 */
	final void dismissGuide() {
		if (guidePopup != null && guidePopup.isShowing()) {
			guidePopup.dismiss();
			guidePopup = null;
		}
	}

	@Override
	public void onPreBtnClick() {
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
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// The guide is shown here rather than in onCreate because showAtLocation needs the decor
		// view attached to a window. The key's presence, not its stored value, marks the guide as
		// seen, and commit writes it synchronously.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		String isFirstEnterKey = getString(R.string.pref_frist_enter_history);

		// The guide is shown only on the first visit
		if (!sp.contains(isFirstEnterKey)) {
			guidePopup = showGuide(getWindow().getDecorView());
			sp.edit().putBoolean(isFirstEnterKey, true).commit();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View view) {
		// Each tab reloads its list from the DAO on every click, even when it is already selected.
		switch (view.getId()) {
		case R.id.history_used_photo:
			loadUsedPhotos();

			savedTab.setSelected(false);
			usedTab.setSelected(true);

			break;
		case R.id.history_saved_photo:
			loadSavedPhotos();

			savedTab.setSelected(true);
			usedTab.setSelected(false);
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		historyDao = HistoryDao.getInstance(this);

		Intent intent = getIntent();

		if (intent != null) {
			// hasExtra is false for intents from start(), so only startWithTabs opens on the saved
			// tab.
			showTabs = intent.hasExtra("show_tabs");
		}

		// Restored state is read after the intent, so the tab choice saved in onSaveInstanceState
		// wins on recreation.
		if (savedInstanceState != null) {
			showTabs = savedInstanceState.getBoolean("show_tabs");
		}

		initViews();

		initAdapter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if ((this.dialog != null) && (!this.dialog.isShowing())) {
			this.dialog.dismiss();
			this.dialog = null;
		}

		dismissGuide();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (outState != null) {
			outState.putBoolean("show_tabs", showTabs);
		}
	}
}
