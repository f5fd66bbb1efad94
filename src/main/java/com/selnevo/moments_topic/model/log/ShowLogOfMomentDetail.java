package com.selnevo.moments_topic.model.log;

/**
 * The detail of a moment in the show and click logs, written as JSON: the moment's id, its video's
 * id and, for a forward, the same detail of the moment forwarded (refer).
 */
public class ShowLogOfMomentDetail {
    private String moment_id;
    private String video_id;
    private ShowLogOfMomentDetail refer;

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setRefer(ShowLogOfMomentDetail refer) {
        this.refer = refer;
    }
}
