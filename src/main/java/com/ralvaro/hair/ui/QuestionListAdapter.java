/*
 * Shows the activity's shared questions list as cells with a title and a time label, and wires
 * each cell to open its question.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.util.UiUtil;

class QuestionListAdapter extends BaseAdapter {

	final QandAActivity activity;

	QuestionListAdapter(final QandAActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.questions.size();
	}

	@Override
	public Object getItem(final int position) {
		return activity.questions.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		QuestionViewHolder holder = null;
		if (convertView == null) {
			holder = new QuestionViewHolder(activity);
			convertView = View.inflate(activity, R.layout.q_and_a_question_cell,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (QuestionViewHolder) convertView.getTag();
		}

		QuestionBean bean = (QuestionBean) getItem(position);
		// A null entry leaves the recycled cell's earlier text and listener in place.
		if (bean != null) {
			holder.titleView.setText(TextUtils.isEmpty(bean.getTitle()) ? ""
					: bean.getTitle());
			// The time label is built from the activity's lastId, which the list handler sets from
			// the response timestamp, together with the question's creation time.
			holder.timeView.setText(UiUtil.formatTimeAgo(activity,
					activity.lastId, bean.getCreationTime()));
			// Reset on each bind so that a recycled cell opens its current question.
			convertView
					.setOnClickListener(new QandAQuestionClickListener(this, bean));
		}

		return convertView;
	}

}
