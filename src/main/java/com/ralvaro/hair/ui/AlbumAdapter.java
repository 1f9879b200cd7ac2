/*
 * Feeds PickPhotoActivity's album list into a list view, one row per PhotoFolder showing a cover
 * thumbnail, the album name and the photo count. Each call reads the activity's albums list
 * directly, so after that list changes the activity must call notifyDataSetChanged for the rows to
 * match it.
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

class AlbumAdapter extends BaseAdapter {
    final PickPhotoActivity activity;

    AlbumAdapter(PickPhotoActivity activity) {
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
        AlbumViewHolder holder = new AlbumViewHolder();

        // A row is inflated only when there is no view to recycle. Its three views are looked up
        // once and kept in the tag, so later binds take the holder from getTag instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.pick_photo_album_item, null);
            holder.thumbnail = (AsyncImageView) convertView.findViewById(R.id.pick_photo_album_thumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.pick_photo_album_name);
            holder.countView = (TextView) convertView.findViewById(R.id.pick_photo_album_photo_count);
            convertView.setTag(holder);
        }

        PhotoFolder album = (PhotoFolder) activity.albums.get(position);
        holder = (AlbumViewHolder) convertView.getTag();

        if (album.coverUri != null) {
            holder.thumbnail.setImageInfo(ImageInfo.create(album.coverUri.toString()));
        }

        // A null or empty name is shown as blank text, so a recycled row never keeps the previous
        // album's name.
        if (!TextUtils.isEmpty(album.name)) {
            holder.nameView.setText(album.name);
        } else {
            holder.nameView.setText("");
        }

        // The count is wrapped in parentheses, so an album of 12 photos shows as (12).
        holder.countView.setText("(" + album.count + ")");

        return convertView;
    }
}
