/*
 * Flattens three sources from PostDetailActivity into one list: the post, then its products, then
 * the replies. postRows and products are recomputed from activity.post on every call, so counts
 * and indexing follow the activity's state without copies. getView picks the cell by the item's
 * type, and only product rows get a click listener.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ProductItem;
import com.ralvaro.hair.api.ReplyResponse;
import com.ralvaro.hair.api.ThreadResponse;

import java.util.Collections;
import java.util.List;

/**
 * The post as the first row, once it is known, then the products it links (a tap opens the
 * product), then its replies: who wrote each, its floor, the user and reply it answers, what it
 * says and its picture.
 */
class ReplyListAdapter extends BaseAdapter {
	final PostDetailActivity activity;

	ReplyListAdapter(PostDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns 0 until the post has loaded, so products and replies then start at row 0.
	 */
	private int postRows() {
		return activity.post != null ? 1 : 0;
	}

	/**
	 * Falls back to an empty list so counting and indexing need no null checks.
	 */
	private List<ProductItem> products() {
		return activity.post != null && activity.post.getProductList() != null
				? activity.post.getProductList() : Collections.<ProductItem>emptyList();
	}

	@Override
	public int getCount() {
		return postRows() + products().size() + activity.replies.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < postRows()) {
			return activity.post;
		}
		// For example, with a post, 2 products and 5 replies the count is 8. Position 0 is the
		// post, positions 1 and 2 are products 0 and 1, and position 3 maps to reply 3 - 1 - 2 =
		// 0.
		if (position < postRows() + products().size()) {
			return products().get(position - postRows());
		}
		return activity.replies.get(position - postRows() - products().size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		View view;
		View.OnClickListener listener = null;
		if (item instanceof ThreadResponse) {
			ThreadResponse post = (ThreadResponse) item;
			String pic = post.getPics() != null && post.getPics().size() > 0
					? post.getPics().get(0).getOrgImg() : null;
			String userName = post.getUser() == null ? "" : post.getUser().getUserName();
			view = ForumItemCell.getView(activity, convertView, pic, post.getTitle(),
					userName + "\n" + post.getContent());
		} else if (item instanceof ProductItem) {
			final ProductItem product = (ProductItem) item;
			String pic = product.getPics() != null && product.getPics().size() > 0
					? product.getPics().get(0).getOrgImg() : null;
			view = ForumItemCell.getView(activity, convertView, pic, product.getName(), "");
			listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.openProductDetail(product.getProductId());
				}
			};
		} else {
			ReplyResponse reply = (ReplyResponse) item;
			String userName = reply.getUser() == null ? "" : reply.getUser().getUserName();
			String avatar = reply.getUser() == null ? null : reply.getUser().getAvatarURL();
			// The quote starts with @name when the reply answers a user, then adds the answered
			// reply's floor and text; with neither it stays empty.
			String quote = reply.getRUser() == null ? "" : "@" + reply.getRUser().getUserName() + "  ";
			if (reply.getRReply() != null) {
				quote += "#" + reply.getRReply().getFloorNum() + "  " + reply.getRReply().getContent();
			}
			String pic = reply.getPics() != null && reply.getPics().size() > 0
					? reply.getPics().get(0).getOrgImg() : null;
			view = ForumItemCell.getView(activity, convertView, avatar,
					userName + "  #" + reply.getFloorNum(), quote, reply.getContent(), pic);
		}
		// Set on every row, including to null, so a recycled product cell drops its old listener
		// and stops being clickable when it is reused for a post or a reply.
		view.setOnClickListener(listener);
		view.setClickable(listener != null);
		return view;
	}
}
