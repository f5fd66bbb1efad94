/*
 * Wraps one AMap location client in a lazily created, process-wide singleton that callers first
 * init with a context and then ask for fixes. requestLocation sets the client's option and
 * listener before starting it, and each location update reaches the caller as a JSON string
 * through ResultCallback. The nested builder makes options in high-accuracy mode, optionally
 * one-shot.
 */
package com.selnevo.locationsdk;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private AMapLocationClient locationClient = null;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化定位
     */
    public void init(Context applicationContext) {
        // Must run before either requestLocation overload, since both use this client directly.
        locationClient = new AMapLocationClient(applicationContext);
    }

    /**
     * 只请求一次定位
     */
    public void requestLocation(final ResultCallback<String> callback) {
        requestLocation(new LocationRequestBuilder().onceLocation(true).build(), callback);
    }

    /**
     * 按指定参数请求定位
     *
     * @param option   定位参数
     */
    public void requestLocation(AMapLocationClientOption option, final ResultCallback<String> callback) {
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                callback.onResult(aMapLocation.toJson(1).toString());
            }
        });
        locationClient.startLocation();
    }

    public void stop() {
        // The null check makes stop do nothing when init has not run.
        if (locationClient != null)
            locationClient.stopLocation();
    }

    public static class LocationRequestBuilder {
        private AMapLocationClientOption option;
        /**
         * Mode has no setter, so every built option uses high accuracy.
         */
        private AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

        /**
         * The private constructor means only LocationHelper code can create a builder, as the
         * one-argument requestLocation does.
         */
        private LocationRequestBuilder() {
            option = new AMapLocationClientOption();
        }

        public LocationRequestBuilder onceLocation(boolean once) {
            option.setOnceLocation(once);
            return this;
        }

        /**
         * 内部使用method
         */
        public AMapLocationClientOption build() {
            option.setLocationMode(mode);
            return option;
        }
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

}
