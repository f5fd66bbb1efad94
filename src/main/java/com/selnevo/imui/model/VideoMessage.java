/*
 * Builds and shows video messages. The sending constructor stores the video path and, when the
 * platform can extract a frame, a JPEG snapshot written into the file cache; showMessage draws
 * that snapshot through ImageMessage.showImage, and the tap handler navigates to the video-view
 * route with the path URL-encoded as its query parameter.
 */
package com.selnevo.imui.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.imui.ui.weight.ImageMessageView;
import com.selnevo.imui.util.FileUtil;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Video message: a local video file and a snapshot taken from it when sent. The bubble shows the
 * snapshot; a tap plays the video in VideoViewActivity.
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The snapshot is written to the cache; without one (unreadable video) the bubble stays empty.
     */
    public VideoMessage(Context context, String videoPath) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        // MINI_KIND asks the platform for a reduced-size frame; null comes back when the file
        // cannot be decoded, which skips the whole snapshot step and leaves the snapshot path
        // unset.
        Bitmap snapshot = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (snapshot != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            snapshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The millisecond timestamp keeps snapshots of different sends under different names
            // in the cache.
            String name = "snapshot_" + System.currentTimeMillis() + ".jpg";
            FileUtil.createFile(context, out.toByteArray(), name);
            elem.setSnapshotPath(FileUtil.getCacheFilePath(context, name));
        }
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatViewHolder viewHolder, final Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder, context);
        final TIMVideoElem elem = (TIMVideoElem) message.getElement(0);
        ImageMessageView imageView = new ImageMessageView(context);
        bubble.addView(imageView);
        // The snapshot is drawn only when its path is set and the file is still on disk; otherwise
        // the image view stays empty but still opens the video on tap.
        if (elem.getSnapshotPath() != null && new File(elem.getSnapshotPath()).exists()) {
            ImageMessage.showImage(context, imageView, elem.getSnapshotPath());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkApplication.fromContext(context).navigate(context,
                        "amaze://video-view?path=" + Uri.encode(elem.getVideoPath()), null);
            }
        });
    }

    @Override
    public String getSummary() {
        return AppInfo.getInstance().isChinese() ? "[视频]" : "[Video]";
    }
}
