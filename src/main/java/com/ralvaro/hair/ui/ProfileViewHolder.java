package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

/**
 * Cached view references for a profile layout, so each view is looked up once per inflated layout.
 * Every field stays null until it is assigned.
 */
class ProfileViewHolder {
    final MainActivity activity;

    ProfileViewHolder(MainActivity activity) {
        this.activity = activity;
    }

    RoundImageView avatarView = null;
    TextView firstText = null;
    TextView secondText = null;
    TextView thirdText = null;
    TextView fourthText = null;
    View divider = null;
    TextView fifthText = null;
    TextView sixthText = null;
    TextView seventhText = null;
    TextView eighthText = null;
    View divider2 = null;
    AsyncImageView photo1 = null;
    AsyncImageView photo2 = null;
    AsyncImageView photo3 = null;
    AsyncImageView photo4 = null;
    Button  button1     = null;
    Button  button2     = null;
    Button  button3     = null;
}
