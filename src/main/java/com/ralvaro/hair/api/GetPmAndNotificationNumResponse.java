package com.ralvaro.hair.api;

/**
 * 获取notification&私信的条数
 */
public class GetPmAndNotificationNumResponse {
    
    /**
     * Both counts default to 0, so a field missing from the reply reads as zero.
     */
    private int notificationNum ;
    private int privateMessageNum ;
    public int getNotificationNum() {
        return notificationNum;
    }
    
    public int getPrivateMessageNum() {
        return privateMessageNum;
    }
    
    public void setNotificationNum(int notificationNum) {
        this.notificationNum = notificationNum;
    }
    
    public void setPrivateMessageNum(int privateMessageNum) {
        this.privateMessageNum = privateMessageNum;
    }
}
