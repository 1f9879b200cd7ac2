/*
 * Describes a multipart picture upload: the picture Uri is the file part and isOrg a plain
 * parameter, both named through their field annotations.
 */
package com.ralvaro.hair.api;

import android.net.Uri;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.BaseMultipartRequest;

@Cacheable
@ApiPath(path = "uploadPics.do")
public class UploadPicRequest extends BaseMultipartRequest {

	@RequestParam(name = "isOrg")
	int mIsOrg = 1; 
	
	@FileParam
	@RequestParam(name = "pic")
	Uri mPicUri;
	
	public static class Builder {
		private UploadPicRequest request = null;
		
		public Builder(Uri picUri, boolean isOrg) {
			request = new UploadPicRequest();
			request.mPicUri = picUri;
			// The boolean is sent as an int flag: true gives 1, false gives 0.
			request.mIsOrg = isOrg ? 1 : 0;
			
		}
		
		public UploadPicRequest create() {
			return request;
		}
		
	}
}
