/*
 * Search box built in code: a RelativeLayout holding a full-width EditText, a magnifier icon over
 * its left edge and a clear button at its right. The single-line field's editor action goes to
 * SearchEditorActionListener, its text changes go to SearchTextWatcher, and clear clicks go to
 * ClearClickListener; each is built with this bar. The action and clear listeners report through
 * the searchListener field, which may stay null.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;

/**
 * 搜索框
 * 
 */

public class SearchBar extends RelativeLayout {

    SearchListener searchListener = null;

    private ImageView searchIcon = null;
    ImageButton clearButton = null;

    public SearchBar(Context context) {
        super(context);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attributes) {
        super(context, attributes);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        initViews();
    }

    public void initViews() {
        // 放大镜
        searchIcon = new ImageView(getContext());
        searchIcon.setImageResource(R.drawable.icon_nav_search);
        LayoutParams searchIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Margins here are pixels, not dp. The input's left padding of 60 px below leaves room for
        // this icon.
        searchIconParams.leftMargin = 20;
        searchIcon.setLayoutParams(searchIconParams);

        // 清除输入文本按钮
        clearButton = new ImageButton(getContext());
        clearButton.setPadding(0, 2, 0, 0);
        // Fixed at 50 by 50 pixels.
        RelativeLayout.LayoutParams clearBtnParams = new RelativeLayout.LayoutParams(50, 50);
        clearBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clearBtnParams.rightMargin = 5;
        clearButton.setLayoutParams(clearBtnParams);
        clearButton.setBackgroundResource(0);
        clearButton.setImageResource(R.drawable.icon_search_text_cancel);
        clearButton.setOnClickListener(new ClearClickListener(this));
        clearButton.setVisibility(View.GONE);

        // 文本输入框
        inputView = new EditText(getContext());
        RelativeLayout.LayoutParams editViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        inputView.setLayoutParams(editViewParams);
        inputView.setGravity(Gravity.CENTER_VERTICAL);
        inputView.setBackgroundResource(com.ralvaro.hair.R.drawable.bg_nav_search);
        inputView.setPadding(10 * 6, 10, 20, 10);
        // setTextSize with one argument uses sp.
        inputView.setTextSize(14);
        inputView.setSingleLine();
        // Shows a search key on the keyboard; pressing it reaches the editor action listener.
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputView.setOnEditorActionListener(new SearchEditorActionListener(this));
        inputView.addTextChangedListener(new SearchTextWatcher(this));

        // The field is added first so the icon and clear button, added after it, draw on top of
        // it.
        addView(inputView);
        addView(searchIcon);
        addView(clearButton);
    }

    /**
     * Assigned in initViews. Package access lets the listener classes read its text.
     */
    EditText inputView = null;

    public TextView getInputView() {
        return inputView;
    }

    public ImageView getSearchIcon() {
        return searchIcon;
    }

    /**
     * 设置搜索监听接口
     */
    public void setSearchListener(SearchListener l) {
        searchListener = l;
    }
}
