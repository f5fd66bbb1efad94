// Stand-in for AMap's com.amap.api.location.AMapLocation: a Location with AMap's error code and
// text; toJson gives the fields as a JSONObject.
package com.amap.api.location;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** type 1 gives the full set of fields; the stand-in writes the same set for every type. */
    public JSONObject toJson(int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", errorCode);
            json.put("errorInfo", errorInfo);
            json.put("provider", getProvider());
            json.put("time", getTime());
            if (errorCode == LOCATION_SUCCESS) {
                json.put("lat", getLatitude());
                json.put("lon", getLongitude());
                json.put("accuracy", getAccuracy());
            }
        } catch (JSONException e) {
            // put only throws for non-finite numbers, which a Location does not hold.
        }
        return json;
    }
}
