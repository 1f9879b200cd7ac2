/*
 * Holds four unread counts as plain int properties with getters and setters: notifications
 * overall, private messages, and the comment and love kinds of notification. No field names an
 * explicit JSON key, so each is matched by its Java property name. Any count the reply leaves out
 * reads as 0.
 */
package com.ralvaro.hair.api;

/**
 * 获取notification&私信的条数
 */
public class GetPmAndNotificationNumResponse {
    
    /**
     * Nothing here ties this total to the comment and love counts. Each of the three is set on its
     * own.
     */
    private int notificationNum ;
    private int privateMessageNum ;
    /**
     * The unread notifications of the comment (type 1) and love (type 2) kinds.
     */
    private int commentNotificationNum ;
    private int loveNotificationNum ;
    public int getNotificationNum() {
        return notificationNum;
    }
    
    public int getCommentNotificationNum() {
        return commentNotificationNum;
    }
    
    public int getLoveNotificationNum() {
        return loveNotificationNum;
    }
    
    public int getPrivateMessageNum() {
        return privateMessageNum;
    }
    
    public void setNotificationNum(int notificationNum) {
        this.notificationNum = notificationNum;
    }
    
    public void setCommentNotificationNum(int commentNotificationNum) {
        this.commentNotificationNum = commentNotificationNum;
    }
    
    public void setLoveNotificationNum(int loveNotificationNum) {
        this.loveNotificationNum = loveNotificationNum;
    }
    
    public void setPrivateMessageNum(int privateMessageNum) {
        this.privateMessageNum = privateMessageNum;
    }
}
