/*
 * Shows a video cover with its duration and opens playback when the cover is tapped. The
 * constructors inflate the layout and bind the cover and duration views. setVideo then hides the
 * view for a null model, or shows it and fills it in. A tap first logs the click under the
 * caller's log name and info, then navigates to the player with the video's display id.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.VideoModel;
import com.selnevo.moments_topic.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;

public class MomentVideoView extends LinearLayout {
    private Context mContext;
    private View rootView;
    public static int numLimit = 140;
    @BindView(R.id.amazevideo_image)
    SimpleDraweeView amazeVideoImage;
    @BindView(R.id.duration)
    TextView duration;

    public MomentVideoView(Context context) {
        super(context);
        init(context);
    }

    public MomentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context mContext) {
        this.mContext = mContext;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_moment_video, this);
        ButterKnife.bind(this, rootView);

    }

    /**
     * logName and logInfo are captured by the click listener, so a tap logs the values passed at
     * the time of the last setVideo call.
     */
    public void setVideo(final VideoModel videoModel, final String logName, final String logInfo) {
        if (videoModel == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The cover is requested at a 400x400 target size instead of its full resolution.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(amazeVideoImage).setTargetWidth(400).setTargetHeight(400).setUriStr(videoModel.getCover()).build();
            // The listener is replaced on each call, so a reused view opens the video that was set
            // last.
            amazeVideoImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionLogger.createWith(logName, logInfo).logClickVideo(videoModel.getDisplayId(), null);
                    FrameworkApplication.fromContext(mContext).navigate(mContext, "amaze://play?id=" + videoModel.getDisplayId(), null);
                }
            });
            // The duration text comes already formatted from the model.
            duration.setText(videoModel.getDurationStr());
        }
    }

}
