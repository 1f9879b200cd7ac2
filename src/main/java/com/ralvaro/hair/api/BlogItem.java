/*
 * Holds one blog post: author, view, comment and like counts, title, post and update times, plain
 * content, rich-text blocks, pictures, share info and an activity. It is a Parcelable.
 * writeToParcel and the Parcel constructor share one fixed order: visitorsNum, user, blogId,
 * commentsNum, title, postTime, updateTime, content, richText, pics, loveNum, shareInfo, activity.
 * That order differs from the declaration order. Changing it on only one side would make every
 * later field read wrong bytes.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取日志详情没有comments这个属性，多了一个richText,表达博主自己的文字
 *
 */
public class BlogItem implements Parcelable{

	private int visitorsNum;	// 浏览量
	private UserResponse user;
	private long blogId;
	private int commentsNum; // 评论量
	private String title;
	private long postTime;
	private long updateTime;
	private List<BlogContentBlock> richText;
	private List<PicResponse> pics;
	private String content;
	private int loveNum;	// 喜欢数
	private ShareInfo shareInfo;
	private ActivityItem activity;
	
	public BlogItem() {};
	
	public BlogItem(Parcel in) {
		// A null parcel leaves all fields at their defaults.
		if(in != null) {
			visitorsNum = in.readInt();
			user = in.readParcelable(UserResponse.class.getClassLoader());
			blogId = in.readLong();
			commentsNum = in.readInt();
			title = in.readString();
			postTime = in.readLong();
			updateTime = in.readLong();
			// content is read before richText even though richText is declared first, matching the
			// write order.
			content = in.readString();
			// readArrayList uses the element class loader to rebuild what writeList stored; a list
			// written as null comes back as null.
			richText = in.readArrayList(BlogContentBlock.class.getClassLoader());
			pics = in.readArrayList(PicResponse.class.getClassLoader());
			loveNum = in.readInt();
			shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
			activity = in.readParcelable(ActivityItem.class.getClassLoader());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ActivityItem getActivity() {
		return activity;
	}

	public long getBlogId() {
		return blogId;
	}

	public int getCommentsNum() {
		return commentsNum;
	}

	public String getContent() {
		return content;
	}

	public int getLoveNum() {
		return loveNum;
	}
	
	public List<PicResponse> getPics() {
		return pics;
	}
	
	public long getPostTime() {
		return postTime;
	}
  
	public List<BlogContentBlock> getRichText() {
		return richText;
	}

	public ShareInfo getShareInfo() {
		return shareInfo;
	}

	public String getTitle() {
		return title;
	}
	
	public long getUpdateTime() {
		return updateTime;
	}
	
	public UserResponse getUser() {
		return user;
	}
	
	public int getVisitorsNum() {
		return visitorsNum;
	}
	
	public void setActivity(ActivityItem activity) {
		this.activity = activity;
	}

	
	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}
	
	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}
	
	
	public void setContent(String content) {
		this.content = content;
	}


	public void setLoveNum(int loveNum) {
		this.loveNum = loveNum;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}
	
	public void setRichText(List<BlogContentBlock> richText) {
		this.richText = richText;
	}
	
	public void setShareInfo(ShareInfo shareinfo) {
		shareInfo = shareinfo;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	
	public void setUser(UserResponse user) {
		this.user = user;
	}
	
	public void setVisitorsNum(int visitorsNum) {
		this.visitorsNum = visitorsNum;
	}

	/**
	 * Leaves out richText, loveNum, shareInfo and activity.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BlogItem [visitorsNum=");
		builder.append(visitorsNum);
		builder.append(", user=");
		builder.append(user);
		builder.append(", blogId=");
		builder.append(blogId);
		builder.append(", commentsNum=");
		builder.append(commentsNum);
		builder.append(", title=");
		builder.append(title);
		builder.append(", postTime=");
		builder.append(postTime);
		builder.append(", updateTime=");
		builder.append(updateTime);
		builder.append(", content=");
		builder.append(content);
		builder.append(", pics=");
		builder.append(pics);
		builder.append("]");
		return builder.toString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null destination writes nothing.
		if(dest != null) {
			dest.writeInt(visitorsNum);
			dest.writeParcelable(user, flags);
			dest.writeLong(blogId);
			dest.writeInt(commentsNum);
			dest.writeString(title);
			dest.writeLong(postTime);
			dest.writeLong(updateTime);
			dest.writeString(content);
			// writeList stores each element with its type, which the constructor's readArrayList
			// needs to rebuild BlogContentBlock and PicResponse items.
			dest.writeList(richText);
			dest.writeList(pics);
			dest.writeInt(loveNum);
			dest.writeParcelable(shareInfo, flags);
			dest.writeParcelable(activity, flags);
			
		}
	}
	
	/**
	 * Used by the platform to rebuild BlogItem objects and arrays from a parcel.
	 */
	public static final Parcelable.Creator<BlogItem> CREATOR = new Creator<BlogItem>() {	
		@Override
		public BlogItem[] newArray(int size) {
			return new BlogItem[size];
		}
		
		@Override
		public BlogItem createFromParcel(Parcel source) {
			return new BlogItem(source);
		}
	};
}
