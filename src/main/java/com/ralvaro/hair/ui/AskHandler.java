/*
 * Receives the outcome of publishing a question and updates AskActivity on the UI thread. On
 * success it clears the draft, returns a QuestionBean built from the typed title and content as
 * the activity result, and closes the screen. On failure it keeps the text as a draft and shows
 * the error. The activity is held weakly, so pending messages do not keep a closed screen alive.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.update.UserPreferences;

import java.lang.ref.WeakReference;

class AskHandler extends Handler {

    private WeakReference<AskActivity> activityRef = null;

    public AskHandler(AskActivity activity) {
        activityRef = new WeakReference<AskActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity is read from a weak reference; if it has been collected the message is ignored.
        AskActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case R.id.msg_publish_success: {
                // 发布问题成功

                // 隐藏进度条
                activity.progressController.dismiss();

                // When the message carries no response object, only the progress bar is hidden and
                // the screen stays open.
                if (msg.obj != null) {
                    AskResponse response = (AskResponse) msg.obj;

                    activity.clearDraft();

                    Toast.makeText(activity, activity.getString(R.string.askactivity_publish_success),
                            Toast.LENGTH_SHORT).show();

                    // 返回当前问题
                    Intent intent = new Intent();
                    // Only the question id comes from the response. The title and content are read
                    // back from the input fields, and the author is the stored user's basic info.
                    QuestionBean question = new QuestionBean();
                    question.setQuestionId(response.getQuestionId());
                    question.setTitle(activity.questionTitle.getText()
                            .toString());
                    question.setContent(activity.questionContent.getText()
                            .toString());
                    question.setUser(UserPreferences.getInstance().getBasicInfo());
                    intent.putExtra("extra_question", question);
                    activity.setResult(Activity.RESULT_OK, intent);

                    // overridePendingTransition has to follow finish directly so that the top
                    // slide replaces the default exit animation.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.top_in, R.anim.top_out);
                }
            }
            break;
            case R.id.msg_publish_failure: {
                // 隐藏进度条
                activity.progressController.dismiss();

                // 保存为草稿
                activity.saveDraft();

                // 提示出错
                HttpException.showError(activity, (HttpException) msg.obj);
            }
            break;
            default:
                break;
        }

        super.handleMessage(msg);
    }
}
