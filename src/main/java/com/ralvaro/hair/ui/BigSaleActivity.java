/*
 * Reuses WebViewActivity to show a flash-sale page. The static start methods pass the URL and an
 * optional parameter as extras. onCreate labels the title bar's right button and asks
 * FlashSaleManager to load share info, and that button opens FeatureTopicDetailActivity with a
 * fixed topic id.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvaro.hair.R;
import com.ralvaro.hair.manager.FlashSaleManager;

public class BigSaleActivity extends WebViewActivity {
    public static void start(Context context, String url) {
        start(context, url, null);
    }

    /**
     * The param may be null, which is what the two-argument overload passes. The slide-in
     * transition applies only when the context is an Activity, because overridePendingTransition
     * is an Activity method.
     */
    public static void start(Context context, String url, String param) {
        Intent intent = new Intent(context, BigSaleActivity.class);
        intent.putExtra("load_url", url);
        intent.putExtra("load_url_param", param);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override
    public void onNextBtnClick() {
        // Opens the feature topic with the fixed id 11286.
        FeatureTopicDetailActivity.start(this, 11286L);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.snap_up_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and uses the titleBar field inherited from WebViewActivity.
        titleBar.setNextBtnText("秒杀攻略");
        FlashSaleManager.Instance.loadShareInfo();
    }
}
