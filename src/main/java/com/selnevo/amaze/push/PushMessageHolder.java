/*
 * Process-wide holder, created on first use, for the last clicked push message. The receiver
 * stores the message before launching the splash screen, and getMessage() returns it, or null
 * until one is set.
 */
package com.selnevo.amaze.push;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class PushMessageHolder {

    private MiPushMessage message;

    public MiPushMessage getMessage() {
        return message;
    }

    public void setMessage(MiPushMessage message) {
        this.message = message;
    }

    private volatile static PushMessageHolder instance;
    public static PushMessageHolder getInstance() {
        if (instance == null) {
            synchronized (PushMessageHolder.class) {
                if (instance == null) {
                    instance = new PushMessageHolder();
                }
            }
        }
        return instance;
    }
}
