/*
 * Plain holder for a pushed broadcast's title, description and push id, filled by fastjson from
 * the message content. pushId stays 0 when the content has none, and 0 means no delivery report is
 * sent.
 */
package com.ralvaro.hair.push;

public class BroadcastMessage {

    private String  title ;

    private String  description;

    private long pushId = 0;


    public String getDescription() {
        return description;
    }

    public long getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
