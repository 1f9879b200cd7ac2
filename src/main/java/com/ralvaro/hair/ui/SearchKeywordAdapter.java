package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHotKeywordsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the search screen with one flat list: a history header, the history entries, a
 * clear-history label, then a hot-keywords header and the hot keywords. Plain strings serve as
 * headers and labels.
 */
class SearchKeywordAdapter extends BaseAdapter {
    final SearchActivity activity;
    private List<Object> items = new ArrayList<>();

    SearchKeywordAdapter(SearchActivity paramSearchActivity) {
        this.activity = paramSearchActivity;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        // An out-of-range position returns null rather than throwing. getItemViewType relies on
        // this when it probes the neighbours at position-1 and position+1.
        if (this.items != null && this.items.size() > paramInt && paramInt >= 0) {
            return this.items.get(paramInt);
        }
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return (long) paramInt;
    }

    /**
     * View types are 0 for a history entry, 1 for a hot keyword, 2 for a header string and 3 for
     * the clear button. Type 4 covers anything else, including out-of-range positions.
     */
    @Override
    public int getItemViewType(int paramInt) {
        int i;
        Object localObject1 = getItem(paramInt);
        if ((localObject1 instanceof SearchHistoryItem)) {
            i = 0;
        } else if ((localObject1 instanceof ListHotKeywordsResponse.HotKeywordBean)) {
            i = 1;
        } else {
            if ((localObject1 instanceof String)) {
                // a label that follows a history entry is the "clear history" button
                Object localObject2 = getItem(paramInt + -1);
                if (localObject2 != null) {
                    Object localObject3 = getItem(paramInt + -1);
                    if ((localObject3 instanceof SearchHistoryItem)) {
                        i = 3;
                        return i;
                    }
                }
                i = 2;
                return i;
            }
            i = 4;
        }
        return i;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        int i = getItemViewType(paramInt);
        SearchViewHolder localSearchViewHolder;
        // Five view types keep recycled rows matched to their type. A reused view's tag therefore
        // already holds the fields that type needs.
        if (paramView == null) {
            localSearchViewHolder = new SearchViewHolder(this.activity);
            View localView;
            switch (i) {
                case 0:
                    localView = View.inflate(this.activity, R.layout.search_keyword_cell, null);
                    localSearchViewHolder.titleView = (TextView) localView.findViewById(R.id.search_history_cell_txt);
                    break;
                case 1:
                    localView = View.inflate(this.activity, R.layout.search_keyword_cell, null);
                    localSearchViewHolder.titleView = (TextView) localView.findViewById(R.id.search_history_cell_txt);
                    break;
                case 2:
                    localView = View.inflate(this.activity, R.layout.search_layout_seperator, null);
                    localSearchViewHolder.hintView = (TextView) localView.findViewById(R.id.seperator);
                    break;
                case 3:
                    localView = View.inflate(this.activity, R.layout.search_btn_clear, null);
                    localSearchViewHolder.searchButton = (Button) localView.findViewById(R.id.button);
                    break;
                default:
                    localView = View.inflate(this.activity, R.layout.blank_view, null);
                    break;
            }
            localView.setTag(localSearchViewHolder);
            paramView = localView;
        } else {
            localSearchViewHolder = (SearchViewHolder) (paramView.getTag());
        }
        switch (i) {
            case 0: {
                SearchHistoryItem localSearchHistoryItem = (SearchHistoryItem) getItem(paramInt);
                String str = localSearchHistoryItem.keyword;
                // A null or empty keyword is shown as blank text.
                if (TextUtils.isEmpty(str)) {
                    str = "";
                }
                localSearchViewHolder.titleView.setText(str);
                // A new listener is set on every bind, so a recycled row acts on its current item
                // and not the one it showed before.
                SearchHistoryClickListener localSearchHistoryClickListener = new SearchHistoryClickListener(this, localSearchHistoryItem);
                paramView.setOnClickListener(localSearchHistoryClickListener);
                break;
            }
            case 1: {
                ListHotKeywordsResponse.HotKeywordBean localHotKeywordBean = (ListHotKeywordsResponse.HotKeywordBean) getItem(paramInt);
                String str1 = localHotKeywordBean.getKeyword();
                if (TextUtils.isEmpty(str1)) {
                    str1 = "";
                }
                localSearchViewHolder.titleView.setText(str1);
                HotKeywordClickListener localHotKeywordClickListener1 = new HotKeywordClickListener(this, localHotKeywordBean);
                paramView.setOnClickListener(localHotKeywordClickListener1);
                break;
            }
            case 2: {
                String str2 = (String) (getItem(paramInt));
                String str3 = TextUtils.isEmpty(str2) ? "" : str2;
                localSearchViewHolder.hintView.setText(str3);
                // A header followed by a history entry gets the history icon. A header followed by
                // anything else, such as a hot keyword or nothing, gets the hot icon.
                if (getItemViewType(paramInt + 1) != 0) {
                    localSearchViewHolder.hintView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_hot, 0, 0, 0);
                } else {
                    localSearchViewHolder.hintView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_history, 0, 0, 0);
                }
                // The padding is 12 pixels, not density-independent units.
                localSearchViewHolder.hintView.setCompoundDrawablePadding(12);
                break;
            }
            case 3: {
                ClearHistoryClickListener localClearHistoryClickListener = new ClearHistoryClickListener(this);
                localSearchViewHolder.searchButton.setOnClickListener(localClearHistoryClickListener);
                break;
            }
            default:
                break;
        }
        return paramView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 through 4.
        return 5;
    }

    /**
     * Rebuilds items from the stored history and the hot keywords on each call, so callers only
     * need to call this after changing either source. For example, 2 history entries and 3 hot
     * keywords give 1 + 2 + 1 + 1 + 3 = 8 items.
     */
    @Override
    public void notifyDataSetChanged() {
        this.items.clear();
        if (this.activity.userManager.getKeywords() != null && this.activity.userManager.getKeywords().size() > 0) {
            this.items.add(this.activity.getString(R.string.searchactivity_history_keyword));
            ArrayList<SearchHistoryItem> localArrayList = new ArrayList<>();
            for (String str2 : this.activity.userManager.getKeywords()) {
                SearchHistoryItem localSearchHistoryItem1 = new SearchHistoryItem(this.activity, str2);
                localArrayList.add(localSearchHistoryItem1);
            }
            this.items.addAll(localArrayList);
            this.items.add(this.activity.getString(R.string.searchactivity_clear_history));
        }
        if (this.activity.hotKeywords != null && this.activity.hotKeywords.size() > 0) {
            this.items.add(this.activity.getString(R.string.searchactivity_hot_keyword));
            this.items.addAll(this.activity.hotKeywords);
        }
        super.notifyDataSetChanged();
    }
}
