// Stand-in for the Tencent IM SDK's com.tencent.TIMOfflinePushSettings.
package com.tencent;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
