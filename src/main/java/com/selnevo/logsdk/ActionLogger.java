/*
 * Turns user actions into analytics events. Each public log method writes a debug line under the
 * Android log tag "ActionLog", gets a StatEvent with a fixed event name from
 * LogManager.createEvent, adds string details to it, and ends by calling recordTo("amaze"). Most
 * methods also tag the event with the page context inherited from PageLogBase: logName goes under
 * "from", and logInfo goes under "from_detail" only when it is non-empty. The optional meta
 * argument always passes through addMeta, which filters out empty values before they reach the
 * event. Instances keep no state beyond those two inherited fields, so one logger can serve many
 * calls, all reporting the same page context.
 */
package com.selnevo.logsdk;

import android.util.Log;

import com.selnevo.logsdk.entry.StatEvent;

/**
 * Page context is fixed when the logger is built. The no-argument constructor and create() take it
 * from whatever activity is on top at that moment. The two-argument constructor and createWith()
 * store the caller's values as given.
 */
public class ActionLogger extends PageLogBase {
    public ActionLogger() {
        super();
    }

    public ActionLogger(String logName, String logInfo) {
        super(logName, logInfo);
    }

    /**
     * Same as new ActionLogger(), so it reads the activity stack at the moment of the call. A
     * logger created before navigating away keeps reporting the earlier page's names.
     */
    public static ActionLogger create() {
        return new ActionLogger();
    }

    /**
     * Use this when no BaseActivity is on top, or when the page context should differ from the top
     * activity's. A null or empty logInfo only suppresses "from_detail" in later events.
     */
    public static ActionLogger createWith(String logName, String logInfo) {
        return new ActionLogger(logName, logInfo);
    }

    /**
     * Adds no details at all before recording. The debug line also omits logName and logInfo, so
     * neither the constructor choice nor the page context affects this event.
     */
    public void logLaunch() {
        Log.d("ActionLog", "logLaunch() called");
        StatEvent event = LogManager.createEvent("launch");
        event.recordTo("amaze");
    }

    /**
     * Adds "from" and "className" but never "from_detail", whatever logInfo holds. Its paired
     * method logDisappear does add it.
     */
    public void logAppear(String className) {
        Log.d("ActionLog", logName + "：logAppear() called with: className = [" + className + "]");
        StatEvent event = LogManager.createEvent("appear");
        event.addDetail("from", logName).addDetail("className", className);
        event.recordTo("amaze");
    }

    /**
     * Has the same keys as logAppear, plus "from_detail" when logInfo is non-empty. className is
     * added last and without any check.
     */
    public void logDisappear(String className) {
        Log.d("ActionLog", logName + "：logDisappear() called with: className = [" + className + "]");
        StatEvent event = LogManager.createEvent("disappear");
        event.addDetail("from", logName);
        // The length test keeps an empty logInfo from producing a blank "from_detail". This same
        // guard is repeated inline in nearly every method below, so changing the rule means
        // editing each copy.
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("className", className);
        event.recordTo("amaze");
    }

