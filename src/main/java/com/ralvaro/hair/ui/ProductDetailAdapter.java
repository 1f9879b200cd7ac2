/*
 * Feeds the product detail list. notifyDataSetChanged rebuilds the rows from the activity's
 * questions: a section title and the questions when any exist, then a footer that is always last.
 * getItemViewType maps each row to a type and getView inflates and fills the matching layout. The
 * footer shows an empty-state block when it is the only row and a plain ask button otherwise; both
 * buttons go through AskClickListener.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.QuestionBean;

import java.util.ArrayList;
import java.util.List;

class ProductDetailAdapter extends BaseAdapter {
	final ProductDetailActivity activity;
	/**
	 * Rebuilt only in notifyDataSetChanged; until its first call it is empty and the list shows no
	 * rows.
	 */
	private List<Object> items = new ArrayList<Object>();

	ProductDetailAdapter(ProductDetailActivity a) {
		super();
		activity = a;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null, which getItemViewType turns into type 2, the blank
		// view.
		if (position >= 0 && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);
		if (item != null) {
			if (item instanceof QuestionBean) {
				return 0;
			}
			if (item instanceof FooterItem) {
				return 1;
			}
			if (item instanceof SectionTitleItem) {
				return 3;
			}
			
		}
		// Type 2 covers null and any unexpected object; every type must stay below
		// getViewTypeCount, which is 4.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		ViewHolder holder = null;
		int type = getItemViewType(position);
		View view = null;

		// Layouts are inflated for a new row and always for the footer, whose layout depends on the
		// count. Any other recycled convertView already has the layout of its view type and its holder in the tag.
		if (convertView == null || type == 1) {
			holder = new ViewHolder(activity);
			view = null;
			switch (type) {
			case 0:
				view = View.inflate(activity, R.layout.related_question_cell, null);
				holder.titleText = (TextView) view.findViewById(R.id.title);
				holder.answerText = (TextView) view.findViewById(R.id.question_answer);
				holder.answerCountText = (TextView) view.findViewById(R.id.answer_count);
				holder.likeCountText = (TextView) view.findViewById(R.id.answer_like);
				holder.background = view.findViewById(R.id.background);
				holder.separator = view.findViewById(R.id.seperator);
				break;
			case 3:
				view = View.inflate(activity, R.layout.text_seperator, null);
				holder.sectionTitleText = (TextView) view.findViewById(R.id.seperator);
				holder.background = view.findViewById(R.id.seperator_background);
				break;
			case 1:
				if (getCount() == 1) {
					view = View.inflate(activity, R.layout.content_null_layout, null);
					holder.emptyImage = (ImageView) view.findViewById(R.id.content_null_img);
					holder.emptyHint = (TextView) view.findViewById(R.id.content_null_hint);
					holder.actionButton = (Button) view.findViewById(R.id.content_null_button);
				}
				else
				{
					view = View.inflate(activity, R.layout.ask_cell, null);
					holder.actionButton = (Button) view.findViewById(R.id.button);
				}
				break;
			default:
				view = View.inflate(activity, R.layout.blank_view, null);
				break;
			}
			view.setTag(holder);
		} else {
			// The list recycles a view only for rows of the same type, so the tag's holder has the
			// fields this type fills.
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		switch (type) {
		case 0:
			holder.background.setBackgroundColor(0xfff9f8f5);
			// The footer is always last, so count - 2 is the last question: one question gives
			// rows title, question, footer, count 3, and position 1 hides its separator.
			if (position == getCount() - 2) {
				holder.separator.setVisibility(View.GONE);
			} else {
				holder.separator.setVisibility(View.VISIBLE);
			}
			final QuestionBean question = (QuestionBean) getItem(position);
			if (question != null) {
				holder.titleText.setText(TextUtils.isEmpty(question.getTitle()) ? "" : question.getTitle());
				holder.answerCountText.setText(String.format(activity.getString(R.string.feed_answer_count), question.getAnswerNum()));
				final AnswerBean answer = question.getRelatedAnswer();
				if (answer != null) {
					holder.answerText.setVisibility(View.VISIBLE);
					holder.likeCountText.setVisibility(View.VISIBLE);
					String questionStr;
					if (answer.getIsBest() == 1) {
						questionStr = String.format(activity.getString(R.string.searchactivity_best_answer),
								answer.getContent());
					} else {
						questionStr = String.format(activity.getString(R.string.searchactivity_related_answer),
								answer.getContent());
					}
					holder.answerText.setText(TextUtils.isEmpty(questionStr) ? "" : questionStr);
					holder.likeCountText.setText(String.format(activity.getString(R.string.questiondetailactivity_like),
							answer.getLikeNum()));
				} else {
					// Both views are hidden when there is no related answer, since a recycled row
					// may still show an earlier question's answer.
					holder.answerText.setVisibility(View.GONE);
					holder.likeCountText.setVisibility(View.GONE);
				}
				// Listeners are replaced on every bind because a recycled row now belongs to this
				// question.
				holder.answerText.setOnClickListener(new RelatedAnswerClickListener(this, question, answer));
				holder.titleText.setOnClickListener(new RelatedQuestionClickListener(this, question));
			}

			break;
		case 3:
			final SectionTitleItem sectionItem = (SectionTitleItem) getItem(position);
			holder.sectionTitleText.setText(sectionItem.title);
			holder.background.setBackgroundColor(0xfff9f8f5);
			break;
		case 1:
			AskClickListener askListener = new AskClickListener(this);
			// Only the footer means there are no questions, so the empty-state image, hint and
			// button text are set.
			if (getCount() == 1) {
				holder.emptyImage.setImageResource(R.drawable.img_empty_q_and_a);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.emptyImage.getLayoutParams();
				// 80 dp to pixels: at density 2.0 the top margin is 160 px.
				params.topMargin = (int) (80.0f * activity.displayMetrics.density);
				holder.emptyImage.setLayoutParams(params);
				holder.emptyHint.setText(R.string.content_null_product_hint);
				holder.actionButton.setText(R.string.content_null_product_btn);
				
			}
			// Both footer layouts bind their button to the same ask action.
			holder.actionButton.setOnClickListener(askListener);
			break;
		default:
			break;
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public void notifyDataSetChanged() {
		// The list is rebuilt before super notifies observers, so redrawn rows read the new items.
		items.clear();

		if (activity.questions != null && activity.questions.size() > 0) {
			items.add(new SectionTitleItem(activity, activity.getString(R.string.searchactivity_related_question)));
			items.addAll(activity.questions);
		}
		// Added even with no questions, which is what makes getView show the empty state for a
		// count of 1.
		items.add(new FooterItem(activity));
		super.notifyDataSetChanged();
	}

}
