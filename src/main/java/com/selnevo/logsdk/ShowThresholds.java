/*
 * Mutable global thresholds that ShowLogger and ShowRecord read each time they are used.
 */
package com.selnevo.logsdk;

public class ShowThresholds {

    public static float visibleRatio = 0.5f;
    public static float minDurationMs = 300;
}
