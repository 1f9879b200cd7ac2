/*
 * Entry point for publishing. Each request method wraps its arguments in an AnswerTask or AskTask
 * and runs it on TaskExecutor. The tasks read the stored context to reach HttpClient.
 */
package com.ralvaro.hair.model.publish;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.task.TaskExecutor;

import java.util.List;

/**
 * 发布器
 * 
 *
 */
public class PublishRequester {

    Context context = null;

    public PublishRequester(Context context) {
        this.context = context;
    }

    public void requestAnswer(long questionId, String content, List<Long> imageIds, Handler handler) {
        // With a null handler the request is dropped without a callback.
        if (handler != null) {
            TaskExecutor.getInstance().execute(new AnswerTask(this, imageIds, questionId, content, handler));
        }
    }

    public void requestAsk(String title, String content, Handler handler) {
        if (handler != null) {
            TaskExecutor.getInstance().execute(new AskTask(this, title, content, handler));
        }
    }
}
