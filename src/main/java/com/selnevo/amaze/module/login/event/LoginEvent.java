package com.selnevo.amaze.module.login.event;

import android.content.Context;

/**
 * A login request. Type 0 is an account login with phone (a phone number or a mail address) and
 * password; 1 WeChat, 2 Weibo, 3 QQ, 4 Facebook, 5 Instagram, 6 Twitter carry no account.
 */
public class LoginEvent {
    private Context context;
    private int type;
    private String phone;
    private String password;

    public LoginEvent(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public LoginEvent(Context context, String phone, String password) {
        this.context = context;
        this.type = 0;
        this.phone = phone;
        this.password = password;
    }

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
