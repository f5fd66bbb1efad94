/*
 * Full-screen player for a local video. onCreate reads the path extra, builds a black FrameLayout
 * holding a centered VideoView, attaches a MediaController, and registers completion and error
 * listeners that both finish the activity before playback starts.
 */
package com.selnevo.imui.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.selnevo.imui.R;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.support.accountuimodule.util.StringUtils;

/**
 * Plays the local video file given by the "path" extra, with the platform's playback controls.
 * It closes when the video ends or the file cannot be played.
 */
public class VideoViewActivity extends IMBaseActivity {
    public static final String INTENT_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(INTENT_PATH);
        // An absent or empty extra shows the not-found toast and finishes before any view is
        // built.
        if (StringUtils.isEmpty(path)) {
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(VideoViewActivity.this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                finish();
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called as well.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(path.startsWith("/") ? "file://" + path : path));
        videoView.start();
    }
}
