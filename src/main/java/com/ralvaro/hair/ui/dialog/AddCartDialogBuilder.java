/*
 * Collects a context and an optional AddCartListener, then build passes both to a new
 * AddCartDialog; without setListener the dialog gets a null listener.
 */
package com.ralvaro.hair.ui.dialog;

import android.content.Context;

public class AddCartDialogBuilder {

    private final Context context;
    private AddCartListener listener = null;

    public AddCartDialogBuilder(Context context) {
        this.context = context;
    }

    public AddCartDialogBuilder setListener(AddCartListener listener) {
        this.listener = listener;
        return this;
    }

    public AddCartDialog build() {
        return new AddCartDialog(context, listener);
    }
}
