package com.selnevo.support.framework.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "upgrade" remote config: the newest version, where to get it, and how strongly to ask
 * (0 none, 1 on request, 2 pushed, 3 forced).
 */
public class UpgradeModel {
    @SerializedName("app_version")
    private String appVersion;
    private String desc;
    private int level;
    private String url;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }
}
