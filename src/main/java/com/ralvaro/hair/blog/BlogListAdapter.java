package com.ralvaro.hair.blog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.BlogItem;
import com.ralvaro.hair.core.LocalStore;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

/**
 * The rows of a blog list: author, time, text, first photo, love and comment counts. The love
 * button shows whether the user loves the blog and is offered unless turned off; the delete
 * button only while the list is editable. A row, or either button, is handed to the listener
 * with its blog. The adapter shows the list it was given, not a copy.
 */
public class BlogListAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Hears a row or one of its buttons clicked; the view's id tells which.
	 */
	public interface OnBlogClickListener {
		void onBlogClick(View view, BlogItem blog);
	}

	private final Context context;
	private final List<BlogItem> blogs;
	private boolean showFavorite = true;
	private boolean editable = false;
	private OnBlogClickListener listener = null;

	public BlogListAdapter(Context context, List<BlogItem> blogs) {
		this.context = context;
		this.blogs = blogs;
	}

	public void setShowFavorite(boolean showFavorite) {
		this.showFavorite = showFavorite;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setOnBlogClickListener(OnBlogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return blogs.size();
	}

	@Override
	public Object getItem(int position) {
		return blogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return blogs.get(position).getBlogId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = View.inflate(context, R.layout.blog_list_cell, null);
			cell.setOnClickListener(this);
			cell.findViewById(R.id.blog_cell_favorite).setOnClickListener(this);
			cell.findViewById(R.id.blog_cell_delete).setOnClickListener(this);
		}
		BlogItem blog = blogs.get(position);
		cell.setTag(blog);
		cell.findViewById(R.id.blog_cell_favorite).setTag(blog);
		cell.findViewById(R.id.blog_cell_delete).setTag(blog);
		((TextView) cell.findViewById(R.id.blog_cell_user)).setText(
				blog.getUser() == null || blog.getUser().getUserName() == null ? ""
						: blog.getUser().getUserName());
		((TextView) cell.findViewById(R.id.blog_cell_time)).setText(
				UiUtil.formatTimeAgo(context, 0, blog.getPostTime()));
		((TextView) cell.findViewById(R.id.blog_cell_content)).setText(
				blog.getContent() == null ? "" : blog.getContent());
		AsyncImageView pic = (AsyncImageView) cell.findViewById(R.id.blog_cell_pic);
		if (blog.getPics() == null || blog.getPics().isEmpty()) {
			pic.setVisibility(View.GONE);
		} else {
			pic.setVisibility(View.VISIBLE);
			pic.setImageInfo(ImageInfo.create(blog.getPics().get(0).getSmallThumb()));
		}
		((TextView) cell.findViewById(R.id.blog_cell_counts)).setText(context.getString(
				R.string.love_comment_counts, blog.getLoveNum(), blog.getCommentsNum()));
		View favorite = cell.findViewById(R.id.blog_cell_favorite);
		favorite.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
		favorite.setSelected(LocalStore.getInstance(context).isBlogLoved(blog.getBlogId()));
		cell.findViewById(R.id.blog_cell_delete).setVisibility(editable ? View.VISIBLE : View.GONE);
		return cell;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onBlogClick(v, (BlogItem) v.getTag());
		}
	}
}
