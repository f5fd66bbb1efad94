package com.selnevo.support.video;

import android.view.ViewGroup;

/**
 * A VideoProvider whose callers name its three parts in one of two ways: getContainer or
 * getVideoContainer, createController or createPlayer, onHostReleased or onDetach. A subclass
 * overrides one name of each pair and the other leads to it.
 */
public abstract class VideoPlayerProvider extends VideoProvider {
    public ViewGroup getContainer() {
        return null;
    }

    public ViewGroup getVideoContainer() {
        return getContainer();
    }

    @Override
    public ViewGroup getVideoHolder() {
        return getVideoContainer();
    }

    public VideoPlayerController createController(VideoHost host) {
        return null;
    }

    @Override
    public VideoPlayerController createPlayer(VideoHost host) {
        return createController(host);
    }

    public void onHostReleased() {
    }

    public void onDetach() {
        onHostReleased();
    }

    @Override
    public void onDetached() {
        onDetach();
    }
}
