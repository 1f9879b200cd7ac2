/*
 * Parcelable styled text run: text, a color string, a bold value stored as an Integer, a
 * per-platform FontSize and a Link. writeToParcel emits text, color, bold, then fontSize and link
 * as nested parcelables, and the Parcel constructor reads them in exactly that order. That order
 * differs from the field declarations, where bold comes before color, so the sequence in the two
 * methods, not the field list, is what must match. FontSize is itself Parcelable with its own
 * two-value format.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentBlock implements Parcelable {

    /**
     * Holds one font size for Android and one for iPhone, both nullable; its parcel format is the
     * Android value then the iPhone value, each via writeValue.
     */
    public static class FontSize implements Parcelable {

        /**
         * Capitalised field name; getAndroid and setAndroid are its accessors.
         */
        Integer Android = null;

        Integer iPhone = null;

        public FontSize() {

        }

        /**
         * A null parcel leaves both sizes null.
         */
        public FontSize(Parcel in) {
            if (in != null) {
                this.Android = (Integer) in.readValue(Integer.class.getClassLoader());
                this.iPhone = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getAndroid() {
            return Android;
        }

        public Integer getIPhone() {
            return iPhone;
        }

        public void setAndroid(Integer android) {
            Android = android;
        }

        public void setIPhone(Integer iPhone) {
            this.iPhone = iPhone;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (dest != null) {
                dest.writeValue(Android);
                dest.writeValue(iPhone);
            }
        }

        public static Parcelable.Creator<FontSize> CREATOR = new Parcelable.Creator<FontSize>() {
            public FontSize createFromParcel(Parcel source) {
                return new FontSize(source);
            }

            public FontSize[] newArray(int size) {
                return new FontSize[size];
            }
        };
    }

    String text = null;

    /**
     * An Integer rather than a boolean, and no range is enforced, so it may be null or any int.
     */
    private Integer bold = null;

    String color = null;

    FontSize fontSize = null;

    /**
     * writeParcelable only accepts Parcelable arguments, so Link has to be Parcelable for
     * writeToParcel to compile.
     */
    Link link = null;

    public ContentBlock() {

    }

    public ContentBlock(Parcel in) {
        if (in != null) {
            this.text = (String) in.readValue(String.class.getClassLoader());
            this.color = (String) in.readValue(String.class.getClassLoader());
            this.bold = (Integer) in.readValue(Integer.class.getClassLoader());

            // writeParcelable with null writes a null marker that readParcelable turns back into
            // null, so a missing fontSize or link survives the round trip as null.
            this.fontSize = (FontSize) in.readParcelable(FontSize.class.getClassLoader());
            this.link = (Link) in.readParcelable(Link.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getBold() {
        return bold;
    }

    public String getColor() {
        return color;
    }

    public FontSize getFontSize() {
        return fontSize;
    }

    public Link getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public void setBold(Integer bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(FontSize fontSize) {
        this.fontSize = fontSize;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeValue(this.text);
            dest.writeValue(this.color);
            dest.writeValue(this.bold);

            dest.writeParcelable(this.fontSize, flags);
            dest.writeParcelable(this.link, flags);
        }
    }

    public static Parcelable.Creator<ContentBlock> CREATOR = new Parcelable.Creator<ContentBlock>() {
        public ContentBlock createFromParcel(Parcel source) {
            return new ContentBlock(source);
        }

        public ContentBlock[] newArray(int size) {
            return new ContentBlock[size];
        }
    };
}
