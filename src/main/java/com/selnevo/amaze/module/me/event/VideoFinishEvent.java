package com.selnevo.amaze.module.me.event;

/**
 * Asks the my-videos screen to close; selectSuccess makes it return RESULT_OK.
 */
public class VideoFinishEvent {
    public boolean finish;
    public boolean selectSuccess;

    public VideoFinishEvent(boolean finish, boolean selectSuccess) {
        this.finish = finish;
        this.selectSuccess = selectSuccess;
    }
}
