/*
 * Describes a paged query to the "workList.do" endpoint: each field annotated with RequestParam
 * carries one named parameter (page, page size, mark, length and color filters, list type), and
 * the nested Builder sets them before handing the request out. The public constants are the list
 * type codes and length filter values that callers pass to the builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "workList.do")
public class WorkListRequest extends ApiRequest {
	public static final int TYPE_HOT = 1;
	public static final int TYPE_NEW = 2;
	public static final int TYPE_STANDARD = 3;
	public static final int TYPE_LENGTH = 4;
	public static final int TYPE_COLOR = 5;
	
	public static final String LENGTH_SHORT = "短发";
	public static final String LENGTH_MIDDLE = "中发";
	public static final String LENGTH_TWIST = "盘发";
	public static final String LENGTH_SUPER_LONG = "超长";
	public static final String LENGTH_LONG = "长发";
	public static final String LENGTH_BOB = "bob";
	
	/**
	 * Holds one request made in the constructor; every setter changes that same instance and
	 * create() returns it as is, so setters called after create() still change the returned
	 * request.
	 */
	public static class Builder {
		private WorkListRequest request = null;

		public Builder() {
			request = new WorkListRequest();
		}
		
		public WorkListRequest create() {
			return request;
		}
		
		public Builder setColor(String color) {
			request.color = color;
			return this;
		}
		
		public Builder setLength(String length) {
			request.length = length;
			return this;
		}
		
		public Builder setMark(long mark) {
			request.mark = mark;
			return this;
		}
		
		public Builder setPage(int page) {
			request.page = page;
			return this;
		}
		
		public Builder setPre(int pre) {
			request.pre = pre;
			return this;
		}
		
		public Builder setType(int type) {
			request.type = type;
			return this;
		}
	}

	/**
	 * Defaults used when a setter is not called: page 1, 30 per page, mark 0, empty length and
	 * color, and type 0, which is not one of the TYPE_ constants.
	 */
	@RequestParam(value = "page")
	int page = 1;

	@RequestParam(value = "pre")
	int pre = 30;
	
	@RequestParam(value = "mark")
	long mark = 0;

	@RequestParam(value = "length")
	String length = "";

	@RequestParam(value = "color")
	String color = "";

	@RequestParam(value = "type")
	int type = 0;

}
