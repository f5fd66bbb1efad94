/*
 * Fetches video metadata from the cloud API. getVideoInfo posts a JSON request and returns the raw
 * response, and getVideoInfoFromCloud parses that response into a UVideoInfo. Both use the
 * InnerVideoHttpApi obtained once in the static initializer.
 */
package com.selvalio.player.api;

import com.selvalio.common.util.OkHttpUtil;
import com.selvalio.common.util.StringUtil;
import com.selvalio.player.internal.DrmUtil;
import com.selvalio.player.internal.USdkVersion;
import com.selvalio.player.internal.InnerVideoHttpApi;

/**
 * this class wrapper the java http api.
 */

public class UVideoHttpApi {
    public static final String TAG = "UVideoHttpApi";

    //share the global http api instance, only used to init once.
    private static InnerVideoHttpApi mInnerVideoHttpAi;

    static {
        mInnerVideoHttpAi = InnerVideoHttpApi.getInstance();
    }

    private UVideoHttpApi() {

    }

    public static String getVideoInfo(String videoId, String appKey) throws Exception {
        InnerVideoHttpApi innerApi = UVideoHttpApi.mInnerVideoHttpAi;
        long currentTimeMillis = System.currentTimeMillis();
        String url = innerApi.apiUrl;
        String deviceInfo = InnerVideoHttpApi.getDeviceInfo();
        String systemInfo = InnerVideoHttpApi.getSystemInfo();
        String timestamp = "" + currentTimeMillis;
        String version = USdkVersion.getVersion();
        // On every call a new rkey is fetched natively, hex-encoded and stored on the held
        // instance before the request uses it. UVideoView.setVideoInfo later reads rkey through
        // InnerVideoHttpApi.getInstance().
        innerApi.rkey = StringUtil.parseByte2HexStr(DrmUtil.native_get_rkey());
        return OkHttpUtil.postJson(url, InnerVideoHttpApi.buildRequestBody(videoId, appKey, deviceInfo, systemInfo, timestamp, version, innerApi.rkey));
    }

    /**
     * Returns null if the request throws or the response is not valid JSON, after printing the
     * stack trace.
     */
    public static UVideoInfo getVideoInfoFromCloud(String videoId, String appKey) {
        UVideoInfo videoInfo = null;
        try {
            String doc = getVideoInfo(videoId, appKey);
            videoInfo = UVideoInfo.parse(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfo;
    }
}
