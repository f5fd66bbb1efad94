package com.selnevo.amaze.module.detail.event;

import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.UserInfo;

/**
 * A comment to add: its text, its author, and the comment it replies to (null when it is not a
 * reply).
 */
public class AddCommentEvent {
    private String comment;
    private UserInfo author;
    private Comment replyTo;

    public AddCommentEvent(String comment, UserInfo author, Comment replyTo) {
        this.comment = comment;
        this.author = author;
        this.replyTo = replyTo;
    }

    public String getComment() {
        return comment;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public Comment getReplyTo() {
        return replyTo;
    }
}
