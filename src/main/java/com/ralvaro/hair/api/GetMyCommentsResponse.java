/*
 * Holds one page of the user's comments, read from JSON with the list under the key replyList, and
 * moves between Android components as a Parcelable. writeToParcel and the Parcel constructor share
 * a fixed order: page, timeStamp, pre, totalNumber, mark, then the replies as a parcelable array.
 * The array is rebuilt into a fresh list, so a replies list that was null before parceling comes
 * back empty.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:获取我的评论的返回类
 * 
 */
@ResponseFlag(value = false)
public class GetMyCommentsResponse implements Parcelable {
	/**
	 * Only page starts at 1. pre, totalNumber and mark start at 0, and replies starts at null.
	 */
	private int page = 1;
	private long timeStamp = 0;
	private int pre;
	private int totalNumber;
	private long mark;
	private List<CommentResponse> replies;

	public GetMyCommentsResponse() {

	}

	/**
	 * A null parcel leaves every field at its default, including a null replies list.
	 */
	public GetMyCommentsResponse(Parcel parcel) {
		if (null != parcel) {
			page = parcel.readInt();
			timeStamp = parcel.readLong();
			pre = parcel.readInt();
			totalNumber = parcel.readInt();
			mark = parcel.readLong();
			// the parcel hands back a Parcelable[], so each element is cast on its own
			Parcelable[] replyResponses = parcel
					.readParcelableArray(CommentResponse.class.getClassLoader());
			// A new list is always made here, so even when the parcel held a null array, replies
			// ends up empty rather than null.
			replies = new ArrayList<CommentResponse>();
			if (null != replyResponses) {
				for (Parcelable reply : replyResponses) {
					replies.add((CommentResponse) reply);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getMark() {
		return mark;
	}

	public int getPage() {
		return page;
	}

	public int getPre() {
		return pre;
	}

	/**
	 * Maps the JSON key replyList onto replies. setReplies carries the same annotation.
	 */
	@JSONField(name = "replyList")
	public List<CommentResponse> getReplies() {
		return replies;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPre(int pre) {
		this.pre = pre;
	}

	@JSONField(name = "replyList")
	public void setReplies(List<CommentResponse> replies) {
		this.replies = replies;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (null != dest) {
			dest.writeInt(page);
			dest.writeLong(timeStamp);
			dest.writeInt(pre);
			dest.writeInt(totalNumber);
			dest.writeLong(mark);
			// The list is copied into a typed array because writeParcelableArray takes an array. A
			// null list is written as a null array instead.
			if (null != replies) {
				CommentResponse[] replyResponses = new CommentResponse[replies
						.size()];
				replies.toArray(replyResponses);
				dest.writeParcelableArray(replyResponses, flags);
			} else {
				// The cast gives the null argument a concrete array type for the method's generic
				// parameter.
				dest.writeParcelableArray((CommentResponse[]) null, flags);
			}

		}
	}

	/**
	 * Routes unparceling to the Parcel constructor and allocates typed arrays on request.
	 */
	public static final Parcelable.Creator<GetMyCommentsResponse> CREATOR = new Parcelable.Creator<GetMyCommentsResponse>() {
		@Override
		public GetMyCommentsResponse createFromParcel(Parcel source) {
			return new GetMyCommentsResponse(source);
		}

		@Override
		public GetMyCommentsResponse[] newArray(int size) {
			return new GetMyCommentsResponse[size];
		}
	};

}
