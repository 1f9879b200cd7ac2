/*
 * Binds AlbumActivity's albumInfos to rows inflated from album_product_item, reusing recycled rows
 * through a tag holder. Each row shows the product's name, its formatted price and its first small
 * thumbnail, loaded by the activity's imageLoader.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

/**
 * The album's products. A tap on a row opens the product, a tap on its cart icon opens the
 * add-to-cart dialog.
 */
class AlbumProductAdapter extends BaseAdapter {

    final AlbumActivity activity;

    AlbumProductAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albumInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.albumInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the list position, not the product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumProductHolder holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the ListView adds the row itself.
            convertView = activity.inflater.inflate(R.layout.album_product_item, parent, false);
            holder = new AlbumProductHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.album_product_thumb);
            holder.name = (TextView) convertView.findViewById(R.id.album_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.album_product_price);
            holder.addCart = convertView.findViewById(R.id.album_product_add);
            convertView.setTag(holder);
        } else {
            holder = (AlbumProductHolder) convertView.getTag();
        }

        final ProductBean product = activity.albumInfos.get(position).getProduct();
        holder.name.setText(product.getName());
        holder.price.setText(String.format(activity.getString(R.string.price_format),
                product.getPrice()));
        if (product.getPics() != null && product.getPics().size() > 0) {
            activity.imageLoader.load(product.getPics().get(0).getSmallThumb()).fit().centerCrop()
                    .into(holder.thumb);
        } else {
            // With no pictures the placeholder is set directly, which also replaces a thumbnail
            // left behind by a recycled row.
            holder.thumb.setImageResource(R.drawable.img_place_holder);
        }

        // Both listeners are set on every bind, not only on inflation, because a recycled row must
        // act on the product now at this position. The final product is captured for that.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProductDetailActivity.launch(activity, product.getProductId());
            }
        });
        holder.addCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.showAddCartAnimation(product, v);
            }
        });
        return convertView;
    }

    /**
     * Caches the four child views so that a recycled row skips findViewById.
     */
    static class AlbumProductHolder {
        public ImageView thumb;
        public TextView name;
        public TextView price;
        public View addCart;
    }
}
