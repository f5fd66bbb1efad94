/*
 * Flat report of one exposure: id, type, meta and detail copied from a ShowOriginData, plus a
 * duration in milliseconds and a percent. ShowLogger fills it and serializes it with Gson for
 * logging and event details.
 */
package com.selnevo.logsdk.entry;

import com.selnevo.logsdk.ShowThresholds;

public class ShowRecord {

    private String type;
    private String id;
    private float percent;
    private long duration;
    private Object detail;
    private String meta;
    public ShowRecord(){}
    public ShowRecord(ShowOriginData originData){
        fromOriginData(originData);
        // percent is set to the current ShowThresholds.visibleRatio, the threshold the item had to
        // pass, not a measured share of the item.
        setPercent(ShowThresholds.visibleRatio);
    }

    /**
     * Copies references, so a mutable detail object is shared with the origin.
     */
    public void fromOriginData(ShowOriginData originData){
        this.setId(originData.getId());
        this.setType(originData.getType());
        this.setMeta(originData.getMeta());
        this.setDetail(originData.getDetail());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }
}
