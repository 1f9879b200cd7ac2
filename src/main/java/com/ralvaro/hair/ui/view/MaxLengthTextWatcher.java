/*
 * Undoes edits that would push a text field past a length limit, optionally showing a toast.
 * beforeTextChanged spots the over-limit edit and records the span of the characters being
 * inserted. afterTextChanged then deletes that span once the edit has landed. pendingDelete and
 * pendingDeleteEnd carry that span between the two callbacks.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

public class MaxLengthTextWatcher implements TextWatcher {

    private int pendingDelete = 0;
    private int pendingDeleteEnd = 0;
    private Integer maxLength = null;
    private Context context = null;
    private String toastMessage = null;

    public MaxLengthTextWatcher(int maxLength, Context context, String toastMessage) {
        // A limit of zero or less leaves maxLength null, which turns the check off.
        if (maxLength > 0) {
            this.maxLength = maxLength;
        }
        this.context = context;
        this.toastMessage = toastMessage;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingDelete != 0) {
            int numToDelete = pendingDelete;
            // Cleared before deleting, because the delete fires this watcher again and must not
            // remove the span a second time.
            pendingDelete = 0;
            s.delete(pendingDeleteEnd - numToDelete, pendingDeleteEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Tests the resulting length against the limit. With maxLength 10, typing 3 characters into
        // 8 existing characters gives 11, which is over the limit.
        if (maxLength != null && s.length() - count + after > maxLength) {
            if (context != null && !TextUtils.isEmpty(toastMessage)) {
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
            }
            pendingDelete = after;
            pendingDeleteEnd = start + after;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
