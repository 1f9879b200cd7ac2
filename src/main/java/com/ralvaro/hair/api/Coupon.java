package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金劵: worth fee yuan on an order of more than minPayFee. Only a coupon whose status is Normal
 * can be used. The numbers are boxed and stay null when the server leaves them out.
 */
public class Coupon implements Parcelable {

	public static enum CouponStatus {

		Normal(0);

		public int type;

		CouponStatus(int type) {
			this.type = type;
		}
	}

	private Long cashCouponId;
	private Integer fee;
	private Integer minPayFee;
	private Integer status;

	public Coupon() {
	}

	/**
	 * Reads must follow the order writeToParcel uses.
	 */
	public Coupon(Parcel in) {
		this.cashCouponId = (Long) in.readValue(Long.class.getClassLoader());
		this.fee = (Integer) in.readValue(Integer.class.getClassLoader());
		this.minPayFee = (Integer) in.readValue(Integer.class.getClassLoader());
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(cashCouponId);
		dest.writeValue(fee);
		dest.writeValue(minPayFee);
		dest.writeValue(status);
	}

	public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {

		@Override
		public Coupon createFromParcel(Parcel source) {
			return new Coupon(source);
		}

		@Override
		public Coupon[] newArray(int size) {
			return new Coupon[size];
		}
	};

	public Long getCashCouponId() {
		return cashCouponId;
	}

	public Integer getFee() {
		return fee;
	}

	public Integer getMinPayFee() {
		return minPayFee;
	}

	public Integer getStatus() {
		return status;
	}

	public void setCashCouponId(Long cashCouponId) {
		this.cashCouponId = cashCouponId;
	}

	public void setFee(Integer fee) {
		this.fee = fee;
	}

	public void setMinPayFee(Integer minPayFee) {
		this.minPayFee = minPayFee;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
