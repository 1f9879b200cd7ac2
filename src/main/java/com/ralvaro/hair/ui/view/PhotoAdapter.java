/*
 * Feeds the owner's photos list to a list view as one cell per photo, plus a trailing add-photo
 * cell with no image. Each cell keeps a PhotoViewHolder in its tag for reuse. The cell shows a
 * loading view while the photo's item still has no id.
 */
package com.ralvaro.hair.ui.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.publish.PhotoSetUploader.PhotoUploadItem;
import com.ralvaro.hair.util.DebugLog;

class PhotoAdapter extends BaseAdapter {

    final PhotoSetUploadView owner;

    PhotoAdapter(PhotoSetUploadView owner) {
        this.owner = owner;
    }

    /**
     * One cell per photo, then the cell that adds a photo.
     */
    @Override
    public int getCount() {
        return owner.photos.size() + 1;
    }

    public Object getItem(int position) {
        // The extra add cell past the last photo maps to null.
        return position < owner.photos.size() ? owner.photos.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // This fresh holder is thrown away when a recycled view is passed in; the holder from that
        // view's tag is used instead.
        PhotoViewHolder viewHolder = new PhotoViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.publish_work_add_photo_item, parent, false);
            viewHolder.photoView = (AsyncImageView) convertView.findViewById(R.id.publish_work_item_photo);
            viewHolder.loadingView = (View) convertView.findViewById(R.id.publish_work_item_photo_loading);
            convertView.setTag(viewHolder);
        }

        viewHolder = (PhotoViewHolder) convertView.getTag();

        // The add cell, and any photo whose item already has an id, hide the loading view. An item
        // still at NO_ID shows it.
        if (position == owner.photos.size()
                || owner.photos.get(position).getPhotoId() != PhotoUploadItem.NO_ID) {
            viewHolder.loadingView.setVisibility(View.GONE);
        } else {
            viewHolder.loadingView.setVisibility(View.VISIBLE);
        }

        Uri photoUri = null;
        if (position < owner.photos.size()) {
            photoUri = owner.photos.get(position).getPhotoUri();
        }
        // A null Uri, as for the add cell, clears the image so the add icon shows.
        if (photoUri != null) {
            viewHolder.photoView.setImageInfo(ImageInfo.create("forum_thumbnail", photoUri.toString()));
        } else {
            DebugLog.logDetail("PhotoSetUploader>>>>>>>>>>>>>>>> show add pic icon");
            viewHolder.photoView.setImageInfo(null);
        }

        return convertView;
    }

}
