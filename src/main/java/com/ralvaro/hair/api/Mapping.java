/*
 * Parcelable pair of a URL and a numeric web id, passed between Android components by writing both
 * values to a Parcel and rebuilding them in the same order through CREATOR and the Parcel
 * constructor.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvaro.hair.R;

public class Mapping implements Parcelable {

    private String url = null;
    private Integer webId = null;

    /**
     * Public, static and not final, so any code can reassign the array or change its drawable ids;
     * the entry at index 1 is 0 instead of a drawable.
     */
    public static int[] web_mapping = new int[]
            {
                    R.drawable.icon_prduct_jieshao_web,
                    0,
                    R.drawable.icon_prduct_jieshao_jumei,
                    R.drawable.icon_prduct_jieshao_lefeng,
                    R.drawable.icon_prduct_jieshao_sephora,
                    R.drawable.icon_prduct_jieshao_tmall,
                    R.drawable.icon_prduct_jieshao_jd};

    public Mapping() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWebId() {
        return webId;
    }

    public void setWebId(Integer webId) {
        this.webId = webId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes url before webId; the Parcel constructor reads them back in this same order, so
        // changing one side alone would misread the data.
        if (parcel != null) {
            parcel.writeString(this.url);
            parcel.writeInt(this.webId);
        }
    }

    public static final Creator<Mapping> CREATOR = new Creator<Mapping>() {

        @Override
        public Mapping[] newArray(int size) {
            return new Mapping[size];
        }

        @Override
        public Mapping createFromParcel(Parcel mParcel) {
            return new Mapping(mParcel);
        }
    };

    public Mapping(Parcel mParcel) {
        // A null parcel yields a Mapping whose url and webId stay null.
        if (mParcel != null) {
            url = mParcel.readString();
            webId = mParcel.readInt();
        }
    }
}
