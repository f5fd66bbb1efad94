package com.selnevo.amaze.module.login.event;

/**
 * Asks for a sign-up verification code sent to this mail address.
 */
public class SendMailCodeEvent {
    private String mail;

    public SendMailCodeEvent(String mail) {
        this.mail = mail;
    }

    public String getMail() {
        return mail;
    }
}
