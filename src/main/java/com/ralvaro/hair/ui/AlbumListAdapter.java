/*
 * Feeds a list view with album rows taken from the activity's albums list. Each row shows a
 * thumbnail loaded from the entry's uri, the entry's key as its title and its index in parentheses
 * as its subtitle. Row views are inflated once and then reused, and their child views are cached
 * in a holder stored as the view's tag.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

class AlbumListAdapter extends BaseAdapter {
    final EditorImportPhotoActivity activity;

    AlbumListAdapter(EditorImportPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on every call, but it is filled and kept only when a new row is
        // inflated. For a reused view it is replaced by the tag read below.
        PhotoViewHolder viewHolder = new PhotoViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.pick_photo_album_item, null);
            viewHolder.photoView = (AsyncImageView) convertView.findViewById(R.id.pick_photo_album_thumbnail);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.pick_photo_album_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.pick_photo_album_photo_count);
            convertView.setTag(viewHolder);
        }

        // Each album is read as a UriEntry, so any other kind of item in albums fails this cast.
        UriEntry entry = (UriEntry) activity.albums.get(position);
        viewHolder = (PhotoViewHolder) convertView.getTag();

        // A null uri or an empty key clears the thumbnail or the title.
        if (entry.uri != null) {
            viewHolder.photoView.setImageInfo(ImageInfo.create(entry.uri.toString()));
        } else {
            viewHolder.photoView.setImageInfo(null);
        }

        if (!TextUtils.isEmpty(entry.key)) {
            viewHolder.titleView.setText(entry.key);
        } else {
            viewHolder.titleView.setText("");
        }
        // Example: an entry whose index is 12 gets the subtitle "(12)".
        viewHolder.subtitleView.setText("(" + entry.index + ")");
        return convertView;
    }
}
