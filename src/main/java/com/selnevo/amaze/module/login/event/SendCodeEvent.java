package com.selnevo.amaze.module.login.event;

/**
 * Asks for a sign-up verification code sent to this phone number.
 */
public class SendCodeEvent {
    private String phone;

    public SendCodeEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
