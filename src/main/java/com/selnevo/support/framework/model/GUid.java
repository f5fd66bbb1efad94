package com.selnevo.support.framework.model;

import com.google.gson.annotations.SerializedName;

/**
 * The ids the server issues to this install.
 */
public class GUid {
    private String guid;
    @SerializedName("device_id")
    private String deviceId;

    public String getGuid() {
        return guid;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
