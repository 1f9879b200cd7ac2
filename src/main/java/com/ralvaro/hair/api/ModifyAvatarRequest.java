package com.ralvaro.hair.api;

import android.net.Uri;

import com.ralvaro.hair.annotation.AuthRequired;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseMultipartRequest;

import java.util.LinkedList;
import java.util.List;

/**
 * 上传存储头像
 */
@RequestPath(value = "modifyAvatar.do")
@AuthRequired(value = true)
public class ModifyAvatarRequest extends BaseMultipartRequest {

	@FormField(name = "uID")
	long uID;

	/**
	 * Sent as a file part. The Builder always makes this a one-element list.
	 */
	@FileParam
	@FormField(name = "pic") // 头像图片 file
	List<Uri> pic;

	public static class Builder {
		private ModifyAvatarRequest request = null;

		/**
		 * modifyurl is added as is. A null Uri leaves the list holding one null entry.
		 */
		public Builder(long myuId, Uri modifyurl) {
			request = new ModifyAvatarRequest();
			request.uID = myuId;
			request.pic = new LinkedList<Uri>();
			request.pic.add(modifyurl);
		}

		public ModifyAvatarRequest create() {
			return request;
		}
	}
}
