/*
 * Dialog that lets the user set a quantity for a product's goods and then adds it to the shopping
 * cart through two requests. Confirming sends a GetShoppingCartRequest; cartCallback rebuilds the
 * whole cart as a list of goods ids with counts, merging the new quantity in, and sends it as JSON
 * in an UpdateShoppingCartRequest, whose updateCallback closes the dialog and reports the
 * quantity. The anonymous error listener serves both requests, closing the dialog and passing on
 * the error's code and message. setProduct must be called before the plus or confirm buttons are
 * used.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CartInfo;
import com.ralvaro.hair.api.CartItemBean;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.GetShoppingCartResponse;
import com.ralvaro.hair.api.GoodBean;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.network.request.GetShoppingCartRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.network.request.UpdateShoppingCartRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a chosen quantity of one product's goods into the signed-in user's cart. The cart is read
 * first and written back whole, with the quantity added to the goods' item or as a new item.
 */
public class AddCartDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; every use is guarded.
     */
    private final AddCartListener listener;
    private final RequestManager requestManager = RequestManager.getInstance();

    private TextView nameView;
    private TextView sizeView;
    private TextView priceView;
    private TextView numView;

    /**
     * Null until setProduct is called; the plus button and cartCallback read its goods.
     */
    private ProductBean product = null;
    private int quantity = 1;

    AddCartDialog(Context context, AddCartListener listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;

        setContentView(R.layout.add_cart_dialog);
        nameView = (TextView) findViewById(R.id.add_cart_name);
        sizeView = (TextView) findViewById(R.id.add_cart_size);
        priceView = (TextView) findViewById(R.id.add_cart_price);
        numView = (TextView) findViewById(R.id.add_cart_num);
        findViewById(R.id.add_cart_minus).setOnClickListener(this);
        findViewById(R.id.add_cart_plus).setOnClickListener(this);
        findViewById(R.id.add_cart_confirm).setOnClickListener(this);
    }

    /**
     * The icon's flight from start, an offset from its own place, back to its place in the title
     * bar, shrinking on the way.
     */
    public static AnimationSet createFlyAnimation(Point start) {
        AnimationSet set = new AnimationSet(true);
        // Both translations end at 0, so start is the offset the icon starts from: start (-200,
        // 300) begins 200 px left of and 300 px below its place, over 600 ms with one shared
        // interpolator.
        set.addAnimation(new TranslateAnimation(start.x, 0, start.y, 0));
        set.addAnimation(new ScaleAnimation(1.5f, 0.5f, 1.5f, 0.5f));
        set.setDuration(600L);
        return set;
    }

    /**
     * Shows product with a quantity of 1.
     */
    public void setProduct(ProductBean product) {
        this.product = product;
        // Resetting the quantity lets one dialog be reused for another product.
        quantity = 1;

        GoodBean goods = product.getGoods();
        nameView.setText(product.getName());
        sizeView.setText(goods.getSize());
        priceView.setText(String.format(getContext().getString(R.string.price_format),
                goods.getGoodsPrice()));
        numView.setText(String.valueOf(quantity));
    }

    /**
     * The quantity stays between 1 and the goods' purchase limit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_cart_minus:
                // The quantity stops at 1: pressing minus at 1 leaves 1, and with a limit of 5
                // pressing plus at 5 leaves 5.
                if (quantity > 1) {
                    quantity--;
                }
                numView.setText(String.valueOf(quantity));
                break;
            case R.id.add_cart_plus:
                if (quantity < product.getGoods().getMax_num()) {
                    quantity++;
                }
                numView.setText(String.valueOf(quantity));
                break;
            case R.id.add_cart_confirm:
                // The quantity is read again when the cart arrives, so its value at that moment is
                // the one added.
                requestManager.send(new GetShoppingCartRequest(cartCallback, errorListener));
                break;
            default:
                break;
        }
    }

    private ResponseCallback<GetShoppingCartResponse> cartCallback = new ResponseCallback<GetShoppingCartResponse>() {

        /**
         * Writes back every item that still has its goods, invalid ones too, so adding never
         * drops anything from the cart.
         */
        @Override
        public void onResponse(GetShoppingCartResponse response, boolean success) {
            // Example: a cart holding goods 7 ×2 and goods 9 ×1, adding 3 of goods 7, is sent as
            // [7 ×5, 9 ×1]; adding 3 of goods 4 instead gives [7 ×2, 9 ×1, 4 ×3].
            List<CartItemBean> items = new ArrayList<CartItemBean>();
            if (response.getValidCartItemList() != null) {
                items.addAll(response.getValidCartItemList());
            }
            if (response.getInvalidCartItemList() != null) {
                items.addAll(response.getInvalidCartItemList());
            }

            // A boxed Long, compared with equals so that ids match by value and not by object.
            Long goodsId = product.getGoods().getGoodsId();
            List<CartInfo> cartInfos = new ArrayList<CartInfo>();
            CartInfo added = null;
            for (CartItemBean item : items) {
                if (item.getGoods() != null) {
                    CartInfo info = new CartInfo();
                    info.setGoodsId(item.getGoods().getGoodsId());
                    info.setNum(item.getNum());
                    // If the same goods show up in both lists, each matching entry gets the
                    // quantity added, and added ends up pointing to the last of them.
                    if (goodsId.equals(info.getGoodsId())) {
                        info.setNum(info.getNum() + quantity);
                        added = info;
                    }
                    cartInfos.add(info);
                }
            }
            // No matching item means the goods are new to the cart, so they are appended with just
            // the chosen quantity.
            if (added == null) {
                added = new CartInfo();
                added.setGoodsId(goodsId);
                added.setNum(quantity);
                cartInfos.add(added);
            }

            // The full list is sent, not just the changed item, so the update covers the whole
            // cart.
            requestManager.send(new UpdateShoppingCartRequest(updateCallback, errorListener)
                    .setCartJson(JSON.toJSONString(cartInfos)));
        }
    };

    private ResponseCallback<CommonResponse> updateCallback = new ResponseCallback<CommonResponse>() {

        @Override
        public void onResponse(CommonResponse response, boolean success) {
            // The listener hears how many were added, not the new total in the cart.
            dismiss();
            if (listener != null) {
                listener.onCartAdded(quantity);
            }
        }
    };

    private v errorListener = new v() {

        @Override
        public void a(ab error) {
            // Failures of either request end here, so the dialog closes whichever step failed.
            dismiss();
            if (listener != null) {
                listener.onCartError(error.getCode(), error.getMessage());
            }
        }
    };
}
