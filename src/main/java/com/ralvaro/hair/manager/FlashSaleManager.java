package com.ralvaro.hair.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.GetFlashShareInfoResponse;
import com.ralvaro.hair.api.GetUserChangeInfoResponse;
import com.ralvaro.hair.network.request.GetFlashShareInfoRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * The shop's state kept on the device: the shipping address the order screens fill in, the
 * flash-sale share info and one-time flags. The address and the flags are stored in preferences,
 * so they outlive the process.
 */
public enum FlashSaleManager implements ResponseCallback<GetFlashShareInfoResponse> {
	Instance;

	private GetFlashShareInfoResponse shareInfo = null;

	private SharedPreferences getPreferences() {
		return DbnApp.getAppContext().getSharedPreferences("flash_sale", Context.MODE_PRIVATE);
	}

	private String getString(String key) {
		return getPreferences().getString(key, null);
	}

	private void putString(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	public String getName() {
		return getString("address_name");
	}

	public void setName(String name) {
		putString("address_name", name);
	}

	public String getPhone() {
		return getString("address_phone");
	}

	public void setPhone(String phone) {
		putString("address_phone", phone);
	}

	public String getProvince() {
		return getString("address_province");
	}

	public void setProvince(String province) {
		putString("address_province", province);
	}

	public String getCity() {
		return getString("address_city");
	}

	public void setCity(String city) {
		putString("address_city", city);
	}

	public String getDistrict() {
		return getString("address_district");
	}

	public void setDistrict(String district) {
		putString("address_district", district);
	}

	public String getAddress() {
		return getString("address_detail");
	}

	public void setAddress(String address) {
		putString("address_detail", address);
	}

	/**
	 * Takes the address of the server's reply, the one of the user's last order. A reply without
	 * a street address leaves the stored one as it is, so an address typed before the first order
	 * is kept.
	 */
	public void setAddressInfo(GetUserChangeInfoResponse info) {
		if (!TextUtils.isEmpty(info.getAddress())) {
			setName(info.getName());
			setPhone(info.getPhone());
			setProvince(info.getProvince());
			setCity(info.getCity());
			setDistrict(info.getDistrict());
			setAddress(info.getAddress());
		}
	}

	/**
	 * Null until share info has been stored.
	 */
	public GetFlashShareInfoResponse getShareInfo() {
		return shareInfo;
	}

	/**
	 * Asks the server for the flash sale's share info, which is stored when it comes.
	 */
	public void loadShareInfo() {
		RequestManager.getInstance().send(new GetFlashShareInfoRequest(this, null));
	}

	@Override
	public void onResponse(GetFlashShareInfoResponse response, boolean success) {
		shareInfo = response;
	}

	/**
	 * False until the flag named key has been stored as set.
	 */
	public boolean hasFlag(String key) {
		return getPreferences().getBoolean(key, false);
	}
}
