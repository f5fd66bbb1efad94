package com.selnevo.support.video;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Plays one video at a time. play(provider) puts a new VideoHost into the provider's view group,
 * lets the provider build the controller for it and starts playback; the video playing before is
 * released first. play(null) only releases.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager instance = new VideoPlayerManager();

    private Context context;
    private VideoProvider provider;
    private VideoHost host;
    private VideoPlayerController controller;

    public static VideoPlayerManager getInstance() {
        return instance;
    }

    private VideoPlayerManager() {
    }

    /**
     * Hosts are made with the service's context, so they do not hold on to a screen.
     */
    public void init(Context service) {
        context = service.getApplicationContext();
    }

    public void play(Object holder) {
        play(holder, 0);
    }

    /**
     * @param holder   a VideoProvider, or null to stop
     * @param seekMSec where to start, in milliseconds; 0 or less keeps the controller's own start
     */
    public void play(Object holder, int seekMSec) {
        release();
        if (!(holder instanceof VideoProvider) || context == null) {
            return;
        }
        VideoProvider next = (VideoProvider) holder;
        ViewGroup container = next.getVideoHolder();
        if (container == null) {
            return;
        }
        VideoHost nextHost = new VideoHost(context);
        container.addView(nextHost, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        provider = next;
        host = nextHost;
        controller = next.createPlayer(nextHost);
        if (controller == null) {
            release();
            return;
        }
        if (seekMSec > 0) {
            controller.setPendingSeek(seekMSec);
        }
        controller.setPlayer(nextHost);
        controller.play();
    }

    /**
     * The controller releases the host's player and tells its listener; then the host leaves its
     * view group and the provider hears it is detached.
     */
    private void release() {
        VideoPlayerController oldController = controller;
        VideoHost oldHost = host;
        VideoProvider oldProvider = provider;
        controller = null;
        host = null;
        provider = null;
        if (oldController != null) {
            oldController.release();
        } else if (oldHost != null) {
            oldHost.release();
        }
        if (oldHost != null && oldHost.getParent() instanceof ViewGroup) {
            ((ViewGroup) oldHost.getParent()).removeView(oldHost);
        }
        if (oldProvider != null) {
            oldProvider.onDetached();
        }
    }
}
