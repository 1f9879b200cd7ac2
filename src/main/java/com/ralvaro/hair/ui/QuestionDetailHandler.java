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

/**
 * Delivers request results to the question detail screen on the handler's thread. The activity is
 * held weakly, so a queued message does not keep a finished activity alive. Messages that arrive
 * after it is gone are dropped.
 */
class QuestionDetailHandler extends Handler {
    WeakReference<QuestionDetailActivity> activityRef = null;

    QuestionDetailHandler(QuestionDetailActivity paramQuestionDetailActivity) {
        WeakReference<QuestionDetailActivity> localWeakReference = new WeakReference<>(paramQuestionDetailActivity);
        this.activityRef = localWeakReference;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        QuestionDetailActivity localQuestionDetailActivity = this.activityRef.get();
        if (localQuestionDetailActivity != null) {
            super.handleMessage(paramMessage);
            switch (paramMessage.what) {
                case R.id.msg_login_success:
                    if (localQuestionDetailActivity.loginManager != null) {
                        localQuestionDetailActivity.loginManager.dismiss();
                    }
                    Toast.makeText(localQuestionDetailActivity, localQuestionDetailActivity.getString(R.string.settingactivity_login_did_success), 0).show();
                    break;
                case R.id.msg_login_failure:
                    if (localQuestionDetailActivity.loginManager != null) {
                        localQuestionDetailActivity.loginManager.dismiss();
                    }
                    Toast.makeText(localQuestionDetailActivity, localQuestionDetailActivity.getString(R.string.settingactivity_login_did_error), 0).show();
                    break;
                case R.id.get_question_detail_success:
                    localQuestionDetailActivity.loginManager.dismiss();
                    localQuestionDetailActivity.listView.onRefreshComplete();
                    if (paramMessage.obj != null) {
                        GetQuestionDetailResponse localResponse = (GetQuestionDetailResponse) paramMessage.obj;
                        // Stores the response timestamp as pendingId on every successful load,
                        // including later pages.
                        localQuestionDetailActivity.pendingId = localResponse.getTimeStamp();
                        if (localResponse.getQuestion() != null) {
                            localQuestionDetailActivity.question = localResponse.getQuestion();
                            localQuestionDetailActivity.shareType = localResponse.getTotalNumber();
                        }
                        // A lastId of 0 marks the first page, so both answer lists are rebuilt
                        // from scratch. Later pages only append to hotAnswers.
                        if (localQuestionDetailActivity.lastId == 0L) {
                            localQuestionDetailActivity.answers.clear();
                            localQuestionDetailActivity.hotAnswers.clear();
                            if (localResponse.getAnswerList() != null && localResponse.getAnswerList().size() > 0) {
                                // on the first page the first eight answers fill the first list, the rest go to the second
                                if (localResponse.getAnswerList().size() > 8) {
                                    // With 11 answers, indices 0–7 go to answers and 8–10 go to
                                    // hotAnswers. With 8 or fewer, all of them go to answers.
                                    localQuestionDetailActivity.answers.addAll(localResponse.getAnswerList().subList(0, 8));
                                    localQuestionDetailActivity.hotAnswers.addAll(localResponse.getAnswerList().subList(8, localResponse.getAnswerList().size()));
                                } else {
                                    localQuestionDetailActivity.answers.addAll(localResponse.getAnswerList());
                                }
                            }
                            // Related questions and products are replaced only when the response
                            // has a non-empty list. A missing or empty list keeps the previous
                            // one.
                            if (localResponse.getRelatedQuestionList() != null && localResponse.getRelatedQuestionList().size() > 0) {
                                localQuestionDetailActivity.questions = localResponse.getRelatedQuestionList();
                            }
                            if (localResponse.getRelatedProductList() != null && localResponse.getRelatedProductList().size() > 0) {
                                localQuestionDetailActivity.products = localResponse.getRelatedProductList();
                            }
                        } else if (localResponse.getAnswerList() != null && localResponse.getAnswerList().size() > 0) {
                            localQuestionDetailActivity.hotAnswers.addAll(localResponse.getAnswerList());
                        }
                        // The share fields are taken from every response, so a later page
                        // overwrites them too.
                        localQuestionDetailActivity.shareImage = localResponse.getShareUrl();
                        localQuestionDetailActivity.shareTitle = localResponse.getShareTitle();
                        localQuestionDetailActivity.shareContent = localResponse.getShareDesc();
                        // The title bar's right button appears only when a share image URL is
                        // present. Otherwise it is set to resource 0.
                        if (!TextUtils.isEmpty(localQuestionDetailActivity.shareImage)) {
                            localQuestionDetailActivity.titleBar.setNextBtnRes(R.drawable.btn_nav_more);
                        } else {
                            localQuestionDetailActivity.titleBar.setNextBtnRes(0);
                        }
                        localQuestionDetailActivity.answerAdapter.notifyDataSetChanged();
                        // The mark becomes the cursor for the next request. A mark of 0 means
                        // there are no more pages, so only pulling from the top stays enabled.
                        // Otherwise pulling from the bottom also loads more.
                        localQuestionDetailActivity.lastId = localResponse.getMark();
                        if (localResponse.getMark() == 0L) {
                            localQuestionDetailActivity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            localQuestionDetailActivity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }
                    break;
                case R.id.get_question_detail_failure:
                    localQuestionDetailActivity.loginManager.dismiss();
                    localQuestionDetailActivity.listView.onRefreshComplete();
                    // If obj is null, no error is shown. The progress and refresh indicators still
                    // end.
                    if (paramMessage.obj != null) {
                        HttpException.showError(localQuestionDetailActivity, (HttpException) paramMessage.obj);
                    }
                    break;
                case R.id.user_like_success:
                    Toast.makeText(localQuestionDetailActivity, localQuestionDetailActivity.getString(R.string.answer_liked), 0).show();
                    break;
                case R.id.user_like_failed:
                    // obj must be an HttpException here, because it is passed on without a null
                    // check.
                    HttpException.showError(localQuestionDetailActivity, (HttpException) paramMessage.obj);
                    break;
                case R.id.delete_answer_success:
                    Toast.makeText(localQuestionDetailActivity, localQuestionDetailActivity.getString(R.string.answer_deleted), 0).show();
                    // selectedAnswer must still point at the deleted answer when this message
                    // arrives. It is removed from whichever of the two lists holds it.
                    if (localQuestionDetailActivity.selectedAnswer != null) {
                        if (localQuestionDetailActivity.answers.contains(localQuestionDetailActivity.selectedAnswer)) {
                            localQuestionDetailActivity.answers.remove(localQuestionDetailActivity.selectedAnswer);
                        }
                        if (localQuestionDetailActivity.hotAnswers.contains(localQuestionDetailActivity.selectedAnswer)) {
                            localQuestionDetailActivity.hotAnswers.remove(localQuestionDetailActivity.selectedAnswer);
                        }
                        localQuestionDetailActivity.answerAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.delete_answer_failed:
                    HttpException.showError(localQuestionDetailActivity, (HttpException) paramMessage.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
