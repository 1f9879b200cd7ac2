/*
 * Shows hair works in a swipeable pager with one page per category; currentTypes holds the
 * category names and workType picks whether they are colors (1) or lengths (2). Each page's first
 * load goes through loadWorks, which builds a ListWorksRequest and runs a WorkListLoader on
 * TaskExecutor with the shared handler and the page index, while a() asks for the next batch
 * starting from currentMark. worksByPage maps a page index to its WorkListResponse, and
 * onPageSelected and onResume copy such a reply into works, currentMark and totalNumber. Picking
 * length or color in the popup swaps currentTypes, clears worksByPage and reloads the first two
 * pages.
 */
package com.ralvaro.hair.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c.a.a_2;
import com.ralvaro.hair.R;
import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.api.ListWorksRequest;
import com.ralvaro.hair.api.ListWorksRequest$Builder;
import com.ralvaro.hair.api.WorkListResponse;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.core.ConfigManager;
import com.ralvaro.hair.model.work.WorkCategoryManager;
import com.ralvaro.hair.model.work.WorkListLoader;
import com.ralvaro.hair.model.work.WorkLoveStore;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.viewpagerindicator.PageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHairActivity extends BaseActivity implements
		OnPageChangeListener, View.OnClickListener, com.huewu.pla.lib.d {

	/**
	 * Sets the selected state in both directions, so a work that is no longer loved also clears
	 * the button.
	 */
	final void updateSelectedState(TextView btn, long workId) {
		if (workLoveStore.isLoved(workId)) {
			btn.setSelected(true);
		} else {
			btn.setSelected(false);
		}
	}

	/**
	 * Returns without doing anything when no network is available. If the page is the one on
	 * screen and its holder is still alive, it first empties the adapter and shows the progress
	 * view, then starts loadWorks for that index.
	 */
	private void reloadPage(int pageIndex) {
		log("=========getWorkList in when button click===========type: "
				+ workType + " position: " + pageIndex);

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			return;
		}
		if (pageIndex == pager.getCurrentItem()) {
			// Holders are held weakly, so a page whose views were collected yields null and only
			// the load is started.
			WeakReference<PageHolder> pageRef = pageHolders.get(pageIndex);
			PageHolder holder = pageRef == null ? null : pageRef.get();
			if (holder != null) {
				MultiColumnPullToRefreshListView pullToRefreshListView = holder.listView;
				holder.adapter.setWorks(null);
				holder.progressView.setVisibility(View.VISIBLE);
			}
		}
		loadWorks(pageIndex);
	}

	private void log(String str) {
		Logger.log("BrowseHairActivity", str);
	}

	/**
	 * 初始化一些控件
	 */
	private void initViews() {
		setContentView(R.layout.browse_hair);
		pager = (ViewPager) findViewById(R.id.browse_hair_pager);
		pagerAdapter = new WorkPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		selectTypeButton = (Button) findViewById(R.id.btn_select_type);
		selectTypeButton.setOnClickListener(new TypeSelectListener(this));
		pageIndicator = (PageIndicator) findViewById(R.id.browse_hair_page_indicator);
		pageIndicator.setViewPager(pager);
		pageIndicator.setOnPageChangeListener(this);
	}

	/**
	 * Always asks for page 1 of the category at this index; workType 1 sends the category as a
	 * color, and any other value sends it as a length. Example: in length mode with currentTypes
	 * [All, Short, Long], loadWorks(1) requests page 1 filtered by length Short.
	 */
	void loadWorks(int index) {
		// 按长度分类，则按照长度筛选头像
		ListWorksRequest request = null;
		if (workType == 1) {
			request = new ListWorksRequest$Builder().setPage(1)
					.setColor(currentTypes.get(index)).create();
		} else {
			request = new ListWorksRequest$Builder().setPage(1)
					.setLength(currentTypes.get(index)).create();
		}
		RequestJob task = new RequestJob(new WorkListLoader(this, handler, request, index));
		TaskExecutor.getInstance().execute(task);
	}

	/**
	 * 当点击了选择长度、颜色按钮时跳转到popupWindow
	 */

	final void showTypePopup() {
		// Builds the popup only once, sized 72 by 80 units scaled by screen density, and reuses it
		// on later calls. With density 2.0 that is 144 by 160 px, and both branches show it below
		// the select-type button.
		ScreenHelper sh = ScreenHelper.getInstance(this);
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(getApplicationContext())
					.inflate(R.layout.popupwindow_select_type, null);
			popupWindow = new PopupWindow(contentView,
					(int) (72 * sh.getDensity()), (int) (80 * sh.getDensity()));
			popupWindow.setContentView(contentView);
			TextView tvLength = (TextView) contentView
					.findViewById(R.id.browse_works_type_length);
			TextView tvColor = (TextView) contentView
					.findViewById(R.id.browse_works_type_color);
			// Both choices go to this activity's onClick, which tells them apart by view id.
			tvLength.setOnClickListener(this);
			tvColor.setOnClickListener(this);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			// A background drawable together with outside-touchable lets a touch outside the popup
			// close it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(selectTypeButton, 0, 0);
		} else {
			popupWindow.showAsDropDown(selectTypeButton, 0, 0);
		}
	}

	/*
	 * 关闭PopupWindow
	 */

	private void dismissPopup() {
		// The popup exists only after showTypePopup has run, so calling this earlier does nothing.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	// 当头像列表过长时候，上拉加载更多
	@Override
	public void a() {
		log("onPullUpToRefresh");
		// Requests more only while fewer works are held than totalNumber reports. The request
		// carries currentMark and currentFilter instead of a page number, and the loader is given
		// the current pager item. Example: 20 held with a total of 45 sends a request; 45 held
		// with a total of 45 sends nothing.
		int currentSize = works.size();
		if (currentSize < totalNumber) {
			log("=========getWorkList in onPullUpToRefresh===========type: "
					+ workType + " length: " + currentFilter);
			ListWorksRequest request = null;
			if (workType == 1) {
				request = new ListWorksRequest$Builder().setMark(currentMark)
						.setColor(currentFilter).create();
			} else {
				request = new ListWorksRequest$Builder().setMark(currentMark)
						.setLength(currentFilter).create();
			}
			RequestJob task = new RequestJob(new WorkListLoader(this, handler, request,
					pager.getCurrentItem()));
			TaskExecutor.getInstance().execute(task);
		}
	}

	/*
	 * PopupWindow 内置的颜色和长度按钮的点击处理
	 */
	@Override
	public void onClick(View view) {
		log("onClick called");
		// Length sets workType 2 and color sets 1; each swaps currentTypes and has the pager and
		// indicator rebuild their pages.
		switch (view.getId()) {
		case R.id.browse_works_type_length:
			dismissPopup();
			workType = 2;
			currentTypes = lengthTypes;
			pagerAdapter.notifyDataSetChanged();
			pageIndicator.notifyDataSetChanged();
			break;
		case R.id.browse_works_type_color:
			dismissPopup();
			workType = 1;
			currentTypes = colorTypes;
			pagerAdapter.notifyDataSetChanged();
			pageIndicator.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// set the pageMark to 0
		worksByPage.clear();
		// The reset below also runs for any other view id that falls through the switch. Cached
		// replies belong to the old category set, so the mark and filter restart at the first
		// category.
		currentMark = 0l;
		currentFilter = currentTypes.get(0);
		pager.setCurrentItem(0);
		// Reloads the first page and its neighbour, but only page 0 has its views cleared, because
		// setCurrentItem just made it current.
		reloadPage(0);
		reloadPage(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		workCategoryManager = WorkCategoryManager.getInstance(this);
		screenHelper = ScreenHelper.getInstance(this);
		configManager = ConfigManager.getInstance(this);
		workLoveStore = WorkLoveStore.getInstance(this);
		List<String> types = workCategoryManager.getLengths();
		log(">>>>>>>>>>>>>>>>>>>>>>>>>");
		for (String s : types) {
			log("--->" + s);
		}
		log("<<<<<<<<<<<<<<<<<<<<<<<<<");
		// Index 0 of the length list is always the localized all entry, followed by the names from
		// WorkCategoryManager. The color list is used as returned, and the pager starts in length
		// mode.
		lengthTypes.add(0, getString(R.string.browse_hair_category_all));
		lengthTypes.addAll(types);
		colorTypes = workCategoryManager.getColors();
		currentTypes = lengthTypes;
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissPopup();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		log("onPageSelected:=====position:" + position
				+ "  =====current length: " + currentTypes.get(position));
		// Takes the new page's category as the filter and restores its mark from worksByPage, or 0
		// when nothing is stored for that page yet.
		currentFilter = currentTypes.get(position);
		currentMark = worksByPage.get(position) == null ? 0l : worksByPage.get(
				position).getMark();
		// works is emptied first. A fresh list is filled, and totalNumber updated for a(), only
		// when a reply is stored for this page.
		works.clear();
		if (worksByPage.get(position) != null) {
			works = new ArrayList<WorkResponse>();
			works.addAll(worksByPage.get(position).getWorks());
			totalNumber = worksByPage.get(position).getTotalNumber();
		}
		a_2.a(getApplicationContext(),
				getString(R.string.hair_gallery_length_tag), currentFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		log("onResume of BrowseHairActivity called");
		// Refreshes the visible page from data already held, without starting a request.
		WeakReference<PageHolder> pageRef = pageHolders.get(pager
				.getCurrentItem());
		PageHolder holder = pageRef == null ? null : pageRef.get();
		if (holder != null) {
			MultiColumnPullToRefreshListView listView = holder.listView;
			View progressView = holder.progressView;
			WorkListAdapter adapter = holder.adapter;
			if (listView != null && adapter != null) {
				progressView.setVisibility(View.GONE);
				// When offline, pull-to-refresh is turned off and works is filled from
				// WorkCategoryManager's stored works. A null filter or the all entry is passed as
				// null, meaning no length filter.
				if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
					listView.setOnRefreshListener(null);
					works.clear();
					works = new ArrayList<WorkResponse>();
					String length = (currentFilter == null || currentFilter
							.equals(getString(R.string.browse_hair_category_all)) ? null
							: currentFilter);
					works.addAll(workCategoryManager.getWorks(length));
				} else if (pager.getCurrentItem() != defaultPosition) {
					// Online and away from defaultPosition, a stored reply replaces works and
					// restores its mark. On the default page, or with nothing stored, works is
					// passed on unchanged.
					WorkListResponse page = worksByPage.get(pager.getCurrentItem());
					if (page != null) {
						works.clear();
						works = new ArrayList<WorkResponse>();
						works.addAll(page.getWorks());
						currentMark = page.getMark();
					}
				}
				adapter.setWorks(works);
			}
		}
	}

	ViewPager pager = null;

	private WorkPagerAdapter pagerAdapter = null;

	WorkCategoryManager workCategoryManager = null;

	private PopupWindow popupWindow;

	ScreenHelper screenHelper = null;

	ConfigManager configManager = null;

	private WorkLoveStore workLoveStore = null;

	private PageIndicator pageIndicator = null;

	private Button selectTypeButton = null;

	List<String> currentTypes = new ArrayList<String>();

	private List<String> lengthTypes = new ArrayList<String>();

	private List<String> colorTypes = new ArrayList<String>();

	String selectedTypeName = null;

	String currentFilter = null;

	/**
	 * Page index on which onResume skips restoring from worksByPage.
	 */
	int defaultPosition = 0;

	// 1: filter by color, 2: filter by length
	int workType = 2;

	/**
	 * Mark for the next load-more request of the visible page. It is reset to 0 when the category
	 * set changes or when a selected page has no stored reply.
	 */
	long currentMark = 0l;

	// 当前PageView要显示的works
	List<WorkResponse> works = new ArrayList<WorkResponse>();

	// 总共有多少作品
	int totalNumber = 0;

	/**
	 * Views of each built page, keyed by page index and held weakly, so holding them here does not
	 * keep them alive.
	 */
	Map<Integer, WeakReference<PageHolder>> pageHolders = new HashMap<Integer, WeakReference<PageHolder>>();

	/**
	 * Last reply per page index with an initial capacity of 7, cleared whenever the category set
	 * changes.
	 */
	Map<Integer, WorkListResponse> worksByPage = new HashMap<Integer, WorkListResponse>(
			7);

	/**
	 * Handler given to every WorkListLoader started here.
	 */
	Handler handler = new WorkHandler(this);

}
