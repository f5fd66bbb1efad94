/*
 * Turns a status model into a show-log entry of type "moment" that carries its display id as text,
 * its meta and a detail record, or returns null for a null status. The detail holds the origin
 * status's detail as its refer, so it recurses down the whole chain of forwarded statuses.
 */
package com.selnevo.moments_topic.model.log;

import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.moments_topic.model.BasicStatusModel;

public class MomentShowLogConvert {
    public static ShowOriginData convert(BasicStatusModel status) {
        if (status == null) {
            return null;
        }
        ShowOriginData data = new ShowOriginData(status.getDisplayId() + "", "moment");
        data.setDetail(generationMomentDetail(status));
        data.setMeta(status.getMeta());
        return data;
    }


    public static ShowLogOfMomentDetail generationMomentDetail(BasicStatusModel model) {
        if (model == null)
            return null;
        ShowLogOfMomentDetail detail = new ShowLogOfMomentDetail();
        detail.setMoment_id(model.getDisplayId() + "");
        // The video id is set only when the status has a video, and is left unset otherwise.
        if (model.getVideo() != null)
            detail.setVideo_id(model.getVideo().getDisplayId());
        if (model.getOriginStatus() != null) {
            detail.setRefer(generationMomentDetail(model.getOriginStatus()));
        }
        return detail;
    }
}
