/*
 * Holds the data for sharing a flash item: a type code plus an image, URL, title and content
 * string. The type field is compared against the two constants declared here.
 */
package com.ralvaro.hair.api;

public class GetFlashShareInfoResponse extends CommonResponse {

    /**
     * Constant values for type. Nothing in this class checks that type holds one of them.
     */
    public final static int TYPE_PIC = 1;
    public final static int TYPE_LINK = 2;

    /**
     * Boxed, so a reply that omits type leaves it null rather than 0. Null matches neither
     * constant, and unboxing it throws NullPointerException.
     */
    private Integer type;
    private String shareImg;
    private String shareURL;
    private String shareTitle;
    private String shareContent;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareURL() {
        return shareURL;
    }

    public Integer getType() {
        return type;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
