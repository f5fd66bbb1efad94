// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushMessage: a pushed message, Serializable
// because the app keeps it and reads it again later; notified when it was shown as a notification
// (else it was passed through to the app).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String content;
    private final String description;
    private final HashMap<String, String> extra;
    final boolean notified;

    public MiPushMessage(String content, String description, Map<String, String> extra, boolean notified) {
        this.content = content;
        this.description = description;
        this.notified = notified;
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<String, String>(extra);
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "content={" + content + "}, description={" + description + "}, extra={" + extra + "}";
    }
}
