/*
 * Describes one activity entry in a list: its type code, picture size and URL, list position, and
 * a nested ActivityData payload. It crosses component boundaries as a Parcel, with the payload
 * written through ActivityData's own Parcelable code. JSON fills it through the getters and
 * setters.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityItem implements Parcelable {
	/**
	 * Named values for the type field. Neither setType nor the Parcel constructor checks type
	 * against them, so any int is kept as given.
	 */
	public static final int ACTIVITY_TYPE_HAIR_PACKAGE = 2;
	public static final int ACTIVITY_TYPE_BLOG = 3;
	public static final int ACTIVITY_TYPE_STYLISTS = 4;
	public static final int ACTIVITY_TYPE_POST = 5;
	
	public static final int ACTIVITY_TYPE_WEBPAGE = 1;
	
	public static final int ACTIVITY_DOWNLOAD = 6;

    private long activityId = 0;                    //活动id
    private long createTime = 0;                    //创建时间
    private int type = 0;                           //活动类型
    private int width = 0;                          //图片宽
    private int height = 0;                         //图片高
    private int dataIndex = 0;                      //在列表中的位置
    private ActivityData data = null;               //活动数据
    private String pic = null;                      //图片的url

	public ActivityItem() {}
	
	/**
	 * The read order must match writeToParcel: two longs, four ints, the nested ActivityData, then
	 * pic. The ActivityData class loader is passed so the nested object can be created. A null
	 * parcel leaves all defaults in place.
	 */
	public ActivityItem(Parcel in) {
		if (in != null) {
			activityId = in.readLong();
			createTime = in.readLong();
			type = in.readInt();
			width = in.readInt();
			height = in.readInt();
			dataIndex = in.readInt();
			data = in.readParcelable(ActivityData.class.getClassLoader());
			pic = in.readString();
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The explicit names equal the property names, so JSON uses "activityId" and "createTime"
	 * either way.
	 */
	@JSONField(name = "activityId")
	public long getActivityId() {
		return activityId;
	}

	@JSONField(name = "createTime")
	public long getCreateTime() {
		return createTime;
	}

	public ActivityData getData() {
		return data;
	}

	public int getDataIndex() {
		return dataIndex;
	}

	public int getHeight() {
		return height;
	}

	public String getPic() {
		return pic;
	}

	public int getType() {
		return type;
	}

	public int getWidth() {
		return width;
	}

	@JSONField(name = "activityId")
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	@JSONField(name = "createTime")
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setData(ActivityData data) {
		this.data = data;
	}

	public void setDataIndex(int dataIndex) {
		this.dataIndex = dataIndex;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Writes nothing for a null parcel. A null data is written by writeParcelable as a null marker
	 * and comes back as null when read.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (out != null) {
			out.writeLong(activityId);
			out.writeLong(createTime);
			out.writeInt(type);
			out.writeInt(width);
			out.writeInt(height);
			out.writeInt(dataIndex);
			out.writeParcelable(data, flags);
			out.writeString(pic);
		}
	}
	
	public static final Parcelable.Creator<ActivityItem> CREATOR = new 
			Parcelable.Creator<ActivityItem>() {

				@Override
				public ActivityItem createFromParcel(Parcel source) {
					return new ActivityItem(source);
				}

				@Override
				public ActivityItem[] newArray(int size) {
					return new ActivityItem[size];
				}
		
	};
}
