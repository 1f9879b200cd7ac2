package com.ralvaro.hair.api;

/**
 * One line of a shop order: the goods' title and its sale info.
 */
public class GoodsBean {

	/**
	 * Sale info of the goods.
	 */
	public static class Info {
		private float salePrice;

		public float getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(float salePrice) {
			this.salePrice = salePrice;
		}
	}

	private String marketTitle;

	private Info info;

	public String getMarketTitle() {
		return marketTitle;
	}

	public Info getInfo() {
		return info;
	}

	public void setMarketTitle(String marketTitle) {
		this.marketTitle = marketTitle;
	}

	public void setInfo(Info info) {
		this.info = info;
	}
}
