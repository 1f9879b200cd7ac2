/*
 * Stores a reference to the question detail activity and nothing else.
 */
package com.ralvaro.hair.ui;

class QuestionDetailHolder {
    final QuestionDetailActivity activity;

    QuestionDetailHolder(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
