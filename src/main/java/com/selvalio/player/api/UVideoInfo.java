/*
 * Models the server's answer for one video: return code and message, domain, duration, flash P2P
 * flag, the definitions with a chosen default, and DRM data. parse turns the JSON response into an
 * instance; it drops duplicate definition types through isExist, sorts the definitions tallest
 * first and picks a default. The Parcel constructor and writeToParcel move the same fields in the
 * same order, so the two must change together.
 */
package com.selvalio.player.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvalio.common.api.types.RemoteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UVideoInfo implements Parcelable, RemoteType {

    private static final String TAG = "UVideoInfo";
    public static final Creator CREATOR = new Creator() {
        @Override
        public UVideoInfo createFromParcel(Parcel in) {
            return new UVideoInfo(in);
        }

        @Override
        public UVideoInfo[] newArray(int size) {
            return new UVideoInfo[size];
        }
    };
    private boolean isOpenFlashP2p;
    private long duration;
    private String domain;
    /**
     * Raw list of UVideoDefinition. getVideoDefinitions hands out this same list, which parse
     * fills and sorts in place.
     */
    private List videoDefinitions = new ArrayList();
    /**
     * After parse this is an element of videoDefinitions. getDefaultDefintionIndex finds it by
     * type, not by identity.
     */
    private UVideoDefinition mDefaultDefinition;
    private UVideoDrmInfo drmData;
    private String msg;
    /**
     * Starts true; parse sets it to false only for a nonzero retcode.
     */
    private boolean isLoadSuccess = true;
    private int retCode;

    public UVideoInfo() {
    }


    protected UVideoInfo(Parcel in) {
        duration = in.readLong();
        isOpenFlashP2p = in.readByte() != 0;
        domain = in.readString();
        videoDefinitions = in.createTypedArrayList(UVideoDefinition.CREATOR);
        mDefaultDefinition = in.readParcelable(UVideoDefinition.class.getClassLoader());
        drmData = in.readParcelable(UVideoDrmInfo.class.getClassLoader());
        msg = in.readString();
        isLoadSuccess = in.readByte() != 0;
        retCode = in.readInt();
    }

    /**
     * Compares types ignoring case, so "HD" and "hd" count as the same definition. Returns false
     * for a null list, a null definition or an empty list.
     */
    public static boolean isExist(List videoDefinitions, UVideoDefinition videoDefinition) {
        if (videoDefinitions == null || videoDefinition == null)
            return false;
        if (videoDefinitions.size() > 0) {
            Iterator iterator = videoDefinitions.iterator();
            while (iterator.hasNext()) {
                UVideoDefinition videoDefinition1 = (UVideoDefinition) iterator.next();
                if (videoDefinition1.type.equalsIgnoreCase(videoDefinition.type)) {
                    return true;
                } else
                    continue;
            }
        }
        return false;
    }

    /**
     * Returns null only when the text is not valid JSON. A missing retcode reads as 0 and is
     * treated as success. Any other code gives an instance with isLoadSuccess false and errMsg in
     * msg, and nothing else is set.
     */
    public static UVideoInfo parse(String videoInfoDoc) {
        UVideoInfo videoInfo = null;
        try {
            JSONObject jsonDocInfo = new JSONObject(videoInfoDoc);
            int retcode = jsonDocInfo.optInt("retcode");
            if (retcode == 0) {
                videoInfo = new UVideoInfo();
                videoInfo.setRetCode(retcode);

                String domain = jsonDocInfo.optString("domain");
                long duration = jsonDocInfo.optLong("video_duration");
                boolean isFlashP2p = jsonDocInfo.optBoolean("flash_p2p");

                videoInfo.setDomain(domain);
                videoInfo.setDuration(duration);
                videoInfo.setIsOpenFlashP2p(isFlashP2p);

                //multi rate info
                JSONArray jsonVideoInfo = jsonDocInfo.optJSONArray("multi_rate_info");
                //drm
                JSONObject jsonDrmInfo = jsonDocInfo.optJSONObject("drm_info");
                if (jsonVideoInfo != null) {
                    int videoNum = jsonVideoInfo.length();
                    boolean hasDefault = false;
                    for (int i = 0; i < videoNum; i++) {
                        UVideoDefinition videoDefinition = UVideoDefinition.parse(jsonVideoInfo.get(i).toString());
                        // The first entry of each type wins, so a later duplicate is dropped even
                        // if it is flagged default. If several distinct entries are flagged, the
                        // last one becomes the default.
                        if (videoDefinition != null && !isExist(videoInfo.getVideoDefinitions(), videoDefinition)) {
                            if (videoDefinition.isDefault) {
                                videoInfo.mDefaultDefinition = videoDefinition;
                                hasDefault = true;
                            }
                            videoInfo.getVideoDefinitions().add(videoDefinition);
                        }
                    }

                    // Sorts tallest first: heights 480, 1080, 720 become 1080, 720, 480. With no
                    // flagged default, the 1080 entry then becomes the default.
                    Comparator myComparator = new MyComparator();
                    Collections.sort(videoInfo.getVideoDefinitions(), myComparator);
                    if (!hasDefault && videoInfo.getVideoDefinitions().size() > 0) {
                        videoInfo.mDefaultDefinition = (UVideoDefinition) videoInfo.getVideoDefinitions().get(0);
                    }
                }
                // DRM data is set only when drm_info is a JSON object; otherwise drmData stays
                // null.
                if (jsonDrmInfo != null) {
                    //parse drm
                    UVideoDrmInfo drmData = UVideoDrmInfo.parse(jsonDrmInfo.toString());
                    videoInfo.setDrmData(drmData);
                }
                videoInfo.setIsLoadSuccess(true);
            } else {
                String msg = jsonDocInfo.optString("errMsg");
                videoInfo = new UVideoInfo();
                videoInfo.setRetCode(retcode);
                videoInfo.setIsLoadSuccess(false);
                videoInfo.setMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UVideoDefinition getDefaultDefinition() {
        return mDefaultDefinition;
    }

    /**
     * Returns the position of the first definition whose type equals the default's type, compared
     * case-sensitively. It returns 0 when there is no default or no match; for example, default hd
     * in the list fhd, hd, sd gives 1.
     */
    public int getDefaultDefintionIndex() {
        if (mDefaultDefinition != null){
            int defaultPosition = 0;
            int len = videoDefinitions.size();
            for (int i = 0; i < len; i++) {
                UVideoDefinition videoDefinition = (UVideoDefinition) videoDefinitions.get(i);
                if (mDefaultDefinition.type.equals(videoDefinition.type)) {
                    defaultPosition = i;
                    return defaultPosition;
                }
            }
        }
        return 0;
    }

    public String getDomain() {
        return domain;
    }

    public UVideoDrmInfo getDrmData() {
        return drmData;
    }

    public long getDuration() {
        return duration;
    }

    public String getMsg() {
        return msg;
    }

    public int getRetCode() {
        return retCode;
    }

    public List getVideoDefinitions() {
        return videoDefinitions;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public boolean isOpenFlashP2p() {
        return isOpenFlashP2p;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDrmData(UVideoDrmInfo drmData) {
        this.drmData = drmData;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setIsLoadSuccess(boolean isLoadSuccess) {
        this.isLoadSuccess = isLoadSuccess;
    }

    public void setIsOpenFlashP2p(boolean isOpenFlashP2p) {
        this.isOpenFlashP2p = isOpenFlashP2p;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    /**
     * The order must mirror the Parcel constructor: duration, P2P flag, domain, definitions,
     * default, DRM, msg, success flag, retcode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        dest.writeByte((byte) (isOpenFlashP2p ? 1 : 0));
        dest.writeString(domain);
        dest.writeTypedList(videoDefinitions);
        // The default is written as its own parcelable, so after unparceling it is a separate
        // object from its twin in the list.
        dest.writeParcelable(mDefaultDefinition, flags);
        dest.writeParcelable(drmData, flags);
        dest.writeString(msg);
        dest.writeByte((byte) (isLoadSuccess ? 1 : 0));
        dest.writeInt(retCode);
    }
}
