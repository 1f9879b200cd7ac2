/*
 * Builds a cacheable listProductsByCategory.do request. It sends a category type, a sort order, a
 * sub-category id, a page size and a mark. The two enums name the allowed type and order codes.
 * The Builder takes plain numbers, so callers pass getType() values.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>ListProductsByCategoryRequest</code> 按照类型列出所有商品
 */
@ApiPath(value = "listProductsByCategory.do")
@Cacheable
public class ListProductsByCategoryRequest extends ApiRequest {
	/**
	 * <code>CategoryType</code> 商品类型
	 */
	public enum CategoryType {
		/**
		 * Codes 0 to 3. SKINCARE's 0 equals the request's default type.
		 */
		SKINCARE(0), MAKEUP(1), EFFECT(2), BRAND(3);

		int type;

		CategoryType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	public enum OrderType {
		/**
		 * Codes start at 1. The order field's default of 0 is not one of these codes, so 0 is sent
		 * when the request is built without the Builder.
		 */
		POPULARITY(1), PRAISED(2), PRICE_UP(3), PRICE_DOWN(4);

		int type;

		OrderType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	@RequestParam(name = "type")
	int type = 0; // 类型，默认值是面部护肤
	@RequestParam(name = "order")
	int order = 0; // 排序类型
	@RequestParam(name = "categoryId")
	long categoryId; // 子类型

	@RequestParam(name = "pre")
	int pre = 20; // 每页大小
	@RequestParam(name = "mark")
	long mark = 0; // 时间戳

	/**
	 * <code>ListProductsByCategoryRequest.Builder</code>的构造器
	 */
	public static class Builder {
		ListProductsByCategoryRequest mRequest = null;

		/**
		 * Every field is assigned here, so none of the field defaults reach a request built this
		 * way.
		 */
		public Builder(int type, int order, long categoryId, int pre, long mark) {
			mRequest = new ListProductsByCategoryRequest();
			mRequest.type = type;
			mRequest.order = order;
			mRequest.categoryId = categoryId;
			mRequest.pre = pre;
			mRequest.mark = mark;
		}

		public ListProductsByCategoryRequest create() {
			return mRequest;
		}
	}

}
