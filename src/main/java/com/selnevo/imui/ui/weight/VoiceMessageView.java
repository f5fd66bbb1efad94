/*
 * Chat bubble for a voice message: each constructor inflates the bubble layout into this view and
 * binds its child views through ButterKnife. updateData then styles the bubble for the speaker's
 * side and caches the icon's frame animation. startAnimation and stopAnimation drive that cached
 * animation, so updateData must run first or they hit a null field.
 */
package com.selnevo.imui.ui.weight;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.imui.R;

/**
 * 语音消息
 */

public class VoiceMessageView extends LinearLayout {

    @BindView(R.id.leftVoiceDuration)
    TextView leftVoiceDuration;
    @BindView(R.id.rightVoiceDuration)
    TextView rightVoiceDuration;
    @BindView(R.id.voiceIcon)
    ImageView voiceIcon;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    AnimationDrawable frameAnimation;

    public VoiceMessageView(Context context) {
        super(context);
        init(context);
    }

    public VoiceMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_voicemessage, this);
        ButterKnife.bind(this);
    }

    /**
     * A local speaker gets the duration in the left text view and a blue bubble, and a remote
     * speaker gets it in the right text view and a white bubble. For example, a duration of 12 is
     * shown as 12 followed by a right single quotation mark.
     */
    public void updateData(long duration, boolean isLocalSpeaker) {
        voiceIcon.setBackgroundResource(isLocalSpeaker ? R.drawable.right_voice : R.drawable.left_voice);
        if (isLocalSpeaker) {
            rightVoiceDuration.setVisibility(GONE);
            leftVoiceDuration.setVisibility(VISIBLE);
            leftVoiceDuration.setText(String.valueOf(duration) + "\u2019");
            mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_bubble_blue));
            // The background is read after setBackgroundResource so it refers to the drawable just
            // set, and the cast needs that resource to be a frame animation.
            frameAnimation = (AnimationDrawable) voiceIcon.getBackground();
        } else {
            rightVoiceDuration.setVisibility(VISIBLE);
            leftVoiceDuration.setVisibility(GONE);
            rightVoiceDuration.setText(String.valueOf(duration) + "\u2019");
            mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_bubble_white));
            frameAnimation = (AnimationDrawable) voiceIcon.getBackground();
        }
    }

    public void startAnimation() {
        frameAnimation.start();
    }

    public void stopAnimation() {
        frameAnimation.stop();
        // Selecting frame 0 leaves the icon on its first frame instead of wherever playback
        // stopped.
        frameAnimation.selectDrawable(0);
    }

}
