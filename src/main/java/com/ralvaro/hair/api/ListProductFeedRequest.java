/*
 * Builds a cacheable listProductFeeds.do request that filters product feeds by category and pages
 * with pre and mark. FeedCategory pairs each display label with a numeric id. The Builder takes a
 * raw long, so a caller passes FeedCategory.id, which widens from int.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>ListProductFeedRequest</code> 商品最新反馈请求
 */
@ApiPath(value = "listProductFeeds.do")
@Cacheable
public class ListProductFeedRequest extends ApiRequest {

	/**
	 * <code>ListProductFeedRequest.FeedCategory</code> 最新动态的商品类型
	 */
	public static enum FeedCategory {
		/** 推荐反馈:全部反馈 */
		Recommend("全部", 0),
		/** 面霜 */
		Cream("面霜", 2),
		/** 乳液 */
		Latex("乳液", 4),
		/** 面部精华 */
		FacialCream("面部精华", 6),
		/** 眼部护理 */
		EyeCare("眼部护理", 8),
		/** 化妆水 */
		MakeUpWater("化妆水", 10),
		/** 洁面品 */
		CleanProduct("洁面品", 12),
		/** 面膜 */
		FacialMask("面膜", 14),
		/** 卸妆 */
		Remover("卸妆", 16),
		/** bb/cc霜 */
		BBCC("bb/cc霜", 18),
		/** 粉底 */
		Foundation("粉底", 20),
		/** 粉饼 */
		Powder("粉饼", 22),
		/** 散粉 */
		FinishingPowder("散粉", 24),
		/** 腮红 */
		Blush("腮红", 26),
		/** 口红 */
		Lipstick("口红", 28);

		/**
		 * Each label is the Chinese text shown for the category.
		 */
		public String type;
		public int id;

		FeedCategory(String type, int id) {
			this.type = type;
			this.id = id;
		}
	}

	@RequestParam(name = "categoryId")
	long categoryId = 0; // 商品分类

	@RequestParam(name = "pre")
	int pre = 20; // 每页大小

	@RequestParam(name = "mark")
	long mark = 0; // 时间戳

	/**
	 * <code>ListProductFeedRequest.Builder</code>的构造器
	 */
	public static class Builder {
		ListProductFeedRequest mRequest = null;

		/**
		 * categoryId is not checked against FeedCategory, so any long value is sent as given.
		 */
		public Builder(long categoryId, int pre, long mark) {
			mRequest = new ListProductFeedRequest();
			mRequest.categoryId = categoryId;
			mRequest.pre = pre;
			mRequest.mark = mark;
		}

		public ListProductFeedRequest create() {
			return mRequest;
		}
	}

}
