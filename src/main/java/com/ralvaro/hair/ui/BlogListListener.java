/*
 * Every click on a row opens PublishBlogCommentActivity for that blog's id with 1 as the last
 * argument, whichever view in the row was tapped.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.BlogItem;
import com.ralvaro.hair.blog.BlogListAdapter;

/**
 * A blog picked on FavBlogListActivity opens its comment form.
 */
class BlogListListener implements BlogListAdapter.OnBlogClickListener {
	final FavBlogListActivity activity;

	BlogListListener(FavBlogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBlogClick(View view, BlogItem blog) {
		PublishBlogCommentActivity.startForBlog(activity, blog.getBlogId(), 1);
	}
}
