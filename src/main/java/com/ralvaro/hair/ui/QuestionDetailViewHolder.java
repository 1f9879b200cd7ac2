/*
 * Holds the views of one question detail list cell so they can be found again when the cell is
 * reused. Nothing here sets the view fields; only the activity is passed in at construction. Views
 * cover the answer, the user, reviewer and reply rows, footer parts, dividers and up to eight
 * image slots.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

class QuestionDetailViewHolder {
    final QuestionDetailActivity activity;
    View answerDivider;
    ImageView avatarImage;
    Button likeButton;
    TextView nameText;
    TextView contentText;
    TextView dateText;
    RoundImageView userAvatar;
    TextView replyCountText;
    RoundImageView reviewerAvatar;
    TextView reviewerName;
    TextView reviewerText;
    TextView reviewerDate;
    Button replyButton;
    TextView tipText;
    TextView timeText;
    TextView titleText;
    TextView shareText;
    View footerView;
    View footerDivider;
    /**
     * picture1 to picture8 give a fixed maximum of eight image views per cell.
     */
    AsyncImageView picture1;
    AsyncImageView picture2;
    AsyncImageView picture3;
    AsyncImageView picture4;
    AsyncImageView picture5;
    AsyncImageView picture6;
    AsyncImageView picture7;
    AsyncImageView picture8;
    TextView scoreText;
    View firstDivider;
    View secondDivider;
    View thirdDivider;

    QuestionDetailViewHolder(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
