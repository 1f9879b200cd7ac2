/*
 * Holds a user's profile as returned by the server (id, name, avatar URLs, role display data,
 * region, level, experience, skin type and ages) and carries it between Android components as a
 * Parcelable. The Parcel constructor reads exactly the sequence that writeToParcel writes.
 * UserDetailInfoBean appends its own fields after this sequence, so any change here shifts the
 * subclass's layout as well. convertToDetailObject copies every basic field into a fresh detail
 * object for callers that need the richer type.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 服务器返回的客户完整基本信息
 */
public class UserBasicInfoBean implements Parcelable {

	private long uID;										//用户ID
	private String userName = "";							//用户昵称
	private String avatarURL; 								//头像图像缩略图Url
	private String orgAvatarURL;							//头像的原始图像Url
	private int role;
	private String roleName = null;								//角色字符串
	private String roleColor = null;							//角色字体显示的颜色
	private int roleIconId = 0;									//角色标识图标ID
	private long regionId;
	private int level = 1;										//经验等级
	private int experience = 0;									//经验值
    private int skinType;
    private String ages = null;
	
	public UserBasicInfoBean() {
		
	}
	
	public UserBasicInfoBean(Parcel in) {
		// A null Parcel leaves every field at its declared default, for example level 1 and
		// experience 0; the subclass constructor repeats the same check after calling this one.
		if(in == null) 
			return;
		
		// Each read must match the type and position of the write in writeToParcel: reading uID as
		// an int, for instance, would misalign every field after it.
		this.uID = in.readLong();
		this.userName = in.readString();
		this.avatarURL = in.readString();
		this.orgAvatarURL = in.readString();
		this.role = in.readInt();
		this.roleName = in.readString();
		this.roleColor = in.readString();
		this.roleIconId = in.readInt();
		this.regionId = in.readLong();
		this.level = in.readInt();
		this.experience = in.readInt();
		this.skinType = in.readInt();
		this.ages = in.readString();
		
	}
	
	@Override
    public int describeContents() {
        return 0;
    }
	
	public static final Parcelable.Creator<UserBasicInfoBean> CREATOR = new Parcelable.Creator<UserBasicInfoBean>() {
		
        @Override
        public UserBasicInfoBean createFromParcel(Parcel source) {
            return new UserBasicInfoBean(source);
        }
 
        @Override
        public UserBasicInfoBean[] newArray(int size) {
            return new UserBasicInfoBean[size];
        }
    };
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// A null destination writes nothing and returns without error; UserDetailInfoBean checks
		// for null again after calling this method.
		if(dest == null)
			return;
		
		dest.writeLong(uID);
		dest.writeString(userName);
		dest.writeString(avatarURL);
		dest.writeString(orgAvatarURL);
		dest.writeInt(role);
		dest.writeString(roleName);
		dest.writeString(roleColor);
		dest.writeInt(roleIconId);
		dest.writeLong(regionId);
		dest.writeInt(level);
		dest.writeInt(experience);
		dest.writeInt(skinType);
		dest.writeString(ages);
		
	}

	/**
	 * Boxes the primitive uID into a Long, so callers get a non-null object even when the id was
	 * never set and is 0.
	 */
	public Long getUID() {
		return uID;
	}

	public void setUID(long uid) {
		this.uID = uid;
	}

	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getAvatarURL() {
		return avatarURL;
	}

	public void setAvatarURL(String avatarThumbnailUrl) {
		this.avatarURL = avatarThumbnailUrl;
	}


	public String getOrgAvatarURL() {
		return orgAvatarURL;
	}

	public void setOrgAvatarURL(String avatarOriginalUrl) {
		this.orgAvatarURL = avatarOriginalUrl;
	}

	public int getRole() {
		return role;
	}
	
	public void setRole(int role) {
		this.role = role;
	}
	
	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleColor() {
		return roleColor;
	}

	public void setRoleColor(String roleColor) {
		this.roleColor = roleColor;
	}

	public int getRoleIconId() {
		return roleIconId;
	}

	public void setRoleIconId(int iconIdWait) {
		this.roleIconId = iconIdWait;
	}

	public long getRegionId() {
		return regionId;
	}

	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	public int getLevel() {
		return level;
	}
	
	public void setLevel(int phaseLevel) {
		this.level = phaseLevel;
	}
	
	public int getExperience() {
		return experience;
	}
	
	public void setExperience(int expectExp) {
		this.experience = expectExp;
	}
	
	public int getSkinType() {
		return skinType;
	}
	
	public void setSkinType(int skinType) {
		this.skinType = skinType;
	}
	
	public String getAges() {
		return ages;
	}
	
	public void setAges(String ages) {
		this.ages = ages;
	}
	
	/**
	 * Copies the basic fields into a new UserDetailInfoBean; its own fields keep their defaults.
	 */
	public static UserDetailInfoBean convertToDetailObject(UserBasicInfoBean basic) {
		// Reads the private fields of basic directly, which Java allows because this static method
		// belongs to the same class; a null basic throws NullPointerException at the first field
		// access.
		UserDetailInfoBean detail = new UserDetailInfoBean();
		detail.setUID(basic.uID);
		detail.setUserName(basic.userName);
		detail.setAvatarURL(basic.avatarURL);
		detail.setOrgAvatarURL(basic.orgAvatarURL);
		detail.setRole(basic.role);
		detail.setRoleName(basic.roleName);
		detail.setRoleColor(basic.roleColor);
		detail.setRoleIconId(basic.roleIconId);
		detail.setRegionId(basic.regionId);
		detail.setLevel(basic.level);
		detail.setExperience(basic.experience);
		detail.setSkinType(basic.skinType);
		detail.setAges(basic.ages);
		return detail;
	}
	
}
