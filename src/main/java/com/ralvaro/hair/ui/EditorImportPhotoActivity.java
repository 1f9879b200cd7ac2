/*
 * Lets the user pick a photo from the device's albums or take a new one, then passes it through
 * photo editing, contour confirmation and the hair style editor in turn. A cursor loader over
 * external images fills the album list and the per-album photo lists. Tapping an album switches
 * from the album list (viewMode 1) to that album's photo grid (viewMode 2), and the back button
 * reverses this. Each later screen is started for a result, and onActivityResult opens the next
 * one from the returned data. The mode, the chosen album and the camera Uri survive recreation
 * through the saved state.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorImportPhotoActivity extends FragmentActivity implements
    LoaderManager.LoaderCallbacks, View.OnClickListener, AdapterView.OnItemClickListener, NavigationListener {

    private TitleBar titleBar;

    private GridView photoGrid;
    private ListView albumList;

    private ImageButton cameraButton;

    private Uri cameraImageUri = null;

    /**
     * Maps each album entry to its photos in cursor order; because a new entry is built for every
     * row, lookups depend on how UriEntry defines equals and hashCode.
     */
    Map<UriEntry, List<EditorImportPhotoActivity$PhotoItem>> photosByAlbum = new HashMap<UriEntry, List<EditorImportPhotoActivity$PhotoItem>>();
    /**
     * Albums in the order they are first met in the cursor, which is sorted by bucket name.
     */
    List<UriEntry> albums = new ArrayList<UriEntry>();
    ArrayList<EditorImportPhotoActivity$PhotoItem> allPhotos = new ArrayList<EditorImportPhotoActivity$PhotoItem>();

    private AlbumListAdapter albumAdapter = null;
    private EditorImportPhotoGridAdapter photoAdapter = null;

    /**
     * 1 shows the album list, 2 shows the photo grid of selectedAlbum.
     */
    private int viewMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode, album position and camera uri are restored here. The matching list or grid
        // visibility is applied in onResume().
        if(savedInstanceState != null) {
            viewMode = savedInstanceState.getInt(CURRENT_MODE);
            // The default of -1 means no album; the index is applied only after loadAlbums has
            // rebuilt the album list.
            restoredAlbumIndex = savedInstanceState.getInt(SELECTED_ALBUM, -1);
            cameraImageUri = savedInstanceState.getParcelable(CAMERA_IMAGE_URI);
        }

        initViews();
        bindListeners();
        // initViews always titles the screen for album picking, so a restored grid mode needs the
        // photo title set here.
        if(viewMode == 2) {
            titleBar.setTitle(R.string.pick_photo_select_photo);
        }

        albumAdapter = new AlbumListAdapter(this);
        albumList.setAdapter(albumAdapter);
        photoAdapter = new EditorImportPhotoGridAdapter(this);
        photoGrid.setAdapter(photoAdapter);

        // onCreateLoader ignores the id and arguments, so this single loader supplies all of the
        // photo data.
        getSupportLoaderManager().initLoader(1, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(viewMode == 1) {
            albumList.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
        } else {
            albumList.setVisibility(View.GONE);
            photoGrid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
        // Bucket name groups photos into albums, DATA gives the file path and _ID the row id;
        // sorting by bucket name fixes the album order.
        String[] projection = new String[] {Media.BUCKET_DISPLAY_NAME, Media.DATA, Media._ID};
        CursorLoader loader = null;
        loader = new CursorLoader(this, Media.EXTERNAL_CONTENT_URI,
                projection, null, null,
                Media.BUCKET_DISPLAY_NAME);

        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        loadAlbums(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader arg0) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(outState != null) {
            outState.putInt(CURRENT_MODE,  viewMode);
            // indexOf gives -1 when no album is selected, which loadAlbums treats as nothing to
            // restore.
            outState.putInt(SELECTED_ALBUM, albums.indexOf(selectedAlbum));
            outState.putParcelable(CAMERA_IMAGE_URI, cameraImageUri);
        }
    }

    static void log(String msg) {
        DebugLog.logPair("EditorImportPhotoActivity", msg);
    }

    private void initViews() {
        // The platform requires this call before setContentView, which follows on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.editor_import_photo);

        titleBar     = (TitleBar) findViewById(R.id.editor_pi_title_bar);
        titleBar.setTitle(R.string.pick_photo_select_album);
        titleBar.setNextBtnRes(0);

        albumList    = (ListView) findViewById(R.id.editor_pi_album_list);
        photoGrid    = (GridView) findViewById(R.id.editor_pi_photo_list);

        cameraButton = (ImageButton) findViewById(R.id.editor_pi_camera_btn);
    }

    private void bindListeners() {
        albumList.setOnItemClickListener(this);
        photoGrid.setOnItemClickListener(this);

        titleBar.setOnNavigationListener(this);
        cameraButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.editor_pi_camera_btn: {
            launchCamera();
            break;
        }
        }
    }

    @Override
    public void onPreBtnClick() {
        // In grid mode, back returns to the album list and mode 1 while keeping selectedAlbum; in
        // list mode it closes the screen.
        if(viewMode == 2) {
            albumList.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);

            albumAdapter.notifyDataSetChanged();

            viewMode = 1;
            titleBar.setTitle(R.string.pick_photo_select_album);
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

    private void launchCamera() {
        ContentValues values = new ContentValues();
        // The insert reserves a MediaStore row whose Uri the camera writes into; onActivityResult
        // deletes that row again if the capture does not return RESULT_OK.
        values.put(Media.TITLE, "new-photo.jpg");
        values.put(Images.Media.DESCRIPTION, "Ralvaro");
        cameraImageUri = getContentResolver().insert(
                Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 1 - high quality
        startActivityForResult(intent, PICKITEM_REQUEST_FOR_CAMERA);
    }

    private void refreshAlbums() {
        albumAdapter.notifyDataSetChanged();
    }

    public void loadAlbums(Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            // An empty cursor leaves the current lists as they are.
            if (data.moveToFirst()) {
                albums.clear();

                do {
                    String bucket = data.getString(data.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
                    String fullPath = data.getString(data.getColumnIndex(Media.DATA));
                    long id = data.getLong(data.getColumnIndex(Media._ID));
                    // A row with no file path gives a null Uri, which still becomes a photo item.
                    Uri uri = fullPath == null ? null : Uri.fromFile(new File(
                            fullPath));
                    UriEntry entry = new UriEntry(bucket, 1, uri);
                    EditorImportPhotoActivity$PhotoItem item = new EditorImportPhotoActivity$PhotoItem(uri, id);
                    // When an equal entry is already listed, that first entry's index is bumped
                    // and the photo is appended to its list; otherwise the new entry starts a list
                    // of one. So an entry matched by two later rows ends with its index raised by
                    // 2 and a list of three photos.
                    int index = albums.indexOf(entry);
                    if (index == -1) {
                        albums.add(entry);
                        List<EditorImportPhotoActivity$PhotoItem> items = new ArrayList<EditorImportPhotoActivity$PhotoItem>();
                        items.add(item);
                        photosByAlbum.put(entry, items);
                    } else {
                        UriEntry existingEntry = albums.get(index);
                        existingEntry.index++;
                        if (photosByAlbum.containsKey(entry)) {
                            List<EditorImportPhotoActivity$PhotoItem> items = photosByAlbum.get(entry);
                            items.add(item);
                        } else {
                            List<EditorImportPhotoActivity$PhotoItem> items = new ArrayList<EditorImportPhotoActivity$PhotoItem>();
                            items.add(item);
                            photosByAlbum.put(entry, items);
                        }
                    }
                } while (data.moveToNext());

                refreshAlbums();
                // The saved album index is honoured only if it is still in range after the reload,
                // and it is then reset to -1 so that later reloads do not reselect it.
                if (restoredAlbumIndex >= 0 && restoredAlbumIndex < albums.size()) {
                    selectedAlbum = albums.get(restoredAlbumIndex);
                    photoAdapter.notifyDataSetChanged();
                }
                restoredAlbumIndex = -1;
            }
        }
    }

    UriEntry selectedAlbum = null;

    private int restoredAlbumIndex = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The album list and the photo grid share this handler and are told apart by view id.
        if(parent.getId() == R.id.editor_pi_album_list) {
            selectedAlbum = albums.get(position);
            photoGrid.setVisibility(View.VISIBLE);
            albumList.setVisibility(View.GONE);

            photoAdapter.notifyDataSetChanged();

            viewMode = 2;

            titleBar.setTitle(R.string.pick_photo_select_photo);

        } else if(parent.getId() == R.id.editor_pi_photo_list) {
            if(selectedAlbum != null) {

                // The grid position indexes the selected album's photo list; the photo goes to
                // PhotoEditActivity, whose result comes back under the contour-confirm request
                // code.
                EditorImportPhotoActivity$PhotoItem item = photosByAlbum.get(selectedAlbum).get(position);
                PhotoEditActivity.start(this, item.uri, PICKITEM_REQUEST_CONTOUR_CONFIRM);

            }
        }
    }
    /**
     * Each code names the screen that onActivityResult opens next: CONTOUR_CONFIRM marks the
     * result of PhotoEditActivity, and STYLE_EDITOR marks the result of
     * HairContourConfirmActivity.
     */
    private static final int PICKITEM_REQUEST_FOR_CAMERA = 1;
    private static final int PICKITEM_REQUEST_CONTOUR_CONFIRM = 2;
    private static final int PICKITEM_REQUEST_FOR_STYLE_EDITOR = 3;

    /**
     * Saved-state keys, read back in onCreate.
     */
    private static final String CURRENT_MODE = "current_mode";
    private static final String SELECTED_ALBUM = "selected_album";
    private static final String CAMERA_IMAGE_URI = "camera_image_uri";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture deletes the placeholder row made in launchCamera and
        // forgets its Uri.
        if (requestCode == PICKITEM_REQUEST_FOR_CAMERA && resultCode != Activity.RESULT_OK
                && cameraImageUri != null) {
            getContentResolver().delete(cameraImageUri, null, null);
            cameraImageUri = null;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case PICKITEM_REQUEST_FOR_STYLE_EDITOR:
            {
                // The contour screen's result carries the image as data plus the style id and
                // screen reference points, which go straight to the style editor; a missing style
                // id becomes 0.
                HairStyleEditorActivity.start(this, data.getData(), data
                        .getLongExtra("extra_style_id", 0L), data
                        .getFloatArrayExtra("extra_screen_ref"));
                break;
            }
            case PICKITEM_REQUEST_CONTOUR_CONFIRM:
            {
                // A photo-edit result without an image Uri ends the chain here.
                if (data.getData() != null) {
                    HairContourConfirmActivity.start(EditorImportPhotoActivity.this,
                            data.getData(), PICKITEM_REQUEST_FOR_STYLE_EDITOR);
                }
                break;
            }
            case PICKITEM_REQUEST_FOR_CAMERA:
            {
                // The camera wrote to cameraImageUri, so that Uri, not the result data, goes on to
                // photo editing.
                if (cameraImageUri != null) {
                    PhotoEditActivity.start(EditorImportPhotoActivity.this,
                            cameraImageUri,
                            PICKITEM_REQUEST_CONTOUR_CONFIRM);
                }
                break;
            }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
