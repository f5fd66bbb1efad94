/*
 * Service that initialises the shared video player and starts playback when video events arrive.
 * It also tells a registered callback to flush when system dialogs close because the home key was
 * pressed. The callback arrives in a StartServiceEvent, and each later event replaces it; until
 * one arrives, home-key presses do nothing. The home-key receiver is registered in onCreate and
 * unregistered in onDestroy, so those two calls must pair.
 */
package com.selnevo.amaze.module.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.selnevo.amaze.base.BusService;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.module.play.event.StartServiceEvent;
import com.selnevo.amaze.module.play.player.LogFlushCallback;
import com.selnevo.support.video.VideoPlayerManager;
import com.squareup.otto.Subscribe;

public class PlayVideoService extends BusService {
    private final IBinder binder = new LocalBinder();
    private LogFlushCallback scrollPlay;

    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String reasonKey = "reason";
        String homeValue = "homekey";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Close-system-dialogs broadcasts can have several reasons, and only the one whose
            // reason extra equals homeValue triggers a flush. TextUtils.equals treats a missing
            // extra as unequal instead of failing.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(reason, homeValue)) {
                    // Home key pressed: let the player flush
                    if (scrollPlay != null) {
                        scrollPlay.onFlush();
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VideoPlayerManager.getInstance().init(this);
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Subscribe
    public void getStartServiceEvent(StartServiceEvent event) {
        scrollPlay = event.getScrollPlay();
    }

    /**
     * Has no members, so a client that binds gets a connection but no handle to the service.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void onVideoEvent(VideoEvent event) {
        // Type 2 calls play with the holder alone, and type 1 also passes the event's seek value.
        // Any other type is ignored.
        if (event.getType() == 2) {
            VideoPlayerManager.getInstance().play(event.getHolder());
        } else if (event.getType() == 1) {
            VideoPlayerManager.getInstance().play(event.getHolder(), event.getSeekMSec());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(homeKeyReceiver);
    }
}
