/*
 * Bus message that hands PlayVideoService the LogFlushCallback to flush when the home key is
 * pressed.
 */
package com.selnevo.amaze.module.play.event;

import com.selnevo.amaze.module.play.player.LogFlushCallback;

public class StartServiceEvent {
    private LogFlushCallback scrollPlay;

    public LogFlushCallback getScrollPlay() {
        return scrollPlay;
    }

    public StartServiceEvent(LogFlushCallback scrollPlay) {
        this.scrollPlay = scrollPlay;
    }
}
