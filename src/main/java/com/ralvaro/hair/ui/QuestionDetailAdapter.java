/*
 * Feeds the question detail list: notifyDataSetChanged flattens the activity's question, products,
 * answers, related questions and hotAnswers into one items list with string section headers
 * between groups. getItemViewType classifies each entry by its runtime class and position, and
 * getView inflates or reuses the matching row layout, caching its child views in a
 * QuestionDetailViewHolder before binding data. Row taps go to small listener classes that reach
 * back to the activity through this adapter's activity field. The activity must call
 * notifyDataSetChanged after changing its lists, since items is rebuilt only there.
 */
package com.ralvaro.hair.ui;

import android.graphics.Color;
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
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

class QuestionDetailAdapter extends BaseAdapter {
	/**
	 * Mixed-type row list; it holds the activity's own objects plus header strings and at most one
	 * QuestionDetailHolder placeholder, and is rebuilt from scratch on every notifyDataSetChanged.
	 */
	private ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * Read by all the row listeners to start screens and to reach profileManager, profileModel and
	 * the answer adapter.
	 */
	final QuestionDetailActivity activity;

	/**
	 * Row type ids returned by getItemViewType; view recycling needs every returned id to lie
	 * below getViewTypeCount().
	 */
	private final int TYPE_QUESTION = 0;
	private final int TYPE_SEPARATOR = 1;
	private final int TYPE_PRODUCT = 2;
	private final int TYPE_ANSWER = 3;
	private final int TYPE_RELATED_QUESTION = 4;
	private final int TYPE_BLANK = 5;
	private final int TYPE_EMPTY = 6; // empty answer list text
	private final int TYPE_UNUSED = 7;

	QuestionDetailAdapter(QuestionDetailActivity parent) {
		activity = parent;
	}

