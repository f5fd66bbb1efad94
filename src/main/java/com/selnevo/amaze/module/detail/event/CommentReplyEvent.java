package com.selnevo.amaze.module.detail.event;

import com.selnevo.amaze.model.models.Comment;

/**
 * Asks the comment screen to start a reply to the given comment.
 */
public class CommentReplyEvent {
    private Comment replyTo;

    public CommentReplyEvent(Comment replyTo) {
        this.replyTo = replyTo;
    }

    public Comment getReplyTo() {
        return replyTo;
    }
}
