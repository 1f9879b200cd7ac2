/*
 * Lays out a package's style thumbnails four to a row. The row count is the style count divided by
 * four and rounded up. Each row fills up to four image views from consecutive styles and hides
 * slots that fall past the end or hold null. Each thumbnail that is shown takes its URL from the
 * package store and gets a click listener that opens the editor for that style.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.StyleItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

final class PackageDetailAdapter extends BaseAdapter {
	final HairStylePackageDetailActivity activity;
	
	PackageDetailAdapter(HairStylePackageDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A style id of 0 hides the slot; any other id shows it with a thumbnail URL from the package
	 * store and a click handler bound to that id.
	 */
	private void loadThumbnail(long styleId, AsyncImageView imageView) {
		if (styleId != 0) {
			String url = PackageStore.getInstance((Context) activity).getThumbnailUrl(styleId);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageInfo(ImageInfo.create("forum_thumbnail", url));
			
			imageView.setOnClickListener(new StyleThumbClickListener(this, styleId));
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
	
	@Override
    public int getCount() {
    	int count = 0;
    	if (activity.stylePackage != null) {
    		if (activity.stylePackage.getStyles() != null) {
    			count = activity.stylePackage.getStyles().size();
    		}
    		
    		// Rounds up, e.g. 9 styles give 9 / 4 = 2, plus 1 = 3 rows; with no package the count
    		// stays 0.
    		if (count % 4 == 0) {
    			count /= 4;
    		} else {
    			count = count / 4 + 1;
    		}
    	}
    	
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows do not map to a single item, so null is returned and callers must not rely on
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
    	ThumbViewHolder holder = new ThumbViewHolder();
        // A new row inflates the four-slot layout and keeps its image views in a tag holder; a
        // recycled row reuses that holder.
        if (view == null) {
            view = View.inflate(activity, R.layout.hair_style_package_detail_item, null);
            holder.styleImage1 = (AsyncImageView) view.findViewById(R.id.hair_style1);
            holder.styleImage2 = (AsyncImageView) view.findViewById(R.id.hair_style2);
            holder.styleImage3 = (AsyncImageView) view.findViewById(R.id.hair_style3);
            holder.styleImage4 = (AsyncImageView) view.findViewById(R.id.hair_style4);
            
            view.setTag(holder);
        }
        
        holder = (ThumbViewHolder) view.getTag();
        
        // Maps the row to its first style index, e.g. row 2 starts at style 8 and covers styles 8
        // to 11.
        int startIndex = position * 4;
        List<StyleItem> styles = activity.stylePackage.getStyles();
        if (styles != null) {
	        if (startIndex >= 0 && startIndex < styles.size() && styles.get(startIndex) != null) {
	        	loadThumbnail(styles.get(startIndex).getStyleId(), holder.styleImage1);
	        } else {
	        	// 隐藏
	        	loadThumbnail(0, holder.styleImage1);
	        }
	
	        ++startIndex;
	        if (startIndex >= 0 && startIndex < styles.size() && styles.get(startIndex) != null) {
	        	loadThumbnail(styles.get(startIndex).getStyleId(), holder.styleImage2);
	        } else {
	        	// 隐藏
	        	loadThumbnail(0, holder.styleImage2);
	        }
	
	        ++startIndex;
	        if (startIndex >= 0 && startIndex < styles.size() && styles.get(startIndex) != null) {
	        	loadThumbnail(styles.get(startIndex).getStyleId(), holder.styleImage3);
	        } else {
	        	// 隐藏
	        	loadThumbnail(0, holder.styleImage3);
	        }
	
	        ++startIndex;
	        if (startIndex >= 0 && startIndex < styles.size() && styles.get(startIndex) != null) {
	        	loadThumbnail(styles.get(startIndex).getStyleId(), holder.styleImage4);
	        } else {
	        	// 隐藏
	        	loadThumbnail(0, holder.styleImage4);
	        }
        }
        return view;
    }
}
