/*
 * Supplies one tab label per FeedCategory value, in enum order, for the main screen's category
 * bar. Each item is the category's type string, and each item id is the category's id field.
 */
package com.ralvaro.hair.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductFeedRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

class CategoryAdapter extends BaseAdapter {
    final MainActivity activity;

    CategoryAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ListProductFeedRequest.FeedCategory.values().length;
    }

    @Override
    public Object getItem(int i) {
        return ListProductFeedRequest.FeedCategory.values()[i].type;
    }

    @Override
    public long getItemId(int i) {
        return ListProductFeedRequest.FeedCategory.values()[i].id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh TextView is built on every call, and convertView is not reused.
        TextView textView = new TextView(activity);
        textView.setLayoutParams(
                new android.widget.LinearLayout.LayoutParams(
                        -2,
                        -1));

        textView.setGravity(17);

        // The padding is 10 dp converted to pixels; for example, density 2.0 gives 20 px on each
        // side.
        int paddingHorizontal = (int) (activity.displayMetrics.density * 10);
        textView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        textView.setTypeface(Typeface.SANS_SERIF);
        // getDimension returns pixels while setTextSize(float) takes scaled pixels, so dividing by
        // density turns the resource back into its dp value. For example, 32 px at density 2.0
        // gives 16.
        textView.setTextSize(activity.getResources().getDimension(R.dimen.text_size_category_bar) / activity.displayMetrics.density);
        try {
            // If the color state list cannot be read, the error is printed and the label keeps its
            // default text color.
            ColorStateList colorStateList = ColorStateList.createFromXml(activity.getResources(), activity.getResources().getXml(R.color.text_color_category_bar));

            textView.setTextColor(colorStateList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        textView.setText((String) getItem(i));

        // Only the Recommend category starts out selected, so it is the one drawn in the selected
        // color at first.
        if (ListProductFeedRequest.FeedCategory.values()[i] == ListProductFeedRequest.FeedCategory.Recommend)
            textView.setSelected(true);

        return textView;
    }
}
