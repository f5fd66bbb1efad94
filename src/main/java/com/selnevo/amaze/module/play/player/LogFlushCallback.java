/*
 * Declares a single no-argument callback method, onFlush.
 */
package com.selnevo.amaze.module.play.player;

public interface LogFlushCallback {
    void onFlush();
}
