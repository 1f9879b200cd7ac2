package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(value = "getMyWorkList.do")
public class GetMyWorkListRequest extends BaseRequest {
	
	/**
	 * The field is uId but the annotation name is uID; the paging values below use RequestParam
	 * instead of FieldName.
	 */
	@FieldName(value = "uID")
	long uId;
	
	@RequestParam(value = "page")
	int page = 1;
	
	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam(value = "mark")
	long mark = 0;

}
