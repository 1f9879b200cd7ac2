package com.ralvaro.hair.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * Fills a forum_item row, the one row shape of the forum lists. A row without a picture hides it;
 * so does a row without a quote or a picture of its own (only a reply's row has them).
 */
final class ForumItemCell {

	static View getView(Context context, View convertView, String imageUrl,
			CharSequence title, CharSequence subtitle) {
		return getView(context, convertView, imageUrl, title, null, subtitle, null);
	}

	/**
	 * A reply's row: the quote of what it answers under the title, its own picture under its text.
	 */
	static View getView(Context context, View convertView, String imageUrl,
			CharSequence title, CharSequence quote, CharSequence subtitle, String picUrl) {
		PhotoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.forum_item, null);
			holder = new PhotoViewHolder();
			holder.photoView = (AsyncImageView) convertView.findViewById(R.id.forum_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.forum_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.forum_item_subtitle);
			holder.quoteView = (TextView) convertView.findViewById(R.id.forum_item_quote);
			holder.picView = (AsyncImageView) convertView.findViewById(R.id.forum_item_pic);
			convertView.setTag(holder);
		}
		holder = (PhotoViewHolder) convertView.getTag();
		showImage(holder.photoView, imageUrl);
		showImage(holder.picView, picUrl);
		holder.titleView.setText(title);
		holder.quoteView.setVisibility(TextUtils.isEmpty(quote) ? View.GONE : View.VISIBLE);
		holder.quoteView.setText(quote);
		holder.subtitleView.setText(subtitle);
		return convertView;
	}

	private static void showImage(AsyncImageView view, String url) {
		if (TextUtils.isEmpty(url)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setImageInfo(ImageInfo.create(url));
		}
	}

}
