/*
 * Builds a cacheable like.do request that sends a target id and a numeric like type. The Builder
 * copies the number out of the LikeType enum, so the server gets 0, 1 or 2 and never an enum name.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>LikeRequest</code> 点赞请求
 */
@ApiPath(value = "like.do")
@Cacheable
public class LikeRequest extends ApiRequest {

	/**
	 * 点赞类型
	 */
	public static enum LikeType {

		/**
		 * Only these integer codes reach the request's type field.
		 */
		LikeAnswer(0), UsedProduct(1), LikeProduct(2);

		public int type;

		LikeType(int argtype) {
			this.type = argtype;
		}
	}

	@RequestParam(name = "targetId")
	long targetId;

	@RequestParam(name = "type")
	int type;

	/**
	 * <code>LikeRequest.Builder</code>的构造器
	 */
	public static class Builder {
		LikeRequest mRequest = new LikeRequest();

		/**
		 * argType must be non-null. A null value throws NullPointerException when its type is
		 * read.
		 */
		public Builder(long argTargetId, LikeType argType) {
			mRequest.targetId = argTargetId;
			mRequest.type = argType.type;
		}

		public LikeRequest create() {
			return mRequest;
		}
	}
}
