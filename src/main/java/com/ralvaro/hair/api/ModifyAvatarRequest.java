/*
 * Builds a multipart modifyAvatar.do request that needs login. It sends the user id as a normal
 * parameter and the image under "pic" as a file parameter. The Builder wraps the single Uri in a
 * list.
 */
package com.ralvaro.hair.api;

import android.net.Uri;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.BaseMultipartRequest;

import java.util.LinkedList;
import java.util.List;

/**
 * 上传存储头像
 */
@ApiPath(value = "modifyAvatar.do")
@LoginRequired(value = true)
public class ModifyAvatarRequest extends BaseMultipartRequest {

	@RequestParam(name = "uID")
	long uID;

	@FileParam
	@RequestParam(name = "pic") // 头像图片 file
	List<Uri> pic;

	public static class Builder {
		private ModifyAvatarRequest request = null;

		public Builder(long myuId, Uri modifyurl) {
			request = new ModifyAvatarRequest();
			request.uID = myuId;
			// The list always holds exactly one element, the given Uri. A null Uri would be added
			// as that element.
			request.pic = new LinkedList<Uri>();
			request.pic.add(modifyurl);
		}

		public ModifyAvatarRequest create() {
			return request;
		}
	}
}
