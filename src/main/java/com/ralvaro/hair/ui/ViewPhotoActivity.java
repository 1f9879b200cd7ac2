/*
 * Full-screen photo viewer that pages horizontally through a list of PicInfo. launchForResult
 * keeps the delete button, while launch sends has_delete false, which swaps it for a download
 * button. onCreate reads the list, start index and flag from the intent, and a saved state bundle
 * overrides the list and index. It then builds the pager and binds the page listener. The current
 * index follows the pager and is written out in onSaveInstanceState, so a recreated activity
 * reopens at the same photo.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageButton;

import com.ralvaro.hair.R;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;

/**
 * 查看照片界面
 * 
 * 按水平方向滑动进行切换
 * 
 */
public class ViewPhotoActivity extends BaseActivity 
                               implements OnPageChangeListener {

    /** 原始大图信息KEY */
	public static final String EXTRA_PIC_INFO = "pic_info";
    /** 起始图片索引KEY */
    public static final String EXTRA_SELECTED_INDEX = "selected_index";
    /** 缓存大图信息KEY */
    private static final String SAVE_PIC_INFO = "pic_info";
    /** 缓存起始图片索引KEY */
    private static final String SAVE_SELECTED_INDEX = "selected_index";
    /** 原始大图信息列表 */
    ArrayList<PicInfo> picList = new ArrayList<PicInfo>();
    /** 当前选中的图片索引 */
    private int currentIndex = 0;
    /** 对话框 */
    AlertDialog dialog = null;
    /** 显示照片的PAGER */
	ViewPager pager = null;
	/**
	 * Defaults to true. Only launch sends has_delete false, and onCreate reads the extra with a
	 * default of true.
	 */
	private boolean hasDelete = true;
	
	/** 
	 * 用于进行启动ViewPhotoActivity
	 * 
	 * @param activity 发起ACTIVITY
	 * @param picList 原始大图信息
	 * @param selectedIndex 起始图片索引
	 * @param requestCode 请求码
	 */
	public static void launchForResult(Activity activity, ArrayList<PicInfo> picList, int selectedIndex, int requestCode) {
		// A null or empty list is rejected with IllegalArgumentException. An out-of-range index is
		// clamped: -3 becomes 0, and 7 with five pictures becomes 4.
		if((picList == null) || (picList.size() == 0)) {
			throw new IllegalArgumentException("picInfo cannot be null or zero-length");
		}
		if(selectedIndex < 0 || selectedIndex >= picList.size()) {
			selectedIndex = (selectedIndex < 0) ? 0 : (picList.size() - 1);
		}
		Intent intent = new Intent(activity, ViewPhotoActivity.class);
		intent.putParcelableArrayListExtra(EXTRA_PIC_INFO, picList);
		intent.putExtra(EXTRA_SELECTED_INDEX, selectedIndex);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 用于启动不带删除按钮的ViewPhotoActivity
	 * 
	 * @param context
	 *            发起界面
	 * @param picList
	 *            原始大图信息
	 * @param selectedIndex
	 *            起始图片索引
	 */
	public static void launch(Context context, ArrayList<PicInfo> picList, int selectedIndex) {
		// Same checks and clamping as launchForResult. This entry point starts without waiting for
		// a result and sets has_delete to false.
		if((picList == null) || (picList.size() == 0)) {
			throw new IllegalArgumentException("picInfo cannot be null or zero-length");
		}
		if(selectedIndex < 0 || selectedIndex >= picList.size()) {
			selectedIndex = (selectedIndex < 0) ? 0 : (picList.size() - 1);
		}
		Intent intent = new Intent(context, ViewPhotoActivity.class);
		intent.putParcelableArrayListExtra(EXTRA_PIC_INFO, picList);
		intent.putExtra(EXTRA_SELECTED_INDEX, selectedIndex);
		intent.putExtra("has_delete", false);
		context.startActivity(intent);
	}
	
	/**
	 * 创建页面，设置点击事件
	 */
	private void isAppForeground() {
		setContentView(R.layout.view_photo);
		pager = (ViewPager) findViewById(R.id.view_photo_pager);
		// The adapter is set before setCurrentItem, so the start index refers to pages the pager
		// knows about.
		pager.setAdapter(new ViewPhotoPagerAdapter(this));
		pager.setCurrentItem(currentIndex);
		findViewById(R.id.view_photo_back).setOnClickListener(
		        new ViewPhotoCloseClickListener(this));
		ImageButton delete = (ImageButton)findViewById(R.id.view_photo_delete);
		// hasDelete chooses both the icon and the action: a delete icon with
		// DeletePhotoClickListener, or a download icon with SaveOriginalClickListener.
		if(hasDelete) {
			delete.setImageResource(R.drawable.btn_pic_delete);
			delete.setOnClickListener(new DeletePhotoClickListener(this));
		}else {
			delete.setImageResource(R.drawable.btn_pic_download);
			delete.setOnClickListener(new SaveOriginalClickListener(this));
		}
		
	}

	/*
	 * 绑定页面切换监听
	 */
	private void bindPageListener() {
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent != null) {
			// A missing start index falls back to 0, and a missing has_delete falls back to true.
			picList = intent.getParcelableArrayListExtra(EXTRA_PIC_INFO);
			currentIndex = intent.getIntExtra(EXTRA_SELECTED_INDEX, 0);
			hasDelete = intent.getBooleanExtra("has_delete", true);
		}
		// Saved state takes precedence over the intent for the list and the index. hasDelete comes
		// only from the intent.
		if(savedInstanceState != null) {
			picList = savedInstanceState.getParcelableArrayList(SAVE_PIC_INFO);
			currentIndex = savedInstanceState.getInt(SAVE_SELECTED_INDEX);
		}
		// bindPageListener uses pager, so it must run after isAppForeground creates it.
		isAppForeground();
		bindPageListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// currentIndex is updated on every scroll callback rather than in onPageSelected, which is
		// left empty.
		currentIndex = position;
	}

	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * 保存输入数据
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The list is saved only when it is non-null, while the index is always saved. onCreate
		// reads both back under the same keys.
		if(picList != null) {
			outState.putParcelableArrayList(SAVE_PIC_INFO, picList);
		}
		outState.putInt(SAVE_SELECTED_INDEX, currentIndex);
	}

}
