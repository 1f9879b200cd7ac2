/*
 * Lets the user browse device images grouped into albums and pick one photo or several, then
 * returns them to the caller. A CursorLoader queries the MediaStore, and loadAlbums groups its
 * rows into the albums list and the photosByAlbum map. The album list and the photo grid take
 * turns on screen, controlled by mode. With a limit of 1, tapping a photo returns it at once.
 * Otherwise taps add to selectedItems, shown in a scrolling strip, until the confirm panel returns
 * them all. Mode, album position, limit and selection survive recreation, and the album position
 * is applied once loading finishes.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.photoview.SDK11;

public class PickPhotoActivity extends FragmentActivity implements LoaderCallbacks, OnClickListener, OnItemClickListener, NavigationListener{

    /**
     * Lookups here and in albums.indexOf rely on PhotoFolder equality matching a freshly built
     * folder with the stored one.
     */
    Map<PhotoFolder, List<PickPhotoActivity$PhotoItem>> photosByAlbum = new HashMap<PhotoFolder, List<PickPhotoActivity$PhotoItem>>();
    List<PhotoFolder> albums = new ArrayList<PhotoFolder>();
    /**
     * Kept in pick order; the first item becomes the result's data URI. It is replaced wholesale
     * when saved state is restored.
     */
    ArrayList<PickPhotoActivity$PhotoItem> selectedItems = new ArrayList<PickPhotoActivity$PhotoItem>();
    
    private ListView albumList;
    private GridView photoGrid;
    
    private HorizontalScrollView selectedScrollView;
    LinearLayout selectedPanel;
    private View selectedPhotoPanel;
    
    private View confirmPanel;
    TextView selectedCount;
    
    private TitleBar titleBar;
    
    private AlbumAdapter albumAdapter = null;
    PhotoGridAdapter photoAdapter = null;
    
    /**
     * 1 shows the album list and 2 shows the photo grid; back navigation moves from 2 to 1.
     */
    private int mode = 1;
    PhotoFolder currentAlbum = null;
    /**
     * Holds the saved album position until the loader delivers albums; -1 means nothing to
     * restore.
     */
    private int restoredAlbumIndex = -1;
    /**
     * 1 selects single-pick behaviour: a tap returns at once and the selection strip is hidden.
     */
    int photoLimit = 1;
    
    /**
     * Screen density, used to scale the dp sizes of the strip thumbnails.
     */
    private float density = 1;

    private void initViews(){
    	setContentView(R.layout.pick_photo);
    	
    	albumList = (ListView)findViewById(R.id.pick_photo_album_list);
    	photoGrid = (GridView)findViewById(R.id.pick_photo_photo_list);
    	selectedScrollView = (HorizontalScrollView)findViewById(R.id.pick_photo_selected_list_scrollview);
    	selectedPanel = (LinearLayout)findViewById(R.id.pick_photo_selected_list_panel);
    	selectedPhotoPanel = findViewById(R.id.pick_photo_selected_photo_panel);
    	confirmPanel = findViewById(R.id.pick_photo_comfirm_panel);
    	selectedCount = (TextView)findViewById(R.id.pick_photo_selected_count);
    	titleBar = (TitleBar)findViewById(R.id.title_bar);
    }
    
    /**
     * The caller later receives "selected_photos" as a URI list, and the intent data as the first
     * URI.
     */
    public static void start(Activity from, int requestCode, int photoLimit, ArrayList<Uri> selectedPhotos){
    	Intent intent = new Intent(from, PickPhotoActivity.class);
    	intent.putExtra("photo_limit", photoLimit);
    	if(selectedPhotos != null){
    		intent.putParcelableArrayListExtra("selected_photos", selectedPhotos);
    	}
    	
    	from.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Only sets the result; each caller calls finish itself.
     */
    private void returnSelectedPhoto(Uri selectedPhoto){
		Intent resultIntent = new Intent();
    	resultIntent.setData(selectedPhoto);
    	ArrayList<Uri> selectedPhotos = new ArrayList<Uri>();
    	selectedPhotos.add(selectedPhoto);
    	resultIntent.putParcelableArrayListExtra("selected_photos", selectedPhotos);
    	setResult(RESULT_OK, resultIntent);
    }
    
    private void bindListeners(){
    	albumList.setOnItemClickListener(this);
    	photoGrid.setOnItemClickListener(this);
    	confirmPanel.setOnClickListener(this);
    	titleBar.setOnNavigationListener(this);
    }
    
    static void log(String msg){
    	DebugLog.logPair("PickPhotoActivity",msg);
    }
    
    /**
     * With nothing selected, no result is set, so after finish the caller gets the Activity
     * default of RESULT_CANCELED.
     */
    private void confirmSelection(){
    	boolean hasSelected = selectedItems.size()>0;
    	if(!hasSelected){
    		return;
    	}
    	PickPhotoActivity$PhotoItem pickedPhoto = selectedItems.get(0);
    	Intent resultIntent = new Intent();
    	resultIntent.setData(pickedPhoto.uri);
    	ArrayList<Uri> selectedPhotos = new ArrayList<Uri>();
    	for(PickPhotoActivity$PhotoItem item : selectedItems){
    		selectedPhotos.add(item.uri);
    	}
    	resultIntent.putParcelableArrayListExtra("selected_photos", selectedPhotos);
    	setResult(RESULT_OK, resultIntent);
    }
    
	private void refreshAlbums() {
		albumAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Rebuilds the strip from scratch on every call, with a new view per selected item.
	 */
	private void refreshSelectedPanel(){
		selectedPanel.removeAllViews();
		int totalWidth = 0;
		for(PickPhotoActivity$PhotoItem pi : selectedItems){
			AsyncImageView aiv = new AsyncImageView(this);
			// Each item adds 60 dp plus 5+5+3+3 dp of margins. At density 2, that is 120+32 = 152
			// px, so three items give 456.
			totalWidth += (int)(60*density);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(60*density),(int)(60*density));
			lp.topMargin = (int)(5*density);
			lp.bottomMargin = (int)(5*density);
			lp.leftMargin = (int)(3*density);
			lp.rightMargin = (int)(3*density);
			totalWidth += lp.topMargin + lp.bottomMargin + lp.leftMargin + lp.rightMargin;
			aiv.setLayoutParams(lp);
			aiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			selectedPanel.addView(aiv);
			
			// Reads 0 when the tag is unset. Items with id 0 come from the launch intent or
			// request 1111 and are loaded directly by URI; items with a media id go through
			// ThumbnailLoadTask.
			long oldPhotoId = aiv.getTag(R.id.tag_photo_orig_url)==null?0l:(Long)aiv.getTag(R.id.tag_photo_orig_url);
			if(pi.uri != null && pi.photoId == 0){
				aiv.setImageInfo(ImageInfo.create(pi.uri.toString()));
			}else if(pi.uri != null && oldPhotoId != pi.photoId){
		        aiv.setTag(R.id.tag_photo_orig_url, pi.photoId);
		        // Cancels any task still attached to this view before attaching a new one.
		        AsyncTask photoTask = (AsyncTask)aiv.getTag(R.id.tag_thumbnail_task);
		        if(photoTask != null){
		            photoTask.cancel(true);
		        }
		        ThumbnailLoadTask task = new ThumbnailLoadTask(aiv, pi.uri, pi.photoId);
		        aiv.setTag(R.id.tag_thumbnail_task, task);
		        try {
		        	// On API 11 and later the task runs through SDK11.executeOnThreadPool; older
		        	// versions use plain execute. If the executor rejects the task, that thumbnail
		        	// stays unloaded and the loop continues.
		        	if(Build.VERSION.SDK_INT >= 11){
			             SDK11.executeOnThreadPool(task);
			        }else{
			        	task.execute();
			        }
		        } catch (RejectedExecutionException x) {
		        }
			}
			aiv.setTag(pi);
			aiv.setOnClickListener(new PhotoRemoveClickListener(this, aiv));
		}
		if(selectedItems.size()<photoLimit){
		}else{
		}
		// Scrolling to the summed width keeps the newest pick in view.
		selectedScrollView.scrollTo(totalWidth, 0);
		// Shows the count against the limit, for example "(2/5)".
		selectedCount.setText("("+selectedItems.size()+"/"+photoLimit+")");
	}
	
	/**
	 * Rows arrive sorted by album name. Each row builds a folder with count 1 and that row's file
	 * URI as the cover, so the first row of an album supplies the stored cover. Later rows only
	 * increment the stored folder's count and append to its list. A null or empty cursor leaves
	 * existing data untouched.
	 */
	public void loadAlbums(Loader<Cursor> loader, Cursor data){
		  // group the photos by album name, counting the photos of each album
		  if (data != null && data.moveToFirst()) {
			  albums.clear();
		      do {
		    	 String albumName = data.getString(data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
		         String imgPath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
		         long photoId = data.getLong(data.getColumnIndex(MediaStore.Images.Media._ID));
		        
		         // A null DATA path gives a null URI for both the cover and the item.
		         Uri coverPhotoUri = imgPath==null?null:Uri.fromFile(new File(imgPath));
		         PhotoFolder folder = new PhotoFolder(albumName, 1,coverPhotoUri);
		         PickPhotoActivity$PhotoItem photoItem = new PickPhotoActivity$PhotoItem(coverPhotoUri, photoId);
		         
		         int existedIdx = albums.indexOf(folder);
		         
		         if(existedIdx == -1){
		        	 albums.add(folder);
		        	 List<PickPhotoActivity$PhotoItem> items = new ArrayList<PickPhotoActivity$PhotoItem>();
		        	 items.add(photoItem);
		        	 photosByAlbum.put(folder, items);
		         }else{
		        	 PhotoFolder existed = albums.get(existedIdx);
		        	 existed.count++;
		        	 if(photosByAlbum.containsKey(folder)){
		        		 photosByAlbum.get(folder).add(photoItem);
		        	 }else{
		        		 List<PickPhotoActivity$PhotoItem> items = new ArrayList<PickPhotoActivity$PhotoItem>();
		        		 items.add(photoItem);
		        		 photosByAlbum.put(folder, items);
		        	 }
		         }
		      } while (data.moveToNext());
		      refreshAlbums();
		      // The restored album is applied only if the index is in range. It is reset to -1
		      // afterwards so later reloads do not reapply it.
		      if(restoredAlbumIndex >= 0 && restoredAlbumIndex < albums.size()){
		    	  currentAlbum = albums.get(restoredAlbumIndex);
		    	  photoAdapter.notifyDataSetChanged();
		      }
		      restoredAlbumIndex = -1;
		  }
	}

	@Override
	public void onPreBtnClick() {
		// In photo mode this returns to the album list; otherwise it closes the picker with a
		// slide animation.
		if(mode == 2){
			albumList.setVisibility(View.VISIBLE);
		    photoGrid.setVisibility(View.GONE);
		    albumAdapter.notifyDataSetChanged();
		    mode = 1;
		    titleBar.setTitle(R.string.pickactivity_photo_select_album);
		}else{
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
		}
	}

	@Override
	public void onNextBtnClick() {
		//do nothing
	}
	
	@Override
	public void onTitleClick() {
		//do nothing
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // In multi-pick mode the returned URI is added with id 0, so the strip loads it by URI.
        // This path does not check photoLimit.
        case 1111:
            if (resultCode == RESULT_OK) {
            	if(data == null || data.getData() == null){
            		break;
            	}
            	if(photoLimit == 1){
            		returnSelectedPhoto(data.getData());
            		finish();
            	}else{
            		log("onActivityResult::::::::::::::::::::::::::"+data.getData().toString());
            		PickPhotoActivity$PhotoItem pi = new PickPhotoActivity$PhotoItem(data.getData(), 0l);
            		selectedItems.add(pi);
            		refreshSelectedPanel();
            	}
            }
            break;
        default:
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Sets the result, if any, before closing.
		case R.id.pick_photo_comfirm_panel:
			confirmSelection();
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Intent extras are read first, then saved state overrides the limit and replaces the
		// selection. This order makes a restored selection win over the launch list.
		Intent intent = getIntent();
		if(intent == null) {
		}else{
			photoLimit = intent.getIntExtra("photo_limit", 1);
			ArrayList<Uri> selectedPhotoUri = intent.getParcelableArrayListExtra("selected_photos");
			if(selectedPhotoUri != null){
				for(Uri pickedUri : selectedPhotoUri){
					PickPhotoActivity$PhotoItem existedItem = new PickPhotoActivity$PhotoItem(pickedUri, 0l);
					selectedItems.add(existedItem);
				}
			}
		}
		
		if (savedInstanceState != null){
			mode = savedInstanceState.getInt("current_mode");
			restoredAlbumIndex = savedInstanceState.getInt("selected_album", -1);
			photoLimit = savedInstanceState.getInt("photo_limit",1);
			selectedItems = savedInstanceState.getParcelableArrayList("selected_photos");
		}
		initViews();
		bindListeners();
		// The strip is hidden for single-pick, since a tap returns immediately.
		if(photoLimit == 1){
			selectedPhotoPanel.setVisibility(View.GONE);
		}
		albumAdapter = new AlbumAdapter(this);
		albumList.setAdapter(albumAdapter);
		photoAdapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		// Loader id 1; its cursor reaches loadAlbums through onLoadFinished.
		getSupportLoaderManager().initLoader(1, null, this);
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Density must be set before the refreshSelectedPanel call below, which uses it for sizes.
		density = dm.density;
		
		titleBar.setTitle(mode == 2 ? R.string.pickactivity_photo_select_photo : R.string.pickactivity_photo_select_album);
		
		refreshSelectedPanel();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// No selection is given, so all external images are queried, ordered by album name so that
		// loadAlbums sees albums grouped.
		String[] projection = { MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID};
	    CursorLoader cursorLoader = new CursorLoader(this,
	        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
	        null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
	    return cursorLoader;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> list, View arg1, int index, long arg3) {
		// An album tap opens its grid. A photo tap returns at once in single-pick mode. In
		// multi-pick mode it adds the photo only below the limit and only if no item with the same
		// URI is already selected. At the limit, taps are ignored.
		if(list.getId() == R.id.pick_photo_album_list){
			currentAlbum = albums.get(index);
			photoGrid.setVisibility(View.VISIBLE);
			albumList.setVisibility(View.GONE);
			photoAdapter.notifyDataSetChanged();
			mode = 2;
			titleBar.setTitle(R.string.pickactivity_photo_select_photo);
		}else if(list.getId() == R.id.pick_photo_photo_list){
			if(currentAlbum == null) return;
			if(photoLimit == 1){
				returnSelectedPhoto(photosByAlbum.get(currentAlbum).get(index).uri);
				finish();
			}else{
				if(selectedItems.size()<photoLimit){
					List<PickPhotoActivity$PhotoItem> list2 = photosByAlbum.get(currentAlbum);
					PickPhotoActivity$PhotoItem pi = list2.get(index);
					if(!selectedItems.contains(pi)){
						selectedItems.add(list2.get(index));
						refreshSelectedPanel();
					}
					photoAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key in photo mode returns to the album list and consumes the event; other keys
		// fall through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && mode == 2){
			albumList.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
			albumAdapter.notifyDataSetChanged();
			mode = 1;
			titleBar.setTitle(R.string.pickactivity_photo_select_album);
			return result;
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		loadAlbums(loader, (Cursor)cursor);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Syncs the visible pane with mode, which matters after recreation when mode came from
		// saved state.
		if(mode == 1){
			albumList.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
		}else{
			albumList.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null){
			outState.putInt("current_mode", mode);
			// indexOf gives -1 when no album is open, so nothing is restored.
			outState.putInt("selected_album", albums.indexOf(currentAlbum));
			outState.putInt("photo_limit", photoLimit);
			outState.putParcelableArrayList("selected_photos", selectedItems);
		}
	}
    
}
