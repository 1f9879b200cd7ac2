/*
 * Marker row that ProductDetailAdapter always adds last, shown as the ask footer.
 */
package com.ralvaro.hair.ui;

class FooterItem{
	final ProductDetailActivity activity;
	
	FooterItem(ProductDetailActivity a){
		super();
		activity = a;
	}
}
