package com.selnevo.amaze.module.login.event;

/**
 * Result of a login check: which field is in error and the message to show (0 for none).
 */
public class LoginStatusEvent {
    private boolean phoneError;
    private boolean passwordError;
    private int messageRes;

    public LoginStatusEvent(boolean phoneError, boolean passwordError, int messageRes) {
        this.phoneError = phoneError;
        this.passwordError = passwordError;
        this.messageRes = messageRes;
    }

    public boolean isPhoneError() {
        return phoneError;
    }

    public boolean isPasswordError() {
        return passwordError;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
