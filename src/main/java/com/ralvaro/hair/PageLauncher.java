package com.ralvaro.hair;

import android.app.Activity;
import android.net.Uri;

import com.ralvaro.hair.ui.WebViewActivity;

import java.util.Map;

/**
 * Opens the shop's customer service page, with the launch parameters as its query.
 */
public class PageLauncher {

    public static void open(Activity activity, Map<String, String> params) {
        Uri.Builder builder = Uri.parse("https://m.shop.example/service/").buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        WebViewActivity.start(activity, builder.build().toString());
    }
}
