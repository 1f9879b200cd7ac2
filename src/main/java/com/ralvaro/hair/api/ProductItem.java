/*
 * Moves a product, with its pictures and priced sizes, through an Android Parcel so it can be
 * passed between components. writeToParcel writes the id, the name, the pic list and then the size
 * list, and the Parcel constructor reads them back in the same order. The lists go through
 * writeList and readList, and each readList gets a class loader so its elements can be rebuilt.
 * Android finds the CREATOR fields by name to rebuild a ProductItem or a Size.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as posts and special topics carry it: its id, name, pictures and the sizes it is
 * sold in, each with its own price.
 */
public class ProductItem implements Parcelable {

	/**
	 * One size of the product and its price.
	 */
	public static class Size implements Parcelable {
		private String size;
		private float price;

		public Size() {
		}

		/**
		 * Reads size and then price, the order writeToParcel writes them in; if one side changes
		 * its order, every later read is shifted.
		 */
		public Size(Parcel in) {
			this.size = in.readString();
			this.price = in.readFloat();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(size);
			dest.writeFloat(price);
		}

		/**
		 * Android looks up this static field by name when it unparcels a Size, for example as an
		 * element of the sizes list.
		 */
		public static final Parcelable.Creator<Size> CREATOR = new Parcelable.Creator<Size>() {

			@Override
			public Size createFromParcel(Parcel source) {
				return new Size(source);
			}

			@Override
			public Size[] newArray(int size) {
				return new Size[size];
			}
		};

		public String getSize() {
			return size;
		}

		public float getPrice() {
			return price;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setPrice(float price) {
			this.price = price;
		}
	}

	private String productId;
	private String name;
	private List<PicResponse> pics;
	private List<Size> sizes;

	public ProductItem() {
	}

	/**
	 * Reads must follow the order writeToParcel uses.
	 */
	public ProductItem(Parcel in) {
		this.productId = in.readString();
		this.name = in.readString();
		// Each list is created here before readList fills it, so after unparcelling pics and sizes
		// are both non-null.
		this.pics = new ArrayList<PicResponse>();
		in.readList(this.pics, PicResponse.class.getClassLoader());
		this.sizes = new ArrayList<Size>();
		// Size's class loader lets readList find Size.CREATOR for each element.
		in.readList(this.sizes, Size.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productId);
		dest.writeString(name);
		dest.writeList(pics);
		dest.writeList(sizes);
	}

	public static final Parcelable.Creator<ProductItem> CREATOR = new Parcelable.Creator<ProductItem>() {

		@Override
		public ProductItem createFromParcel(Parcel source) {
			return new ProductItem(source);
		}

		@Override
		public ProductItem[] newArray(int size) {
			return new ProductItem[size];
		}
	};

	public String getProductId() {
		return productId;
	}

	public String getName() {
		return name;
	}

	public List<PicResponse> getPics() {
		return pics;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this product.
	 */
	public List<Size> getSizes() {
		return sizes;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}

	public void setSizes(List<Size> sizes) {
		this.sizes = sizes;
	}
}
