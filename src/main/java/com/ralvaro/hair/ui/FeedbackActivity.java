/*
 * Shows a text box for feedback; on publish it queues the text as a background request and closes
 * at once. Back and cancel close the screen without sending anything.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.ralvaro.hair.R;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

public class FeedbackActivity extends BaseActivity implements NavigationListener {

    private EditText feedbackContent;
    private TitleBar titleBar;

    private void initViews() {
        // The platform requires this call before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);

        feedbackContent = (EditText) findViewById(R.id.feedback_content);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.feedback_title);
        titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
        titleBar.setNextBtnText(R.string.feedback_publish);
        titleBar.setOnNavigationListener(this);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
        // Slides the screen in from the bottom; onBackPressed uses the top animations on the way
        // out.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {
        // The task is queued before finish, so the screen closes without waiting for the request
        // to complete or report back.
        submitFeedback();
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }

    private void submitFeedback() {
        String content = feedbackContent.getText().toString();
        // The text is sent exactly as entered, including empty or whitespace-only text; RequestJob
        // wraps the task for TaskExecutor.
        TaskExecutor.getInstance().execute(new RequestJob(new FeedbackSubmitTask(this, content)));
    }

}
