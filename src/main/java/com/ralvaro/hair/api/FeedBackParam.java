/*
 * Parameters for a feedback report: an action code, a share channel code, a type and a target id.
 * The nested enums supply the codes, ActionType with Share 0 and Login 1, ShareChanel with
 * TimeLine 1 through QZONE 5, and action defaults to Share's code. The fields store raw Integers,
 * so nothing limits them to these values.
 */
package com.ralvaro.hair.api;

public class FeedBackParam {

    public static enum ActionType {
        Share(0),

        Login(1);

        public int type;

        private ActionType(final int type) {
            this.type = type;
        }
    }

    public static enum ShareChanel {
        TimeLine(1),

        Wechat(2),

        Weibo(3),
        
        QQ(4),
        
        QZONE(5);

        public int type;

        private ShareChanel(final int type) {
            this.type = type;
        }
    }
    
    Integer action = ActionType.Share.type;
    
    /**
     * No ShareChanel constant has code 0; an unset channel stays null.
     */
    Integer shareChannel;
    
    Integer type;
    
    Long targetId;

    public Integer getAction() {
        return action;
    }

    public Integer getShareChannel() {
        return shareChannel;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Integer getType() {
        return type;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setShareChannel(Integer shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
    
}
