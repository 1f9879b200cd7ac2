/*
 * Sets up a WebView subclass in each constructor: scrollbars are hidden, JavaScript is enabled,
 * caching is turned off, and " fenpuwebview" is appended to the default user agent, so the pages
 * it loads see that marker. getRouteCode is a static helper that needs no instance and maps a
 * route path string to one of the ROUTE_ constants.
 */
package com.ralvaro.hair.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FenpuWebView extends WebView {

    public static final int ROUTE_NONE = 0;
    public static final int ROUTE_PRODUCT = 1001;
    public static final int ROUTE_TOPIC = 1002;
    public static final int ROUTE_CART = 1003;
    public static final int ROUTE_OPENAPP = 1004;
    public static final int ROUTE_BIGSALE = 1005;

    /**
     * Only exact, case-sensitive matches count. "/product" gives 1001, while "/product/", null or
     * any unknown path falls through to ROUTE_NONE (0).
     */
    public static int getRouteCode(String route) {
        if (TextUtils.equals(route, "/product"))
            return ROUTE_PRODUCT;
        if (TextUtils.equals(route, "/cart"))
            return ROUTE_CART;
        if (TextUtils.equals(route, "/topic"))
            return ROUTE_TOPIC;
        if (TextUtils.equals(route, "/getAppSessionKey"))
            return ROUTE_OPENAPP;
        if (TextUtils.equals(route, "/bigsale"))
            return ROUTE_BIGSALE;
        else
            return ROUTE_NONE;
    }

    public FenpuWebView(Context context) {
        super(context);
        initWebView();
    }

    public FenpuWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    public FenpuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        setVerticalScrollBarEnabled(false);
        // The current default is read first and then extended, so running initWebView a second
        // time would append the suffix twice.
        String ua = getSettings().getUserAgentString();
        getSettings().setUserAgentString(ua + " fenpuwebview");
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
