/*
 * Builds and shows voice messages, and plays them through one MediaPlayer shared by all instances.
 * The static player and playingView hold the current playback; play always calls stop first, so
 * starting a new message releases the previous player and stops its view's animation, and stop
 * also runs when playback completes.
 */
package com.selnevo.imui.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnevo.imui.ui.viewholder.ChatViewHolder;
import com.selnevo.imui.ui.weight.VoiceMessageView;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;

import java.io.IOException;

/**
 * Voice message: a recorded sound file and its length in seconds. A tap plays it, stopping any
 * voice message still playing.
 */
public class VoiceMessage extends Message {
    private static final String TAG = "VoiceMessage";

    /**
     * Set only after prepare succeeded; null while nothing plays.
     */
    private static MediaPlayer player;
    private static VoiceMessageView playingView;

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatViewHolder viewHolder, Context context) {
        RelativeLayout bubble = getBubbleView(viewHolder, context);
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        final VoiceMessageView voiceView = new VoiceMessageView(context);
        voiceView.updateData(elem.getDuration(), isSelf());
        bubble.addView(voiceView);
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(elem.getPath(), voiceView);
            }
        });
    }

    private static void play(String path, final VoiceMessageView view) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // setDataSource and prepare run synchronously on the calling thread; an IOException or
            // RuntimeException from either call releases the new player and returns with nothing
            // playing, since stop already ran.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play: " + e.getMessage());
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        // The statics are assigned before start so that the completion callback's stop finds and
        // releases this player and ends this view's animation.
        player = mediaPlayer;
        playingView = view;
        mediaPlayer.start();
        view.startAnimation();
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingView != null) {
            playingView.stopAnimation();
            playingView = null;
        }
    }

    @Override
    public String getSummary() {
        return AppInfo.getInstance().isChinese() ? "[语音]" : "[Voice]";
    }
}
