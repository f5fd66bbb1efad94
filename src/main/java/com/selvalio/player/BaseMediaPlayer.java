/*
 * Base for MediaPlayerInterface implementations, with do-nothing defaults. The audio stream type,
 * background, surface and wake mode calls are accepted and ignored. isPlayable reports true, and
 * the sample aspect ratio is 1:1. Only the log flag keeps state, for subclasses to read.
 */
package com.selvalio.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Surface;

public abstract class BaseMediaPlayer implements MediaPlayerInterface {
	private boolean logEnabled;
	
	public boolean isLogEnabled() {
		return logEnabled;
	}
	
	public boolean isPlayable() {
		return true;
	}
	
	@Override
	public void setAudioStreamType(int streamtype) {
		
	}
	
	public void setKeepInBackground(boolean keepInBackground) {
		
	};
	
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void setSurface(Surface surface) {
		
	};
	
	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}
	
	@Deprecated
    public void setWakeMode(Context context, int mode) {
    	
    }

	/**
	 * Together with getVideoSarDen this gives a 1/1 sample aspect ratio, meaning square pixels,
	 * unless a subclass overrides both.
	 */
	@Override
	public int getVideoSarNum() {
		return 1;
	}

	@Override
	public int getVideoSarDen() {
		return 1;
	}
}
