/*
 * Process-wide, in-memory record of liked answers and liked or used products, keyed by id.
 * LoadLikeListTask fills it from the server, the add methods mark single ids, and
 * ProfileManager.clear empties it. Every read and write of the lists goes through a synchronized
 * method of the one instance.
 */
package com.ralvaro.hair.model.profile;

import com.ralvaro.hair.api.GetUserLikeListResponse;
import com.ralvaro.hair.api.GetUserLikeListResponse.AnswerStatus;
import com.ralvaro.hair.api.GetUserLikeListResponse.ProductStatus;

import java.util.ArrayList;
import java.util.List;

public class LikeStateCache {
	
	/**
	 * Created lazily by the first getInstance call and then kept in this static field.
	 */
	private static LikeStateCache instance = null;
	private List<Long> likedAnswerIds = new ArrayList<Long>();
	private List<Long> usedProductIds = new ArrayList<Long>();
	private List<Long> likedProductIds = new ArrayList<Long>();

	public static LikeStateCache getInstance() {
		if (instance == null) {
			instance = new LikeStateCache();
		}
		return instance;
	}

	private LikeStateCache() {
	}

	/**
	 * Each list is replaced only when the response holds a non-empty list for it; a null or empty
	 * list keeps the ids already cached. Example: a reply with two liked answers and no products
	 * resets likedAnswerIds to those two and leaves both product lists as they were.
	 */
	public synchronized void loadLikeList(GetUserLikeListResponse likeListResp) {
		if (likeListResp.getLikeAnswerList() != null && likeListResp.getLikeAnswerList().size() > 0) {
			likedAnswerIds.clear();

			for (AnswerStatus s : likeListResp.getLikeAnswerList()) {
				likedAnswerIds.add(s.getAnswerId());
			}
		}

		if (likeListResp.getLikeProductList() != null && likeListResp.getLikeProductList().size() > 0) {
			likedProductIds.clear();
			for (ProductStatus s : likeListResp.getLikeProductList()) {
				likedProductIds.add(s.getProductId());
			}
		}

		if (likeListResp.getUsedProductList() != null && likeListResp.getUsedProductList().size() > 0) {
			usedProductIds.clear();
			for (ProductStatus s : likeListResp.getUsedProductList()) {
				usedProductIds.add(s.getProductId());
			}
		}

	}

	public synchronized void clear() {
		likedAnswerIds.clear();
		usedProductIds.clear();
		likedProductIds.clear();
	}

	public synchronized boolean isAnswerLiked(long answerId) {
		// contains on a List<Long> boxes the id and scans the list, so cost grows with the number
		// of cached ids.
		return likedAnswerIds.contains(answerId);
	}

	public synchronized boolean isProductUsed(long productId) {
		return usedProductIds.contains(productId);
	}

	public synchronized boolean isProductLiked(long productId) {
		return likedProductIds.contains(productId);
	}

	/**
	 * Adding an id already present does nothing, so repeated marks add no copies.
	 */
	public synchronized void addLikedAnswer(long id) {
		if (!likedAnswerIds.contains(id)) {
			likedAnswerIds.add(id);
		}
	}
	
	public synchronized void addUsedProduct(long id) {
		if (!usedProductIds.contains(id)) {
			usedProductIds.add(id);
		}
	}
	
	public synchronized void addLikedProduct(long id) {
		if (!likedProductIds.contains(id)) {
			likedProductIds.add(id);
		}
	}
}
