/*
 * Builds the checkLogin.do request from whichever credentials apply: user name and password, an
 * access token with nick and avatar, a weixinCode, SID and TID, plus a push alias. Every field
 * starts null and is set only through the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "checkLogin.do")
public class CheckLoginRequest extends ApiRequest {
	@RequestParam(name = "SID") String SID;
	@RequestParam(name = "TID") String TID;
	/**
	 * The Java field is spelled assessToken but is sent under the name accessToken. Likewise
	 * pushAlias goes out as androidAlias, so the annotation names, not the field names, define the
	 * wire keys.
	 */
	@RequestParam(name = "accessToken") String assessToken;	//access_token
	@RequestParam(name = "userName") String userName;	//用户名
	@RequestParam(name = "pwd") String pwd;	//密码
	@RequestParam(name = "nick") String nick;	//昵称
	@RequestParam(name = "avatarURL") String avatarURL;	//头像图片url
	@RequestParam(name = "weixinCode") String weixinCode;	//微信code
	@RequestParam(name = "androidAlias") String pushAlias;	//推送别名
	
	public static class Builder {
		private CheckLoginRequest request = null; 
		
		public Builder() {
			request = new CheckLoginRequest();
		}
		
		/**
		 * Shortcut that sets pwd and nick. The other fields can still be chained on with the
		 * setters.
		 */
		public Builder(String pwd, String nick) {
			request = new CheckLoginRequest();
			request.pwd = pwd;
			request.nick = nick;
		}
		
		public CheckLoginRequest create() {
			return request;
		}
		
		public Builder setAccessToken(String accessToken) {
			request.assessToken = accessToken;
			return this;
		}

		public Builder setAvatarUrl(String avatarUrl) {
			request.avatarURL = avatarUrl;
			return this;
		}

		public Builder setPushAlias(String pushAlias) {
			request.pushAlias = pushAlias;
			return this;
		}

		public Builder setSid(String sid) {
			request.SID = sid;
			return this;
		}

		public Builder setTid(String tid) {
			request.TID = tid;
			return this;
		}

		public Builder setUsername(String username) {
			request.userName = username;
			return this;
		}

		public Builder setWeixinCode(String weixinCode) {
			request.weixinCode = weixinCode;
			return this;
		}
	}
}
