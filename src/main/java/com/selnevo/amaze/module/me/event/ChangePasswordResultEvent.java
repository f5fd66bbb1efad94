package com.selnevo.amaze.module.me.event;

/**
 * Outcome of a password change; message is the server's text on failure, null otherwise.
 */
public class ChangePasswordResultEvent {
    private boolean done;
    private String message;

    public ChangePasswordResultEvent(boolean done, String message) {
        this.done = done;
        this.message = message;
    }

    public boolean isDone() {
        return done;
    }

    public String getMessage() {
        return message;
    }
}
