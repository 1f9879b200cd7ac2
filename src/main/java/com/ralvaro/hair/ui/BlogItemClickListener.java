package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.BlogItem;
import com.ralvaro.hair.blog.BlogListAdapter;
import com.ralvaro.hair.update.UserPreferences;

/**
 * On StylistBlogListActivity the love button of a blog loves it or takes the love back, at once
 * on the screen and then on the server; without a login the login screen opens first. The rest
 * of a row opens the blog's comment form.
 */
class BlogItemClickListener implements BlogListAdapter.OnBlogClickListener {
	final StylistBlogListActivity activity;

	BlogItemClickListener(StylistBlogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBlogClick(View view, BlogItem blog) {
		if (view.getId() != R.id.blog_cell_favorite) {
			PublishBlogCommentActivity.startForBlog(activity, blog.getBlogId(), 1);
		} else if (UserPreferences.getInstance().getUid() == 0L) {
			LoginActivity.start(activity, 0, "blog");
		} else if (activity.dataSource.isLoved(blog.getBlogId())) {
			blog.setLoveNum(blog.getLoveNum() > 0 ? blog.getLoveNum() - 1 : 0);
			activity.dataSource.cancelLove(blog.getBlogId(), activity.blogHandler);
			activity.adapter.notifyDataSetChanged();
		} else {
			blog.setLoveNum(blog.getLoveNum() + 1);
			activity.dataSource.love(blog.getBlogId(), activity.blogHandler);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
