/*
 * Loads every external image from the MediaStore through a CursorLoader and groups the images into
 * albums by UriEntry equality. The screen then shows either the album list (mode 1) or a photo
 * grid for the selected album (mode 2). A photo tap, a gallery result or a camera capture each
 * call returnSelectedPhoto and then finish. The mode, the selected album position and the camera
 * output file are saved across recreation. The album list is rebuilt on each loader result, and a
 * restored album position is applied only after a load.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick a photo from an album, or take one with the camera, and returns its uri.
 */
public class PickPhotoForNoteActivity extends FragmentActivity implements LoaderCallbacks, OnClickListener,
        OnItemClickListener,
        NavigationListener {

    /**
     * onActivityResult checks this code for a gallery pick. It treats the result as valid only
     * when it is RESULT_OK and carries a data uri.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1111;
    /**
     * Marks the capture started by openCamera. The photo is read back from cameraOutputFile and
     * not from the result intent.
     */
    private static final int REQUEST_CODE_CAMERA = 1112;
    private ListView albumList;
    private GridView photoGrid;
    private TitleBar titleBar;
    private ImageButton cameraButton;
    /**
     * Maps each album to its photos, in cursor order (highest _ID first). The lookups only work if
     * UriEntry equals and hashCode agree.
     */
    Map<UriEntry, List<PhotoItem>> albumPhotos = new HashMap<UriEntry, List<PhotoItem>>();
    /**
     * Holds albums in the order of their first appearance in the cursor. Item positions in the
     * album list and the saved album index both point into this list.
     */
    List<UriEntry> albums = new ArrayList<UriEntry>();
    private NoteAlbumListAdapter albumAdapter = null;
    private NotePhotoGridAdapter photoAdapter = null;
    private int mode = 1; // 1 pick album, 2 pick photo from this album
    UriEntry selectedAlbum = null;
    /**
     * A value of -1 means no position is pending. A value restored from saved state waits here
     * until a load produces enough albums.
     */
    private int restoredAlbumIndex = -1;

    /**
     * Measured in density-independent units. onWindowFocusChanged replaces the default of 100.
     */
    int columnWidth = 100;
    int imageQuality = 67;
    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The caller receives the picked uri in its own onActivityResult under requestCode. The bottom
     * slide animation is paired with the top one in finish.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickPhotoForNoteActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * Puts the uri both as the intent data and as a one-element "selected_photos" list. It does
     * not close the activity, so each caller follows it with finish.
     */
    private void returnSelectedPhoto(Uri uri) {
        Intent resultIntent = new Intent();
        resultIntent.setData(uri);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(uri);
        resultIntent.putParcelableArrayListExtra("selected_photos", uris);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    private void initViews() {
        setContentView(R.layout.pick_photo_for_note);
        albumList = (ListView) findViewById(R.id.pick_photo_album_list);
        photoGrid = (GridView) findViewById(R.id.pick_photo_photo_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
        cameraButton = (ImageButton) findViewById(R.id.editor_pi_camera_btn);
    }

    private void bindListeners() {
        albumList.setOnItemClickListener(this);
        photoGrid.setOnItemClickListener(this);
        titleBar.setOnNavigationListener(this);
        cameraButton.setOnClickListener(this);
    }

    /**
     * Same switch as the back key in onKeyDown: from the grid it returns to the album list, and
     * from the list it closes the screen.
     */
    @Override
    public void onPreBtnClick() {
        if (mode == 2) {
            albumList.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
            albumAdapter.notifyDataSetChanged();
            mode = 1;
            titleBar.setTitle(R.string.pickactivity_photo_select_album);
        } else {
            finish();
        }
    }

    @Override
    public void onNextBtnClick() {

    }

    @Override
    public void onTitleClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as a cancelled capture, is ignored and the picker stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                        returnSelectedPhoto(data.getData());
                        finish();
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    // The camera file is set by openCamera or restored from saved state. When it is
                    // null, the camera result is ignored and the activity stays open.
                    if (cameraOutputFile != null) {
                        Uri outputUri = Uri.fromFile(cameraOutputFile);
                        // The result of insertImage is preferred. If it returns null, the raw file
                        // uri is copied instead.
                        Uri rotatedUri = BitmapUtils.insertImage(PickPhotoForNoteActivity.this, outputUri,
                                cameraOutputFile);
                        Uri cacheUri = null;

                        if (rotatedUri != null) {
                            cacheUri = BitmapUtils.copyToCache(PickPhotoForNoteActivity.this, rotatedUri, 0);
                        } else {
                            cacheUri = BitmapUtils.copyToCache(PickPhotoForNoteActivity.this, outputUri, 0);
                        }

                        // If copyToCache returns null, no result is set and the activity stays
                        // open.
                        if (cacheUri != null) {
                            returnSelectedPhoto(cacheUri);
                            finish();
                        }
                    }
                    break;
            }
        }
        // Runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Set by openCamera and saved in onSaveInstanceState, so a capture result can still be matched
     * to its file after the activity is recreated.
     */
    private File cameraOutputFile = null;

    private void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Naming the file after the current time in milliseconds gives each capture its own file
        // name.
        String photoFileName = System.currentTimeMillis() + ".jpg";
        cameraOutputFile = BitmapUtils.createImageFile(photoFileName);
        if (cameraOutputFile != null) {
            // Starts from an empty file. If createNewFile throws an IOException, it is ignored and
            // the camera is still launched.
            if (cameraOutputFile.exists())
                cameraOutputFile.delete();
            try {
                cameraOutputFile.createNewFile();
            } catch (IOException e) {
            }
            // EXTRA_OUTPUT asks the camera app to write the full image into this file.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutputFile));

            startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAMERA);
        } else {
            // No file could be created, so the screen shows a toast and closes without setting a
            // result.
            ToastUtil.show(this, R.string.storage_not_enough, Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editor_pi_camera_btn:
                openCamera();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The mode, the selected album position and the camera output file survive recreation.
            // onResume applies the matching list visibility.
            mode = savedInstanceState.getInt("current_mode");
            restoredAlbumIndex = savedInstanceState.getInt("selected_album_index", -1);
            String cameraPath = savedInstanceState.getString("camera_output_file");
            if (cameraPath != null) {
                cameraOutputFile = new File(cameraPath);
            }
        }
        initViews();
        bindListeners();
        albumAdapter = new NoteAlbumListAdapter(PickPhotoForNoteActivity.this);
        albumList.setAdapter(albumAdapter);
        photoAdapter = new NotePhotoGridAdapter(PickPhotoForNoteActivity.this);
        photoGrid.setAdapter(photoAdapter);
        // Loader id 1. Its results arrive in onLoadFinished, which forwards them to
        // loadAlbumsFromCursor.
        getSupportLoaderManager().initLoader(1, null, this);
        titleBar.setTitle(R.string.pickactivity_photo_select_album);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Sorting by _ID descending puts the most recently inserted images first, both within each
        // album and for each album's first entry.
        String indexAnID = MediaStore.Images.Media._ID + " desc";
        String[] projection = {
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        // A null selection returns every image row from external storage.
        CursorLoader cursorLoader = new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, indexAnID);
        return cursorLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // In the album list, the position indexes albums. The grid is then shown for that album
        // and the mode switches to 2.
        if (parent.getId() == R.id.pick_photo_album_list) {
            selectedAlbum = albums.get(position);
            photoGrid.setVisibility(View.VISIBLE);
            albumList.setVisibility(View.GONE);
            photoAdapter.notifyDataSetChanged();
            mode = 2;
            titleBar.setTitle(R.string.pickactivity_photo_select_photo);
        } else if (parent.getId() == R.id.pick_photo_photo_list) {
            PhotoItem item = null;
            // Taps in the grid do nothing until an album is selected. Otherwise the position
            // indexes that album's photo list.
            if (selectedAlbum != null) {
                item = albumPhotos.get(selectedAlbum).get(position);
                returnSelectedPhoto(item.uri);
                finish();
            }
        }
    }

    private void refreshAlbums() {
        albumAdapter.notifyDataSetChanged();
    }

    public void loadAlbumsFromCursor(Loader<Cursor> loader, Cursor cursor) {

        // A null or empty cursor leaves the current albums untouched and skips the refresh.
        if (cursor != null
                && cursor.moveToFirst()) {

            // The album list is rebuilt from scratch on each load.
            albums.clear();

            do {
                String bucketDisplayName = cursor
                        .getString(cursor
                                .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String imagePath = cursor
                        .getString(cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                long imageId = cursor
                        .getLong(cursor
                                .getColumnIndex(MediaStore.Images.Media._ID));
                // Rows with no path, or whose file no longer exists on disk, are skipped entirely.
                File smallImageFile = imagePath == null ? null : new File(imagePath);

                if (smallImageFile != null && smallImageFile.exists()) {
                    // Built with 1 and the uri of the album's first surviving row, which (given
                    // the sort) is that album's newest image.
                    UriEntry albumInfo = new UriEntry(bucketDisplayName, 1,
                            imagePath == null ? null : Uri
                            .fromFile(smallImageFile));
                    PhotoItem photoItem = new PhotoItem(imagePath == null ? null : Uri
                            .fromFile(smallImageFile), imageId);
                    // Albums are matched by UriEntry equality. The new UriEntry is only a
                    // probe here and is discarded when a match already exists.
                    int index = albums.indexOf(albumInfo);
                    if (index == -1) {
                        // new
                        albums.add(albumInfo);

                        List<PhotoItem> photos = new ArrayList<PhotoItem>();
                        photos.add(photoItem);
                        albumPhotos.put(albumInfo, photos);
                    } else {
                        // update
                        UriEntry al = albums.get(index);
                        // Example: three rows in one bucket. The first row adds an entry with 1,
                        // and the next two each add 1 to the stored entry's index field and append
                        // their photo.
                        al.index += 1;

                        // Looking up albumPhotos with the probe key only finds the stored list if
                        // UriEntry equals and hashCode agree.
                        if (albumPhotos.containsKey(albumInfo)) {
                            albumPhotos.get(albumInfo).add(photoItem);
                        } else {
                            List<PhotoItem> photos = new ArrayList<PhotoItem>();
                            photos.add(photoItem);
                            albumPhotos.put(albumInfo, photos);
                        }
                    }
                }
            } while (cursor.moveToNext());

            // The saved position can be resolved only once albums exist. Resetting it to -1 stops
            // later reloads from overriding the user's choice.
            if (restoredAlbumIndex >= 0 && restoredAlbumIndex < albums.size()) {
                selectedAlbum = albums.get(restoredAlbumIndex);
                restoredAlbumIndex = -1;
                photoAdapter.notifyDataSetChanged();
            }

            refreshAlbums();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // In grid mode, the back key returns to the album list and the event is consumed. Every
        // other key, including back in list mode, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mode == 2) {
            albumList.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
            albumAdapter.notifyDataSetChanged();
            mode = 1;
            titleBar.setTitle(R.string.pickactivity_photo_select_album);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the visibility for the current mode, including a mode restored in onCreate.
        if (mode == 1) {
            albumList.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
        } else {
            albumList.setVisibility(View.GONE);
            photoGrid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The keys must match the ones read in onCreate.
            outState.putInt("current_mode", mode);
            // Saves the selected album's position. If no album has been chosen yet, the pending
            // restored position is carried forward, so a second recreation before a load still
            // keeps it.
            outState.putInt("selected_album_index",
                    selectedAlbum != null ? albums.indexOf(selectedAlbum) : restoredAlbumIndex);
            if (cameraOutputFile != null) {
                outState.putString("camera_output_file", cameraOutputFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int width = getWindow().getDecorView().getWidth();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the window width from pixels to dp, subtracts 18 dp of spacing and splits the
        // rest into three columns. Example: 1080 px at density 3 gives 360 dp, then 342, then 114.
        columnWidth = (int) (((width / displayMetrics.density) - 6 * 3) / 3.0f);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation complements the one set in startForResult.
        overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are declared with a raw type, so the data arrives as an Object and is cast
        // back to a Cursor.
        loadAlbumsFromCursor(loader, (Cursor) data);
    }

}
