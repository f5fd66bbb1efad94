/*
 * Sits between VideoPlayerView and the user's callback. For event code 4 it resets the view's
 * resume offset and, in REPEAT mode, restarts the same uri from the start. It then forwards every
 * event to the registered callback, if there is one.
 */
package com.selvalio.player.widget.v2;

/**
 * Player event relay
 */

final class PlayerEventRelay implements UVideoView.Callback {

    private UVideoView view;
    PlayerEventRelay(UVideoView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(int event, String extra) {
        switch (event) {
            case 4:
                view.historyOffset = 0;
                // 1. videoview自身处理,重复播放
                if (view.playMode == UVideoView.PlayMode.REPEAT) {
                    view.stopPlayback(false);
                    view.startPlayback(view.videoUri.toString(), view.decoder, view.ratio, view.historyOffset);
                }
                break;
            default:
                break;
        }
        // 2. callback处理
        if (null != view.callback) {
            view.callback.onEvent(event, extra);
        }
    }
}
