/*
 * Builds each grid cell in code and handles the taps on it itself. A cell is a FrameLayout whose
 * child 0 is the picture and child 1 is the delete mark. The works list belongs to the caller and
 * is read on every call, so changes to it show on the next refresh. The editing flag is the only
 * state the adapter owns, and setEditing redraws all cells so the delete marks appear or hide
 * together.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.dao.WorkItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The square pictures of HairstylistWorkListActivity's grid. A picture opens the work's details
 * with the loaded works to swipe through; while editing, each picture shows a delete mark and a
 * tap asks whether to delete the work.
 */
class HairstylistWorkListAdapter extends BaseAdapter implements View.OnClickListener {
	final HairstylistWorkListActivity activity;
	private final List<WorkItem> works;
	private boolean editing = false;

	HairstylistWorkListAdapter(HairstylistWorkListActivity activity, List<WorkItem> works) {
		this.activity = activity;
		this.works = works;
	}

	boolean isEditing() {
		return editing;
	}

	void setEditing(boolean editing) {
		this.editing = editing;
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
		// Item ids are work ids, so an id stays with its work when positions shift.
		return works.get(position).getWorkId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout cell = (FrameLayout) convertView;
		if (cell == null) {
			// The padding is 2 density units, truncated to whole pixels; at density 3.0 that is 6
			// pixels.
			int padding = (int) (2 * ScreenHelper.getInstance(activity).getDensity());
			// The side is a third of the screen width and is used for both width and height; on a
			// 1080-pixel screen each cell is 360 by 360.
			int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
			cell = new FrameLayout(activity);
			cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
			cell.setPadding(padding, padding, padding, padding);
			AsyncImageView picture = new AsyncImageView(activity);
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(picture, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			ImageView deleteMark = new ImageView(activity);
			deleteMark.setImageResource(R.drawable.btn_pic_delete);
			cell.addView(deleteMark, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.RIGHT));
			// The listener is attached once, when the cell is created; onClick finds the work
			// through the tag set below, so a recycled cell needs no new listener.
			cell.setOnClickListener(this);
		}
		WorkItem work = works.get(position);
		// The tag is set on every bind, recycled cells included, so onClick always gets the work
		// the cell shows now.
		cell.setTag(work);
		((AsyncImageView) cell.getChildAt(0)).setImageInfo(ImageInfo.create(work.getThumbUrl()));
		// Index 1 is the delete mark only because it was added second, after the picture.
		cell.getChildAt(1).setVisibility(editing ? View.VISIBLE : View.GONE);
		return cell;
	}

	@Override
	public void onClick(View v) {
		WorkItem work = (WorkItem) v.getTag();
		if (editing) {
			// The dialog is kept in activity.dialog. The work is deleted only if the positive
			// button runs DeleteWorkOkListener; cancel does nothing.
			activity.dialog = new AlertDialog.Builder(activity).setTitle("")
					.setMessage(R.string.delete_work_hint)
					.setPositiveButton(R.string.delete_blog_ok,
							new DeleteWorkOkListener(activity, work.getWorkId()))
					.setNegativeButton(R.string.delete_blog_cancel, null).show();
		} else {
			// The ids of all loaded works go to the detail screen in list order, along with the
			// tapped work's id; three loaded works give a three-element array.
			long[] workIds = new long[works.size()];
			for (int i = 0; i < workIds.length; i++) {
				workIds[i] = works.get(i).getWorkId();
			}
			WorkDetailActivity.start(activity, work.getWorkId(), workIds);
		}
	}
}
