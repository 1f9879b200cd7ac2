/*
 * Marks a product as used from a product feed cell, but only once: if the used button is already
 * selected, only a toast is shown. Otherwise it sends the request with the UsedProduct type,
 * selects the button, adds the product to the used set and raises the used count. It then
 * refreshes the feed. The like state and like count are left unchanged.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.ProductBean;

class UsedProductClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final ProductBean product;

    UsedProductClickListener(final FeedAdapter adapter, final ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if(!v.isSelected()){
            adapter.activity.profileModel.likeAnswer(product.getProductId(), LikeType.UsedProduct);
            v.setSelected(true);
            adapter.activity.profileManager.addUsedProduct(product.getProductId());
            // Example: a used count of 5 becomes 6, and the refresh rebinds the cell with the new
            // count and the used button selected from profileManager.
            product.setUsedNum(product.getUsedNum() + 1);
            adapter.activity.feedAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.feed_product_toast), Toast.LENGTH_SHORT).show();
        }
    }

}
