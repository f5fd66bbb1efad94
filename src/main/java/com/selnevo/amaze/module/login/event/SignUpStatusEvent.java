package com.selnevo.amaze.module.login.event;

/**
 * Result of a sign-up step: whether the code countdown is to be reset, which input is in error,
 * and either a message text (from the server) or a message resource (0 for none).
 */
public class SignUpStatusEvent {
    private boolean needResetCode;
    private boolean phoneError;
    private boolean codeError;
    private boolean passwordError;
    private int messageRes;
    private String message;

    public SignUpStatusEvent(boolean needResetCode, boolean phoneError, boolean codeError, boolean passwordError, int messageRes) {
        this.needResetCode = needResetCode;
        this.phoneError = phoneError;
        this.codeError = codeError;
        this.passwordError = passwordError;
        this.messageRes = messageRes;
    }

    public SignUpStatusEvent(boolean needResetCode, boolean phoneError, boolean codeError, boolean passwordError, String message) {
        this(needResetCode, phoneError, codeError, passwordError, 0);
        this.message = message;
    }

    public boolean isNeedResetCode() {
        return needResetCode;
    }

    public boolean isPhoneError() {
        return phoneError;
    }

    public boolean isCodeError() {
        return codeError;
    }

    public boolean isPasswordError() {
        return passwordError;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public String getMessage() {
        return message;
    }
}
