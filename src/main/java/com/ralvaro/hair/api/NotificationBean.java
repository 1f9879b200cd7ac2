/*
 * Carries one notification: its title, text, type code, sender, send time, new marker and an Info
 * block of related ids. All fields are set and read through plain accessors with no checks. The
 * nested Info class groups the ids of the items a notification may refer to.
 */
package com.ralvaro.hair.api;

/**
 * 通知Respbean
 */
public class NotificationBean {

    private String content;

    private UserBasicInfoBean fromUser;

    private Info info;

    private Integer isNew;

    /**
     * Stored as a primitive long, so it reads 0 until set. The getter boxes it and never returns
     * null. The setter unboxes its Long argument, so a null argument cannot be stored.
     */
    private long notificationId;

    private Long sendTime;

    private String title;

    private Integer type;
    
    public String getContent() {
        return content;
    }

    public UserBasicInfoBean getFromUser() {
        return fromUser;
    }

    public Info getInfo() {
        return info;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUser(UserBasicInfoBean fromUser) {
        this.fromUser = fromUser;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds a debug string from the id, sender, isNew, content, send time and info, with
        // title and type left out; the sender and info print through their own toString.
        return "NotificationResponse [notificationId=" + notificationId
                + ", fromUser=" + fromUser + ", isNew=" + isNew + ", content="
                + content + ", sendTime=" + sendTime + ", info=" + info + "]";
    }

    /**
     * Groups the ids a notification may point at: answer, comment, feature topic, order, post,
     * question and reply. Each is a nullable Long in a package-visible field, and any number of
     * them may be unset.
     */
    public static class Info {
        Long answerId;

        Long commentId;

        Long featureTopicId;

        Long orderId;

        Long postId;

        Long questionId;

        Long replyId;

        public Long getAnswerId() {
            return answerId;
        }

        public Long getCommentId() {
            return commentId;
        }

        public Long getFeatureTopicId() {
            return featureTopicId;
        }

        public Long getOrderId() {
            return orderId;
        }

        public Long getPostId() {
            return postId;
        }

        public Long getQuestionId() {
            return questionId;
        }

        public Long getReplyId() {
            return replyId;
        }

        public void setAnswerId(Long answerId) {
            this.answerId = answerId;
        }

        public void setCommentId(Long commentId) {
            this.commentId = commentId;
        }

        public void setFeatureTopicId(Long featureTopicId) {
            this.featureTopicId = featureTopicId;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public void setPostId(Long postId) {
            this.postId = postId;
        }

        public void setQuestionId(Long questionId) {
            this.questionId = questionId;
        }

        public void setReplyId(Long replyId) {
            this.replyId = replyId;
        }
    }

}
