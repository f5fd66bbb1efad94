package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * What the server keeps for this device (guid) before anyone signs in.
 */
public class GUidInfo {
    @SerializedName("favourite_count")
    private int favouriteCount;

    public int getFavouriteCount() {
        return favouriteCount;
    }
}
