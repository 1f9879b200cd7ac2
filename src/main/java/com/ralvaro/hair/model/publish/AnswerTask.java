/*
 * Posts an answer to a question on a background thread and reports the outcome to a Handler.
 * PublishRequester builds the task and hands it to TaskExecutor. run joins the image ids into one
 * string, sends the request through HttpClient with the owner's context, and sends
 * msg_publish_success with the response, or msg_publish_failure with null or the caught exception.
 */
package com.ralvaro.hair.model.publish;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerRequest;
import com.ralvaro.hair.api.AnswerResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.IdListUtils;
import com.ralvaro.hair.util.MessageSender;

import java.util.List;

/**
 * 发布答案
 *
 */
class AnswerTask implements Runnable {

    final PublishRequester owner;

    final Handler handler;

    final List imageIds;

    final long questionId;

    final String content;

    AnswerTask(PublishRequester owner, List imageIds, long questionId, String content, Handler handler) {
        this.owner = owner;
        this.imageIds = imageIds;
        this.questionId = questionId;
        this.content = content;
        this.handler = handler;
    }

    @Override
    public void run() {

        String ids = IdListUtils.join(imageIds);
        AnswerRequest req = new AnswerRequest.Builder(questionId, content, ids).create();

        try {
            AnswerResponse res = HttpClient.getInstance(owner.context).execute(req, AnswerResponse.class);

            // A null response counts as a failure, and that failure message carries null rather
            // than an exception.
            if (res != null) {
                MessageSender.sendMessage(handler, R.id.msg_publish_success, 0, 0, res);
            } else {
                MessageSender.sendMessage(handler, R.id.msg_publish_failure, 0, 0, null);
            }
        } catch (Exception e) {
            MessageSender.sendMessage(handler, R.id.msg_publish_failure, 0, 0, e);
        }
    }
}
