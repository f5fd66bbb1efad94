/*
 * Carries three strings that are set once by the constructor and are only read back through
 * getters, so a subscriber sees exactly what the sender passed.
 */
package com.selnevo.amaze.module.me.event;

/**
 * A password change request: the old password, the new one and its confirmation.
 */
public class ChangePasswordEvent {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    /**
     * Nothing is checked here: null, empty or mismatched passwords pass through unchanged, so
     * comparing the new password with the confirmation is up to the handler.
     */
    public ChangePasswordEvent(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
