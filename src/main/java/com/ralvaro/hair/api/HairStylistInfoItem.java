/*
 * Holds one user's profile as a bean: identity, avatar URLs, location strings, activity counters,
 * social-account IDs, reservation and refund values, a nested additional-info object, and level,
 * experience and credit. Its values are filled either through the setters or by reading them back
 * from an Android Parcel. writeToParcel and the Parcel constructor move a subset of the fields in
 * one fixed order. CREATOR gives the platform that constructor for unpacking. Several fields have
 * two accessor pairs under different spellings, and both pairs read and write the same field.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HairStylistInfoItem implements Parcelable {
	private long uID;
	private String orgAvatarURL;
	private String avatarURL;
	private String userName;
	private String longitude;
	private String latitude;
	private int distance;
	private int visitorsNum;
	private int attentionNum;
	private int followerNum;
	private int role;
	private int hairStylistStatus;
	private int blogsNum;
	private int worksNum;
	private int noticeNum;
	private int favoritePostNum;
	private int sex;
	private int worksLoveNum;
	private int blogLoveNum;
	private int picLoveNum;
	private int popularity;
	private long regionId;
	private String sessionKey;
	private int loginNum;
	private String sina_id;
	private String tencent_id;
	private boolean is_hair_stylist;
	private List<Integer> icons;
	private boolean canReserve;
	private long refundPoint;
	private ChooseRoleAddintionInfo additionalInfo;
    /**
     * These start values hold until a setter runs: level is 1, while experience and credit are 0.
     * None of the three is written to a parcel, so an object rebuilt from one still has these
     * start values.
     */
    private int level = 1;
    private int experience = 0;
    private int credit = 0;

	/**
	 * Leaves every field at its start value, so all filling happens later through the setters.
	 */
	public HairStylistInfoItem() {

	}

	// recreate object from parcel
	public HairStylistInfoItem(Parcel in) {
		// Reads must match writeToParcel exactly, in the same order and with the same types.
		// Swapping two readInt calls raises no error; it just puts each value into the other's
		// field. blogsNum, favoritePostNum, is_hair_stylist, icons, level, experience and credit
		// are neither written nor read, so after unpacking they hold their start values.
		this.uID = in.readLong();
		this.orgAvatarURL = in.readString();
		this.avatarURL = in.readString();
		this.userName = in.readString();
		this.longitude = in.readString();
		this.latitude = in.readString();
		this.distance = in.readInt();
		this.visitorsNum = in.readInt();
		this.attentionNum = in.readInt();
		this.followerNum = in.readInt();
		this.role = in.readInt();
		this.hairStylistStatus = in.readInt();
		this.noticeNum = in.readInt();
		this.sex = in.readInt();
		this.worksLoveNum = in.readInt();
		this.blogLoveNum = in.readInt();
		this.picLoveNum = in.readInt();
		this.popularity = in.readInt();
		this.regionId = in.readLong();
		this.sessionKey = in.readString();
		this.loginNum = in.readInt();
		this.sina_id = in.readString();
		this.tencent_id = in.readString();
		// canReserve travels as an int. The writer sends 1 for true and 0 for false, and here only
		// 1 becomes true, so any other int reads as false.
		this.canReserve = (in.readInt() == 1) ? true : false;
		this.worksNum = in.readInt();
		this.refundPoint = in.readLong();
		// The class loader of ChooseRoleAddintionInfo lets the platform build the nested object
		// from the class name that writeParcelable stored. A null written by writeToParcel comes
		// back as null.
		this.additionalInfo = in.readParcelable(ChooseRoleAddintionInfo.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors or other special objects, so no content flags are
		// reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// If the target parcel is null, nothing is written and no exception is raised.
		if (out != null) {
			out.writeLong(this.uID);
			out.writeString(this.orgAvatarURL);
			out.writeString(this.avatarURL);
			out.writeString(this.userName);
			out.writeString(this.longitude);
			out.writeString(this.latitude);
			out.writeInt(this.distance);
			out.writeInt(this.visitorsNum);
			out.writeInt(this.attentionNum);
			out.writeInt(this.followerNum);
			out.writeInt(this.role);
			out.writeInt(this.hairStylistStatus);
			out.writeInt(this.noticeNum);
			out.writeInt(this.sex);
			out.writeInt(this.worksLoveNum);
			out.writeInt(this.blogLoveNum);
			out.writeInt(this.picLoveNum);
			out.writeInt(this.popularity);
			out.writeLong(this.regionId);
			out.writeString(this.sessionKey);
			out.writeInt(this.loginNum);
			out.writeString(this.sina_id);
			out.writeString(this.tencent_id);
			out.writeInt((this.canReserve == true) ? 1 : 0);
			out.writeInt(this.worksNum);
			out.writeLong(this.refundPoint);
			// The caller's flags are passed on, so the nested object is written under the same
			// conditions as this one.
			out.writeParcelable(this.additionalInfo, flags);
		}
	}

	/**
	 * Creator that implements the Parcelable.Creator interface
	 */
	public static final Parcelable.Creator<HairStylistInfoItem> CREATOR = new Parcelable.Creator<HairStylistInfoItem>() {

		/**
		 * Create HairStylistInfoItem from in parcel
		 */
		@Override
		public HairStylistInfoItem createFromParcel(Parcel in) {
			// Hands the parcel to the constructor, which reads the fields in the order
			// writeToParcel wrote them.
			return new HairStylistInfoItem(in);
		}

		/**
		 * Create array of HairStylistInfoItem objects
		 */
		@Override
		public HairStylistInfoItem[] newArray(int size) {
			// The array's slots all start as null; this method only allocates the array.
			return new HairStylistInfoItem[size];
		}

	};

	public ChooseRoleAddintionInfo getAdditionalInfo() {
		return additionalInfo;
	}

	public int getAttentionNum() {
		return attentionNum;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public int getBlogLoveNum() {
		return blogLoveNum;
	}

	public int getBlogsNum() {
		return blogsNum;
	}

	public boolean getCanReserve() {
		return canReserve;
	}

	/**
	 * The annotation binds this getter, like setCredit, to the JSON key credit.
	 */
	@JSONField(name = "credit")
    public int getCredit() {
        return credit;
    }

    public int getDistance() {
		return distance;
	}

	@JSONField(name = "experience")
    public int getExperience() {
        return experience;
    }

    public int getFavoritePostNum() {
		return favoritePostNum;
	}

	public int getFollowerNum() {
		return followerNum;
	}

	public int getHairStylistStatus() {
		return hairStylistStatus;
	}

	public List<Integer> getIcons() {
		return icons;
	}

	/**
	 * Both this getter and isIs_hair_stylist return is_hair_stylist. The annotation ties only this
	 * one to the JSON key is_hair_stylist.
	 */
	@JSONField(name = "is_hair_stylist")
	public boolean getIsHairStylelist() {
		return is_hair_stylist;
	}

	public String getLatitude() {
		return latitude;
	}

    @JSONField(name = "level")
    public int getLevel() {
        return level;
    }

	public int getLoginNum() {
		return loginNum;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * The JSON key notice_num maps onto noticeNum through this getter and setNoticeNum.
	 */
	@JSONField(name = "notice_num")
	public int getNoticeNum() {
		return noticeNum;
	}

	public String getOrgAvatarURL() {
		return orgAvatarURL;
	}

	public int getPicLoveNum() {
		return picLoveNum;
	}

	public int getPopularity() {
		return popularity;
	}

	public long getRefundPoint() {
		return refundPoint;
	}

	public long getRegionId() {
		return regionId;
	}

	public int getRole() {
		return role;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public int getSex() {
		return sex;
	}

	/**
	 * getSinaId and getSina_id return the same field; only this one names its JSON key explicitly.
	 */
	@JSONField(name = "sina_id")
	public String getSinaId() {
		return sina_id;
	}

	public String getSina_id() {
		return sina_id;
	}

	/**
	 * getTencentId and getTencent_id both return tencent_id; the annotation marks this one.
	 */
	@JSONField(name = "tencent_id")
	public String getTencentId() {
		return tencent_id;
	}

	public String getTencent_id() {
		return tencent_id;
	}

	/**
	 * getUid and getuID both return uID.
	 */
	public long getUid() {
		return uID;
	}

	public String getUserName() {
		return userName;
	}

	public int getVisitorsNum() {
		return visitorsNum;
	}

	public int getWorksLoveNum() {
		return worksLoveNum;
	}

	public int getWorksNum() {
		return worksNum;
	}

	public long getuID() {
		return uID;
	}

	public boolean isIs_hair_stylist() {
		return is_hair_stylist;
	}


	public void setAdditionalInfo(ChooseRoleAddintionInfo additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public void setBlogLoveNum(int blogLoveNum) {
		this.blogLoveNum = blogLoveNum;
	}

	public void setBlogsNum(int blogsNum) {
		this.blogsNum = blogsNum;
	}

	public void setCanReserve(boolean canReserve) {
		this.canReserve = canReserve;
	}

	@JSONField(name = "credit")
    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setDistance(int distance) {
		this.distance = distance;
	}

	@JSONField(name = "experience")
    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFavoritePostNum(int favoritePostNum) {
		this.favoritePostNum = favoritePostNum;
	}

	public void setFollowerNum(int followerNum) {
		this.followerNum = followerNum;
	}

	public void setHairStylistStatus(int hairStylistStatus) {
		this.hairStylistStatus = hairStylistStatus;
	}

	public void setIcons(List<Integer> icons) {
		this.icons = icons;
	}


	/**
	 * setIsHairStylelist and setIs_hair_stylist both write is_hair_stylist.
	 */
	@JSONField(name = "is_hair_stylist")
	public void setIsHairStylelist(boolean is) {
		this.is_hair_stylist = is;
	}


	public void setIs_hair_stylist(boolean is_hair_stylist) {
		this.is_hair_stylist = is_hair_stylist;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@JSONField(name = "level")
    public void setLevel(int level) {
        this.level = level;
    }

	public void setLoginNum(int loginNum) {
		this.loginNum = loginNum;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@JSONField(name = "notice_num")
	public void setNoticeNum(int noticeNum) {
		this.noticeNum = noticeNum;
	}

	public void setOrgAvatarURL(String orgAvatarURL) {
		this.orgAvatarURL = orgAvatarURL;
	}

	public void setPicLoveNum(int picLoveNum) {
		this.picLoveNum = picLoveNum;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public void setRefundPoint(long refundPoint) {
		this.refundPoint = refundPoint;
	}

	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * setSinaId and setSina_id both write sina_id, so a value set through either one is seen by
	 * both getters.
	 */
	@JSONField(name = "sina_id")
	public void setSinaId(String id) {
		this.sina_id = id;
	}

	public void setSina_id(String sina_id) {
		this.sina_id = sina_id;
	}

	@JSONField(name = "tencent_id")
	public void setTencentId(String id) {
		this.tencent_id = id;
	}

	public void setTencent_id(String tencent_id) {
		this.tencent_id = tencent_id;
	}

	/**
	 * setUid and setuID both write uID.
	 */
	public void setUid(long uID) {
		this.uID = uID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVisitorsNum(int visitorsNum) {
		this.visitorsNum = visitorsNum;
	}

	public void setWorksLoveNum(int worksLoveNum) {
		this.worksLoveNum = worksLoveNum;
	}

	public void setWorksNum(int worksNum) {
		this.worksNum = worksNum;
	}

	public void setuID(long uID) {
		this.uID = uID;
	}

}
