/*
 * Shows style packages in a pull-to-refresh list with two tabs: every package fetched page by page
 * through PackageLoader and StyleListHandler, and the local subset whose entry in packageStates
 * equals 3. PackageStore download callbacks arrive while the activity is registered as a listener
 * between onResume and onPause, and each one updates state through a runnable run on the UI
 * thread. The paging values currentPage, pageSize and pageMark are saved and restored when the
 * activity is recreated. onCreate must build the views before it binds listeners and requests the
 * first page.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.model.style.PackageDownloadListener;
import com.ralvaro.hair.model.style.PackageLoader;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 妆容中心
 * 
 */
public class StyleCenterActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, PackageDownloadListener,
		NavigationListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private static final String TAG = StyleCenterActivity.class.getSimpleName();

	/**
	 * 本地妆容列表
	 */
	List<StylePackage> localPackages = new ArrayList<StylePackage>();

	/**
	 * 所有妆容列表
	 */
	List<StylePackage> allPackages = new ArrayList<StylePackage>();

	/**
	 * 妆容状态表，key是packageId
	 */
	Map<Long, Integer> packageStates = new Hashtable<Long, Integer>();

	/**
	 * 本地妆容储存
	 */
	PackageStore packageStore = null;

	/**
	 * 妆容列表适配器
	 */
	StylePackageAdapter adapter;

	/**
	 * 妆容数据加载器
	 */
	private PackageLoader loader = null;

	/**
	 * Api返回结果处理器
	 */
	private StyleListHandler loadCallback;

	/**
	 * 标题栏
	 */
	private TitleBar titleBar;

	/**
	 * 本地与所有妆容切换控件
	 */
	private RadioGroup segmentControl;

	/**
	 * 本地妆容标签
	 */
	View localPackagesTab;

	/**
	 * 所有妆容标签
	 */
	View allPackagesTab;

	/**
	 * 妆容列表
	 */
	PullToRefreshListView listView;

	/**
	 * 繁忙指示器
	 */
	View progressPanel;

	/**
	 * 当前页码
	 */
	private int currentPage = 0;

	/**
	 * 每页请求的数量
	 */
	int pageSize = 24;

	/**
	 * 页面标记
	 */
	long pageMark = 0;

	/**
	 * 是否处于编辑模式
	 */
	boolean editMode = false;

	/**
	 * 本地妆容模式
	 */
	boolean localMode = false;

	/**
	 * 装载API返回结果
	 * 
	 * @param packages
	 */
	void mergePackages(List<StylePackage> packages) {
		// A null or empty result changes nothing.
		if (packages != null && packages.size() > 0) {
			for (StylePackage item : packages) {
				// indexOf matches by StylePackage.equals; on a match only the hot and recommend
				// flags are copied onto the stored entry, otherwise the item is appended, so the
				// list keeps first-seen order.
				int idx = allPackages.indexOf(item);
				if (idx != -1) {
					StylePackage local = allPackages.get(idx);
					// 更新本地数据
					local.setIsHot(item.getIsHot());
					local.setIsRecommend(item.getIsRecommend());
				} else {
					allPackages.add(item);
				}
			}
		}
	}

	/**
	 * 加载线上数据
	 */
	private void loadPackages() {
		// Sends the current paging values unchanged; this method does not advance currentPage or
		// pageMark.
		loader.requestPackages(currentPage, pageSize, pageMark, loadCallback);
	}

	final void showAllPackages() {
		titleBar.hideNextButtons();
		// A new adapter is built on each switch, so the list starts over from the full allPackages
		// collection.
		adapter = new StylePackageAdapter(this, allPackages);
		listView.setAdapter(adapter);
	}

	final void showLocalPackages() {
		titleBar.setNextBtnText(R.string.actionbar_edit);
		editMode = false;
		localPackages.clear();
		for (StylePackage item : allPackages) {
			// The local tab is rebuilt from allPackages, so a package whose state is 3 but which
			// has not been loaded into allPackages is not shown; the containsKey check keeps the
			// Integer unboxing in the comparison from seeing null.
			if (packageStates.containsKey(item.getPackageId())
					&& packageStates.get(item.getPackageId()) == 3) {
				localPackages.add(item);
			}
		}
		// Switching to the local tab always leaves edit mode, matching the edit label set above.
		adapter = new StylePackageAdapter(this, localPackages);
		listView.setAdapter(adapter);
	}
	
	final void refreshLocalPackages() {
		new PackageListLoadTask(this).execute();
	}

	protected void isAppForeground() {
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.style_center);
		listView = (PullToRefreshListView) findViewById(R.id.style_center_package_list);
		progressPanel = findViewById(R.id.style_center_progress_panel);
		// A cache color hint of 0 is transparent, so the list does not draw a solid background
		// while scrolling.
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().setSelector(R.color.transparent);
		titleBar = (TitleBar) findViewById(R.id.style_center_title_bar);
		localPackagesTab = findViewById(R.id.local_packages);
		allPackagesTab = findViewById(R.id.all_packages);
		segmentControl = (RadioGroup) findViewById(R.id.style_center_segment_control);
	}

	@Override
	public void onDownloadStart(long packageId) {
		// Each download callback posts its state change through runOnUiThread so packageStates and
		// the list views are updated on the UI thread.
		runOnUiThread(new SetStateUsingRunnable(this, packageId));
	}

	@Override
	public void onDownloadProgress(long packageId, int progress) {
		runOnUiThread(new SetStateUsingIfNotRunnable(this, packageId));
	}

	protected void bindListeners() {
		listView.setOnRefreshListener(this);
		titleBar.setOnNavigationListener(this);
		segmentControl.setOnCheckedChangeListener(this);
	}

	@Override
	public void onDownloadFinish(long packageId) {
		runOnUiThread(new SetStateCachedRunnable(this, packageId));
	}

	@Override
	public void onDownloadFailed(long packageId, int progress) {
		runOnUiThread(new ResetStateDownloadAltRunnable(this, packageId));
	}

	@Override
	public void onPreBtnClick() {
		this.finish();
		this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onTitleClick() {

	}

	@Override
	public void onDownloadCancel(long packageId) {
		runOnUiThread(new ResetStateDownloadRunnable(this, packageId));
	}

	@Override
	public void onNextBtnClick() {
		// Toggles edit mode and swaps the title button label, then redraws the rows so they
		// reflect the new mode.
		if (!editMode) {
			editMode = true;
			titleBar.setNextBtnText(R.string.actionbar_finish);
		} else {
			editMode = false;
			titleBar.setNextBtnText(R.string.actionbar_edit);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.local_packages) {
			// Re-checking a tab that is already selected is ignored, so the list is not rebuilt
			// needlessly.
			if (!localPackagesTab.isSelected()) {
				this.localMode = true;
				allPackagesTab.setSelected(false);
				localPackagesTab.setSelected(true);
				showLocalPackages();
			}
		} else if (checkedId == R.id.all_packages) {
			if (!allPackagesTab.isSelected()) {
				this.localMode = false;
				allPackagesTab.setSelected(true);
				localPackagesTab.setSelected(false);
				showAllPackages();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores paging only after recreation; on a fresh start the defaults of page 0, size 24
		// and mark 0 remain.
		if (savedInstanceState != null) {
			currentPage = savedInstanceState.getInt("page");
			pageSize = savedInstanceState.getInt("pre");
			pageMark = savedInstanceState.getLong("mark");
		}
		packageStore = PackageStore.getInstance(this.getApplicationContext());
		loader = new PackageLoader(this);
		loadCallback = new StyleListHandler(this);
		// Views must exist before bindListeners attaches to them and before loading begins.
		this.isAppForeground();
		this.bindListeners();
		loadPackages();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with addListener in onResume, so no download events reach this activity while it
		// is paused.
		packageStore.removeListener(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts paging at page 1 with mark 0 and size 24 before requesting again.
		pageMark = 0;
		currentPage = 1;
		pageSize = 24;
		loadPackages();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up requests again with whatever paging values are current.
		loadPackages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		packageStore.addListener(this);
		// The local package list is reloaded on every resume, including the first.
		refreshLocalPackages();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// These keys must match the ones read back in onCreate.
			outState.putInt("page", currentPage);
			outState.putInt("pre", pageSize);
			outState.putLong("mark", pageMark);
		}
	}

}
