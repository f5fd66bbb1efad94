/*
 * Tracks how long list items stay on screen and reports each exposure as a "show" event. A scroll
 * callback measures each visible child and keeps those whose visible share exceeds
 * ShowThresholds.visibleRatio. It maps them to ShowOriginData through the caller's
 * ItemPositionCallback and passes that set to endExposure. endExposure keeps visibleRecords in
 * step with the set: new items get a timer, items still shown get their end time moved, and items
 * that dropped out are reported through reportShow and removed. In single-timer mode items are
 * only added, and updateDurations resets start times.
 */
package com.selnevo.logsdk;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.logsdk.entry.ShowRecord;
import com.selnevo.logsdk.entry.ShowTimer;
import com.selnevo.logsdk.entry.StatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShowLogger extends PageLogBase {


    /**
     * Keyed by ShowOriginData equality on id and type, so two objects describing the same item
     * share one timer. ConcurrentHashMap lets the loops below remove entries while iterating its
     * key set.
     */
    private Map<ShowOriginData, ShowTimer> visibleRecords = new ConcurrentHashMap<>();

    public ShowLogger(String log_name, String log_info) {
        super(log_name, log_info);
    }


    public void onLinearScroll(LinearLayoutManager linearLayoutManager, int listHeight, ItemPositionCallback itemPositionCallback) {
        onLinearScrollDetailed(linearLayoutManager, listHeight, itemPositionCallback, false);
    }


    /**
     * Children are read by index from 0, and firstShowView + i turns a child index back into an
     * adapter position. For example, first 5 and last 8 give 4 children mapped to positions 5
     * through 8.
     */
    public void onLinearScrollDetailed(LinearLayoutManager linearLayoutManager, int listHeight, ItemPositionCallback itemPositionCallback, boolean singleTimerMode) {
        int visibleItemCount;
        int firstShowView;
        List<ShowOriginData> showItemlist = new ArrayList<>();
        firstShowView = linearLayoutManager.findFirstVisibleItemPosition();
        visibleItemCount = linearLayoutManager.findLastVisibleItemPosition() - firstShowView + 1;
        for (int i = 0; i < visibleItemCount; ++i) {
            if (linearLayoutManager.getChildAt(i) != null) {
                int top = linearLayoutManager.getChildAt(i).getTop();
                int bottom = linearLayoutManager.getChildAt(i).getBottom();

                int myShowHeight = linearLayoutManager.getChildAt(i).getHeight();
                // An item taller than the list could never reach the ratio, so its box is remapped
                // to a list-tall window. With listHeight 1000, top -200 and bottom 1500, bottom
                // becomes 1000 - 0 = 1000 and top becomes 0, so the ratio is 1.
                if (myShowHeight > listHeight) {
                    bottom = Math.min(bottom, listHeight) - Math.max(top, 0);
                    top = bottom - listHeight;
                    myShowHeight = listHeight;
                }
                if (isVisibleEnough(top, bottom, 0, listHeight, myShowHeight)) {
                    ShowOriginData originData = itemPositionCallback.callbackAdapterPosition(firstShowView + i);
                    if (originData != null)
                        showItemlist.add(originData);
                }
            } else {
                Log.d("ShowLog", "linearLayoutManager.getChildAt(" + i + ")!=null");
            }
        }

        // singleTimerMode only adds newly seen items and never ends or reports any. Reporting then
        // waits for a later endExposure call, such as one with an empty list.
        if (singleTimerMode) {
            markVisible(showItemlist);
        } else {
            endExposure(showItemlist);
        }

    }


    public void onListScroll(ListView listView, int firstVisibleItem, int visibleItemCount, int listHeight, ItemPositionCallback itemPositionCallback) {
        onListScrollDetailed(listView, firstVisibleItem, visibleItemCount, listHeight, itemPositionCallback, false);
    }

    /**
     * Works like onLinearScrollDetailed, but the caller supplies the first visible adapter
     * position and the child count, as a ListView scroll listener receives them.
     */
    public void onListScrollDetailed(ListView listView, int firstVisibleItem, int visibleItemCount, int listHeight, ItemPositionCallback itemPositionCallback, boolean singleTimerMode) {
        List<ShowOriginData> showItemlist = new ArrayList<>();


        for (int i = 0; i < visibleItemCount; ++i) {
            if (listView.getChildAt(i) != null) {
                int top = listView.getChildAt(i).getTop();
                int bottom = listView.getChildAt(i).getBottom();

                int myShowHeight = listView.getChildAt(i).getHeight();
                if (myShowHeight > listHeight) {
                    bottom = Math.min(bottom, listHeight) - Math.max(top, 0);
                    top = bottom - listHeight;
                    myShowHeight = listHeight;
                }
                if (isVisibleEnough(top, bottom, 0, listHeight, myShowHeight)) {
                    ShowOriginData originData = itemPositionCallback.callbackAdapterPosition(firstVisibleItem + i);
                    if (originData != null) {
                        showItemlist.add(originData);
                    }
                }
            } else {
                Log.d("ShowLog", "linearLayoutManager.getChildAt(" + i + ")!=null");
            }

        }
        if (singleTimerMode) {
            markVisible(showItemlist);
        } else {
            endExposure(showItemlist);
        }
    }

    /**
     * With a null or empty list, every tracked item is closed out: its end time is set to now, its
     * elapsed time is reported and its entry is removed.
     */
    public void endExposure(List<ShowOriginData> showOriginDataList) {
        if (visibleRecords == null) return;
        if (showOriginDataList == null || showOriginDataList.size() == 0) {
            for (ShowOriginData key : visibleRecords.keySet()) {
                ShowRecord showRecord = new ShowRecord(key);
                visibleRecords.get(key).setEndTime(System.currentTimeMillis());
                showRecord.setDuration(visibleRecords.get(key).getElapsed());
                reportShow(showRecord);
                visibleRecords.remove(key);
            }
            return;
        }
        // keySet is a live view, so items put in the next loop also show up in the final loop.
        // They start unfinished and are therefore not reported.
        Set<ShowOriginData> keySet = visibleRecords.keySet();
        // Every tracked item is marked finished first. The next loop clears the flag for items
        // still visible, so only items that left the screen stay marked.
        for (ShowOriginData key : keySet) {
            visibleRecords.get(key).setFinished(true);
        }
        for (ShowOriginData origin : showOriginDataList) {
            if (visibleRecords.containsKey(origin)) {
                // A still-visible item keeps its original start time and only moves its end time
                // forward, so its elapsed time grows across scroll calls.
                visibleRecords.get(origin).setEndTime(System.currentTimeMillis());
                visibleRecords.get(origin).setFinished(false);
            } else {
                visibleRecords.put(origin, new ShowTimer());
            }
        }
        for (ShowOriginData key : keySet) {
            if (visibleRecords.get(key).isFinished()) {
                ShowRecord showRecord = new ShowRecord(key);
                // The end time is set to this call, so the duration runs from first sighting to
                // now. For example, seen at t=1000 and gone at t=2500 gives 1500 ms.
                visibleRecords.get(key).setEndTime(System.currentTimeMillis());
                showRecord.setDuration(visibleRecords.get(key).getElapsed());
                reportShow(showRecord);
                visibleRecords.remove(key);
            }
        }
    }

    /**
     * Adds timers only for items not yet tracked; existing timers and their finished flags are
     * left alone.
     */
    private void markVisible(List<ShowOriginData> showOriginDataList) {
        for (int i = 0; i < showOriginDataList.size(); ++i) {
            if (!visibleRecords.containsKey(showOriginDataList.get(i))) {
                visibleRecords.put(showOriginDataList.get(i), new ShowTimer());
            }
        }
    }

    /**
     * Resets each tracked start time to now without touching end times, so a later report measures
     * from this call.
     */
    public void updateDurations() {
        for (ShowOriginData key : visibleRecords.keySet()) {
            visibleRecords.get(key).setStartTime(System.currentTimeMillis());
        }
    }



    public void reportShow(ShowRecord showRecord) {
        // Durations below ShowThresholds.minDurationMs (300 by default) are dropped. A duration of
        // exactly 0 still passes and is reported as "0".
        if (showRecord.getDuration() != 0 && showRecord.getDuration() < ShowThresholds.minDurationMs) {
            return;
        }

        Gson gsonObj = new Gson();
        Log.v("ShowLog", logName + ':' + logInfo + ':' + gsonObj.toJson(showRecord));
        StatEvent statEvent = LogManager.createEvent("show");
        statEvent.addDetail("from", logName);
        // from_detail is sent only when logInfo is non-empty.
        if ( logInfo != null && logInfo.length()!=0) {
                            statEvent.addDetail("from_detail", logInfo);
                        }

        addMeta(statEvent, showRecord.getMeta());
        // detail is serialized with Gson and sent only when the object is non-null and its JSON is
        // non-empty.
        if (showRecord.getDetail() != null && gsonObj.toJson(showRecord.getDetail()).length() != 0) {
            statEvent.addDetail("detail", gsonObj.toJson(showRecord.getDetail()));
        }

        statEvent.addDetail("type", showRecord.getType())
                .addDetail("id", showRecord.getId())
                .addDetail("percent", showRecord.getPercent() + "");

        // Milliseconds become seconds with two decimals. The US locale keeps the separator a dot,
        // so 1500 ms gives "1.50".
        statEvent.addDetail("duration", showRecord.getDuration() != 0 ? String.format(Locale.US, "%.2f", ((float) showRecord.getDuration()) / 1000) : "0");

        // Show events go to "amaze-show", separate from the "amaze-background" name that
        // CategoryLogger uses.
        statEvent.recordTo("amaze-show");


    }

    // how far viewtop lies above the given edge, 0 if it does not
    public static int distanceBelow(int viewtop, int screenbottom) {
        // isVisibleEnough passes the screen top as the edge, so a view top of -40 against 0
        // returns 40, the pixels hidden above the list.
        return viewtop >= screenbottom ? 0 : screenbottom - viewtop;
    }
    // how far viewbottom lies below the given edge, 0 if it does not
    public static int distanceAbove(int viewbottom, int screentop) {
        // A view bottom of 1100 against a screen bottom of 1000 returns 100, the pixels hidden
        // below the list.
        return viewbottom <= screentop ? 0 : viewbottom - screentop;
    }


    /**
     * Subtracts the hidden parts above and below from the height and requires the rest to strictly
     * exceed ShowThresholds.visibleRatio. Height 200 with top -40 and bottom 160 in a 0..1000 list
     * leaves 160, a ratio of 0.8, so it counts. Exactly half fails, and a zero height never
     * counts, because the ratio is then NaN or negative.
     */
    public static boolean isVisibleEnough(int viewtop, int viewbottom, int screentop, int screenbottom, int viewheight) {
        int visibleHeight = viewheight - (distanceBelow(viewtop, screentop) + distanceAbove(viewbottom, screenbottom));
        float visibleRatio = (float) (visibleHeight) / viewheight;

        return visibleRatio > ShowThresholds.visibleRatio;
    }


    private void addMeta(StatEvent statEvent, String meta) {
        // The literal string "null" is skipped as well as null and empty meta.
        if (statEvent == null || meta == null || meta.length() == 0 || meta.equals("null") == true) {
            return;
        }
        statEvent.addDetail("meta", meta);
    }


    /**
     * Maps an adapter position to the item to track. Returning null leaves that position out of
     * the visible set.
     */
    public static interface ItemPositionCallback {
        public ShowOriginData callbackAdapterPosition(int adapterPosition);
    }



    /**
     * Logs each tracked item with its timer, for debugging.
     */
    public void dumpRecords(){
        Log.d("ShowLog","printLogsRecordMap() called");
        for (ShowOriginData key : visibleRecords.keySet()) {
            Log.d("ShowLog","printLogsRecordMap() key:"  + key + "       value:" + visibleRecords.get(key) );
        }
    }
}
