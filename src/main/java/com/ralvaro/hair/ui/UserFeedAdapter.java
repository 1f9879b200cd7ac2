/*
 * Supplies the rows of the user home page list. notifyDataSetChanged copies the activity's feeds
 * into items, or a single EmptyFeedItem when there are none. getItemViewType picks one of five
 * layouts per item. getView inflates each layout once and caches its views in a FeedViewHolder,
 * then on every call binds question, answer, picture or product data and attaches fresh click
 * listeners. activity.isSelf decides whether action buttons appear, and the selected state of the
 * product buttons comes from activity.profileService.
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
import com.ralvaro.hair.api.FeedBean;
import com.ralvaro.hair.api.FeedBean.FeedType;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

class UserFeedAdapter extends BaseAdapter {
	final UserHomePageActivity activity;

	/**
	 * These are the rows actually shown. They are rebuilt only in notifyDataSetChanged, so changes
	 * to activity.feeds show up only after that call.
	 */
	private List<Object> items = new ArrayList<Object>();

	UserFeedAdapter(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With no feeds this returns 1, counting the EmptyFeedItem placeholder, not 0.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null, which getItemViewType maps to the blank type 3.
		return position >= 0 && items.size() > position ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps each row to a layout slot from 0 to 4, which matches getViewTypeCount of 5. Feed types
	 * 0, 4 and 5 use the question-with-answer layout 0, type 1 uses the question layout 1, types 2
	 * and 3 use the product layout 2, and the placeholder uses 4. For example, a FeedBean of type
	 * 3 gets the product layout, and type 7 gets the blank layout.
	 */
	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);

		if (null != item) {
			if (item instanceof FeedBean) {

				switch (((FeedBean) item).getType()) {
				case 0:
				case 4:
				case 5:
					return 0;
				case 1:
					return 1;
				case 2:
					return 2;
				case 3:
					return 2;
				default:
					return 3;
				}

			} else if (item instanceof EmptyFeedItem) {
				return 4;
			}

		}

		// Null items and objects of any other class fall back to the blank layout.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is assumed to already have this view type's layout and holder.
		// ListView keeps to that as long as getItemViewType and getViewTypeCount agree.
		int viewType = getItemViewType(position);
		View rest = convertView;
		FeedViewHolder viewHolder;

		if (rest == null) {
			viewHolder = new FeedViewHolder(activity);

			// 初始化视图
			switch (viewType) {
			// Type 0 needs every text, picture and button field that the binding below uses.
			case 0:
				rest = View.inflate(activity, R.layout.user_feed_question_with_answer_cell, null);
				viewHolder.userAction = (TextView) rest.findViewById(R.id.user_action);
				viewHolder.title = (TextView) rest.findViewById(R.id.title);
				viewHolder.content = (TextView) rest.findViewById(R.id.content);
				viewHolder.answerPicPanel = rest.findViewById(R.id.answer_pic_panel);
				viewHolder.answerPic1 = (AsyncImageView) rest.findViewById(R.id.answer_pic1);
				viewHolder.answerPic2 = (AsyncImageView) rest.findViewById(R.id.answer_pic2);
				viewHolder.answerPic3 = (AsyncImageView) rest.findViewById(R.id.answer_pic3);
				viewHolder.answerPic4 = (AsyncImageView) rest.findViewById(R.id.answer_pic4);
				viewHolder.answerButton = (Button) rest.findViewById(R.id.answer_btn);
				viewHolder.answerCount = (TextView) rest.findViewById(R.id.answer_count);
				break;

			case 1:
				rest = View.inflate(activity, R.layout.user_feed_question_cell, null);
				viewHolder.userAction = (TextView) rest.findViewById(R.id.user_action);
				viewHolder.title = (TextView) rest.findViewById(R.id.title);
				viewHolder.answerButton = (Button) rest.findViewById(R.id.answer_btn);
				viewHolder.answerCount = (TextView) rest.findViewById(R.id.answer_count);
				break;

			// Product rows need only the action label, the product name and the two product
			// buttons.
			case 2:
				rest = View.inflate(activity, R.layout.user_feed_product_cell, null);
				viewHolder.userAction = (TextView) rest.findViewById(R.id.user_action);
				viewHolder.productName = (TextView) rest.findViewById(R.id.product_name);
				viewHolder.praisedButton = (Button) rest.findViewById(R.id.product_praised);
				viewHolder.usedButton = (Button) rest.findViewById(R.id.product_used);
				break;
			// Empty-state row; its three views are restyled for the personal feed below.
			case 4:
				rest = View.inflate(activity, R.layout.content_null_layout, null);
				viewHolder.contentNullImage = (ImageView) rest.findViewById(R.id.content_null_img);
				viewHolder.contentNullHint = (TextView) rest.findViewById(R.id.content_null_hint);
				viewHolder.contentNullButton = (Button) rest.findViewById(R.id.content_null_button);
				break;
			default:
				rest = View.inflate(activity, R.layout.blank_view, null);
			}

			// Every inflated view gets a holder tag, blank rows included, so the recycled branch
			// can always cast getTag.
			rest.setTag(viewHolder);

		} else {
			// The cached holder's non-null fields are exactly those of this view type.
			viewHolder = (FeedViewHolder) convertView.getTag();
		}

		QuestionBean question;
		AnswerBean answer;
		ProductBean product;
		List<PicResponse> pics;

		// 数据绑定
		switch (viewType) {
		case 0:
			FeedBean feed = (FeedBean) getItem(position);
			if (null != feed) {
				// An unmatched feed type clears the label, so a recycled row does not keep the
				// previous item's action text.
				if (feed.getType() == FeedType.TYPE_ANSWER.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_answer));
				} else if (feed.getType() == FeedType.TYPE_LIKE.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_like));
				} else if (feed.getType() == FeedType.TYPE_VIEWED.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_view));
				} else {
					viewHolder.userAction.setText("");
				}

				question = feed.getQuestion();

				// The title and answer count are bound only when a question exists; otherwise the
				// title is hidden.
				if (null != question) {
					viewHolder.title.setVisibility(View.VISIBLE);
					viewHolder.title.setText(TextUtils.isEmpty(question.getTitle()) ? "" : question.getTitle());
					// Listeners are recreated on every bind, so a recycled row opens the current
					// item's question and not the previous one.
					viewHolder.title.setOnClickListener(new UserFeedQuestionClickListener(this, question));
					viewHolder.answerCount.setText(String.format(
							activity.getString(R.string.feed_answer_count), question.getAnswerNum()));
				} else {
					viewHolder.title.setVisibility(View.GONE);
				}

				answer = feed.getAnswer();

				if (null != answer) {
					viewHolder.content.setVisibility(View.VISIBLE);
					viewHolder.content.setText(TextUtils.isEmpty(answer.getContent()) ? "" : answer
							.getContent());
					viewHolder.content.setOnClickListener(new UserFeedAnswerClickListener(this, question, answer));

					pics = answer.getPics();

					// Thumbnails show the small images, while the click listeners open the
					// originals. A slot becomes visible only when the list has that many pictures.
					// For example, 2 pictures show slots 1 and 2 and leave slots 3 and 4
					// INVISIBLE, which still reserves their space in the row.
					if (null != pics && pics.size() > 0) {
						viewHolder.answerPicPanel.setVisibility(View.VISIBLE);
						viewHolder.answerPic1.setImageInfo(ImageInfo.create(pics.get(0).getSmallThumb()));
						// 为第一张照片添加事件
						viewHolder.answerPic1.setOnClickListener(new FirstPhotoClickListener(this, pics));

						viewHolder.answerPic2.setVisibility(pics.size() > 1 ? View.VISIBLE : View.INVISIBLE);
						if (pics.size() > 1) {
							viewHolder.answerPic2.setImageInfo(ImageInfo.create(pics.get(1).getSmallThumb()));
							viewHolder.answerPic2.setOnClickListener(new SecondPhotoClickListener(this, pics));
						}

						viewHolder.answerPic3.setVisibility(pics.size() > 2 ? View.VISIBLE : View.INVISIBLE);
						if (pics.size() > 2) {
							viewHolder.answerPic3.setImageInfo(ImageInfo.create(pics.get(2).getSmallThumb()));
							viewHolder.answerPic3.setOnClickListener(new ThirdPhotoClickListener(this, pics));
						}

						viewHolder.answerPic4.setVisibility(pics.size() > 3 ? View.VISIBLE : View.INVISIBLE);
						if (pics.size() > 3) {
							viewHolder.answerPic4.setImageInfo(ImageInfo.create(pics.get(3).getSmallThumb()));
							viewHolder.answerPic4.setOnClickListener(new FourthPhotoClickListener(this, pics));
						}

					} else {
						// With no pictures, the whole panel is hidden instead of each slot.
						viewHolder.answerPicPanel.setVisibility(View.GONE);
					}
				} else {
					viewHolder.content.setVisibility(View.GONE);
					viewHolder.answerPicPanel.setVisibility(View.GONE);
				}

				// When isSelf is true the answer button is hidden. Otherwise it is made visible
				// again, which a recycled row that was hidden before needs.
				if (activity.isSelf) {
					viewHolder.answerButton.setVisibility(View.GONE);
				} else {

					// 回答按钮
					viewHolder.answerButton.setVisibility(View.VISIBLE);
					viewHolder.answerButton.setOnClickListener(new AnswerFeedClickListener(this, question));
				}

			}
			break;
		case 1:
			// 问题
			FeedBean feed1 = (FeedBean) getItem(position);
			if (null != feed1) {
				if (feed1.getType() == FeedType.TYPE_ASK.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_ask));
				} else if (feed1.getType() == FeedType.TYPE_VIEWED.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_view));
				} else {
					viewHolder.userAction.setText("");
				}

				question = feed1.getQuestion();

				if (null != question) {
					viewHolder.title.setVisibility(View.VISIBLE);
					viewHolder.title.setText(TextUtils.isEmpty(question.getTitle()) ? "" : question.getTitle());
					// Question-only rows use QuestionTitleClickListener and
					// AnswerButtonClickListener, which do the same as the listeners of type 0
					// rows.
					viewHolder.title.setOnClickListener(new QuestionTitleClickListener(this, question));
					viewHolder.answerCount.setText(String.format(
							activity.getString(R.string.feed_answer_count), question.getAnswerNum()));
				} else {
					viewHolder.title.setVisibility(View.GONE);
				}

				if (activity.isSelf) {
					viewHolder.answerButton.setVisibility(View.GONE);
				} else {
					// 回答按钮
					viewHolder.answerButton.setVisibility(View.VISIBLE);
					viewHolder.answerButton.setOnClickListener(new AnswerButtonClickListener(this, question));
				}
			}

			break;
		case 2:
			// 产品
			FeedBean feed2 = (FeedBean) getItem(position);
			if (null != feed2) {
				if (feed2.getType() == FeedType.TYPE_USED.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_used));
				} else if (feed2.getType() == FeedType.TYPE_SPEAKHIGH.type) {
					viewHolder.userAction.setText(activity.getString(R.string.feed_praised));
				} else {
					viewHolder.userAction.setText("");
				}

				product = feed2.getProduct();

				if (null != product) {
					viewHolder.productName.setVisibility(View.VISIBLE);
					viewHolder.productName
							.setText(TextUtils.isEmpty(product.getName()) ? "" : product.getName());
					// When isSelf is true both product buttons are hidden. Otherwise their
					// selected state is cleared first, then set from the profile cache: a liked
					// product marks both buttons and a used one marks only the used button. This
					// matches the like listener, which also records use.
					if (activity.isSelf) {
						viewHolder.usedButton.setVisibility(View.GONE);
						viewHolder.praisedButton.setVisibility(View.GONE);
					} else {
						viewHolder.usedButton.setVisibility(View.VISIBLE);
						viewHolder.praisedButton.setVisibility(View.VISIBLE);

						viewHolder.usedButton.setSelected(false);
						viewHolder.praisedButton.setSelected(false);
						if (activity.profileService.isProductLiked(product.getProductId())) {
							viewHolder.usedButton.setSelected(true);
							viewHolder.praisedButton.setSelected(true);
						} else if (activity.profileService.isProductUsed(product.getProductId())) {
							viewHolder.usedButton.setSelected(true);
						}

						// 用过此产品
						viewHolder.usedButton.setText(String.format(
								activity.getString(R.string.feed_used_txt),
								UiUtil.formatCount(product.getUsedNum())));
						viewHolder.usedButton.setOnClickListener(new UserFeedUsedProductClickListener(this, product));

						// 赞过此产品
						viewHolder.praisedButton.setText(String.format(
								activity.getString(R.string.feed_like_txt),
								UiUtil.formatCount(product.getLikeNum())));
						// The like listener receives usedButton, so a like can also select it and
						// raise the used count if the product was not marked used yet.
						viewHolder.praisedButton.setOnClickListener(new UserFeedLikeProductClickListener(this, product,
								viewHolder.usedButton));
					}

					// The whole row, rest, opens the product detail.
					rest.setOnClickListener(new UserFeedProductClickListener(this, product));
				} else {
					viewHolder.productName.setVisibility(View.GONE);
					// A row without a product drops its row click listener, so a recycled row does
					// not open the previous product. The break leaves the switch at once.
					rest.setOnClickListener(null);
					break;
				}
			}

			break;
		case 4:
			// Moves the empty-state image 300 pixels down. The cast assumes the image sits in a
			// LinearLayout within content_null_layout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.contentNullImage.getLayoutParams();
			params.topMargin = 300;
			viewHolder.contentNullImage.setLayoutParams(params);
			viewHolder.contentNullHint.setText(R.string.content_null_personal_feed_hint1);
			viewHolder.contentNullButton.setText(R.string.content_null_personal_feed_hint2);
			viewHolder.contentNullButton.setTextColor(0xffd3b5af);
			break;
			
		default:
			// 空白视图，不显示任何内容
		}

		return rest;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover view types 0 to 4 returned by getItemViewType. A smaller count would let
		// ListView hand back recycled views of the wrong layout.
		return 5;
	}

	@Override
	public void notifyDataSetChanged() {
		// Rebuilds items from activity.feeds before notifying. For example, 0 feeds give one row
		// of type 4 and 3 feeds give 3 rows. The product click listeners also call this to redraw
		// their updated counts.
		items.clear();
		if (null != activity.feeds && activity.feeds.size() > 0) {
			items.addAll(activity.feeds);
		} else {
			items.add(new EmptyFeedItem(activity));
		}

		// Called last so the list reads the rebuilt items.
		super.notifyDataSetChanged();
	}
}
