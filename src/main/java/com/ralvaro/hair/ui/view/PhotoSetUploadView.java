/*
 * Horizontal list of photos picked for upload, kept in step with a PhotoSetUploader. Each add,
 * replace or remove changes both the local photos list and the uploader, then refreshes the
 * PhotoAdapter that reads that list through this view. Appending does nothing until
 * setPhotoSetUploader has been called, while replacing and bulk removal call the uploader
 * directly. The list can be saved to and restored from a Bundle under one key.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.ralvaro.hair.model.publish.PhotoSetUploader;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoSetUploadView extends HorizontalListView {

    private PhotoSetUploader uploader;
    private PhotoAdapter adapter;
    ArrayList<PhotoUploadItem> photos;
    PhotoOperationListener photoOperationListener;

    public PhotoSetUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        photos = new ArrayList<PhotoUploadItem>();
        adapter = new PhotoAdapter(this);
        setAdapter(adapter);

        // Item clicks go to a PhotoItemClickListener built here. The override below rejects every
        // other listener, so super's setter is used to register this one.
        super.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    private void addPhoto(Uri newUri) {
        if (uploader != null) {
            PhotoUploadItem newItem = uploader.addUri(newUri);
            photos.add(newItem);
            adapter.notifyDataSetChanged();
            scrollTo(getRight());
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void insertPhoto(int position, Uri newUri) {
        // A position inside the list replaces that photo and drops its old item from the uploader.
        // A position equal to the size, the add cell, appends. Any other position is ignored.
        if (position >= 0 && position < photos.size()) {
            PhotoUploadItem item = photos.get(position);
            uploader.removeItem(item);

            photos.set(position, uploader.addUri(newUri));
            adapter.notifyDataSetChanged();
        } else if (position == photos.size()) {
            addPhoto(newUri);
        }
    }

    public void saveState(Bundle outStates) {
        if (outStates != null) {
            // restoreState reads the list back under this same key.
            outStates.putParcelableArrayList("work_set", photos);
        }
    }

    public void removePhotos(List<PhotoUploadItem> toRemoved) {
        if (toRemoved != null) {
            for (PhotoUploadItem item : toRemoved) {
                photos.remove(item);
                uploader.removeItem(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void removePhotoAt(int position) {
        if (position >= 0 && position < photos.size()) {
            PhotoUploadItem item = photos.remove(position);
            if (uploader != null) {
                uploader.removeItem(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void restoreState(Bundle inStates) {
        if (inStates != null) {
            // Swaps in the restored list without notifying the adapter or adding the items to the
            // uploader, so refresh is needed before the restored photos show.
            photos = inStates.getParcelableArrayList("work_set");
        }
    }

    public List<PhotoUploadItem> getPhotos() {
        // Returns the live list itself, so changes to it are what the adapter shows after a
        // refresh.
        return photos;
    }

    @Override
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        // Always throws; the listener set in the constructor is the only item click handler.
        throw new UnsupportedOperationException();
    }

    public void setPhotoOperationListener(PhotoOperationListener photoOperationListener) {
        this.photoOperationListener = photoOperationListener;
    }

    public void setPhotoSetUploader(PhotoSetUploader photoSetUploader) {
        this.uploader = photoSetUploader;
    }

}
