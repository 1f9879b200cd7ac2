/*
 * Ties CouponActivity's confirm button to the code box by checking the box after every edit.
 */
package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The exchange button is enabled while the code box holds text.
 */
class CodeTextWatcher implements TextWatcher {

    final CouponActivity activity;

    CodeTextWatcher(CouponActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, as is onTextChanged, because only the finished text matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the raw length is checked, not trimmed content, so a code of only spaces still
        // enables the button and clearing the box disables it.
        activity.confirmButton.setEnabled(s.length() > 0);
    }
}
