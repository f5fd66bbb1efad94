/*
 * Event object that holds one VideoDraft, which is set in the constructor and read back through
 * getVideo.
 */
package com.selnevo.amaze.module.upload.event;

import com.selnevo.amaze.model.media.VideoDraft;

public class ProcessVideoDoneEvent {
    private VideoDraft video;

    public VideoDraft getVideo() {
        return video;
    }

    public ProcessVideoDoneEvent(VideoDraft video) {
        this.video = video;
    }
}
