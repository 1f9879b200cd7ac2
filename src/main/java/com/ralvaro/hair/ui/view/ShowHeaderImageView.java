/*
 * Shows one image in a FrameLayout whose height follows the image's aspect ratio at the measured
 * width. setPic stores the URL and pixel size from a PicResponse and passes the URL to the inner
 * AsyncImageView. onMeasure uses those stored sizes, or the current drawable's intrinsic size when
 * none are known, to compute layoutHeight. onLayout then places the image inside the padding using
 * the stored layoutWidth and layoutHeight. The child is center-cropped, so any mismatch between
 * the box and the picture is trimmed instead of letterboxed.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.image.ImageInfo;

/**
 * 图片展示，支持拉伸到View的实际宽度，完整显示，高度自适应
 */
public class ShowHeaderImageView extends FrameLayout{

    // ImageView 内容
    private AsyncImageView imageView;
    
    // 图片链接
    private String picUrl = null;
    // 图片宽度
    private int picWidth = 0;
    // 图片高度
    private int picHeight = 0;
    // layout width of this view
    private int layoutWidth = 0;
    // layout height of this view
    private int layoutHeight = 0;
    
    private float density = 0;

    public ShowHeaderImageView(Context context) {
        super(context);
        initViews();
    }

    public ShowHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShowHeaderImageView(Context context, AttributeSet attrs, int type) {
        super(context, attrs, type);
        initViews();
    }
    
    /**
     * Public and called by each constructor; calling it again would add a second image child.
     */
    public void initViews() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new AsyncImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, params);
        
        density = Resources.getSystem().getDisplayMetrics().density;
    }
        
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        
        // The child is sized from the values stored by the last onMeasure, not from right-left and
        // bottom-top. When onMeasure takes its plain branch, layoutHeight keeps its previous
        // value, which starts at 0.
        imageView.layout(paddingLeft, paddingTop, layoutWidth - paddingRight, layoutHeight - paddingBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        
        if (picUrl != null && picHeight > 0 && picWidth > 0) {
            // The ratio comes from the response's sizes, so the box is correct before the bitmap
            // arrives. Integer math: width 1080 with an 800x600 picture gives 1080*600/800 = 810.
            layoutHeight = layoutWidth * picHeight / picWidth;
            super.onMeasure(widthMeasureSpec, resolveSize(layoutHeight, heightMeasureSpec));
        } else if (imageView.getDrawable() != null
                && imageView.getDrawable().getIntrinsicWidth() != 0) {
            layoutHeight = layoutWidth * imageView.getDrawable().getIntrinsicHeight() / imageView.getDrawable().getIntrinsicWidth();
            super.onMeasure(widthMeasureSpec, resolveSize(layoutHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置显示图片
     * 
     * @param response
     *            图片信息，为null时恢复为默认大小
     */
    public void setPic(PicResponse response) {
        // A null response clears the stored sizes, so onMeasure falls back to the drawable or the
        // parent's specs; the placeholder is set in both branches.
        if (response != null) {
            picUrl = response.getOrgImg();
            picWidth = response.getWidth();
            picHeight = response.getHeight();
            
            imageView.setPlaceHolderResourceId(R.drawable.img_place_holder);
            imageView.setImageInfo(ImageInfo.create("original_pic", picUrl));
        } else {
            // 恢复为默认大小
            picUrl = null;
            picWidth = 0;
            picHeight = 0;
            
            imageView.setPlaceHolderResourceId(R.drawable.img_place_holder);
            imageView.setImageInfo(null);
        }
    }
}
