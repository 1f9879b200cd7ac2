/*
 * Holds one forum thread as parsed from JSON by fastjson, and lets it be passed between Android
 * components as a Parcelable. Some getters and setters carry JSONField names that pin them to a
 * JSON key, such as forum_id and recommend_num. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order, because a Parcel stores values by position and
 * not by name. CREATOR routes unparcelling through that constructor. The nested pictures, user,
 * source circle and products are written as lists or parcelables of their own types.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ThreadResponse implements Parcelable {
	//发帖时间
    private long    postTime = 0;
    //主题
    private String  title;
    //内容
    private String  content = "";
    //帖子ID
    private long    postID = 0;
    //最后更新时间
    private long    updateTime = 0;
    //回复数量
    private int     replyNum = 0;
    //浏览次数
    private int     viewNum = 0;
    //图片列表
    private List<PicResponse> pics;
    //用户信息
    private UserResponse user;
    
    /**
     * Each flag from isTop to isLive defaults to false and is parcelled as an int, 1 for true and
     * 0 for false.
     */
    private boolean isTop;
    //是否含图片
    private boolean havePic;
    //是否热帖
    private boolean isHot;
    //是否推荐帖子
    private boolean isRec;
    //是否新帖
    private boolean isNew;
    //是否分享帖
    private boolean isShare;
    
    private boolean isNeedHelp;
    
    private boolean isLive;
    
    //推荐指数
    private long recommendNum;
    //来源圈子
    private ForumResponse fromCircle;
    
    /**
     * Bound to the JSON key forum_id through its getter and setter.
     */
    private long forumId;
    
    private String recReason; //推荐理由
    
    private int experience = 0;
    
    private int credit = 0;
    
    private String shareURL; // 分享链接
    
    /**
     * Null until set from JSON; after unparcelling it is a new list, which is empty if null was
     * written.
     */
    private List<ProductItem> productList = null;
    
    private List<VideoResponse> videoList = null;
    
    
    /**
     * Leaves every field at its declared default: content is an empty string, counts and ids are
     * 0, and title, the lists and the nested objects are null.
     */
    public ThreadResponse() {
    	
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores values
     * by position; inserting or moving a field on one side alone shifts every later read. A null
     * Parcel leaves all the defaults in place.
     */
    public ThreadResponse(Parcel in){
    	if(in != null){
	    	postTime = in.readLong();
	    	content = in.readString();
	    	postID = in.readLong();
	    	updateTime = in.readLong();
	    	replyNum = in.readInt();
	    	viewNum = in.readInt();
	    	
	    	// readList adds into the list it is given, so a fresh list is made first; if null was
	    	// written, the list stays empty rather than null.
	    	pics = new ArrayList<PicResponse>();
	    	in.readList(pics, PicResponse.class.getClassLoader());
	    	
	    	// readParcelable gives back null when null was written, so a missing user or source
	    	// circle survives the round trip.
	    	user = in.readParcelable(UserResponse.class.getClassLoader());
	    	fromCircle = in.readParcelable(ForumResponse.class.getClassLoader());
	    	
	    	recommendNum = in.readLong();
	    	
	    	forumId = in.readLong();
	    	
	    	// An int of 1 becomes true and any other value becomes false, mirroring the 1 or 0
	    	// written for each flag.
	    	isTop = in.readInt() == 1 ? true : false;
	    	havePic = in.readInt() == 1 ? true : false;
	    	isHot = in.readInt() == 1 ? true : false;
	    	isRec = in.readInt() == 1 ? true : false;
	    	isNew = in.readInt() == 1 ? true : false;
	    	isShare = in.readInt() == 1 ? true : false;
	    	isNeedHelp = in.readInt() == 1 ? true : false;
	    	isLive = in.readInt() == 1 ? true : false;
	    	// title comes after the flags here, which matches its place in the write order rather
	    	// than its place in the field list.
	    	title = in.readString();
	    	recReason = in.readString();
	    	
	    	experience = in.readInt();
	    	credit = in.readInt();
	    	shareURL = in.readString();	    	
	    	
	    	productList = new ArrayList<ProductItem>();
	    	in.readList(productList, ProductItem.class.getClassLoader());
	    	
	    	
    	}
    }

    public String getContent() {
        return content;
    }
    
    
    @JSONField(name="credit")
    public int getCredit() {
		return credit;
	}
    @JSONField(name="experience")
	public int getExperience() {
		return experience;
	}
    
    /**
     * The JSON key forum_id differs from the field name, so both accessors name it.
     */
    @JSONField(name="forum_id")
	public long getForumId() {
		return forumId;
	}
    
    @JSONField(name="fromCircle")
	public ForumResponse getFromCircle() {
		return fromCircle;
	}
    
    public boolean getHavePic() {
        return havePic;
    }
    
    public boolean getIsHot() {
        return isHot;
    }
    
    public boolean getIsLive(){
    	return isLive;
    }
    
    public boolean getIsNeedHelp() {
        return isNeedHelp;
    }
    
    public boolean getIsNew() {
        return isNew;
    }
    
    public boolean getIsRec() {
        return isRec;
    }
    
    public boolean getIsShare() {
        return isShare;
    }
    
    public boolean getIsTop() {
        return isTop;
    }
    
    public List<PicResponse> getPics() {
        return pics;
    }
    
    public long getPostID() {
        return postID;
    }
    
    public long getPostTime() {
        return postTime;
    }
    
    @JSONField(name="productList")
	public List<ProductItem> getProductList() {
		return productList;
	}
    
    @JSONField(name="recReason")
	public String getRecReason() {
		return recReason;
	}
    
    /**
     * The JSON key recommend_num is mapped onto recommendNum.
     */
    @JSONField(name="recommend_num")
	public long getRecommendNum() {
		return recommendNum;
	}
    
    public int getReplyNum() {
        return replyNum;
    }
    
    @JSONField(name="shareURL")
	public String getShareURL() {
		return shareURL;
	}
    
    public String getTitle(){
    	return title;
    }
    
    public long getUpdateTime() {
        return updateTime;
    }
    
    public UserResponse getUser() {
        return user;
    }
    
    @JSONField(name="videoList")
	public List<VideoResponse> getVideoList() {
		return videoList;
	}

    public int getViewNum() {
        return viewNum;
    }
    
    /**
     * 0 means the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    @JSONField(name="credit")
    public void setCredit(int credit) {
		this.credit = credit;
	}
    
    @JSONField(name="experience")
	public void setExperience(int experience) {
		this.experience = experience;
	}
    
    @JSONField(name="forum_id")
	public void setForumId(long forumId) {
		this.forumId = forumId;
	}
    
    @JSONField(name="fromCircle")
	public void setFromCircle(ForumResponse fromCircle) {
		this.fromCircle = fromCircle;
	}
    
    public void setHavePic(boolean havePic) {
        this.havePic = havePic;
    }
    
    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }
    
    public void setIsLive(boolean isLive){
    	this.isLive = isLive;
    }
    
    public void setIsNeedHelp(boolean isNeedHelp) {
        this.isNeedHelp = isNeedHelp;
    }
    
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
    
    public void setIsRec(boolean isRec) {
        this.isRec = isRec;
    }
    
    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }
    
    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }
   
    public void setPics(List<PicResponse> pics) {
        this.pics = pics;
    }
    
    public void setPostID(long postID) {
        this.postID = postID;
    }
    
    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }
    
    @JSONField(name="productList")
	public void setProductList(List<ProductItem> productList) {
		this.productList = productList;
	}
    
    @JSONField(name="recReason")
	public void setRecReason(String recReason) {
		this.recReason = recReason;
	}
    
    @JSONField(name="recommend_num")
	public void setRecommendNum(long recommendNum) {
		this.recommendNum = recommendNum;
	}
    
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
    
    @JSONField(name="shareURL")
	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}
    
    public void setTitle(String title){
    	this.title = title;
    }
    
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    
    public void setUser(UserResponse user) {
        this.user = user;
    }
    
    @JSONField(name="videoList")
	public void setVideoList(List<VideoResponse> videoList) {
		this.videoList = videoList;
	}
    
    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
    
    /**
     * Lists only the core fields shown, leaving out the flags, the nested circle, the product list
     * and text extras such as recReason.
     */
    @Override
    public String toString() {
        return "ThreadResponse [postTime=" + postTime + ", title=" + title
                + ", content=" + content + ", postID=" + postID
                + ", updateTime=" + updateTime + ", replyNum=" + replyNum
                + ", viewNum=" + viewNum + ", pics=" + pics + ", user=" + user
                + ", recommendNum=" + recommendNum + ", forumId=" + forumId
                + "]";
    }
    
    /**
     * The writes here define the layout that the Parcel constructor reads back; a null dest writes
     * nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	if(dest != null){
        	dest.writeLong(postTime);
        	// A null content is written as an empty string, so it always comes back non-null,
        	// whereas title, recReason and shareURL are written as they are and may come back
        	// null.
        	dest.writeString(content == null ? "" : content);
        	dest.writeLong(postID);
        	dest.writeLong(updateTime);
        	dest.writeInt(replyNum);
        	dest.writeInt(viewNum);
        	// writeList stores a null list as a marker, which the reading side turns into an empty
        	// list.
        	dest.writeList(pics);
        	dest.writeParcelable(user, flags);
        	dest.writeParcelable(fromCircle, flags);
        	
        	dest.writeLong(recommendNum);
        	
        	dest.writeLong(forumId);
        	dest.writeInt(isTop ? 1 : 0);
        	dest.writeInt(havePic ? 1 : 0);
        	dest.writeInt(isHot ? 1 : 0);
        	dest.writeInt(isRec ? 1 : 0);
        	dest.writeInt(isNew ? 1 : 0);
        	dest.writeInt(isShare ? 1 : 0);
        	dest.writeInt(isNeedHelp ? 1 : 0);
        	dest.writeInt(isLive ? 1 : 0);
        	dest.writeString(title);
        	
        	dest.writeString(recReason);
        	
        	dest.writeInt(experience);
        	dest.writeInt(credit);
        	dest.writeString(shareURL);	
        	
        	
        	dest.writeList(productList);
    	}
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<ThreadResponse> CREATOR = new Parcelable.Creator<ThreadResponse>() {
    	public ThreadResponse createFromParcel(Parcel in) {
    		return new ThreadResponse(in);
    	}
      
    	public ThreadResponse[] newArray(int size) {
    		return new ThreadResponse[size];
    	}
    };
}
