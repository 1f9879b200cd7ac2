/*
 * Shows one style package's details and lets the user download it or, once downloaded, open it in
 * the hair editor. Downloads run in the shared PackageStore, and this screen follows them through
 * the PackageDownloadListener callbacks. It registers in onResume and unregisters in onPause, and
 * rebuilds the button state from the store on every resume. Callbacks are ignored unless their id
 * matches this package, and they post UI changes with runOnUiThread. The download button's text
 * doubles as state: when it reads the "use" label, a click opens the editor instead of
 * downloading.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.style.PackageDownloadListener;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

public class HairStylePackageDetailActivity extends BaseActivity implements OnClickListener,
		PackageDownloadListener, NavigationListener {

	private ListView packageList;
	private TextView nameView, sizeView, countView;
	private AsyncImageView coverView;
	private TitleBar titleBar;

	private View cancelButton;
	Button downloadButton;
	View progressPanel;
	ProgressBar progressBar;

	StylePackage stylePackage;
	private PackageStore packageStore;

	/**
	 * Inflates the layout and the list header; the header holds every control used later, and the
	 * progress bar is scaled 0–100 to take percentages directly.
	 */
	private void isAppForeground() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hair_style_package_detail);
		titleBar = (TitleBar) findViewById(R.id.hair_package_detail_titlebar);
		titleBar.setTitle(R.string.package_detail_title);
		packageList = (ListView) findViewById(R.id.package_hair_style_list);
		View header = View.inflate(this, R.layout.hair_package_detail_header, null);
		packageList.addHeaderView(header);
		downloadButton = (Button) header.findViewById(R.id.package_detail_header_download);
		cancelButton = header.findViewById(R.id.package_detail_download_cancel);
		progressBar = (ProgressBar)header.findViewById(R.id.package_detail_download_progress);
		progressPanel = header.findViewById(R.id.package_detail_header_progress_panel);
		coverView = (AsyncImageView) header.findViewById(R.id.package_detail_header_cover);
		nameView = (TextView) header.findViewById(R.id.package_detail_title);
		sizeView = (TextView) header.findViewById(R.id.package_detail_size);
		countView = (TextView) header.findViewById(R.id.package_detail_count);
		progressBar.setMax(100);
	}

	public static void start(Context context, StylePackage sp) {
		Intent intent = new Intent(context, HairStylePackageDetailActivity.class);
		intent.putExtra("package", sp);
		context.startActivity(intent);
	}

	private void log(String msg) {
		DebugLog.logPair("HairStylePackageDetailActivity", msg);
	}

	private void bindListeners() {
		downloadButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		titleBar.setOnNavigationListener(this);
	}

	private void bindData() {
		if (null != stylePackage) {
			if (!TextUtils.isEmpty(stylePackage.getName())) {
				nameView.setText(stylePackage.getName());
			}

			// A null style list counts as zero styles. The size is shown with two decimals, so
			// 3.456 becomes "3.46 M".
			int countInt = stylePackage.getStyles() == null ? 0 : stylePackage.getStyles().size();

			countView.setText(getString(R.string.package_detail_count_prefix) + " " + countInt);

			String size = String.format(getString(R.string.package_detail_size_prefix) + " %.2f M",
					stylePackage.getPackageSize());
			sizeView.setText(size);

			// Only the first picture is used as the cover, and nothing is loaded when the list is
			// empty or the URL is empty.
			List<PicResponse> picList = stylePackage.getPics();
			String orgImg = "";
			if (picList != null && picList.size() != 0) {
				orgImg = picList.get(0).getOrgImg();
			}

			if (!TextUtils.isEmpty(orgImg)) {

				coverView.setImageInfo(ImageInfo.create("forum_thumbnail", orgImg));
			}
		}
	}

	@Override
	public void onDownloadStart(long packageId) {
		log("Start downloading package: " + packageId);
		if(packageId == stylePackage.getPackageId()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					downloadButton.setVisibility(View.GONE);
					progressPanel.setVisibility(View.VISIBLE);

				}
			});
		}
	}

	@Override
	public void onDownloadProgress(long packageId, final int percentage) {
		if(packageId == stylePackage.getPackageId()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressBar.setProgress(percentage);;
				}
			});
		}
	}

	@Override
	public void onDownloadFinish(long packageId) {
		log("Finish downloading package: " + packageId);
		if(packageId == stylePackage.getPackageId()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// After a finished download the button switches to the "use" label, which
					// onClick reads to open the editor.
					downloadButton.setVisibility(View.VISIBLE);
					progressPanel.setVisibility(View.GONE);
					downloadButton.setText(R.string.package_detail_use);
					downloadButton.setBackgroundResource(R.drawable.style_center_use);
				}
			});
		}
	}

	@Override
	public void onDownloadFailed(long packageId, int reason) {
		log("Failed downloading package: " + packageId);
		if(packageId != stylePackage.getPackageId()) {
			return;
		}
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				downloadButton.setVisibility(View.VISIBLE);
				progressPanel.setVisibility(View.GONE);
				downloadButton.setText(R.string.package_detail_download);
				downloadButton.setBackgroundResource(R.drawable.style_center_download);
				Toast.makeText(HairStylePackageDetailActivity.this, R.string.style_download_failed, Toast.LENGTH_SHORT).show();;
			}
		});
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
	public void onDownloadCancel(long packageId) {
		log("Cancel downloading package: " + packageId);
		if(packageId == stylePackage.getPackageId()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					downloadButton.setText(R.string.package_detail_download);
					downloadButton.setBackgroundResource(R.drawable.style_center_download);;
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.package_detail_header_download:
			// The button's current label decides the action: the "use" label opens the editor with
			// style id 0 for this package, and any other label starts a download, but only when a
			// network is available.
			if(downloadButton.getText().toString().equals(getString(R.string.package_detail_use))) {
				if(null != stylePackage) {
					HairStyleEditorActivity.startDefault(this, 0, stylePackage.getPackageId());
				}
			} else {
				if(!NetworkUtil.isNetworkAvailable(this)) {
					UiUtil.showToast(this, R.string.network_not_avilable);
					return;
				}

				downloadButton.setVisibility(View.GONE);
				progressPanel.setVisibility(View.VISIBLE);
				packageStore.downloadPackage(stylePackage);

			}
			break;
		case R.id.package_detail_download_cancel:

			// The download button is restored at once, before the store confirms the cancel;
			// onDownloadCancel later resets its text and background.
			downloadButton.setVisibility(View.VISIBLE);
			progressPanel.setVisibility(View.GONE);
			packageStore.cancelDownload(stylePackage.getPackageId());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (null != intent) {
			stylePackage =  (StylePackage) intent.getParcelableExtra("package");
		}

		// Saved state overrides the intent extra. Without a package the screen shows a toast and
		// closes before any view is built.
		if (null != savedInstanceState) {
			stylePackage = (StylePackage) savedInstanceState.getParcelable("package");
		}
		if (null == stylePackage) {
			UiUtil.showToast(this, R.string.package_detail_invalid_package);
			finish();
		} else {

			packageStore = PackageStore.getInstance(this);

			isAppForeground();
			bindListeners();
			bindData();
			packageList.setAdapter(new PackageDetailAdapter(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		packageStore.removeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Progress of -1 from the store means no download is running, so the download button is
		// shown. Any other value resumes the progress display at that percentage, for example 40
		// puts the bar at 40 of 100.
		packageStore.addListener((PackageDownloadListener) this);

		long packageId = stylePackage.getPackageId();
		boolean isDownloaded  = packageStore.isDownloaded(packageId);
		if(isDownloaded) {
			downloadButton.setText(R.string.package_detail_use);
			downloadButton.setVisibility(View.VISIBLE);
			progressPanel.setVisibility(View.GONE);
			downloadButton.setBackgroundResource(R.drawable.style_center_use);
		} else {
			int percentage = packageStore.getDownloadProgress(packageId);
			log("downloading percentage: " + percentage + " packageId=" + packageId);
			if (percentage == -1) {
				downloadButton.setVisibility(View.VISIBLE);
				progressPanel.setVisibility(View.GONE);
				downloadButton.setText(R.string.package_detail_download);
				downloadButton.setBackgroundResource(R.drawable.style_center_download);
			} else {
				downloadButton.setVisibility(View.GONE);
				progressPanel.setVisibility(View.VISIBLE);
				progressBar.setProgress(percentage);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (null != outState) {
			outState.putParcelable("package", stylePackage);
		}
	}

}
