/*
 * Serves ShowOffListActivity's items list itself, so rows change only when the activity calls
 * notifyDataSetChanged after editing items. Each row's views are looked up once into a
 * ShowOffViewHolder; bindItem fills the content, then the adapter sets the like count and state.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ShowItem;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.HashSet;
import java.util.Set;

/**
 * The shows of activity.items. The activity binds a cell's user, text, picture and style; the
 * adapter adds the like button, selected once the user has liked the show here.
 */
class ShowOffViewAdapter extends BaseAdapter {

	final ShowOffListActivity activity;

	/**
	 * Ids of the shows liked from this list.
	 */
	final Set<Long> likedIds = new HashSet<Long>();

	ShowOffViewAdapter(ShowOffListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id is not tied to a show across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder tag, so the findViewById lookups run only for
		// new rows.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.show_off_item, null);
			ShowOffViewHolder holder = new ShowOffViewHolder();
			holder.pictureContainer = convertView.findViewById(R.id.show_item_picture_container);
			holder.avatarView = (AsyncImageView) convertView.findViewById(R.id.show_item_avatar);
			holder.userNameView = (TextView) convertView.findViewById(R.id.show_item_user_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.show_item_content);
			holder.pictureView = (AsyncImageView) convertView.findViewById(R.id.show_item_picture);
			holder.styleView = convertView.findViewById(R.id.show_item_style);
			holder.likeView = (TextView) convertView.findViewById(R.id.show_item_like);
			convertView.setTag(holder);
		}
		ShowOffViewHolder holder = (ShowOffViewHolder) convertView.getTag();
		ShowItem item = activity.items.get(position);
		activity.bindItem(holder, item, position);

		holder.likeView.setText(activity.getString(R.string.show_like_num, item.getLikeNum()));
		// The selected state comes only from likedIds, which this adapter's listeners fill, so it
		// starts empty for each new adapter.
		holder.likeView.setSelected(likedIds.contains(item.getPostId()));
		// A new listener at each bind ties the click to this row's current show, since recycled
		// rows show other shows.
		holder.likeView.setOnClickListener(new ShowOffLikeClickListener(this, item));
		return convertView;
	}
}
