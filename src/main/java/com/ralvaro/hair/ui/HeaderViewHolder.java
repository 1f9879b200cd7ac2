/*
 * Holds the views of the main screen's header: the user avatar, the user name and four entry
 * views. All of them stay null until the header is inflated and bound.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.RoundImageView;

class HeaderViewHolder {
    final MainActivity activity;
    HeaderViewHolder(MainActivity activity) {
        this.activity = activity;
    }
    RoundImageView userHead = null;
    TextView userName = null;
    View products = null;
    View qanda = null;
    View setting = null;
    View tools = null;

 }
