/*
 * Holds one numbered block of a blog body: an ordering number infoId, text and an optional
 * picture. It is a Parcelable. writeToParcel writes infoId, content and pic in that order, and the
 * Parcel constructor reads them back in the same order, so a new field must go into the same place
 * on both sides. compareTo orders blocks by infoId ascending, so a sorted list follows infoId
 * order.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 博主的博客中的文字
 *
 */
public class BlogContentBlock implements Parcelable, Comparable<BlogContentBlock>{

	private long infoId; // 图文序号
	private String content; // 文字
	private PicResponse pic; // 图片

	public BlogContentBlock() {}

	public BlogContentBlock(Parcel in) {
		// A null parcel leaves every field at its default (0 and nulls).
		if(in != null) {
			infoId = in.readLong();
			content = in.readString();
			// PicResponse's class loader lets the nested parcelable be rebuilt.
			pic = in.readParcelable(PicResponse.class.getClassLoader());
		}
	}

	@Override
	public int compareTo(BlogContentBlock another) {
		int ret = 0;
		// A null argument compares as equal (0) rather than throwing.
		if(another != null) {
			// Example: infoId 3 against 5 gives -1, 5 against 5 gives 0 and 7 against 5 gives 1.
			if(this.infoId > another.infoId) {
				ret = 1;
			} else if(this.infoId == another.infoId){
				ret = 0;
			} else {
				ret = -1;
			}
		}

		return ret;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getContent() {
		return content;
	}

	public long getInfoId() {
		return infoId;
	}

	public PicResponse getPic() {
		return pic;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setInfoId(long infoId) {
		this.infoId = infoId;
	}
	
	public void setPic(PicResponse pic) {
		this.pic = pic;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BlogContentBlock [infoId=");
		builder.append(infoId);
		builder.append(", content=");
		builder.append(content);
		builder.append(", pic=");
		builder.append(pic);
		builder.append("]");
		return builder.toString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null destination writes nothing.
		if(dest != null) {
			dest.writeLong(infoId);
			dest.writeString(content);
			dest.writeParcelable(pic, flags);
		}
	}
	
	/**
	 * Lets the platform rebuild blocks from a parcel through the Parcel constructor.
	 */
	public static final Creator<BlogContentBlock> CREATOR = new Creator<BlogContentBlock>() {
		@Override
		public BlogContentBlock createFromParcel(Parcel source) {
			return new BlogContentBlock(source);
		}
		@Override
		public BlogContentBlock[] newArray(int size) {
			return new BlogContentBlock[size];
		}
	};
}
