/*
 * Extends the basic user profile with social counters, session data (key and expiration), linked
 * external account ids and contact details. Parcelling is layered: the constructor and
 * writeToParcel first hand the shared fields to UserBasicInfoBean and then handle this class's own
 * fields, so the subclass part always follows the basic part in the Parcel. It needs its own
 * CREATOR because Android looks up CREATOR on the concrete class, and the inherited one would
 * build only a UserBasicInfoBean.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 服务器返回的客户完整信息
 */
public class UserDetailInfoBean extends UserBasicInfoBean {

	private int credit = 0;
	private int attentionNum = 0;                       //我的关注数目
	private int followerNum = 0;                        //关注我的数目
	private int favoritePostNum = 0;                    //收藏帖子数目
	
	private int privateMessageNum = 0;                  //私信数目
	private int notificationNum = 0;                    //提醒数目
	
	private String sessionKey;
	private long expirationDate;
	private String sina_id;
	private String tencent_id;
	private String contact;
	private String address;
	private String contactPhone;
	
	public UserDetailInfoBean() {
		
	}
	
	public UserDetailInfoBean(Parcel parcel) {
		// super must run first, by Java rules and also because the basic fields fill the start of
		// the Parcel. A null parcel makes the superclass return early and then this constructor
		// returns too, leaving every field at its default.
		super(parcel);
		
		if(parcel == null) 
			return;
		
		// The order here (attention, follower, favourite post, private message and notification
		// counts, then the session and contact values, then credit) must stay identical to
		// writeToParcel. credit is declared first but travels last.
		attentionNum = parcel.readInt();
		followerNum = parcel.readInt();
		favoritePostNum = parcel.readInt();
		privateMessageNum = parcel.readInt();
		notificationNum = parcel.readInt();
		
		sessionKey = parcel.readString();
		// expirationDate is written as a long and read back with readLong; switching either side
		// to int would shift every later field.
		expirationDate = parcel.readLong();
		sina_id = parcel.readString();
		tencent_id = parcel.readString();
		contact = parcel.readString();
		address = parcel.readString();
		contactPhone = parcel.readString();
		credit = parcel.readInt();
	}
	
	@Override
    public int describeContents() {
        return super.describeContents();
    }
	
	public static final Parcelable.Creator<UserDetailInfoBean> CREATOR = new Parcelable.Creator<UserDetailInfoBean>() {
		
        @Override
        public UserDetailInfoBean createFromParcel(Parcel source) {
            return new UserDetailInfoBean(source);
        }
 
        @Override
        public UserDetailInfoBean[] newArray(int size) {
            return new UserDetailInfoBean[size];
        }
    };
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing the superclass part first matches the constructor, which reads that part before
		// the fields below. super returns on a null dest without stopping this method, so the
		// check below is still needed.
		super.writeToParcel(dest, flags);
		
		if(dest == null)
			return;
		
		dest.writeInt(attentionNum);
		dest.writeInt(followerNum);
		dest.writeInt(favoritePostNum);
		dest.writeInt(privateMessageNum);
		dest.writeInt(notificationNum);
		
		dest.writeString(sessionKey);
		dest.writeLong(expirationDate);
		dest.writeString(sina_id);
		dest.writeString(tencent_id);
		dest.writeString(contact);
		dest.writeString(address);
		dest.writeString(contactPhone);
		dest.writeInt(credit);
		
	}

	public int getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	public int getFollowerNum() {
		return followerNum;
	}

	public void setFollowerNum(int followerNum) {
		this.followerNum = followerNum;
	}

	public int getFavoritePostNum() {
		return favoritePostNum;
	}

	public void setFavoritePostNum(int favoritePostNum) {
		this.favoritePostNum = favoritePostNum;
	}

	public int getPrivateMessageNum() {
		return privateMessageNum;
	}

	public void setPrivateMessageNum(int privateMessageNum) {
		this.privateMessageNum = privateMessageNum;
	}

	public int getNotificationNum() {
		return notificationNum;
	}

	public void setNotificationNum(int notificationNum) {
		this.notificationNum = notificationNum;
	}
	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getSina_id() {
		return sina_id;
	}

	public void setSina_id(String sina_id) {
		this.sina_id = sina_id;
	}

	public String getTencent_id() {
		return tencent_id;
	}

	public void setTencent_id(String tencent_id) {
		this.tencent_id = tencent_id;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	
	public int getCredit() {
		return credit;
	}
	
	public void setCredit(int credit) {
		this.credit = credit;
	}

}
