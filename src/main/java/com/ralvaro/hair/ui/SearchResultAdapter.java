/*
 * Builds and renders the mixed search result list. notifyDataSetChanged rebuilds a flat items list
 * from the activity's searchResponse in this order: an ask row, brands, products, an optional
 * load-more row, then a separator followed by related questions. getItemViewType maps each item's
 * class to a view type, and getView inflates and binds the matching layout. Because items changes
 * only there, the activity must call notifyDataSetChanged after replacing searchResponse. The ask
 * row is always present, so a count of 1 means nothing was found, and that row then turns into an
 * empty-state view.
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
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

class SearchResultAdapter extends BaseAdapter {

	final SearchActivity activity;

	/**
	 * Flat list of mixed row objects, filled only by notifyDataSetChanged.
	 */
	private List<Object> items = new ArrayList<Object>();

	// listview上品牌部分的条带色
	private int[] stripeColors = { 0xFF440065, 0xFF78202A };

	SearchResultAdapter(SearchActivity activity) {

		this.activity = activity;

	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position returns null instead of throwing, and getItemViewType turns
		// that into the blank type 4.
		if (position < 0 || items.size() <= position)
			return null;

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {

		// Type 4 is the fallback for a null or unrecognised item and renders a blank view; every
		// id returned here must stay below getViewTypeCount.
		int type = 4;
		Object obj = getItem(position);

		if (obj == null)
			return type;

		if (obj instanceof ProductBean.Brand) {
			type = 0;
		} else if (obj instanceof ProductBean) {
			type = 1;
		} else if (obj instanceof LoadMoreItem) {
			type = 2;
		} else if (obj instanceof QuestionBean) {
			type = 3;
		} else if (obj instanceof AskItem) {
			type = 5;
		} else if (obj instanceof SeparatorItem) {
			type = 6;
		}

		return type;
	}

	public int getViewTypeCount() {
		// Must exceed the highest id returned above (6), because ListView uses the type as an
		// index into its recycled-view pools.
		return 7;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		SearchResultViewHolder holder = null;

		// The ask row uses two layouts under type 5: the empty-state layout when it is the only
		// row, and the ask cell otherwise. A holder with nullButton set was built as the empty
		// state. If that no longer matches getCount() == 1, the recycled view is dropped so the
		// right layout gets inflated. Example: after a search with results, an old empty-state
		// view has nullButton != null (true) while getCount() == 1 is false, so the two differ and
		// convertView becomes null.
		if (convertView != null && type == 5 && (((SearchResultViewHolder) convertView.getTag()).nullButton != null) != (getCount() == 1))
			convertView = null;
		if (convertView == null) {
			// A fresh holder gets only the fields for its own type; the rest stay null, so the
			// binding switch below may read only fields filled in this branch.
			holder = new SearchResultViewHolder(this);
			switch (type) {
			case 0:
				convertView = View.inflate(activity, R.layout.brand_cell, null);
				holder.brandThumb = (AsyncImageView) convertView
						.findViewById(R.id.brand_thumb);
				holder.brandName = (TextView) convertView
						.findViewById(R.id.brand_name);
				holder.brandBackground = (View) convertView
						.findViewById(R.id.brand_bg);
				break;
			case 1:
				convertView = View.inflate(activity, R.layout.product_cell,
						null);
				holder.productThumb = (RoundImageView) convertView
						.findViewById(R.id.product_thumb);
				holder.productName = (TextView) convertView
						.findViewById(R.id.product_name);
				holder.productPrice = (TextView) convertView
						.findViewById(R.id.product_price);
				holder.productEffect = (TextView) convertView
						.findViewById(R.id.product_effect);
				break;
			case 2:
				convertView = View.inflate(activity, R.layout.load_cell, null);
				holder.button = (Button) convertView.findViewById(R.id.load_btn);
				break;
			case 3:
				convertView = View.inflate(activity,
						R.layout.related_question_cell, null);
				holder.questionTitle = (TextView) convertView
						.findViewById(R.id.title);
				holder.answerCount = (TextView) convertView
						.findViewById(R.id.answer_count);
				holder.questionAnswer = (TextView) convertView
						.findViewById(R.id.question_answer);
				holder.answerLike = (TextView) convertView
						.findViewById(R.id.answer_like);
				holder.background = (View) convertView
						.findViewById(R.id.background);
				break;
			case 5:
				if (getCount() == 1) {
					convertView = View.inflate(activity,
							R.layout.content_null_layout, null);
					holder.nullImage = (ImageView) convertView
							.findViewById(R.id.content_null_img);
					holder.nullHint = (TextView) convertView
							.findViewById(R.id.content_null_hint);
					holder.nullButton = (Button) convertView
							.findViewById(R.id.content_null_button);
				} else {
					convertView = View.inflate(activity, R.layout.ask_cell,
							null);
					holder.button = (Button) convertView
							.findViewById(R.id.button);
				}

				break;
			case 6:
				convertView = View.inflate(activity, R.layout.text_seperator,
						null);
				holder.separatorText = (TextView) convertView
						.findViewById(R.id.seperator);
				holder.background = (View) convertView
						.findViewById(R.id.seperator_background);
				break;
			default:
				convertView = View.inflate(activity, R.layout.blank_view, null);
				break;
			}

			convertView.setTag(holder);
		} else {
			// ListView only hands back views of the same type, so the cached holder has the fields
			// this type needs, with type 5 handled by the check above.
			holder = (SearchResultViewHolder) convertView.getTag();
		}

		switch (type) {
		case 0:
			ProductBean.Brand brand = (ProductBean.Brand) getItem(position);

			if (brand != null) {
				holder.brandName
						.setText(TextUtils.isEmpty(brand.getName()) ? "" : brand.getName());
				// Brand rows alternate colors by position parity. The first brand sits at position
				// 1, after the ask row, and gets stripeColors[1]; the next brand gets
				// stripeColors[0].
				holder.brandBackground
						.setBackgroundColor(stripeColors[position % 2]);
				holder.brandThumb.setImageInfo(ImageInfo.create(brand.getPicUrl()));
				convertView.setOnClickListener(new SearchBrandClickListener(this,
						brand));
			}

			break;
		case 1:
			ProductBean product = (ProductBean) getItem(position);

			if (product != null) {
				// The row image is the small thumbnail of the product's first picture.
				if (product.getPics() != null && product.getPics().size() > 0) {
					holder.productThumb
							.setImageInfo(ImageInfo.create(((PicResponse) product.getPics().get(0)).getSmallThumb()));
				}
				holder.productName.setText(product.getName() + " "
						+ product.getSize());
				holder.productEffect
						.setText(TextUtils.isEmpty(product.getEffect()) ? "" : product
										.getEffect());
				holder.productPrice.setText(product.getPrice() == null ? "" : String
						.format("￥%.0f  ", product.getPrice()));
			}

			convertView.setOnClickListener(new SearchProductClickListener(this,
					product));
			break;
		case 2:
			// The load-more row opens a separate product-only search instead of loading more rows
			// into this list.
			holder.button.setOnClickListener(new SearchOnlyProductClickListener(
					this));

			break;
		case 3:
			holder.background.setBackgroundColor(0xFFF9F8F5);

			QuestionBean question = (QuestionBean) getItem(position);

			if (question != null) {
				holder.questionTitle.setText(TextUtils.isEmpty(question.getTitle()) ? ""
						: question.getTitle());
				holder.answerCount.setText(String.format(
						activity.getString(R.string.feed_answer_count),
						question.getAnswerNum()));
			}

			// With a related answer, the answer line and its like count are shown; without one
			// both views are hidden, so a recycled row shows no stale answer.
			AnswerBean answer = question.getRelatedAnswer();
			if (answer != null) {
				holder.questionAnswer.setVisibility(View.VISIBLE);
				holder.answerLike.setVisibility(View.VISIBLE);

				String str;

				// getIsBest() == 1 selects the best-answer wording; any other value uses the
				// related-answer wording.
				if (answer.getIsBest() == 1) {
					str = String
							.format(activity
									.getString(R.string.searchactivity_best_answer),
									answer.getContent());
				} else {
					str = String
							.format(activity
									.getString(R.string.searchactivity_related_answer),
									answer.getContent());
				}

				holder.questionAnswer.setText(TextUtils.isEmpty(str) ? ""
						: str);

				holder.answerLike.setText(String.format(
						activity.getString(R.string.questiondetailactivity_like),
						answer.getLikeNum()));

				// Tapping the answer text opens the question at that answer, while tapping the
				// title below opens the question itself.
				holder.questionAnswer
						.setOnClickListener(new SearchRelatedAnswerClickListener(
								this, question, answer));
			} else {
				holder.questionAnswer.setVisibility(View.GONE);
				holder.answerLike.setVisibility(View.GONE);
			}

			holder.questionTitle
					.setOnClickListener(new SearchRelatedQuestionClickListener(this,
							question));
			break;
		case 5:
			AskQuestionClickListener askListener = new AskQuestionClickListener(this);
			// The ask row is always added first, so a count of 1 means no brands, products or
			// questions were found. The row is then shown as the empty-state view, and both
			// layouts share the same ask listener.
			if (getCount() == 1) {
				holder.nullImage.setImageResource(R.drawable.img_empty_search_result);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.nullImage.getLayoutParams();
				// Converts 150 dp to pixels with the screen density, e.g. 150 × 2.0 = 300 px at
				// density 2.0; the existing params object is changed in place.
				params.topMargin = (int) (150 * activity.displayMetrics.density);
				holder.nullHint.setText(R.string.content_null_question_hint);
				holder.nullButton.setText(R.string.content_null_question_btn);
				holder.nullButton.setOnClickListener(askListener);
			} else {
				holder.button.setOnClickListener(askListener);
			}
			break;
		case 6:
			SeparatorItem item = (SeparatorItem) getItem(position);
			holder.separatorText.setText(item.text);
			holder.background.setBackgroundColor(0xFFF9F8F5);
		default:
			break;
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// The list is rebuilt from scratch on each call. The ask row is added even when there is
		// no response, so the count is never below 1.
		items.clear();
		items.add(new AskItem(this));
		if (activity.searchResponse != null) {
			if (activity.searchResponse.getBrandList() != null
					&& activity.searchResponse.getBrandList().size() > 0) {
				items.addAll(activity.searchResponse.getBrandList());
			}

			if (activity.searchResponse.getProductList() != null
					&& activity.searchResponse.getProductList().size() > 0) {
				items.addAll(activity.searchResponse.getProductList());
				// A load-more row is added only when fewer products came back than the reported
				// total, e.g. 20 returned out of 57.
				if (activity.searchResponse.getProductList().size() < activity.searchResponse
						.getProductNumber()) {
					items.add(new LoadMoreItem(this));
				}
			}

			if (activity.searchResponse.getQuestionList() != null
					&& activity.searchResponse.getQuestionList().size() > 0) {
				// The separator is added only together with a non-empty question list, so it never
				// appears on its own.
				items.add(new SeparatorItem(this,
						activity.getString(R.string.searchactivity_related_question)));
				items.addAll(activity.searchResponse.getQuestionList());
			}
		}

		// Called after the rebuild so that the ListView reads the new items.
		super.notifyDataSetChanged();
	}
}
