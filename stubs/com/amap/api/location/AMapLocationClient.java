// Stand-in for AMap's com.amap.api.location.AMapLocationClient. There is no location host here:
// each startLocation() answers the listener once, on the main looper, with an AMapLocation that
// carries error code 12 and no fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike AMap's client, which keeps reporting real fixes unless set to once, each startLocation
 * here yields one error-12 result, posted to the main looper.
 */
public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                if (option != null && option.isOnceLocation()) {
                    started = false;
                }
                AMapLocationListener l = listener;
                if (l != null) {
                    AMapLocation location = new AMapLocation("lbs");
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                    location.setErrorInfo("no location: location service not available");
                    l.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