    /**
     * Records only the page context; the method takes no argument of its own.
     */
    public void logClickSearch() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickSearch() called");
        StatEvent event = LogManager.createEvent("click_search");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    /**
     * word is added as given, with no null or empty check, unlike the logInfo guard before it.
     */
    public void logClickTag(String word) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickTag() called with: word = [" + word + "]");
        StatEvent event = LogManager.createEvent("click_tag");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("word", word);
        event.recordTo("amaze");
    }

    /**
     * meta goes through addMeta before the video details. So a meta of "null" is left out, while a
     * null videoId or feel is still handed to addDetail.
     */
    public void logSendFeel(String videoId, String feel, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logSendFeel() called with: videoId = [" + videoId + "], feel = [" + feel + "]");
        StatEvent event = LogManager.createEvent("send_feel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId).addDetail("feel", feel);
        event.recordTo("amaze");
    }

    /**
     * click_feel, open_feel and close_feel (this method and the next two) record the same keys:
     * "from", the optional "from_detail", and "video_id". They differ only in event name, and none
     * of them takes meta.
     */
    public void logClickFeel(String videoId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickFeel() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("click_feel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    public void logOpenFeel(String videoId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":open_feel() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("open_feel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    public void logCloseFeel(String videoId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logCloseFeel() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("close_feel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * rowIndex and itemIndex arrive as strings, so the caller must convert numeric positions
     * itself. row_index, item_index and url are all added unconditionally, after meta.
     */
    public void logClickDiscover(String rowIndex, String itemIndex, String url, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickDiscover() called with: rowIndex = [" + rowIndex + "], itemIndex = [" + itemIndex + "], url = [" + url + "]");
        StatEvent event = LogManager.createEvent("click_discover");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("row_index", rowIndex).addDetail("item_index", itemIndex).addDetail("url", url);
        event.recordTo("amaze");
    }

    /**
     * Records the page context only, as logClickSearch does.
     */
    public void logClickAlltopic() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickAlltopic() called");
        StatEvent event = LogManager.createEvent("click_alltopic");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    /**
     * Records "video_id" plus filtered meta. The same (videoId, meta) argument order and key set
     * appear in logClickDownload, logStartVideo, logCompleteVideo and logClickVideo.
     */
    public void logSkip(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logSkip() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("skip");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * segmentStr and backgroundStr are stored under "segments" and "background" as opaque strings.
     * This class neither parses nor checks their format.
     */
    public void logPlay(String videoId, String segmentStr, String backgroundStr, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logPlay() called with: videoId = [" + videoId + "], segmentStr = [" + segmentStr + "], backgroundStr = [" + backgroundStr + "]");
        StatEvent event = LogManager.createEvent("play");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId).addDetail("segments", segmentStr).addDetail("background", backgroundStr);
        event.recordTo("amaze");
    }

    /**
     * checkTags and uncheckTags are passed through as single strings under "check_tags" and
     * "uncheck_tags". Any list encoding inside them is chosen by the caller.
     */
    public void logDislike(String videoId, String checkTags, String uncheckTags, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logDislike() called with: videoId = [" + videoId + "], checkTags = [" + checkTags + "], uncheckTags = [" + uncheckTags + "]");
        StatEvent event = LogManager.createEvent("dislike");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId).addDetail("check_tags", checkTags).addDetail("uncheck_tags", uncheckTags);
        event.recordTo("amaze");
    }

    /**
     * Records the event name "click_download" with video_id and filtered meta. No other detail is
     * added.
     */
    public void logClickDownload(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickDownload() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("click_download");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * start_video and complete_video (the next method) have identical key sets, so only the event
     * name separates a start from a completion.
     */
    public void logStartVideo(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logStartVideo() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("start_video");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    public void logCompleteVideo(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logCompleteVideo() called with: videoId = [" + videoId + "]");
        StatEvent event = LogManager.createEvent("complete_video");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * channel_id is added without a check, after the page context.
     */
    public void logClickChannel(String channelId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickChannel() called with: channelId = [" + channelId + "]");
        StatEvent event = LogManager.createEvent("click_channel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("channel_id", channelId);
        event.recordTo("amaze");
    }

    /**
     * Records the page context only, under "click_editchannel".
     */
    public void logClickEditChannel() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickEditChannel() called");
        StatEvent event = LogManager.createEvent("click_editchannel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    /**
     * before and after both go in unchanged. Any comparison between the two channel states is left
     * to whatever reads the event.
     */
    public void logEditChannel(String before, String after) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logEditChannel() called with: before = [" + before + "], after = [" + after + "]");
        StatEvent event = LogManager.createEvent("edit_channel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("before", before).addDetail("after", after);
        event.recordTo("amaze");
    }

    /**
     * type is a free string under the key "type". logSearch writes its own, separate meaning under
     * the same key name.
     */
    public void logDidsthChannel(String channelId, String type) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logDidsthChannel() called with: channelId = [" + channelId + "], type = [" + type + "]");
        StatEvent event = LogManager.createEvent("didsth_channel");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("channel_id", channelId).addDetail("type", type);
        event.recordTo("amaze");
    }

    /**
     * Besides logLaunch, this is the only event without "from". The tab switch is described by
     * "tab" and "previous" alone, even though the debug line still prints logName and logInfo.
     */
    public void logClickTab(String tab, String previous) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickTab() called with: tab = [" + tab + "], previous = [" + previous + "]");
        StatEvent event = LogManager.createEvent("click_tab");
        event.addDetail("tab", tab).addDetail("previous", previous);
        event.recordTo("amaze");
    }

    /**
     * word and type are added after the page context with no filtering. An empty word is not
     * skipped here.
     */
    public void logSearch(String word, String type) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logSearch() called with: word = [" + word + "], type = [" + type + "]");
        StatEvent event = LogManager.createEvent("search");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("word", word).addDetail("type", type);
        event.recordTo("amaze");
    }

    /**
     * index is a string, like the discover positions. url and index are both added
     * unconditionally.
     */
    public void logClickMomentsBanner(String url, String index) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMomentsBanner() called with: url = [" + url + "], index = [" + index + "]");
        StatEvent event = LogManager.createEvent("click_moments_banner");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("url", url).addDetail("index", index);
        event.recordTo("amaze");
    }

    /**
     * This method and every click method after it down to logClickLogin record the page context
     * and nothing else. They differ only in event name, so a new menu entry of this kind can copy
     * any one of them.
     */
    public void logClickUserinfoEditor() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickUserinfoEditor() called");
        StatEvent event = LogManager.createEvent("click_userinfo_editor");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }


    public void logClickMessages() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMessages() called");
        StatEvent event = LogManager.createEvent("click_messages");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }


    public void logClickMyFavourites() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyFavourites() called");
        StatEvent event = LogManager.createEvent("click_myfavourites");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickMyDownloads() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyDownloads() called");
        StatEvent event = LogManager.createEvent("click_mydownloads");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickMyVideos() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyVideos() called");
        StatEvent event = LogManager.createEvent("click_myvideos");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }



    public void logClickMyFollowings() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logCLickMyFollowings() called");
        StatEvent event = LogManager.createEvent("click_myfollowings");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickMyFans() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyFans() called");
        StatEvent event = LogManager.createEvent("click_myfans");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickMyFriends() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyFriends() called");
        StatEvent event = LogManager.createEvent("click_myfriends");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickMyMoments() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMyMoments() called");
        StatEvent event = LogManager.createEvent("click_mymoments");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    public void logClickLogin() {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickLogin() called");
        StatEvent event = LogManager.createEvent("click_login");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.recordTo("amaze");
    }

    /**
     * start and duration are strings, so the caller sets their units and format. Both are added
     * unconditionally under "start" and "duration".
     */
    public void logLeave(String start, String duration) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logLeave() called with: start = [" + start + "], duration = [" + duration + "]");
        StatEvent event = LogManager.createEvent("leave");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("start", start).addDetail("duration", duration);
        event.recordTo("amaze");
    }

    /**
     * The key "lastLeaveTime" is written in camel case, as "className" is in the appear events.
     * Readers of the data must match that spelling exactly.
     */
    public void logActivate(String lastLeaveTime) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logActivate() called with: lastLeaveTime = [" + lastLeaveTime + "]");
        StatEvent event = LogManager.createEvent("activate");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("lastLeaveTime", lastLeaveTime);
        event.recordTo("amaze");
    }

    /**
     * Shares the event name "add_favourite" with logAddFavouriteForMoment. Only the "video_id"
     * versus "moment_id" key tells the two apart.
     */
    public void logAddFavouriteForVideo(String videoId, String meta) {
        // The debug line prints the raw meta, including values that addMeta will drop from the
        // event.
        Log.d("ActionLog", logName + ":" + logInfo + ":logAddFavouriteForVideo() called with: videoId = [" + videoId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("add_favourite");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * Keyed by "moment_id". Meta filtering and page context work exactly as in the video form.
     */
    public void logAddFavouriteForMoment(String momentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logAddFavouriteForMoment() called with: momentId = [" + momentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("add_favourite");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId);
        event.recordTo("amaze");
    }

    /**
     * Shares "remove_favourite" with logRemoveFavouriteForMoment. The "video_id" key is what
     * marks this one as a video.
     */
    public void logRemoveFavouriteForVideo(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logRemoveFavouriteForVideo() called with: videoId = [" + videoId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("remove_favourite");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }

    /**
     * Mirrors logAddFavouriteForMoment with the event name "remove_favourite". Only the event name
     * separates adding from removing a moment.
     */
    public void logRemoveFavouriteForMoment(String momentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logRemoveFavouriteForMoment() called with: momentId = [" + momentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("remove_favourite");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId);
        event.recordTo("amaze");
    }

    /**
     * shareIdType becomes the detail key and shareId its value. For example, ("video_id", "v1",
     * "x", null) records video_id=v1 and to=x. If shareIdType repeats a key already added, such as
     * "from", the outcome is decided by StatEvent.addDetail.
     */
    public void logShare(String shareIdType, String shareId, String shareToType, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logShare() called with: shareIdType = [" + shareIdType + "], shareId = [" + shareId + "], shareToType = [" + shareToType + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("share");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail(shareIdType, shareId).addDetail("to", shareToType);
        event.recordTo("amaze");
    }

    /**
     * subscribe and unsubscribe (the next method) record the same "target" key; only the event
     * name tells them apart.
     */
    public void logSubscribe(String targetId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logSubscribe() called with: targetId = [" + targetId + "]");
        StatEvent event = LogManager.createEvent("subscribe");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("target", targetId);
        event.recordTo("amaze");
    }

    public void logUnsubscribe(String targetId) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logUnsubscribe() called with: targetId = [" + targetId + "]");
        StatEvent event = LogManager.createEvent("unsubscribe");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        event.addDetail("target", targetId);
        event.recordTo("amaze");
    }

    /**
     * pos is optional and dropped when null or empty, while target is always added, even when
     * null. logClickNickname follows the same rule.
     */
    public void logClickAvatar(String targetId, String pos) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickAvatar() called with: targetId = [" + targetId + "], pos = [" + pos + "]");
        StatEvent event = LogManager.createEvent("click_avatar");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        // Unlike logClickTopic and logClickMoment, where pos is always added, here an empty pos
        // leaves the key out entirely.
        if (pos != null && pos.length() != 0) {
            event.addDetail("pos", pos);
        }
        event.addDetail("target", targetId);
        event.recordTo("amaze");
    }

    public void logClickNickname(String targetId, String pos) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickNickname() called with: targetId = [" + targetId + "], pos = [" + pos + "]");
        StatEvent event = LogManager.createEvent("click_nickname");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        if (pos != null && pos.length() != 0) {
            event.addDetail("pos", pos);
        }
        event.addDetail("target", targetId);
        event.recordTo("amaze");
    }


    /**
     * Has the same shape as logSkip: the page context, filtered meta, then "video_id".
     */
    public void logClickVideo(String videoId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickVideo() called with: videoId = [" + videoId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("click_video");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("video_id", videoId);
        event.recordTo("amaze");
    }


    /**
     * Of the five arguments, momentId, meta and detail are optional and dropped when null or
     * empty; meta is also dropped when it is "null". topicId and pos are always passed on. For
     * example, ("t1", "", "3", null, "x") records from, detail=x, topic_id=t1 and pos=3, plus
     * from_detail when logInfo is set.
     */
    public void logClickTopic(String topicId, String momentId, String pos, String meta, String detail) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickTopic() called with: topicId = [" + topicId + "], momentId = [" + momentId + "], pos = [" + pos + "], meta = [" + meta + "], detail = [" + detail + "]");
        StatEvent event = LogManager.createEvent("click_topic");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        if (momentId != null && momentId.length() != 0) {
            event.addDetail("moment_id", momentId);
        }
        addMeta(event, meta);

        if (detail != null && detail.length() != 0) {
            event.addDetail("detail", detail);
        }
        event.addDetail("topic_id", topicId).addDetail("pos", pos);
        event.recordTo("amaze");
    }

    /**
     * pos is added without a check here, unlike in logClickAvatar and logClickNickname.
     */
    public void logClickMoment(String momentId, String pos, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickMoment() called with: momentId = [" + momentId + "], pos = [" + pos + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("click_moment");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId).addDetail("pos", pos);
        event.recordTo("amaze");
    }

    /**
     * thumbup and remove_thumbup (the next method) share this key set of moment_id and filtered
     * meta.
     */
    public void logThumbup(String momentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logThumbup() called with: momentId = [" + momentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("thumbup");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId);
        event.recordTo("amaze");
    }

    public void logRemoveThumbup(String momentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logRemoveThumbup() called with: momentId = [" + momentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("remove_thumbup");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId);
        event.recordTo("amaze");
    }

    /**
     * imgIndex and imgUrl are recorded beside moment_id, and none of the three is checked for null
     * or empty.
     */
    public void logClickImg(String momentId, String imgIndex, String imgUrl, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickImg() called with: momentId = [" + momentId + "], imgIndex = [" + imgIndex + "], imgUrl = [" + imgUrl + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("click_img");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("moment_id", momentId).addDetail("img_index", imgIndex).addDetail("img_url", imgUrl);
        event.recordTo("amaze");
    }


    /**
     * clickCommentType is used as a key, the same way logShare uses shareIdType. For example,
     * ("c1", "reply_id", "r9", null) records comment_id=c1 and reply_id=r9.
     */
    public void logClickComment(String commentId, String clickCommentType, String clickCommentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickComment() called with: commentId = [" + commentId + "], clickCommentType = [" + clickCommentType + "], clickCommentId = [" + clickCommentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("click_comment");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail("comment_id", commentId).addDetail(clickCommentType, clickCommentId);
        event.recordTo("amaze");
    }

    /**
     * Like logClickComment but without "comment_id". The only caller-defined key is
     * clickCommentType.
     */
    public void logClickCommentInput(String clickCommentType, String clickCommentId, String meta) {
        Log.d("ActionLog", logName + ":" + logInfo + ":logClickCommentInput() called with: clickCommentType = [" + clickCommentType + "], clickCommentId = [" + clickCommentId + "], meta = [" + meta + "]");
        StatEvent event = LogManager.createEvent("click_commentinput");
        event.addDetail("from", logName);
        if (logInfo != null && logInfo.length() != 0) {
            event.addDetail("from_detail", logInfo);
        }
        addMeta(event, meta);
        event.addDetail(clickCommentType, clickCommentId);
        event.recordTo("amaze");
    }

    // 对于meta字段来说, 当存在meta字段的时候才永存而不要设置为"" , "null" 两种等于null的情况
    private void addMeta(StatEvent event, String meta) {
        if (event == null) return;

        // equals runs only after the null check has passed, so a null meta cannot throw here.
        if (meta != null && meta.length() != 0 && !meta.equals("null")) {
            event.addDetail("meta", meta);
        }
    }
}
