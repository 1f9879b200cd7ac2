/*
 * Handles the two outcomes of publishing an answer on the main thread. Each outcome arrives as a
 * Message whose what is a resource id and whose obj carries the result. The activity is held only
 * weakly, so a message that arrives after the activity is gone is dropped. Both outcomes first
 * dismiss the publish controller. Success returns the new answer id and the question id to the
 * caller and closes the screen; failure saves a draft and shows the HTTP error.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerResponse;
import com.ralvaro.hair.http.HttpException;

import java.lang.ref.WeakReference;

class AnswerActivityHandler extends Handler {

    /**
     * Weak so that messages still queued do not keep a finished activity reachable.
     */
    private WeakReference<AnswerActivity> activityRef;

    public AnswerActivityHandler(AnswerActivity activity) {
        activityRef = new WeakReference<AnswerActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        final AnswerActivity activity = activityRef.get();
        if (null == activity) {
            return;
        }

        switch (msg.what) {
            case R.id.msg_publish_success: {
                activity.publishController.dismiss();
                // A success message with no response object only dismisses the controller, and the
                // screen stays open.
                if (null != msg.obj) {
                    AnswerResponse answerResponse = (AnswerResponse) msg.obj;
                    activity.isAppForeground();
                    Intent answerInent = new Intent();
                    answerInent.putExtra("extra_answer_id", answerResponse.getAnswerId());
                    answerInent.putExtra("extra_question_id", activity.questionId);
                    // setResult has to come before finish so the calling screen receives RESULT_OK
                    // together with both ids.
                    activity.setResult(Activity.RESULT_OK, answerInent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.top_in, R.anim.top_out);
                    Toast.makeText(activity, activity.getString(R.string.askactivity_publish_success),
                            Toast.LENGTH_SHORT).show();
                }
        	}
                break;
            case R.id.msg_publish_failure: {
                activity.publishController.dismiss();
                // The draft is saved before the error is shown, and msg.obj is cast to
                // HttpException, so a failure message must carry one or null.
                activity.saveDraft();
                HttpException.showError(activity, (HttpException) msg.obj);
        	}
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
