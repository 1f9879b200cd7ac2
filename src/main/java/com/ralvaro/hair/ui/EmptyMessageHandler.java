/*
 * A Handler whose switch has no cases, so every message goes only to the base handler.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

final class EmptyMessageHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        }
    }
}
