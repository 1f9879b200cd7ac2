/*
 * Looks up the selected album's photos in activity.albumPhotos by selectedAlbum on every call.
 * Changing selectedAlbum and then calling notifyDataSetChanged switches the grid to another album
 * without a new adapter.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The photos of the note photo picker's selected album, newest first. With no album selected the
 * grid is empty.
 */
class NotePhotoGridAdapter extends BaseAdapter {
    final PickPhotoForNoteActivity activity;

    NotePhotoGridAdapter(PickPhotoForNoteActivity activity) {
        this.activity = activity;
    }

    private List<PhotoItem> photos() {
        // Returns null when no album is selected or the map has no entry for it; getCount turns
        // that into 0.
        return activity.selectedAlbum == null ? null : activity.albumPhotos.get(activity.selectedAlbum);
    }

    @Override
    public int getCount() {
        List<PhotoItem> photos = photos();
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here because the grid only asks for positions below getCount,
        // which is 0 whenever photos() is null.
        return photos().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // Inflated once per grid cell, with the AsyncImageView cached in an ImageHolder tag for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.pick_photo_photo_item, null);
            holder = new ImageHolder();
            holder.image = (AsyncImageView) convertView.findViewById(R.id.photo_item);
            convertView.setTag(holder);
        }
        holder = (ImageHolder) convertView.getTag();
        PhotoItem item = photos().get(position);
        if (item.uri != null) {
            holder.image.setImageInfo(ImageInfo.create(item.uri.toString()));
        }
        return convertView;
    }
}
