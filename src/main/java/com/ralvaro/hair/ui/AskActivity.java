/*
 * Lets the user write a question title and body and submit it, keeping unsent text as a draft
 * between visits. A draft passed in through start() fills the title and discards the stored draft;
 * otherwise the stored draft refills both fields. onCreate must set up draftStore, the handler and
 * the publisher before initViews reads the draft. Publishing a non-blank title marks the screen as
 * published and sends the text, so onDestroy saves the fields as a draft only when nothing was
 * submitted.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionDraftBean;
import com.ralvaro.hair.model.config.DraftStore;
import com.ralvaro.hair.model.publish.PublishRequester;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.MaxLengthTextWatcher;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.UiUtil;

public class AskActivity extends BaseActivity implements NavigationListener {

    EditText questionTitle = null;
    EditText questionContent = null;

    private TitleBar titleBar = null;
    private AskHandler askPresenter = null;
    private DraftStore draftStore = null;
    LoadingDialog progressController = null;

    private PublishRequester publisher = null;

    /**
     * The draft extra is added only when it is non-empty, so an empty or null draft arrives the
     * same as no extra and the stored draft is used instead.
     */
    public static void start(Activity activity, String draft, int requestCode) {
        Intent intent = new Intent(activity, AskActivity.class);
        if (!TextUtils.isEmpty(draft)) {
            intent.putExtra("extra_draft", draft);
        }

        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Set once a non-blank title is submitted; onDestroy checks it to skip saving a draft.
     */
    private boolean published = false;
    private void initViews() {
        setContentView(R.layout.question_publish);

        // Each view is looked up and wired only while its field is still null, so its listener and
        // watcher are attached once per field.
        if(titleBar == null) {
            titleBar = (TitleBar) findViewById(R.id.title_bar);
            titleBar.setOnNavigationListener(this);
            titleBar.setNextBtnText(R.string.askactivity_publish);
            titleBar.setTitle(R.string.askactivity_title);
            titleBar.setPreBtnRes(R.drawable.btn_nav_cancel);
        }
        if(questionTitle == null) {
            questionTitle = (EditText) findViewById(R.id.question_title);
            // Titles are held to 30 characters and contents below to 500; the same number fills
            // the text_too_long message.
            questionTitle.addTextChangedListener(new MaxLengthTextWatcher(30, this, String.format(getString(R.string.text_too_long), 30)));
        }
        if(questionContent == null) {
            questionContent = (EditText) findViewById(R.id.question_content);
            questionContent.addTextChangedListener(new MaxLengthTextWatcher(500, this, String.format(getString(R.string.text_too_long), 500)));
        }

        // 这里添加提出问题时候附加的留言信息
        String questionDefaultTitle = "";
        if (getIntent() != null) {
            questionDefaultTitle = getIntent().getStringExtra("extra_draft");
        }
        // An incoming draft fills only the title and clears the stored draft; without one, the
        // stored draft restores both title and content, with the cursor placed after the restored
        // title.
        if (TextUtils.isEmpty(questionDefaultTitle)) {
            QuestionDraftBean question = draftStore.getQuestionDraft();
            if(question != null) {
                questionTitle.setText(TextUtils.isEmpty(question.getTitle()) ? "" : question.getTitle() );
                questionTitle.setSelection(questionTitle.getText().toString().length());
                questionContent.setText(TextUtils.isEmpty(question.getContent()) ? "" : question.getContent());
            }
        } else {
            questionTitle.setText(questionDefaultTitle);
            questionTitle.setSelection(questionDefaultTitle.length());
            draftStore.clearQuestionDraft();
        }
    }

    private void submitQuestion() {
        // The result goes to askPresenter; the loading dialog is shown after the request has been
        // handed to the publisher.
        publisher.requestAsk(questionTitle.getText().toString(), questionContent.getText().toString(), askPresenter);
        progressController.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressController = LoadingDialog.getInstance();
        askPresenter = new AskHandler(AskActivity.this);
        publisher = new PublishRequester(AskActivity.this);

        // Assigned before initViews, which reads and may clear the stored question draft through
        // it.
        draftStore = DraftStore.getInstance();

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A submitted question is not kept as a draft; otherwise the current title and content are
        // saved as the draft.
        if(!published) {
            saveDraft();
        }
        super.onDestroy();
    }

    public void clearDraft() {
        draftStore.clearQuestionDraft();
    }


    public void saveDraft() {

        draftStore.saveQuestionDraft(questionTitle.getText().toString(), questionContent.getText().toString());
    }

    @Override
    public void onPreBtnClick() {
        onBackPressed();
    }

    @Override
    public void onNextBtnClick() {
        // Trimming rejects whitespace-only titles, e.g. "   " gives length 0 and only a toast; the
        // content may be empty.
        if (questionTitle.getText().toString().trim().length() == 0) {
            UiUtil.showToast(this, R.string.title_not_null);
        } else {
            // Set before sending, so a screen closed while the request is still running does not
            // save the submitted text as a draft.
            published = true;
            submitQuestion();
        }
    }

    @Override
    public void onTitleClick() {}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }
}
