/*
 * Builds the modifyUserInfo.do request that edits a user's profile. The Builder starts empty, and
 * each setter fills one field and returns the Builder. Calls can therefore be chained, so only the
 * chosen fields get values before create. SkinType maps numeric skin codes to their display
 * labels.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

import java.util.HashMap;
import java.util.Map;

@ApiPath(path = "modifyUserInfo.do")
@Cacheable
public class ChangeUserInfoRequest extends ApiRequest {
	/**
	 * Nickname length range of 2 to 10 characters. The Builder does not check it.
	 */
	public static final int NICK_BOTTOM_BOUND = 2;	//用户昵称长度底部边界
	public static final int NICK_TOP_BOUND = 10;		//用户昵称长度顶部边界
	
	@RequestParam(name = "address")
	String address;
	
	@RequestParam(name = "ages")
	String ages;
	
	@RequestParam(name = "contact")
	String contact;
		
	@RequestParam(name = "contactPhone")
	String contactPhone;
	
	@RequestParam(name = "nick")
	String nick;
	
	/**
	 * Boxed types stay null until their setter runs, so an unset field differs from one set to 0.
	 */
	@RequestParam(name = "regionId")
	Long regionId;
	
	@RequestParam(name = "skinType")
	Integer skinType;
	
	@RequestParam(name = "uID")
	Long uID;
	
	public enum SkinType {
		NORMAL_SKIN(1, "混合皮"), OILY_SKIN(2, "油皮"), 
			DRY_SKIN(3, "干皮"), UNKNOWN(-1, ""); 
		
		public int type;
		public String content;
		
		private static Map<Integer, String> map = new HashMap<Integer, String>();
		static {//只能位于枚举定义之后
			SkinType[] types = SkinType.values();
			for (SkinType t : types) {
				map.put(t.type, t.content);
			}
		}
		
		SkinType(int type, String content) {
			this.type = type;
			this.content = content;
		}
		
		/**
		 * Looks up the label by code: 2 gives "油皮", -1 gives "", and an unlisted code such as 5
		 * gives null.
		 */
		public static String getSkinTypeContent(int type) {
			return map.get(type);
		}
	}

	public static class Builder {
		private ChangeUserInfoRequest request = null; 
		
		public Builder() {
			request = new ChangeUserInfoRequest();
		}
		
		public ChangeUserInfoRequest create() {
			return request;
		}
		
		public Builder setAddress(String address) {
			request.address = address;
			return this;
		}

		public Builder setAges(String ages) {
			request.ages = ages;
			return this;
		}

		public Builder setContact(String contact) {
			request.contact = contact;
			return this;
		}

		public Builder setContactPhone(String contactPhone) {
			request.contactPhone = contactPhone;
			return this;
		}

		public Builder setNick(String nick) {
			request.nick = nick;
			return this;
		}

		public Builder setRegionId(long regionId) {
			request.regionId = regionId;
			return this;
		}

		public Builder setSkinType(int skinType) {
			request.skinType = skinType;
			return this;
		}

		public Builder setUID(long uid) {
			request.uID = uid;
			return this;
		}
		
	}
}
