/*
 * Header row for ProductDetailAdapter holding the text its section title shows.
 */
package com.ralvaro.hair.ui;

class SectionTitleItem {
	final ProductDetailActivity activity;
	String title;
	
	public SectionTitleItem(ProductDetailActivity a,String n){
		activity = a;
		title = n;
	}
}
