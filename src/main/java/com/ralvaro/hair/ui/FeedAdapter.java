/*
 * Supplies the main screen's feed list by reading items directly from the activity's feedItems
 * list, treating a null list as empty, so the activity must call notifyDataSetChanged after
 * changing that list. Each FeedBean type maps to one of a few cell layouts. getView inflates a
 * layout only when no recycled view is passed in and keeps the child views it found in a
 * ProfileViewHolder stored as the view's tag. On every call it rebinds user, question, answer,
 * picture or product data and attaches new click listeners that hold that item's beans.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AnswerBean;
import com.ralvaro.hair.api.ChangeUserInfoRequest.SkinType;
import com.ralvaro.hair.api.FeedBean;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.ProductBean;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

class FeedAdapter extends BaseAdapter {
	
	/**
	 * The owning screen; the adapter and its click listeners read its feedItems, profileManager,
	 * profileModel and feedAdapter.
	 */
	final MainActivity activity;
	FeedAdapter(MainActivity aActivity){
		activity = aActivity;
	}

	@Override
	public int getCount() {
		return activity.feedItems == null? 0:activity.feedItems.size();
	}

	@Override
	public Object getItem(int position) {
		// A missing list or an out-of-range position yields null, which getItemViewType maps to
		// the blank cell and which makes getView return the view unbound.
		if (activity.feedItems != null && activity.feedItems.size() > position) {
			return activity.feedItems.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay attached to an item when the list
		// changes.
		return position;
	}
    @Override
    public int getViewTypeCount() {
        // Every value returned by getItemViewType must lie in 0..5, and the list only hands a
        // recycled view back to a position of the same type.
        return 6;
    }
    @Override
    public int getItemViewType(int position) {
         // Feed types 0, 4 and 5 use the question-with-answer cell (0), type 1 uses the question
         // cell (1), and types 2 and 3 use the product cell (2). Type 6 uses the tips cell (4),
         // and any other type or a missing item uses the blank cell (5). For example, type 3
         // becomes view type 2 and is inflated as feed_product_cell.
         FeedBean sourceBean = (FeedBean)getItem(position);
         if(sourceBean != null) {
             switch (sourceBean.getType()) {
                case 0:
                    return 0;
                case 1:
                 	return 1;
                case 2:
                	return 2;
                case 3:
                	return 2;
                case 4:
                	return 0;
                case 5:
                	return 0;
                case 6:
                	return 4;
                default:
                	return 5;
             }
         }else{
        	 return 5;
         }
    }

	/** Clears a reused cell's user details when its feed has no user. */
	private static void clearUser(ProfileViewHolder holder) {
		// Only cell types 0 to 2 have these views in their holders; the null image and null
		// listener replace those of the item the recycled view last showed.
		holder.userHead.setImageInfo(null);
		holder.userPanel.setOnClickListener(null);
		holder.userName.setText("");
		holder.userAction.setText("");
		holder.userAge.setText("");
		holder.userSkinType.setText("");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		ProfileViewHolder holder;
		int cellType = getItemViewType(position);
		// Child views are looked up only once per inflated view, and later binds reach them
		// through the tag.
		if (convertView == null) {
			holder = new ProfileViewHolder(activity);
			switch (cellType) {
			case 0:
				view = View.inflate(activity,
						R.layout.feed_question_with_answer_cell, null);
				// 问题回答类型Cell
			
				holder.userHead = (RoundImageView) view.findViewById(R.id.user_head);
				holder.userName = (TextView) view.findViewById(R.id.user_name);
				holder.userAction = (TextView) view.findViewById(R.id.user_action);
				holder.userAge = (TextView) view.findViewById(R.id.user_age);
				holder.userSkinType = (TextView) view.findViewById(R.id.user_skintype);
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.content = (TextView) view.findViewById(R.id.content);
				holder.answerPicPanel = (View) view.findViewById(R.id.answer_pic_panel);
				holder.answerPic1 = (AsyncImageView) view.findViewById(R.id.answer_pic1);
				holder.answerPic2 = (AsyncImageView) view.findViewById(R.id.answer_pic2);
				holder.answerPic3 = (AsyncImageView) view.findViewById(R.id.answer_pic3);
				holder.answerPic4 = (AsyncImageView) view.findViewById(R.id.answer_pic4);
				holder.answerButton = (Button) view.findViewById(R.id.answer_btn);
				holder.answerCount = (TextView) view.findViewById(R.id.answer_count);
				holder.userPanel = (View)view.findViewById(R.id.user_panel);
				break;
			case 1:
				view = View.inflate(activity,
						R.layout.feed_question_cell, null);
				//问题类型的Cell
				holder.userHead = (RoundImageView) view.findViewById(R.id.user_head);
				holder.userName = (TextView) view.findViewById(R.id.user_name);
				holder.userAction = (TextView) view.findViewById(R.id.user_action);
				holder.userAge = (TextView) view.findViewById(R.id.user_age);
				holder.userSkinType = (TextView) view.findViewById(R.id.user_skintype);
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.answerButton = (Button) view.findViewById(R.id.answer_btn);
				holder.answerCount = (TextView) view.findViewById(R.id.answer_count);
				holder.userPanel = (View)view.findViewById(R.id.user_panel);
				break;
			case 2:
				view = View.inflate(activity,
						R.layout.feed_product_cell, null);
				//同款类型的Cell
				holder.userHead = (RoundImageView) view.findViewById(R.id.user_head);
				holder.userName = (TextView) view.findViewById(R.id.user_name);
				holder.userAction = (TextView) view.findViewById(R.id.user_action);
				holder.userAge = (TextView) view.findViewById(R.id.user_age);
				holder.userSkinType = (TextView) view.findViewById(R.id.user_skintype);
				holder.productName = (TextView) view.findViewById(R.id.product_name);
				holder.praisedButton = (Button) view.findViewById(R.id.product_praised);
				holder.usedButton = (Button) view.findViewById(R.id.product_used);
				holder.userPanel = (View)view.findViewById(R.id.user_panel);
				break;
			// The tips and blank cells look up no child views, so their holder fields stay null
			// and the bind switch below does nothing for them.
			case 4:
				view = View.inflate(activity, R.layout.tips_layout, null);
				break;
			default:
				view = View.inflate(activity, R.layout.blank_view, null);
				break;
			}
			// A holder is tagged even on tips and blank cells, so the getTag cast on reuse always
			// finds a ProfileViewHolder.
			view.setTag(holder);
		}else{
			holder = (ProfileViewHolder) view.getTag();
		}
		FeedBean bean = (FeedBean) getItem(position);
		if (bean == null) {
			return view;
		}
		
		switch (cellType) {
		case 0:
			UserBasicInfoBean user = bean.getUser();
			if (user != null) {
				holder.userHead.setImageInfo(ImageInfo.create(user.getAvatarURL()));
				holder.userPanel.setOnClickListener(new AnswerFeedUserClickListener(this, user));
				holder.userName.setText(TextUtils.isEmpty(user.getUserName()) ? "" : user
						.getUserName());
				// The action label follows the raw feed type, not the cell type: answer, like and
				// viewed get their strings, and the other types sharing this cell get empty text.
				if(bean.getType() == FeedBean.FeedType.TYPE_ANSWER.type){
					holder.userAction.setText(activity.getString(R.string.feed_answer));
				} else if(bean.getType() == FeedBean.FeedType.TYPE_LIKE.type){
					holder.userAction.setText(activity.getString(R.string.feed_like));
				}else if(bean.getType() == FeedBean.FeedType.TYPE_VIEWED.type){
					holder.userAction.setText(activity.getString(R.string.feed_view));
				}else{
					holder.userAction.setText("");
				}
				holder.userAge.setText(TextUtils.isEmpty(user.getAges()) ? ""
						: user.getAges());
				// An unknown skin type gives empty content, so the field is blanked instead of
				// keeping the previous item's value.
				holder.userSkinType.setText(TextUtils.isEmpty(SkinType.getSkinTypeContent(user.getSkinType())) ? ""
						: SkinType.getSkinTypeContent(user.getSkinType()));
			}else{
				clearUser(holder);
			}
			
			
			QuestionBean question = bean.getQuestion();
			if(question != null){
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(TextUtils.isEmpty(question
						.getTitle()) ? "" : question.getTitle());
				holder.title.setOnClickListener(new QuestionDetailClickListener(this, question));
				// The format template receives the question's answer count; for example, 3 fills
				// in for a question with three answers.
				holder.answerCount.setText(String.format(activity.getString(R.string.feed_answer_count), question.getAnswerNum()));
			}else{
				holder.title.setVisibility(View.GONE);
			}
			
			AnswerBean answer = bean.getAnswer();
			if(answer != null){
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(TextUtils.isEmpty(answer.getContent()) ? "" : answer
						.getContent());
				
				// Tapping the answer text opens the question detail at this answer, using the
				// question bound above.
				holder.content.setOnClickListener(new AnswerDetailClickListener(this, question, answer));
				List<PicResponse> pics = answer.getPics();
				// Up to four thumbnails are shown, and slots beyond the list size are made
				// INVISIBLE rather than GONE, so they still take up layout space. For example, two
				// pictures show slots 1 and 2 and hide slots 3 and 4. Each listener gets the whole
				// list, so the viewer can page past the fourth picture.
				if(pics != null && pics.size() > 0){
					holder.answerPicPanel.setVisibility(View.VISIBLE);
					holder.answerPic1.setImageInfo(ImageInfo.create(pics.get(0).getSmallThumb()));
					holder.answerPic1.setOnClickListener(new FirstPicClickListener(this, pics));
					if(pics.size() > 1){
						holder.answerPic2.setVisibility(View.VISIBLE);
						holder.answerPic2.setImageInfo(ImageInfo.create(pics.get(1).getSmallThumb()));
						holder.answerPic2.setOnClickListener(new SecondPicClickListener(this, pics));
					}else{
						holder.answerPic2.setVisibility(View.INVISIBLE);
					}
					if(pics.size() > 2){
						holder.answerPic3.setVisibility(View.VISIBLE);
						holder.answerPic3.setImageInfo(ImageInfo.create(pics.get(2).getSmallThumb()));
						holder.answerPic3.setOnClickListener(new ThirdPicClickListener(this, pics));
					}else{
						holder.answerPic3.setVisibility(View.INVISIBLE);
					}
					if(pics.size() > 3){
						holder.answerPic4.setVisibility(View.VISIBLE);
						holder.answerPic4.setImageInfo(ImageInfo.create(pics.get(3).getSmallThumb()));
						holder.answerPic4.setOnClickListener(new FourthPicClickListener(this, pics));
					}else{
						holder.answerPic4.setVisibility(View.INVISIBLE);
					}
				}else{
					holder.answerPicPanel.setVisibility(View.GONE);
				}
				
			}else{
				// Without an answer, both the text and the picture panel are hidden.
				holder.content.setVisibility(View.GONE);
				holder.answerPicPanel.setVisibility(View.GONE);
			}
			// The answer button is rebound on every call, whether or not the item has a question.
			holder.answerButton.setOnClickListener(new QuestionClickListener(this, question));
			
			break;
		case 1:
			UserBasicInfoBean aUser = bean.getUser();
			if (aUser != null) {
				holder.userHead.setImageInfo(ImageInfo.create(aUser.getAvatarURL()));
				holder.userPanel.setOnClickListener(new UserClickListener(this,aUser));
				holder.userName.setText(TextUtils.isEmpty(aUser.getUserName()) ? "" : aUser
						.getUserName());
				// On this cell only ask and viewed have labels; other feed types get empty action
				// text.
				if(bean.getType() == FeedBean.FeedType.TYPE_ASK.type){
					holder.userAction.setText(activity.getString(R.string.feed_ask));
				}else if(bean.getType() == FeedBean.FeedType.TYPE_VIEWED.type){
					holder.userAction.setText(activity.getString(R.string.feed_view));
				}else{
					holder.userAction.setText("");
				}
				holder.userAge.setText(TextUtils.isEmpty(aUser.getAges()) ? ""
						: aUser.getAges());
				holder.userSkinType.setText(TextUtils.isEmpty(SkinType.getSkinTypeContent(aUser.getSkinType())) ? ""
						: SkinType.getSkinTypeContent(aUser.getSkinType()));
			}else{
				clearUser(holder);
			}
			
			QuestionBean aQuestion = bean.getQuestion();
			if(aQuestion != null){
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(TextUtils.isEmpty(aQuestion
						.getTitle()) ? "" : aQuestion.getTitle());
				holder.answerCount.setText(String.format(activity.getString(R.string.feed_answer_count), aQuestion.getAnswerNum()));
			}else{
				holder.title.setVisibility(View.GONE);
			}
			// Both listeners are attached even when the item has no question.
			holder.title.setOnClickListener(new QuestionFeedClickListener(this, aQuestion));
			holder.answerButton.setOnClickListener(new QuestionFeedAnswerClickListener(this, aQuestion));
			break;
			
		case 2:
			UserBasicInfoBean userBasicBean = bean.getUser();
			if (userBasicBean != null) {
				holder.userHead.setImageInfo(ImageInfo.create(userBasicBean
						.getAvatarURL()));
				holder.userPanel.setOnClickListener(new ProductFeedUserClickListener(this, userBasicBean));
				holder.userName.setText(TextUtils.isEmpty(userBasicBean.getUserName()) ? "" : userBasicBean
						.getUserName());
				// Used and speak-high items get their labels; any other type on the product cell
				// gets empty action text.
				if(bean.getType() == FeedBean.FeedType.TYPE_USED.type){
					holder.userAction.setText(activity.getString(R.string.feed_used));
				}else if(bean.getType() == FeedBean.FeedType.TYPE_SPEAKHIGH.type){
					holder.userAction.setText(activity.getString(R.string.feed_praised));
				}else{
					holder.userAction.setText("");
				}
				holder.userAge.setText(TextUtils.isEmpty(userBasicBean.getAges()) ? ""
						: userBasicBean.getAges());
				holder.userSkinType.setText(TextUtils.isEmpty(SkinType.getSkinTypeContent(userBasicBean.getSkinType())) ? ""
						: SkinType.getSkinTypeContent(userBasicBean.getSkinType()));
			}else{
				clearUser(holder);
			}
			ProductBean productBean = bean.getProduct();
			if(productBean != null){
				holder.productName.setVisibility(View.VISIBLE);
				holder.productName.setText(TextUtils.isEmpty(productBean.getName()) ? "" : productBean.getName());
				// Button state comes from profileManager: a liked product selects both buttons, a
				// used-only product selects only used, and otherwise neither is selected. Liked is
				// checked first, so a product in both sets shows both buttons selected.
				if(activity.profileManager.isProductLiked(productBean.getProductId())){
					holder.usedButton.setSelected(true);
					holder.praisedButton.setSelected(true);
				} else if(activity.profileManager.isProductUsed(productBean.getProductId())){
					holder.usedButton.setSelected(true);
					holder.praisedButton.setSelected(false);
				} else {
					holder.usedButton.setSelected(false);
					holder.praisedButton.setSelected(false);
				}
				// The counts pass through UiUtil.formatCount before they fill the string
				// templates.
				holder.usedButton.setText(String.format(activity.getString(R.string.feed_used_txt), UiUtil.formatCount(productBean.getUsedNum())));
				holder.usedButton.setOnClickListener(new UsedProductClickListener(this, productBean));
				holder.praisedButton.setText(String.format(activity.getString(R.string.feed_like_txt), UiUtil.formatCount(productBean.getLikeNum())));
				// The like listener also receives this cell's used button, so liking can mark the
				// product as used as well.
				holder.praisedButton.setOnClickListener(new LikeProductClickListener(this, productBean,  holder.usedButton));
			}else{
				holder.productName.setVisibility(View.GONE);
			}
			// Tapping the product name opens the product detail screen.
			holder.productName.setOnClickListener(new ProductDetailClickListener(this, productBean));
			break;
			
		// The tips and blank cells need no binding.
		default:
			break;
		}
		
		return view;
	}

}
