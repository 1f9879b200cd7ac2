package com.ralvaro.hair.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The works of one gallery page: each cell is the work's picture over its love count, which is
 * shown selected when the user loves the work. A picture opens the work's details, with the
 * page's works to swipe through.
 */
class WorkListAdapter extends BaseAdapter implements View.OnClickListener {
	final BrowseHairActivity activity;
	private List<WorkResponse> works = new ArrayList<WorkResponse>();

	WorkListAdapter(BrowseHairActivity activity) {
		this.activity = activity;
	}

	/**
	 * The works are copied, so later changes to the given list do not reach the adapter. Null
	 * empties it.
	 */
	void setWorks(List<WorkResponse> works) {
		this.works = works == null ? new ArrayList<WorkResponse>()
				: new ArrayList<WorkResponse>(works);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return works.size();
	}

	@Override
	public Object getItem(int position) {
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		return works.get(position).getWorkId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			float density = activity.screenHelper.getDensity();
			int padding = (int) (4 * density);
			cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setPadding(padding, padding, padding, padding);
			AsyncImageView picture = new AsyncImageView(activity);
			picture.setAdjustViewBounds(true);
			picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
			picture.setOnClickListener(this);
			cell.addView(picture, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView loveNum = new TextView(activity);
			loveNum.setTextColor(new ColorStateList(new int[][] {
					new int[] { android.R.attr.state_selected }, new int[0] },
					new int[] { 0xFFE8546B, 0xFF999999 }));
			cell.addView(loveNum);
		}
		WorkResponse work = works.get(position);
		AsyncImageView picture = (AsyncImageView) cell.getChildAt(0);
		picture.setTag(work);
		picture.setImageInfo(ImageInfo.create(work.getThumbURL()));
		TextView loveNum = (TextView) cell.getChildAt(1);
		loveNum.setText(String.valueOf(work.getLoveNum()));
		activity.updateSelectedState(loveNum, work.getWorkId());
		return cell;
	}

	@Override
	public void onClick(View view) {
		WorkResponse work = (WorkResponse) view.getTag();
		long[] workIds = new long[works.size()];
		for (int i = 0; i < workIds.length; i++) {
			workIds[i] = works.get(i).getWorkId();
		}
		WorkDetailActivity.start(activity, work.getWorkId(), workIds);
	}
}
