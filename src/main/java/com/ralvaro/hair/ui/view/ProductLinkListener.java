package com.ralvaro.hair.ui.view;

/**
 * Opens the product a tapped product link names.
 */
public interface ProductLinkListener {
	void openProductDetail(String productId);
}
