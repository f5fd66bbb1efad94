package com.selnevo.amaze.module.login.event;

/**
 * A sign-up request, by phone or by mail. Only one of phone and mail is set; the four-argument
 * form is the mail one, its last argument only tells the two forms apart.
 */
public class SignUpEvent {
    private String phone;
    private String mail;
    private String password;
    private String code;

    public SignUpEvent(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    public SignUpEvent(String mail, String password, String code, String byMail) {
        this.mail = mail;
        this.password = password;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }
}
