package com.ralvaro.hair.ui.view;

/**
 * 搜索监听接口
 * 
 * 
 */

public interface SearchListener {

    /**
     * 清除输入的文本
     */
    public abstract void onClearClicked();

    /**
     * 提交搜索
     * 
     * @param key
     *            关键字
     */
    public abstract void onSearchSubmitted(String key);
}