	/**
	 * The first four pictures sit in panel answer_pic_panel1 and pictures five to eight in
	 * answer_pic_panel2. Slots past the list size are hidden, and pictures beyond the
	 * eighth get no slot.
	 */
	private void bindAnswerPics(final QuestionDetailViewHolder holder,
			final List<PicResponse> pics) {
		// In answer rows footerDivider is the first picture panel and footerView the second (see
		// getView), so a null or empty list hides both panels.
		if (pics != null && pics.size() > 0) {
			// Shown again on every bind because a recycled row may have hidden the panel for an
			// earlier answer without pictures.
			holder.footerDivider.setVisibility(View.VISIBLE);
			holder.picture1.setImageInfo(ImageInfo.create(pics.get(0)
					.getSmallThumb()));
			// Thumbnails use getSmallThumb, while each listener keeps the whole pics list and
			// rebuilds it from original images only when tapped.
			holder.picture1.setOnClickListener(new AnswerPhotoAt0Listener(this,
					pics));
			if (pics.size() > 1) {
				// INVISIBLE keeps the empty slot's layout space, unlike GONE; each slot's
				// visibility is reset on every bind so a recycled row never shows a stale picture.
				holder.picture2.setVisibility(View.VISIBLE);
				holder.picture2.setImageInfo(ImageInfo.create(pics.get(1)
						.getSmallThumb()));
				holder.picture2.setOnClickListener(new AnswerPhotoAt1Listener(
						this, pics));
			} else {
				holder.picture2.setVisibility(View.INVISIBLE);
			}
			if (pics.size() > 2) {
				holder.picture3.setVisibility(View.VISIBLE);
				holder.picture3.setImageInfo(ImageInfo.create(pics.get(2)
						.getSmallThumb()));
				holder.picture3
						.setOnClickListener(new PhotoListClickListener(this, pics));
			} else {
				holder.picture3.setVisibility(View.INVISIBLE);
			}
			if (pics.size() > 3) {
				holder.picture4.setVisibility(View.VISIBLE);
				holder.picture4.setImageInfo(ImageInfo.create(pics.get(3)
						.getSmallThumb()));
				holder.picture4.setOnClickListener(new AnswerPhotoAt3Listener(
						this, pics));
			} else {
				holder.picture4.setVisibility(View.INVISIBLE);
			}
			// The second panel shows only from five pictures. With 5 pictures both panels are
			// visible and slots six to eight are hidden.
			if (pics.size() > 4) {
				holder.footerView.setVisibility(View.VISIBLE);
				holder.picture5.setImageInfo(ImageInfo.create(pics.get(4)
						.getSmallThumb()));
				holder.picture5.setOnClickListener(new AnswerPhotoAt4Listener(
						this, pics));

				// Example: with 7 pictures slots five to seven are shown and slot eight is made
				// invisible; with 5, only slot five shows in the second panel.
				if (pics.size() > 5) {
					holder.picture6.setVisibility(View.VISIBLE);
					holder.picture6.setImageInfo(ImageInfo.create(pics.get(5)
							.getSmallThumb()));
					holder.picture6
							.setOnClickListener(new AnswerPhotoAt5Listener(
									this, pics));
				} else {
					holder.picture6.setVisibility(View.INVISIBLE);
				}
				if (pics.size() > 6) {
					holder.picture7.setVisibility(View.VISIBLE);
					holder.picture7.setImageInfo(ImageInfo.create(pics.get(6)
							.getSmallThumb()));
					holder.picture7
							.setOnClickListener(new AnswerPhotoAt6Listener(
									this, pics));
				} else {
					holder.picture7.setVisibility(View.INVISIBLE);
				}
				if (pics.size() > 7) {
					holder.picture8.setVisibility(View.VISIBLE);
					holder.picture8.setImageInfo(ImageInfo.create(pics.get(7)
							.getSmallThumb()));
					holder.picture8
							.setOnClickListener(new AnswerPhotoAt7Listener(
									this, pics));
				} else {
					holder.picture8.setVisibility(View.INVISIBLE);
				}
			} else {
				// Four or fewer pictures remove the second panel entirely rather than leaving an
				// empty row of slots.
				holder.footerView.setVisibility(View.GONE);
			}
		} else {
			holder.footerDivider.setVisibility(View.GONE);
			holder.footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing, which getView relies on when
		// it peeks at position + 1 to pick dividers.
		return items != null && items.size() > position ? items.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// Ids follow position, so they shift whenever a rebuild inserts or drops rows above.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);
		// Strings are section headers; a QuestionBean at position 0 is the main question and
		// anywhere else a related question; a QuestionDetailHolder is the no-answers placeholder.
		// Anything else, including a null question at position 0, becomes TYPE_BLANK.
		return item instanceof String ? TYPE_SEPARATOR : item instanceof QuestionBean ? position == 0 ? TYPE_QUESTION
				: TYPE_RELATED_QUESTION
				: item instanceof ProductBean ? TYPE_PRODUCT
						: item instanceof AnswerBean ? TYPE_ANSWER
								: item instanceof QuestionDetailHolder ? TYPE_EMPTY
										: TYPE_BLANK;
	}

	/**
	 * The type from getItemViewType picks the layout. A recycled convertView is assumed to hold an
	 * QuestionDetailViewHolder tag for that same type.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final int type = getItemViewType(position);
		final QuestionDetailViewHolder h;

		// New rows inflate the layout for their type and store its child views in the holder; the
		// holder's field names are reused for different views in each layout, and each type fills
		// only the fields its bind case reads.
		if (view == null) {
			h = new QuestionDetailViewHolder(activity);
			switch (type) {
			case TYPE_SEPARATOR:
				view = View.inflate(activity, R.layout.text_seperator, null);
				h.replyCountText = (TextView) view.findViewById(R.id.seperator);
				h.firstDivider = view.findViewById(R.id.seperator_background);
				break;
			case TYPE_PRODUCT:
				view = View.inflate(activity,
						R.layout.question_related_product_cell, null);
				h.shareText = (TextView) view
						.findViewById(R.id.related_product);
				break;
			case TYPE_ANSWER:
				view = View.inflate(activity, R.layout.answer_cell, null);
				h.scoreText = (TextView) view.findViewById(R.id.content);
				h.reviewerAvatar = (RoundImageView) view
						.findViewById(R.id.user_head);
				h.reviewerName = (TextView) view.findViewById(R.id.user_name);
				h.reviewerText = (TextView) view
						.findViewById(R.id.user_skintype);
				h.reviewerDate = (TextView) view.findViewById(R.id.user_age);
				h.secondDivider = view.findViewById(R.id.seperator);
				h.replyButton = (Button) view.findViewById(R.id.like_button);
				// In answer rows the two picture panels land in footerDivider and footerView, and
				// answerDivider is the user panel that opens the author's page.
				h.footerDivider = view.findViewById(R.id.answer_pic_panel1);
				h.footerView = view.findViewById(R.id.answer_pic_panel2);
				h.picture1 = (AsyncImageView) view
						.findViewById(R.id.answer_pic1);
				h.picture2 = (AsyncImageView) view
						.findViewById(R.id.answer_pic2);
				h.picture3 = (AsyncImageView) view
						.findViewById(R.id.answer_pic3);
				h.picture4 = (AsyncImageView) view
						.findViewById(R.id.answer_pic4);
				h.picture5 = (AsyncImageView) view
						.findViewById(R.id.answer_pic5);
				h.picture6 = (AsyncImageView) view
						.findViewById(R.id.answer_pic6);
				h.picture7 = (AsyncImageView) view
						.findViewById(R.id.answer_pic7);
				h.picture8 = (AsyncImageView) view
						.findViewById(R.id.answer_pic8);
				h.answerDivider = view.findViewById(R.id.user_panel);

				view.setTag(h);
				break;
			case TYPE_RELATED_QUESTION:
				view = View.inflate(activity,
						R.layout.question_related_question_cell, null);
				h.titleText = (TextView) view
						.findViewById(R.id.related_question);
				h.secondDivider = view.findViewById(R.id.seperator);
				break;
			case TYPE_EMPTY:
				view = View.inflate(activity, R.layout.content_null_layout,
						null);
				h.avatarImage = (ImageView) view
						.findViewById(R.id.content_null_img);
				h.timeText = (TextView) view
						.findViewById(R.id.content_null_hint);
				h.likeButton = (Button) view
						.findViewById(R.id.content_null_button);
				break;
			case TYPE_QUESTION:
				view = View.inflate(activity, R.layout.question_cell, null);
				h.nameText = (TextView) view.findViewById(R.id.title);
				h.contentText = (TextView) view.findViewById(R.id.content);
				h.userAvatar = (RoundImageView) view.findViewById(R.id.head);
				h.dateText = (TextView) view.findViewById(R.id.user_name);
				h.reviewerText = (TextView) view
						.findViewById(R.id.user_skintype_and_age);
				h.tipText = (TextView) view.findViewById(R.id.create_time);
				h.answerDivider = view.findViewById(R.id.user_panel);
				break;
			// Blank rows leave the holder empty; the bind switch below has no TYPE_BLANK case, so
			// nothing reads it.
			default: {
				view = View.inflate(activity, R.layout.blank_view, null);
			}
			}

			// The tag is set for every type so the else branch can recover the holder from a
			// recycled view of the same type.
			view.setTag(h);
		} else {
			h = (QuestionDetailViewHolder) view.getTag();
		}

		switch (type) {
		case TYPE_SEPARATOR: {
			final String seperator = (String) getItem(position);
			h.replyCountText.setText(TextUtils.isEmpty(seperator) ? ""
					: seperator);
			// The separator tint depends on the row below: 0xfff7f7f7 before an answer or the
			// no-answers placeholder, white before anything else or at the end of the list.
			// Example: a related-questions header followed by a QuestionBean gets white.
			final Object nextItem = getItem(position + 1);
			if (nextItem == null
					|| !(nextItem instanceof AnswerBean || nextItem instanceof QuestionDetailHolder)) {
				h.firstDivider.setBackgroundColor(Color.WHITE);
			} else {
				h.firstDivider.setBackgroundColor(0xfff7f7f7);
			}
			break;
		}

		case TYPE_PRODUCT: {
			final ProductBean product = (ProductBean) getItem(position);
			if (product != null) {
				h.shareText.setText(TextUtils.isEmpty(product.getName()) ? ""
						: product.getName());
				// A new listener is set on each bind, so a recycled row never opens the product it
				// showed before.
				view.setOnClickListener(new QuestionDetailProductClickListener(this, product));
			}
			break;
		}

		case TYPE_ANSWER: {
			final AnswerBean answer = (AnswerBean) getItem(position);
			if (answer != null) {
				h.scoreText
						.setText(TextUtils.isEmpty(answer.getContent()) ? ""
								: answer.getContent());
				// The like label is a resource format string filled with getLikeNum(), so
				// LikeClickListener's local increment shows after the redraw.
				h.replyButton.setText(String.format(
						activity.getString(R.string.questiondetailactivity_like),
						answer.getLikeNum()));
				// The selected state mirrors profileManager's record and is reset both ways, since
				// LikeClickListener reads it to choose between a toast and sending a like.
				if (activity.profileManager.isAnswerLiked(answer.getAnswerId())) {
					h.replyButton.setSelected(true);
				} else {
					h.replyButton.setSelected(false);
				}
				h.replyButton.setOnClickListener(new LikeClickListener(this, answer));

				final UserBasicInfoBean user = answer.getUser();
				if (user != null) {
					h.reviewerAvatar.setImageInfo(ImageInfo.create(user
							.getAvatarURL()));
					h.reviewerName.setText(TextUtils.isEmpty(user
							.getUserName()) ? "" : user.getUserName());
					h.answerDivider.setOnClickListener(new AnswerUserClickListener(this, user));

					h.reviewerDate.setText(TextUtils.isEmpty(user.getAges()) ? ""
							: user.getAges());
					h.reviewerText.setText(TextUtils
							.isEmpty(ChangeUserInfoRequest.SkinType
									.getSkinTypeContent(user.getSkinType())) ? ""
							: ChangeUserInfoRequest.SkinType
									.getSkinTypeContent(user.getSkinType()));
				} else {
					// Without a user every author field and the panel's listener are cleared, so a
					// recycled row neither shows nor opens the previous answer's author.
					h.reviewerAvatar.setImageInfo(null);
					h.reviewerName.setText("");
					h.reviewerDate.setText("");
					h.reviewerText.setText("");
					h.answerDivider.setOnClickListener(null);
				}
				// The divider appears only between two consecutive answers; the last answer before
				// a header, the placeholder or the list end hides it.
				final Object nextItem = getItem(position + 1);
				if (nextItem == null || !(nextItem instanceof AnswerBean)) {
					h.secondDivider.setVisibility(View.GONE);
				} else {
					h.secondDivider.setVisibility(View.VISIBLE);
				}

				bindAnswerPics(h, answer.getPics());
				// The whole row opens the answer menu, while the user panel and like button keep
				// their own listeners set above.
				view.setOnClickListener(new AnswerClickListener(this, user, answer));
			}
			break;
		}
		case TYPE_RELATED_QUESTION: {
			final QuestionBean relatedQuestion = (QuestionBean) getItem(position);
			if (relatedQuestion != null) {
				h.titleText.setText(TextUtils.isEmpty(relatedQuestion
						.getTitle()) ? "" : relatedQuestion.getTitle());
				final Object nextItem = getItem(position + 1);
				// Only the very last row of the list hides its divider; any following item, of
				// whatever type, keeps it.
				if (nextItem == null) {
					h.secondDivider.setVisibility(View.GONE);
				} else {
					h.secondDivider.setVisibility(View.VISIBLE);
				}
				view.setOnClickListener(new QuestionDetailRelatedQuestionClickListener(this, relatedQuestion));
			}
			break;
		}
		case TYPE_EMPTY: {
			// The casts require the image and button to sit directly in LinearLayouts in
			// content_null_layout; the 15 top margins are in pixels and are reapplied on every
			// bind.
			android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) h.avatarImage
					.getLayoutParams();
			layoutParams.topMargin = 15;
			h.avatarImage.setLayoutParams(layoutParams);
			h.timeText.setText(R.string.content_null_question_detail_hint);
			android.widget.LinearLayout.LayoutParams buttonLayoutParams = (android.widget.LinearLayout.LayoutParams) h.likeButton
					.getLayoutParams();
			buttonLayoutParams.topMargin = 15;
			h.likeButton.setLayoutParams(buttonLayoutParams);
			break;
		}
		case TYPE_QUESTION: {
			final QuestionBean question = (QuestionBean) getItem(position);
			if (question != null) {
				h.nameText.setText(TextUtils.isEmpty(question.getTitle()) ? ""
						: question.getTitle());
				h.contentText
						.setText(TextUtils.isEmpty(question.getContent()) ? ""
								: question.getContent());
				final UserBasicInfoBean user = question.getUser();
				if (user != null) {
					h.userAvatar
							.setImageInfo(ImageInfo.create(user.getAvatarURL()));
					h.dateText.setText(TextUtils.isEmpty(user.getUserName()) ? ""
							: user.getUserName());
					h.answerDivider
							.setOnClickListener(new UserInfoClickListener(this, user));
					// The skin type and age join into one bracketed string. Example: skin text
					// "Oily" and age "25" give "(Oily,25)", age alone gives "(25)", and both empty
					// give an empty text with no brackets.
					StringBuilder sb = new StringBuilder();
					sb.append(TextUtils
							.isEmpty(ChangeUserInfoRequest.SkinType
									.getSkinTypeContent(user.getSkinType())) ? ""
							: ChangeUserInfoRequest.SkinType
									.getSkinTypeContent(user.getSkinType()));
					if (!TextUtils.isEmpty(user.getAges())) {
						if (sb.length() != 0) {
							sb.append(",");
						}
						sb.append(user.getAges());
					}
					if (sb.length() != 0) {
						sb.insert(0, "(");
						sb.append(")");
					}
					h.reviewerText.setText(sb);
					// Creation time is rendered relative to now by UiUtil.formatTimeAgo, which
					// also receives activity.pendingId.
					h.tipText.setText(UiUtil.formatTimeAgo(
							activity, activity.pendingId,
							question.getCreationTime()));
				} else {
					h.userAvatar.setImageInfo(null);
				}
			}
			break;
		}
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		// Seven matches the type ids 0 to 6 that getItemViewType can return.
		return 7;
	}

	@Override
	public void notifyDataSetChanged() {
		// Clearing first means each call rebuilds the full row list from the activity's current
		// fields; order is question, products, answers or placeholder, related questions, then
		// hotAnswers.
		items.clear();
		// Added even when null, so position 0 always belongs to the main question and a null one
		// renders as a blank row.
		items.add(activity.question);
		if (activity.products != null && activity.products.size() > 0) {
			items.add("提到的商品");
			items.addAll(activity.products);
		}
		if (activity.answers != null && activity.answers.size() > 0) {
			// The answer-count header formats activity.shareType into its number, not the size of
			// the answers list.
			items.add(String.format("%d条答案", activity.shareType));
			items.addAll(activity.answers);
		} else {
			// With no answers a header and a QuestionDetailHolder stand in; that holder is what
			// getItemViewType maps to the TYPE_EMPTY row.
			items.add("暂无答案");
			items.add(new QuestionDetailHolder(activity));
		}
		if (activity.questions != null && activity.questions.size() > 0) {
			items.add("相关问题");
			items.addAll(activity.questions);
		}
		if (activity.hotAnswers != null && activity.hotAnswers.size() > 0) {
			// hotAnswers follow the related questions with no header of their own; each gets its
			// row type from its runtime class.
			items.addAll(activity.hotAnswers);
		}
		// Called last so the list re-reads getCount and getView only after items is fully rebuilt.
		super.notifyDataSetChanged();
	}
}
