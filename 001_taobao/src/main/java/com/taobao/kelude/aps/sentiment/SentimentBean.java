/*
 * Holds one comment awaiting sentiment scoring. The text and the like count are fixed when the
 * bean is built, and the classification is filled in later through setClassify.
 */
package com.taobao.kelude.aps.sentiment;

import java.io.Serializable;

/**
 * 一条待计算情感的评论: 内容、点赞数以及情感分类结果.
 */
public class SentimentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 评论内容 */
    private String            content;

    /** 评论点赞数 */
    private int               count;

    /** 情感分类, 见 SentimentConstant.EMOTION_* */
    private int               classify;

    /**
     * classify is not set here, so it reads 0 until setClassify is called.
     */
    public SentimentBean(String content, int count) {
        this.content = content;
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

}
