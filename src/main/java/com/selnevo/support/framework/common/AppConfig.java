package com.selnevo.support.framework.common;

/**
 * Process-wide settings. debug must be set before SessionManager.init to pick the dev host.
 */
public class AppConfig {
    public static boolean debug = false;
    public static String unknownText = "unknown";
    public static String appTag = "sampleapp";
}
