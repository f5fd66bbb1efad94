package com.selnevo.support.framework.common;

/**
 * Process-wide settings. debug must be set before SessionManager.init to pick the dev host.
 */
public class AppConfig {
    public static boolean debug = false;
    public static String unknownText = "unknown";
    public static String appTag = "sampleapp";
    /** The app's API host; FrameworkApplication copies getBaseUrl() here when it is set. */
    public static String baseUrl = "https://api.service.example/";
    public static String appId = "amaze";
}
