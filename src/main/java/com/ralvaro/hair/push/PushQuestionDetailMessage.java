package com.ralvaro.hair.push;

/**
 * Payload for question pushes: the question to open and, when not 0, the answer to show in it.
 */
public class PushQuestionDetailMessage extends BroadcastMessage {

    private long questionId = 0;

    private long answerId = 0;

    public long getAnswerId() {
        return answerId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
