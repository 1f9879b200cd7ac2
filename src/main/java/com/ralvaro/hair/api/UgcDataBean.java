/*
 * Carries a QuestionBean, a FeatureTopic and an Integer type code through plain accessors; the
 * DataType enum names the codes.
 */
package com.ralvaro.hair.api;

/**
 * <type>类型，0=问题 1=专题</type> 具体参照:DataType
 * <question>{@link com.ralvaro.hair.api.QuestionBean}对象</question>
 * <featureTopic>{@link com.ralvaro.hair.api.FeatureTopic}对象</featureTopic>
 */
public class UgcDataBean {

    private FeatureTopic featureTopic;

    private QuestionBean question;

    private Integer type;

    public FeatureTopic getFeatureTopic() {
        return featureTopic;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public Integer getType() {
        return type;
    }

    public void setFeatureTopic(FeatureTopic featureTopic) {
        this.featureTopic = featureTopic;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Question is 0, Ftopic is 1 and Unknow is 2. Nothing here converts the Integer type field to
     * a constant, so callers compare it with the type value of a constant.
     */
    public enum DataType {

        Question(0), // 类型为问题
        Ftopic(1), // 类型为专题
        Unknow(2);

        public int type; // 类型

        private DataType(int type) {
            this.type = type;
        }

    }
}
