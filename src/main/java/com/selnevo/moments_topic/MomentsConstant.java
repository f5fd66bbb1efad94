package com.selnevo.moments_topic;

import com.selnevo.support.framework.common.AppConfig;

public class MomentsConstant {
    /**
     * The app's own API host (uploads, the user's videos), as opposed to the moments server.
     */
    public static String getMainAppBaseUrl() {
        return AppConfig.baseUrl;
    }
}
