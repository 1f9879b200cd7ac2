/*
 * Receives result messages for the question detail screen on the main thread and applies them to
 * the activity's state and views. Detail results fill or extend the activity's answer lists and
 * copy share data, related questions and products. They also set the list's pull mode from the
 * returned mark. Login, like and delete results show a toast or an error, and a deleted answer is
 * removed from the lists. The activity's lastId decides whether a result is a first page or a
 * further page.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetQuestionDetailResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.ref.WeakReference;

class QuestionDetailHandler extends Handler {
    /**
     * Holds the activity only weakly, so a pending message does not keep a closed activity in
     * memory.
     */
    WeakReference<QuestionDetailActivity> activityRef = null;

    QuestionDetailHandler(QuestionDetailActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        QuestionDetailActivity activity = this.activityRef.get();
        // If the activity has already been collected, the message is dropped with no effect.
        if (activity != null) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.msg_login_success:
                    if (activity.loginManager != null) {
                        activity.loginManager.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_success), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.msg_login_failure:
                    if (activity.loginManager != null) {
                        activity.loginManager.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_error), Toast.LENGTH_SHORT).show();
                    break;
                // This stops the refresh indicator whether or not a response object came with the
                // message.
                case R.id.get_question_detail_success:
                    activity.loginManager.dismiss();
                    activity.listView.onRefreshComplete();
                    if (msg.obj != null) {
                        GetQuestionDetailResponse response = (GetQuestionDetailResponse) msg.obj;
                        // Every response overwrites pendingId, while the question and shareType
                        // change only when the response carries a question.
                        activity.pendingId = response.getTimeStamp();
                        if (response.getQuestion() != null) {
                            activity.question = response.getQuestion();
                            activity.shareType = response.getTotalNumber();
                        }
                        // A lastId of 0 means a first page, so both answer lists are cleared and
                        // refilled instead of appended to.
                        if (activity.lastId == 0L) {
                            activity.answers.clear();
                            activity.hotAnswers.clear();
                            if (response.getAnswerList() != null && response.getAnswerList().size() > 0) {
                                // on the first page the first eight answers fill the first list, the rest go to the second
                                if (response.getAnswerList().size() > 8) {
                                    // Worked example: 12 answers give indexes 0 to 7 for answers
                                    // and 8 to 11 for hotAnswers; exactly 8 answers all go to
                                    // answers and hotAnswers stays empty.
                                    activity.answers.addAll(response.getAnswerList().subList(0, 8));
                                    activity.hotAnswers.addAll(response.getAnswerList().subList(8, response.getAnswerList().size()));
                                } else {
                                    activity.answers.addAll(response.getAnswerList());
                                }
                            }
                            // Related questions and products are replaced only by non-empty lists,
                            // so an empty or missing list keeps the previous ones.
                            if (response.getRelatedQuestionList() != null && response.getRelatedQuestionList().size() > 0) {
                                activity.questions = response.getRelatedQuestionList();
                            }
                            if (response.getRelatedProductList() != null && response.getRelatedProductList().size() > 0) {
                                activity.products = response.getRelatedProductList();
                            }
                        } else if (response.getAnswerList() != null && response.getAnswerList().size() > 0) {
                            activity.hotAnswers.addAll(response.getAnswerList());
                        }
                        activity.shareImage = response.getShareUrl();
                        activity.shareTitle = response.getShareTitle();
                        activity.shareContent = response.getShareDesc();
                        // The title bar's next button gets the more icon only when a share image
                        // is present; 0 is passed otherwise.
                        if (!TextUtils.isEmpty(activity.shareImage)) {
                            activity.titleBar.setNextBtnRes(R.drawable.btn_nav_more);
                        } else {
                            activity.titleBar.setNextBtnRes(0);
                        }
                        activity.answerAdapter.notifyDataSetChanged();
                        // lastId is overwritten only after the branch above has read its old
                        // value. Moving this earlier would treat a first page as a later page.
                        activity.lastId = response.getMark();
                        // A mark of 0 means there are no more pages, so only pull-from-start
                        // refresh stays enabled. Any other mark also allows pulling from the end
                        // to load more.
                        if (response.getMark() == 0L) {
                            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }
                    break;
                // On failure the refresh indicator is stopped and the error is shown only when an
                // exception object is attached.
                case R.id.get_question_detail_failure:
                    activity.loginManager.dismiss();
                    activity.listView.onRefreshComplete();
                    if (msg.obj != null) {
                        HttpException.showError(activity, (HttpException) msg.obj);
                    }
                    break;
                case R.id.user_like_success:
                    Toast.makeText(activity, activity.getString(R.string.answer_liked), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.user_like_failed:
                    HttpException.showError(activity, (HttpException) msg.obj);
                    break;
                case R.id.delete_answer_success:
                    Toast.makeText(activity, activity.getString(R.string.answer_deleted), Toast.LENGTH_SHORT).show();
                    // selectedAnswer may sit in either list, so both are checked and the answer is
                    // removed from whichever holds it.
                    if (activity.selectedAnswer != null) {
                        if (activity.answers.contains(activity.selectedAnswer)) {
                            activity.answers.remove(activity.selectedAnswer);
                        }
                        if (activity.hotAnswers.contains(activity.selectedAnswer)) {
                            activity.hotAnswers.remove(activity.selectedAnswer);
                        }
                        activity.answerAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.delete_answer_failed:
                    HttpException.showError(activity, (HttpException) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
