package com.selnevo.support.video;

import android.view.ViewGroup;

/**
 * What a screen hands to VideoPlayerManager (through a VideoEvent) to have a video played: the
 * view group the VideoHost goes into, and the controller it builds for that host. onDetached is
 * called once the host has been taken out again.
 */
public abstract class VideoProvider {
    public abstract ViewGroup getVideoHolder();

    public abstract VideoPlayerController createPlayer(VideoHost host);

    public abstract void onDetached();
}
