/*
 * Holds one style package record (id, name, size, zip download URL, int flags, and lists of
 * pictures and style items) and moves it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order and with matching
 * types, because a Parcel stores no field names. Identity rests on packageId alone: equals and
 * hashCode both use it, so two packages with the same id fall together in sets and maps.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StylePackage implements Parcelable {

	private long createTime = 0l;
	private int isHot = 0;
	private ArrayList<PicResponse> pics;
	private int isRecommend = 0;
	private ArrayList<StyleItem> styles;
	private int isNew = 0;
	private String zipDownloadURL = "";
	
	private float packageSize = 0f;
	private String name = "";
	private long packageId = 1l;
	
	public StylePackage() {
		
	}

	public StylePackage(Parcel in){
		
		createTime = in.readLong();
		isHot = in.readInt();

		// The class loader lets the list elements written by writeList be rebuilt as PicResponse
		// objects; styles below uses the StyleItem loader the same way.
		pics = in.readArrayList(PicResponse.class.getClassLoader());
		
		isRecommend = in.readInt();
		
		styles = in.readArrayList(StyleItem.class.getClassLoader());
		
		isNew = in.readInt();
		zipDownloadURL = in.readString();
		
		packageSize = in.readFloat();
		name = in.readString();
		packageId = in.readLong();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<StylePackage> CREATOR = new Parcelable.Creator<StylePackage>() {
		
        @Override
        public StylePackage createFromParcel(Parcel source) {
            return new StylePackage(source);
        }
 
        @Override
        public StylePackage[] newArray(int size) {
            return new StylePackage[size];
        }
    };
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// A null destination is skipped silently instead of throwing.
		if (dest == null)
			return;
		
		dest.writeLong(createTime);
		dest.writeInt(isHot);
		
		dest.writeList(pics);
		
		dest.writeInt(isRecommend);
				
		dest.writeList(styles);
		
		dest.writeInt(isNew);
		dest.writeString(zipDownloadURL);
		
		dest.writeFloat(packageSize);
		dest.writeString(name);
		dest.writeLong(packageId);
		
	}

	public long getCreateTime() {
		return createTime;
	}



	public int getIsHot() {
		return isHot;
	}



	public List<PicResponse> getPics() {
		return pics;
	}



	public int getIsRecommend() {
		return isRecommend;
	}



	public List<StyleItem> getStyles() {
		return styles;
	}



	public int getIsNew() {
		return isNew;
	}



	public String getZipDownloadURL() {
		return zipDownloadURL;
	}

	public float getPackageSize() {
		return packageSize;
	}

	public String getName() {
		return name;
	}



	public long getPackageId() {
		return packageId;
	}



	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}



	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public void setPics(ArrayList<PicResponse> pics) {
		this.pics = pics;
	}
	


	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setStyles(ArrayList<StyleItem> styles) {
		this.styles = styles;
	}


	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}



	public void setZipDownloadURL(String zipDownloadURL) {
		this.zipDownloadURL = zipDownloadURL;
	}



	public void setPackageSize(float packageSize) {
		this.packageSize = packageSize;
	}



	public void setName(String name) {
		this.name = name;
	}



	public void setPackageId(long packageId) {
		this.packageId = packageId;
	}



	@Override
	public int hashCode() {
		// Boxing to Long gives Long.hashCode, which folds the high and low 32 bits together;
		// packageId 5 hashes to 5, which keeps it consistent with equals.
		Long tempId = packageId;
		
		return tempId.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		// ret starts true and is cleared only by the null, type or id-mismatch branches. Example:
		// two packages that both keep the default packageId 1 but have different names compare
		// equal, and a subclass instance with the same id also passes the instanceof test.
		boolean ret = true;
		
		if (this == o) 
			ret = true;
		else if (o == null) 
			ret = false;
		else if (!(o instanceof StylePackage)) 
			ret = false;
		else {
			StylePackage obj = (StylePackage) o;
			if (packageId != obj.packageId)
				ret = false;
		}
		
		return ret;
	}
	
}
