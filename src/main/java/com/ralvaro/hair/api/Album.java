/*
 * Plain data holder for one album entry: an id, icon and banner image URLs, a title and second
 * title, text content, a schema URL and an integer width and height. Every field is a boxed type
 * with a plain getter and setter and no checks, so any of them may be null when a caller reads it.
 */
package com.ralvaro.hair.api;

public class Album {
    private Long albumId;

    private String iconUrl;

    private String bannerUrl;

    private String title;

    private String secondTitle;

    private String content;

    private String schemaUrl;

    /**
     * Boxed Integer, so width and height can be null; unboxing either into an int without a null
     * check throws NullPointerException.
     */
    private Integer width;

    private Integer height;

    public Long getAlbumId() {
        return albumId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public Integer getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
