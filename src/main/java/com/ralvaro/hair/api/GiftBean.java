/*
 * Carries one gift's data and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order; the CREATOR hands
 * incoming parcels to that constructor. The two nested enums turn integer codes into named values,
 * and GiftIconEnum also links each code to a drawable. The no-argument constructor plus the
 * setters build a bean field by field instead.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvaro.hair.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品信息
 */
public class GiftBean implements Parcelable {

	/**
	 * 无限制时的数值
	 */
	public static final int INFINITE = -1;

	/**
	 * 礼品可能的标签--ICON
	 */
	public enum GiftIconEnum {
		/**
		 * Each constant pairs a numeric id with a drawable resource. NO_ICON uses 0 for both, and
		 * 0 is not a valid Android resource id, so a caller must check for it before loading an
		 * image.
		 */
		NO_ICON(0, 0), IS_TRY(1, R.drawable.try_label), IS_DISCOUNT(2,
				R.drawable.sale_label), IS_SOLDOUT(3, R.drawable.soldout_label);
		private int id;
		private int resourceid;

		GiftIconEnum(int id, int resourceid) {
			this.id = id;
			this.resourceid = resourceid;
		}

		public int getId() {
			return id;
		}

		public int getResourceId() {
			return resourceid;
		}
	}

	/**
	 * 礼品是否可以虚拟化
	 */
	public enum IsVirtualEnum {
		/**
		 * The ids 0 and 1 match the codes noted on the isVirtual field, so getId() output can go
		 * straight into setIsVirtual.
		 */
		NOT_VIRTUAL(0), IS_VIRTUAL(1);
		private int id;

		IsVirtualEnum(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	/**
	 * 通过Parcel构造GiftBean
	 */
	public GiftBean(Parcel source) {
		// With a null parcel every field keeps its Java default, and pics stays null instead of
		// becoming an empty list.
		if (null == source) {
			return;
		}
		// Read order must mirror writeToParcel exactly: long, two strings, int, three longs, two
		// ints, string, int, string, then the list. Reordering or adding a field on one side only
		// shifts every later read onto the wrong bytes.
		giftId = source.readLong();
		name = source.readString();
		detail = source.readString();
		num = source.readInt();
		beginTime = source.readLong();
		endTime = source.readLong();
		creationTime = source.readLong();
		credit = source.readInt();
		isVirtual = source.readInt();
		thumbPic = source.readString();
		iconId = source.readInt();
		alias = source.readString();

		// readList fills an existing list, so one is allocated first. PicResponse's class loader
		// lets the parceled list elements be rebuilt as that type.
		pics = new ArrayList<PicResponse>();
		source.readList(pics, PicResponse.class.getClassLoader());
	}

	public GiftBean() {

	}

	private long giftId; // 礼品ID long
	private String name; // 礼品名称 string
	private String detail; // 礼品详细信息 string
	private int num; // 礼品数量 integer
	private long beginTime; // 礼品兑现开始时间 long
	private long endTime; // 礼品兑现结束时间 long
	private long creationTime; // 礼品创建时间 long
	private int credit; // 兑换礼品所需要的积分 integer
	private int isVirtual; // 是否可以虚拟化0 不行 1 可以 integer
	/**
	 * Stays null on a bean made with the no-argument constructor until setPics is called.
	 */
	private List<PicResponse> pics = null; // 预览大图 Array
	private String thumbPic; // 缩略图
	private int iconId;
	private String alias;

	/**
	 * The Android parcel framework looks up this static field by name to rebuild GiftBean
	 * instances and arrays of them.
	 */
	public static final Parcelable.Creator<GiftBean> CREATOR = new Parcelable.Creator<GiftBean>() {
		public GiftBean createFromParcel(Parcel in) {
			return new GiftBean(in);
		}

		public GiftBean[] newArray(int size) {
			return new GiftBean[size];
		}
	};

	public String getAlias() {
		return alias;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public int getCredit() {
		return credit;
	}

	public String getDetail() {
		return detail;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getGiftId() {
		return giftId;
	}

	public int getIconId() {
		return iconId;
	}

	public int getIsVirtual() {
		return isVirtual;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	public String getThumbPic() {
		return thumbPic;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGiftId(long giftId) {
		this.giftId = giftId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setIsVirtual(int isVirtual) {
		this.isVirtual = isVirtual;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setThumbPic(String thumbPic) {
		this.thumbPic = thumbPic;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null destination writes nothing; no exception is raised.
		if (null == dest) {
			return;
		}
		dest.writeLong(giftId);
		dest.writeString(name);
		dest.writeString(detail);
		dest.writeInt(num);
		dest.writeLong(beginTime);
		dest.writeLong(endTime);
		dest.writeLong(creationTime);
		dest.writeInt(credit);
		dest.writeInt(isVirtual);
		dest.writeString(thumbPic);
		dest.writeInt(iconId);
		dest.writeString(alias);
		// The list goes last, matching the constructor, which reads it after alias.
		dest.writeList(pics);
	}
}
