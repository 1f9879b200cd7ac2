/*
 * Records a like for a product from a product feed cell, but only once: if the like button is
 * already selected, only a toast is shown. Otherwise the request goes through profileModel, and
 * the product is added to both the liked and used sets. The like count rises by one, and the used
 * count rises by one unless the used button was already selected. Both buttons are then selected
 * and the feed is refreshed.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.api.ProductBean;

class LikeProductClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final ProductBean product;
    final View usedButton;

    LikeProductClickListener(final FeedAdapter adapter, final ProductBean product, final View usedButton) {
        this.adapter = adapter;
        this.product = product;
        this.usedButton = usedButton;
    }

    @Override
    public void onClick(View v) {
        if(!v.isSelected()) {
            adapter.activity.profileModel.likeAnswer(product.getProductId(), LikeType.LikeProduct);
            v.setSelected(true);
            adapter.activity.profileManager.addLikedProduct(product.getProductId());
            adapter.activity.profileManager.addUsedProduct(product.getProductId());
            // Example: with used 5, likes 2 and the used button unselected, the counts become 6
            // and 3; if it was already selected, only likes rise to 3.
            if (!usedButton.isSelected()) {
                product.setUsedNum(product.getUsedNum() + 1);
            }
            product.setLikeNum(product.getLikeNum() + 1);
            usedButton.setSelected(true);
            // The refresh rebinds the cells from profileManager, which already holds the product
            // as liked, so the selected state survives the rebind.
            adapter.activity.feedAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.feed_product_toast), Toast.LENGTH_SHORT).show();
        }
    }

}
