package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a note's body: an image (pic), a run of text blocks (content) or a link, as type
 * says. The parts the type does not use stay null.
 */
public class Content implements Parcelable {

    /**
     * Each constant carries its own int code in type; compare on type.
     */
    public static enum ContentType {
        IMAGE(0), TEXT(1), LINK(2);

        public int type;

        ContentType(int type) {
            this.type = type;
        }
    }

    private Integer type = null;

    private List<ContentBlock> content = null;

    private PicResponse pic = null;

    private Link link = null;

    public Content() {
    }

    /**
     * Reads must follow the order writeToParcel uses.
     */
    public Content(Parcel in) {
        if (in != null) {
            type = (Integer) in.readValue(Integer.class.getClassLoader());
            content = new ArrayList<ContentBlock>();
            in.readList(content, ContentBlock.class.getClassLoader());
            pic = in.readParcelable(PicResponse.class.getClassLoader());
            link = in.readParcelable(Link.class.getClassLoader());
        }
    }

    public static final Parcelable.Creator<Content> CREATOR
            = new Parcelable.Creator<Content>() {
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeList(content);
        dest.writeParcelable(pic, flags);
        dest.writeParcelable(link, flags);
    }

    public Integer getType() {
        return type;
    }

    public List<ContentBlock> getContent() {
        return content;
    }

    public PicResponse getPic() {
        return pic;
    }

    public Link getLink() {
        return link;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setContent(List<ContentBlock> content) {
        this.content = content;
    }

    public void setPic(PicResponse pic) {
        this.pic = pic;
    }

    public void setLink(Link link) {
        this.link = link;
    }
}
