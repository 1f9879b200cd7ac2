package com.ralvaro.hair.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * Fills a forum_item row, the one row shape of the forum lists. A row without a picture hides it.
 */
final class ForumItemCell {

	static View getView(Context context, View convertView, String imageUrl,
			CharSequence title, CharSequence subtitle) {
		PhotoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.forum_item, null);
			holder = new PhotoViewHolder();
			holder.photoView = (AsyncImageView) convertView.findViewById(R.id.forum_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.forum_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.forum_item_subtitle);
			convertView.setTag(holder);
		}
		holder = (PhotoViewHolder) convertView.getTag();
		if (TextUtils.isEmpty(imageUrl)) {
			holder.photoView.setVisibility(View.GONE);
		} else {
			holder.photoView.setVisibility(View.VISIBLE);
			holder.photoView.setImageInfo(ImageInfo.create(imageUrl));
		}
		holder.titleView.setText(title);
		holder.subtitleView.setText(subtitle);
		return convertView;
	}

}
