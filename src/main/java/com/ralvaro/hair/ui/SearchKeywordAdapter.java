/*
 * Feeds the search screen's list with one flat list of mixed rows. The rows are a history header,
 * the history entries, a clear-history button, a hot keyword header and the hot keywords.
 * notifyDataSetChanged rebuilds that list from the user manager's keywords and the activity's
 * hotKeywords, and getItemViewType picks a row type from each item's class and its neighbour.
 * getView inflates a layout per type and attaches click listeners that search or clear history.
 */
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

class SearchKeywordAdapter extends BaseAdapter {
    final SearchActivity activity;
    /**
     * Empty until notifyDataSetChanged first runs, so getCount returns 0 before that.
     */
    private List<Object> items = new ArrayList<>();

    SearchKeywordAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Any out-of-range position, including -1 or one past the end, gives null. getItemViewType
        // relies on this when it looks at neighbouring rows.
        if (this.items != null && this.items.size() > position && position >= 0) {
            return this.items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The types are 0 for a history entry, 1 for a hot keyword, 2 for a header label, 3 for
        // the clear button and 4 for anything else, including null.
        int type;
        Object item = getItem(position);
        if (item instanceof SearchHistoryItem) {
            type = 0;
        } else if (item instanceof ListHotKeywordsResponse.HotKeywordBean) {
            type = 1;
        } else {
            if (item instanceof String) {
                // a label that follows a history entry is the "clear history" button
                Object previous = getItem(position - 1);
                // At position 0 the previous item is null, so a leading label is always a header.
                if (previous != null) {
                    if (previous instanceof SearchHistoryItem) {
                        type = 3;
                        return type;
                    }
                }
                type = 2;
                return type;
            }
            type = 4;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        SearchViewHolder holder;
        // A recycled convertView is reused as is, which relies on the list reusing views only for
        // rows of the same type. Otherwise the holder would lack the view fields this type needs.
        if (convertView == null) {
            holder = new SearchViewHolder(this.activity);
            View view;
            switch (type) {
                case 0:
                    view = View.inflate(this.activity, R.layout.search_keyword_cell, null);
                    holder.titleView = (TextView) view.findViewById(R.id.search_history_cell_txt);
                    break;
                case 1:
                    view = View.inflate(this.activity, R.layout.search_keyword_cell, null);
                    holder.titleView = (TextView) view.findViewById(R.id.search_history_cell_txt);
                    break;
                case 2:
                    view = View.inflate(this.activity, R.layout.search_layout_seperator, null);
                    holder.hintView = (TextView) view.findViewById(R.id.seperator);
                    break;
                case 3:
                    view = View.inflate(this.activity, R.layout.search_btn_clear, null);
                    holder.searchButton = (Button) view.findViewById(R.id.button);
                    break;
                default:
                    view = View.inflate(this.activity, R.layout.blank_view, null);
                    break;
            }
            // The holder is stored as the view's tag so that reuse below can reach its views
            // without findViewById.
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        switch (type) {
            case 0: {
                SearchHistoryItem historyItem = (SearchHistoryItem) getItem(position);
                String keyword = historyItem.keyword;
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                holder.titleView.setText(keyword);
                // A new listener is set on every bind, so a recycled row searches for its current
                // keyword and not an older one.
                convertView.setOnClickListener(new SearchHistoryClickListener(this, historyItem));
                break;
            }
            case 1: {
                ListHotKeywordsResponse.HotKeywordBean hotKeyword = (ListHotKeywordsResponse.HotKeywordBean) getItem(position);
                String keyword = hotKeyword.getKeyword();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                holder.titleView.setText(keyword);
                convertView.setOnClickListener(new HotKeywordClickListener(this, hotKeyword));
                break;
            }
            case 2: {
                String header = (String) getItem(position);
                holder.hintView.setText(TextUtils.isEmpty(header) ? "" : header);
                // The next row decides the icon: a history entry below gets the history icon.
                // Anything else, including the null past the last row (type 4), gets the hot icon.
                if (getItemViewType(position + 1) != 0) {
                    holder.hintView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_hot, 0, 0, 0);
                } else {
                    holder.hintView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_history, 0, 0, 0);
                }
                // The padding of 12 is passed in pixels, the unit setCompoundDrawablePadding
                // takes.
                holder.hintView.setCompoundDrawablePadding(12);
                break;
            }
            case 3: {
                holder.searchButton.setOnClickListener(new ClearHistoryClickListener(this));
                break;
            }
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // This must stay equal to the number of distinct values getItemViewType can return, 0 to
        // 4.
        return 5;
    }

    @Override
    public void notifyDataSetChanged() {
        // Worked example: history keywords a and b with one hot keyword h give six rows. They are
        // header (2), a (0), b (0), clear label (3), hot header (2) and h (1). The clear label is
        // type 3 because the row before it is a history item.
        this.items.clear();
        if (this.activity.userManager.getKeywords() != null && this.activity.userManager.getKeywords().size() > 0) {
            // The history section, with its header and clear button, is added only when at least
            // one keyword is saved.
            this.items.add(this.activity.getString(R.string.searchactivity_history_keyword));
            ArrayList<SearchHistoryItem> historyItems = new ArrayList<>();
            for (String keyword : this.activity.userManager.getKeywords()) {
                historyItems.add(new SearchHistoryItem(this.activity, keyword));
            }
            this.items.addAll(historyItems);
            this.items.add(this.activity.getString(R.string.searchactivity_clear_history));
        }
        if (this.activity.hotKeywords != null && this.activity.hotKeywords.size() > 0) {
            this.items.add(this.activity.getString(R.string.searchactivity_hot_keyword));
            this.items.addAll(this.activity.hotKeywords);
        }
        // The base notify runs last, so the list redraws from the rebuilt items.
        super.notifyDataSetChanged();
    }
}
