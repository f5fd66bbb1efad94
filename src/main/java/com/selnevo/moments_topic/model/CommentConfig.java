package com.selnevo.moments_topic.model;

/**
 * What the comment input is answering: the moment, the comment replied to (0 for a comment on the
 * moment itself) and its author's name, plus the row it came from and that row's data, so the
 * screen can update the row once the comment is sent.
 */
public class CommentConfig<T> {
    private long momentId;
    private long commentId;
    private String replyName;
    private int positionInList;
    private T oldData;

    public CommentConfig(long momentId, String replyName, int positionInList, T oldData) {
        this(momentId, 0, replyName, positionInList, oldData);
    }

    public CommentConfig(long momentId, long commentId, String replyName, int positionInList, T oldData) {
        this.momentId = momentId;
        this.commentId = commentId;
        this.replyName = replyName;
        this.positionInList = positionInList;
        this.oldData = oldData;
    }

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getReplyName() {
        return replyName;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public T getOldData() {
        return oldData;
    }
}
