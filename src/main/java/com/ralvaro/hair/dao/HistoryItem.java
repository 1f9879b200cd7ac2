/*
 * Plain mutable holder for five values: the srcUri and uri strings, a Long time, an Integer type
 * and a screenRef string. No code here validates or relates them.
 */
package com.ralvaro.hair.dao;

public class HistoryItem {

    private String srcUri;
    private String uri;
    /**
     * Boxed Long, so an unset time is null rather than 0.
     */
    private Long time;
    private Integer type;
    private String screenRef;

    public HistoryItem() {
    }

    /**
     * Sets only uri; the other four fields stay null until their setters are called.
     */
    public HistoryItem(String uri) {
        this.uri = uri;
    }

    public HistoryItem(String srcUri, String uri, Long time, Integer type, String screenRef) {
        this.srcUri = srcUri;
        this.uri = uri;
        this.time = time;
        this.type = type;
        this.screenRef = screenRef;
    }

    public String getSrcUri() {
        return srcUri;
    }

    public void setSrcUri(String srcUri) {
        this.srcUri = srcUri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getScreenRef() {
        return screenRef;
    }

    public void setScreenRef(String screenRef) {
        this.screenRef = screenRef;
    }

}
