/*
 * Title bar that inflates the title_bar layout into itself and exposes its parts. These are a left
 * (previous) button, a right (next) button shown as either a picture or text, a context button and
 * a title. Clicks on the left wrapper, the right wrapper, the right text, the title and the
 * context button go to small listener classes, each built with this bar. navigationListener and
 * contextBtnListener are package-visible, so those classes can reach them, and either can be set
 * at any time.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;

public class TitleBar extends FrameLayout {

    private View leftButtonWrapper;
    private View rightButtonWrapper;
    private TextView leftButton;
    private TextView rightButton;
    private TextView rightButtonText;
    private TextView contextButtonText;
    private View topBarBackground;
    private TextView titleView;

    NavigationListener navigationListener;
    ContextButtonListener contextBtnListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then added with match-parent width and wrap-content
        // height, so the layout root's own size params don't apply.
        RelativeLayout v = (RelativeLayout) View.inflate(getContext(), R.layout.title_bar, null);

        leftButtonWrapper = v.findViewById(R.id.left_btn_wrapper);
        rightButtonWrapper = v.findViewById(R.id.right_btn_wrapper);

        leftButton = (TextView) v.findViewById(R.id.left_btn);
        rightButton = (TextView) v.findViewById(R.id.right_btn);
        rightButtonText = (TextView) v.findViewById(R.id.right_btn_text);

        titleView = (TextView) v.findViewById(R.id.title);

        contextButtonText = (TextView) v.findViewById(R.id.context_btn_text);

        topBarBackground = v.findViewById(R.id.topbar_bg);

        addView(v, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        leftButtonWrapper.setOnClickListener(new LeftButtonClickListener(this));
        rightButtonWrapper.setOnClickListener(new RightButtonClickListener(this));
        // Setting a listener makes the text view clickable, so its taps go to it rather than to
        // the wrapper; it needs a listener of its own.
        rightButtonText.setOnClickListener(new RightButtonClickListener(this));
        titleView.setOnClickListener(new TitleClickListener(this));
        contextButtonText.setOnClickListener(new ContextButtonClickListener(this));
    }

    public void hideNextButtons() {
        // Hides both forms of the right button; setNextBtnRes with a non-zero id or setNextBtnText
        // shows one again.
        rightButtonText.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
    }

    public TextView getCtxBtn() {
        return contextButtonText;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setCtxBtnRes(int resId) {
        // A non-zero id swaps any text for the picture and shows the button; 0 hides it.
        if (resId != 0) {
            contextButtonText.setBackgroundResource(resId);
            contextButtonText.setText("");
            contextButtonText.setVisibility(View.VISIBLE);
        } else {
            contextButtonText.setVisibility(View.GONE);
        }
    }

    public void setCtxBtnEnabled(boolean enabled) {
        contextButtonText.setEnabled(enabled);
    }

    public void setInnerBackground(Drawable drawable) {
        topBarBackground.setBackgroundDrawable(drawable);
    }

    public void setNextBtnEnabled(boolean enabled) {
        rightButtonText.setEnabled(enabled);
        rightButton.setEnabled(enabled);
    }

    public void setNextBtnRes(int resId) {
        // The right button shows a picture or text, not both: a non-zero id shows the picture and
        // hides the text.
        if (resId != 0) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(resId);
            rightButtonText.setVisibility(View.GONE);
        } else {
            // With 0 the picture is cleared and the text hidden, while the picture button's
            // visibility stays as it was.
            rightButton.setBackgroundDrawable(null);
            rightButtonText.setVisibility(View.GONE);
        }
    }

    public void setNextBtnText(int stringResId) {
        // Switches the right button to its text form by hiding the picture button.
        rightButtonText.setVisibility(View.VISIBLE);
        rightButtonText.setText(stringResId);
        rightButton.setVisibility(View.GONE);
    }

    public void setNextBtnText(String str) {
        rightButtonText.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        rightButtonText.setText(str);
    }

    public void setOnContextBtnListener(ContextButtonListener contextButtonListener) {
        this.contextBtnListener = contextButtonListener;
    }

    public void setOnNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * The wrapper carries the click listener, so it is toggled together with the button.
     */
    public void setPreBtnEnabled(boolean enabled) {
        leftButtonWrapper.setEnabled(enabled);
        leftButton.setEnabled(enabled);
    }

    /**
     * The picture replaces the layout's word 返回; 0 removes the left button's background.
     */
    public void setPreBtnRes(int resId) {
        leftButton.setText("");
        if (resId != 0) {
            leftButton.setBackgroundResource(resId);
        } else {
            leftButton.setBackgroundDrawable(null);
        }
    }

    public void setPreBtnText(int stringResId) {
        // Doesn't clear a background set by setPreBtnRes, so text and picture can show together.
        leftButton.setText(stringResId);
    }

    public void setPreBtnText(String str) {
        leftButton.setText(str);
    }

    public void setTitle(int stringResId) {
        titleView.setText(stringResId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
