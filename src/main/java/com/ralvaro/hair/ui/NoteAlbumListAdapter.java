/*
 * Reads PickPhotoForNoteActivity.albums on every call, so the activity must call
 * notifyDataSetChanged after changing that list. Each row comes from a UriEntry: its uri fills the
 * thumbnail, its key the name and its index the count.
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

/**
 * Lists the note photo picker's albums, one row each: the newest photo, the name and the photo
 * count.
 */
class NoteAlbumListAdapter extends BaseAdapter {
    final PickPhotoForNoteActivity activity;

    NoteAlbumListAdapter(PickPhotoForNoteActivity activity) {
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
        // The position doubles as the id, since the entries have no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder;
        // Inflated without a parent, and the three child views are cached in a PhotoViewHolder tag
        // so reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.pick_photo_album_item, null);
            viewHolder = new PhotoViewHolder();
            viewHolder.photoView = (AsyncImageView) convertView.findViewById(R.id.pick_photo_album_thumbnail);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.pick_photo_album_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.pick_photo_album_photo_count);
            convertView.setTag(viewHolder);
        }

        UriEntry entry = activity.albums.get(position);
        viewHolder = (PhotoViewHolder) convertView.getTag();

        if (entry.uri != null) {
            // AsyncImageView is given the uri's string form to load. It is only set when a uri
            // exists.
            viewHolder.photoView.setImageInfo(ImageInfo.create(entry.uri.toString()));
        }
        // A null or empty key shows a blank name, which clears an earlier album's name from a
        // reused row.
        if (!TextUtils.isEmpty(entry.key)) {
            viewHolder.titleView.setText(entry.key);
        } else {
            viewHolder.titleView.setText("");
        }
        // The count is wrapped in parentheses; for example, an index of 12 shows "(12)".
        viewHolder.subtitleView.setText("(" + entry.index + ")");
        return convertView;
    }
}
