// Stand-in for the Tencent IM SDK's com.tencent.TIMVideoElem: a local video file and its snapshot
// image.
package com.tencent;

public class TIMVideoElem extends TIMElem {
    private String videoPath;
    private String snapshotPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
