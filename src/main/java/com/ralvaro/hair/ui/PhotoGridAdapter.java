/*
 * Shows the photos of the album selected in PickPhotoActivity as a grid, marks picked photos with
 * a highlighted background and loads each thumbnail with a ThumbnailLoadTask. Each cell's image
 * view carries two tags: the photo id it was last asked to show and the task loading that photo.
 * Together these let a recycled cell either skip a reload or cancel a stale one.
 */
package com.ralvaro.hair.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.photoview.SDK11;

class PhotoGridAdapter extends BaseAdapter {
    final PickPhotoActivity activity;

    PhotoGridAdapter(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // When no album is chosen, or no list is stored for it, the grid is empty.
        int count = 0;
        if (activity.currentAlbum != null) {
            List<PickPhotoActivity$PhotoItem> photos = activity.photosByAlbum.get(activity.currentAlbum);
            count = (photos == null) ? 0 : photos.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        if (activity.currentAlbum == null) {
            result = null;
        }
        else {
            List<PickPhotoActivity$PhotoItem> photos = activity.photosByAlbum.get(activity.currentAlbum);
            result = (photos == null) ? null : photos.get(position);
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (activity.currentAlbum == null) {
            return null;
        }

        List<PickPhotoActivity$PhotoItem> photos = activity.photosByAlbum.get(activity.currentAlbum);
        if (photos == null) {
            return null;
        }

        ImageHolder holder = new ImageHolder();

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.pick_photo_photo_item, null);

            holder.image = (AsyncImageView) convertView.findViewById(R.id.photo_item);
            convertView.setTag(holder);
        }

        holder = (ImageHolder) convertView.getTag();

        PickPhotoActivity$PhotoItem item = photos.get(position);

        // A view with no tag reads as id 0.
        long imagePath = holder.image.getTag(R.id.tag_photo_orig_url) == null ? 0 : (Long) holder.image.getTag(R.id.tag_photo_orig_url);

        if (item.uri != null) {
            // The background is reset for unselected photos because a recycled cell may still
            // carry the highlight of its previous photo.
            if (activity.selectedItems.contains(item)) {
                holder.image
                        .setBackgroundResource(R.drawable.work_detail_work_item_bg_selected);
            }
            else {
                holder.image.setBackgroundDrawable(null);
            }
        }

        // A reload happens only when the cell is bound to a different photo. A view last asked for
        // id 5 and bound to id 5 again keeps its image. If it is bound to id 9 instead, it gets
        // tag 9, its running id-5 task is cancelled and a new task starts; a late id-5 result is
        // then dropped by the tag check in ThumbnailLoadTask.
        if (item.uri != null && imagePath != item.photoId) {
            holder.image.setTag(R.id.tag_photo_orig_url, item.photoId);

            AsyncTask<Void, Void, Drawable> thumbnailTask = (AsyncTask<Void, Void, Drawable>) holder.image
                    .getTag(R.id.tag_thumbnail_task);
            if (thumbnailTask != null) {
                thumbnailTask.cancel(true);
            }

            thumbnailTask = new ThumbnailLoadTask(holder.image, item.uri, item.photoId);
            holder.image.setTag(R.id.tag_thumbnail_task, thumbnailTask);


            try {
                // From API 11 the default AsyncTask executor runs tasks one at a time, so the
                // thread-pool helper lets several thumbnails load at once.
                if (Build.VERSION.SDK_INT >= 11) {
                    SDK11.executeOnThreadPool(thumbnailTask);
                } else {
                    thumbnailTask.execute();
                }
            }
            catch (RejectedExecutionException e) {
                // The task did not start; clear the id so a later bind loads this photo again.
                holder.image.setTag(R.id.tag_photo_orig_url, null);
            }
        }

        return convertView;
    }
}
