/*
 * Posts a Message carrying what, arg1, arg2 and an object to a Handler's queue, and skips a null
 * handler.
 */
package com.ralvaro.hair.util;

import android.os.Handler;
import android.os.Message;

public class MessageSender {
    public static void sendMessage(Handler handler,
                                   int what, int arg1, int arg2, Object object) {
        if (handler != null) {
            // Message.obtain takes a Message from the shared pool, and sendToTarget enqueues it on
            // the handler's thread.
            Message.obtain(handler, what, arg1, arg2, object)
                    .sendToTarget();
        }
    }
}
