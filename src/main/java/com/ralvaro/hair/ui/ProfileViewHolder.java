/*
 * Holds the views of one feed row. These are the author's avatar, name, action, age and skin type;
 * the question's title, content and answer count; a product name; an answer picture panel with
 * four picture views; and the answer, praise and used buttons. Every field stays null until a row
 * is bound.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

class ProfileViewHolder {
    final MainActivity activity;

    ProfileViewHolder(MainActivity activity) {
        this.activity = activity;
    }

    RoundImageView userHead = null;
    TextView userName = null;
    TextView userAction = null;
    TextView userAge = null;
    TextView userSkinType = null;
    View userPanel = null;
    TextView title = null;
    TextView content = null;
    TextView answerCount = null;
    TextView productName = null;
    View answerPicPanel = null;
    AsyncImageView answerPic1 = null;
    AsyncImageView answerPic2 = null;
    AsyncImageView answerPic3 = null;
    AsyncImageView answerPic4 = null;
    Button  answerButton     = null;
    Button  praisedButton     = null;
    Button  usedButton     = null;
}
