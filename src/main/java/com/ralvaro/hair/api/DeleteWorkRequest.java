package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.RequestFlags;
import com.ralvaro.hair.annotation.RequestField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(path = "deleteWork.do")
@RequestFlags(enabled = true)
public class DeleteWorkRequest extends BaseRequest {

	/**
	 * The only field sent. It is 0 if the request is built without the Builder.
	 */
	@RequestField(name = "workId")
	long workId;

}
