package com.ralvaro.hair.api;

import java.util.List;

/**
 * Reply of getUserLikeList.do: the ids of the answers the user liked, and of the products they
 * liked and used. Each list stays null when its key is absent.
 */
public class GetUserLikeListResponse extends CommonResponse {

	private List<AnswerStatus> likeAnswerList = null;

	private List<ProductStatus> likeProductList = null;

	private List<ProductStatus> usedProductList = null;

	public List<AnswerStatus> getLikeAnswerList() {
		return likeAnswerList;
	}

	public List<ProductStatus> getLikeProductList() {
		return likeProductList;
	}

	public List<ProductStatus> getUsedProductList() {
		return usedProductList;
	}

	public void setLikeAnswerList(List<AnswerStatus> likeAnswerList) {
		this.likeAnswerList = likeAnswerList;
	}

	public void setLikeProductList(List<ProductStatus> likeProductList) {
		this.likeProductList = likeProductList;
	}

	public void setUsedProductList(List<ProductStatus> usedProductList) {
		this.usedProductList = usedProductList;
	}

	public static class AnswerStatus {
		private long answerId;

		public long getAnswerId() {
			return answerId;
		}

		public void setAnswerId(long answerId) {
			this.answerId = answerId;
		}
	}

	public static class ProductStatus {
		private long productId;

		public long getProductId() {
			return productId;
		}

		public void setProductId(long productId) {
			this.productId = productId;
		}
	}
}
