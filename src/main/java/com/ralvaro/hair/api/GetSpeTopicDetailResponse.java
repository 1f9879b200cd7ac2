package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 根据专题ID获取谈论详细信息
 *
 */
public class GetSpeTopicDetailResponse {

    /**
     * 错误代码：
     *  0-无错误
     *  1-数据库错误
     */
    private int error = 0;
    
    /**
     * 谈论信息
     */
    private ListSpeTopicResponse$SpeTopic speTopic = null;

    /**
     * This class has no ResponseFlag annotation. error is bound by its property name rather than
     * by an explicit JSON key.
     */
    public int getError() {
        return error;
    }
    
    @JSONField(name = "speTopic")
    public ListSpeTopicResponse$SpeTopic getSpeTopic() {
        return speTopic;
    }
    
    public void setError(int error) {
        this.error = error;
    }
    
    @JSONField(name = "speTopic")
    public void setSpeTopic(ListSpeTopicResponse$SpeTopic speTopic) {
        this.speTopic = speTopic;
    }
    
    
    
}
