package com.ralvaro.hair.helper;

/**
 * Asked to delete one of the user's blogs, by its id.
 */
public interface DeleteBlogListener {

	void onDeleteBlog(long blogId);
}
