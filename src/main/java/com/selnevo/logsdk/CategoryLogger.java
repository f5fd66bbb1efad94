/*
 * Builds named analytics events for push tracking, login and video stalls and records them. Each
 * log method writes a debug line and gets a StatEvent from LogManager.createEvent, which already
 * carries the net_env detail. It then adds a category, a status and its own arguments as details,
 * and hands the event to recordTo, which StatEvent runs on a thread pool. Only logVideoBlock reads
 * the logName and logInfo held by PageLogBase, so the other methods behave the same whichever
 * constructor made the instance.
 */
package com.selnevo.logsdk;

import android.util.Log;

import com.selnevo.logsdk.entry.StatEvent;

public class CategoryLogger extends PageLogBase {

    public static CategoryLogger create(String logName, String logInfo) {
        return new CategoryLogger(logName, logInfo);
    }

    /**
     * The no-arg constructor passes no names to PageLogBase, yet logVideoBlock still reads
     * logName and logInfo.
     */
    public CategoryLogger() {

    }

    public CategoryLogger(String log_name, String log_info) {
        super(log_name, log_info);
    }

    /**
     * inApp becomes the detail value "inApp" or "outOfApp". The three pushtrack methods share the
     * category and differ only by status and their extra details, so events for one trackid can be
     * told apart by status.
     */
    public void logReached(String trackid, boolean inApp) {

        Log.d("CategoryLogGeneration","logReached() called with: trackId = [" + trackid + "]");
        LogManager.createEvent("reached")
                .addDetail("category", "pushtrack")
                .addDetail("status", "reached")
                .addDetail("trackid", trackid)
                .addDetail("detail", inApp ? "inApp" : "outOfApp")
                .recordTo("amaze-background");
    }

    public void logOpen(String trackid) {

        Log.d("CategoryLogGeneration","logOpen() called with: trackid = [" + trackid + "]");
        LogManager.createEvent("open")
                .addDetail("category", "pushtrack")
                .addDetail("status", "open")
                .addDetail("trackid", trackid)
                .recordTo("amaze-background");
    }

    public void logStay(String trackid, String segments, String background) {

        Log.d("CategoryLogGeneration", "logStay() called with: trackId = [" + trackid + "], segments = [" + segments + "], background = [" + background + "]");
        LogManager.createEvent("stay")
                .addDetail("category", "pushtrack")
                .addDetail("status", "stay")
                .addDetail("trackid", trackid)
                .addDetail("segments", segments)
                .addDetail("background", background)
                .recordTo("amaze-background");
    }
    public void logLogin(String type) {

        Log.d("CategoryLogGeneration", "logLogin() called with: type = [" + type + "]");
        LogManager.createEvent("login")
                .addDetail("category", "login")
                .addDetail("status", "login")
                .addDetail("type", type)
                .recordTo("amaze-background");
    }

    public void logLoginRet(String ret, String errorMsg) {

        Log.d("CategoryLogGeneration", "logLoginRet() called with: ret = [" + ret + "], errorMsg = [" + errorMsg + "]");
        // The event is kept in a local so error_msg is added only when errorMsg is non-null. The
        // remaining details are added regardless, so a null ret is still passed to addDetail.
        StatEvent statEvent = LogManager.createEvent("login_ret");
        if (errorMsg != null) {
            statEvent.addDetail("error_msg", errorMsg);
        }
        statEvent.addDetail("category", "login")
                .addDetail("status", "login_ret")
                .addDetail("ret", ret)
                .recordTo("amaze-background");
    }

    public void logVideoBlock(String ipAddress, String resolution) {

        Log.d("CategoryLogGeneration", "logVideoBlock() called with: ipAddress = [" + ipAddress + "], resolution = [" + resolution + "]");
        // from and from_detail come from the constructor arguments stored by PageLogBase, tagging
        // the stall with this logger's names.
        LogManager.createEvent("video_block")
                .addDetail("category", "video")
                .addDetail("status", "video_block")
                .addDetail("from", logName)
                .addDetail("from_detail",logInfo)
                .addDetail("ip_address", ipAddress)
                .addDetail("resolution", resolution)
                .recordTo("amaze-background");
    }
}
