// Stand-in for the Tencent IM SDK's com.tencent.TIMMessageOfflinePushSettings (+ AndroidSettings,
// NotifyMode): how one message is pushed to an offline receiver. Kept with the message only.
package com.tencent;

public class TIMMessageOfflinePushSettings {

    public enum NotifyMode {
        Normal, Custom
    }

    public static class AndroidSettings {
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
        }
    }

    private final AndroidSettings androidSettings = new AndroidSettings();
    private byte[] ext;
    private boolean enabled = true;
    private String descr;

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }
}
