package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * @description:获取评论列表请求类
 * 
 */
@ApiPath(value = "getComments.do")
public class GetCommentsRequest extends ApiRequest {
	/**
	 * @fieldName: SORT_ORDER_OLDEST
	 * @fieldType: int
	 * @Description: 评论的排序顺序--最早
	 */
	public static final int SORT_ORDER_OLDEST = 0;
	/**
	 * @fieldName: SORT_ORDER_LATEST
	 * @fieldType: int
	 * @Description: 评论的排序顺序--最新
	 */
	public static final int SORT_ORDER_LATEST = 1;

	/**
	 * @fieldName: postID
	 * @fieldType: long
	 * @Description: 帖子id
	 */
	@RequestParam(value = "postID")
	long postID = 0;

	/**
	 * @fieldName: page
	 * @fieldType: int
	 * @Description: 页码
	 */
	@OptionalParam(value = "page")
	int page = 1;

	/**
	 * @fieldName: pre
	 * @fieldType: int
	 * @Description: 每页数据量
	 */
	@OptionalParam(value = "pre")
	int pre = 20;

	/**
	 * @fieldName: mark
	 * @fieldType: long
	 * @Description: 用于不重复取数据
	 */
	@OptionalParam(value = "mark")
	long mark = 0;

	/**
	 * @fieldName: isRecentOrder
	 * @fieldType: int
	 * @Description: 0:按评论时间升序;1:按评论时间降序
	 */
	@RequestParam(value = "isRecentOrder")
	int isRecentOrder = 0;

	/**
	 * postID and isRecentOrder are required; page, pre and mark keep 1, 20 and 0 unless the
	 * setters change them.
	 */
	public static class Builder {
		private GetCommentsRequest request = null;

		/**
		 * isRecentOrder takes SORT_ORDER_OLDEST (0) or SORT_ORDER_LATEST (1); other values are
		 * passed through unchecked.
		 */
		public Builder(long postID, int isRecentOrder) {
			request = new GetCommentsRequest();
			request.postID = postID;
			request.isRecentOrder = isRecentOrder;
		}

		public GetCommentsRequest create() {
			return this.request;
		}

		/**
		 * Setters return the builder so calls chain, e.g. new Builder(id,
		 * SORT_ORDER_LATEST).setPage(2).setPre(20).create().
		 */
		public Builder setMark(long mark) {
			this.request.mark = mark;
			return this;
		}

		public Builder setPage(int page) {
			this.request.page = page;
			return this;
		}

		public Builder setPre(int pre) {
			this.request.pre = pre;
			return this;
		}

	}
}
