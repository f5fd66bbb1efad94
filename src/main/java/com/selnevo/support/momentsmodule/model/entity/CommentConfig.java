/*
 * Holds the position data for a comment action on a list of moments: which moment was tapped,
 * which comment inside it, whether scrolling is blocked, and the name being replied to. The
 * one-argument constructor leaves commentPosition at its default 0, which is the same value as the
 * first comment's position. Every field can be changed afterwards through its setter.
 */
package com.selnevo.support.momentsmodule.model.entity;

/**
 * @描述 评论配置
 */

public class CommentConfig {
    //circlePosition  表示点击的moment 的 position
    private int circlePosition;

    //commentPosition 表示点击的comment 在评论组中的  position
    private int commentPosition;

    //forbidScroll 是一个标志位 表示是否禁止滚动界面
    private boolean forbidScroll;

    /**
     * 单点moment
     *
     * @param circlePosition
     */
    public CommentConfig(int circlePosition) {
        this.circlePosition = circlePosition;
    }

    /**
     * 单点moment的评论
     *
     * @param circlePosition
     * @param commentPosition
     */
    public CommentConfig(int circlePosition, int commentPosition) {
        this.circlePosition = circlePosition;
        this.commentPosition = commentPosition;
    }

    /**
     * Neither constructor fills this field, so it stays null until setReplyName is called.
     */
    private String replyName;

    public int getCirclePosition() {
        return circlePosition;
    }

    public void setCirclePosition(int circlePosition) {
        this.circlePosition = circlePosition;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public boolean isForbidScroll() {
        return forbidScroll;
    }

    public void setForbidScroll(boolean forbidScroll) {
        this.forbidScroll = forbidScroll;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
