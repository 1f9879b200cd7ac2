/*
 * Posts a new question, a title and a body, on a background thread in the same way as AnswerTask.
 * The request goes through HttpClient with the owner's context. The Handler receives
 * msg_publish_success with the response, or msg_publish_failure with null or the exception.
 */
package com.ralvaro.hair.model.publish;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AskRequest;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

/**
 * 发布问题
 */
class AskTask implements Runnable {

    final PublishRequester owner;

    final Handler handler;

    final String title;

    final String content;

    AskTask(PublishRequester owner, String title, String content, Handler handler) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.handler = handler;
    }

    @Override
    public void run() {

        AskRequest req = new AskRequest.Builder(title, content).create();

        try {
            AskResponse res = HttpClient.getInstance(owner.context).execute(req, AskResponse.class);

            if (res != null) {
                MessageSender.sendMessage(handler, R.id.msg_publish_success, 0, 0, res);
            } else {
                MessageSender.sendMessage(handler, R.id.msg_publish_failure, 0, 0, null);
            }
        } catch (Exception e) {
            // Any exception, not only a network error, becomes a failure message instead of
            // escaping the worker thread.
            MessageSender.sendMessage(handler, R.id.msg_publish_failure, 0, 0, e);
        }
    }
}
