/*
 * Java side of a native media engine. The constructor loads four native libraries once per process
 * and chooses a looper for event delivery. It then hands native code a weak reference to itself.
 * Native code reports events through postEventFromNative, which turns them into Handler messages
 * that reach the listener on the looper's thread. Options and the start, stop, reset and release
 * calls go straight to native methods.
 */
package com.selvalio.live.internal;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.selvalio.common.annotations.AccessedByNative;
import com.selvalio.common.annotations.CalledByNative;

import java.lang.ref.WeakReference;

public class UMediaExter {
	private static UMediaExter$NativeUtils utils = new UMediaExter$NativeUtils();
	
	/**
	 * Checked and set under the class lock, so the libraries load once even when instances are
	 * created on several threads.
	 */
	private static volatile boolean librariesLoaded = false;
	@AccessedByNative
	long mNativeMediaExter;
	public UMediaExter$NotifyListener listener;

	private UMediaExter$EventHandler eventHandler;
	private int state;
	private PowerManager.WakeLock wakeLock = null;

	
	public UMediaExter(int state) {
		// Whatever is passed in, state ends as 1 and that is the value native_init receives.
		this.state = 2;
		this.state = 1;
		synchronized(UMediaExter.class) {
			if(!librariesLoaded) {
				utils.loadLibrary("uffmpeg");
				utils.loadLibrary("usdl");
				utils.loadLibrary("uutil");
				utils.loadLibrary("uext");
				librariesLoaded = true;
			}
		}
		// Prefers the creating thread's looper so events arrive on that thread. Without one it
		// falls back to the main looper, and with neither, postEventFromNative drops every event.
		Looper mainLooper = Looper.myLooper();
		if(mainLooper != null) {
			this.eventHandler = new UMediaExter$EventHandler(this, mainLooper);
		} else {
			Looper looper = Looper.getMainLooper();
			if(looper != null) {
				this.eventHandler = new UMediaExter$EventHandler(this, looper);
			} else {
				this.eventHandler = null;
			}
		}

		// Native code gets only a weak reference, which postEventFromNative unwraps, so the native
		// side does not keep this object reachable.
		native_init(new WeakReference(this), this.state);
	}

	@CalledByNative
	protected static void postEventFromNative(Object o, int arg0, int arg1, int arg2, Object object) {
		if(o != null) {
			UMediaExter exter = (UMediaExter)((WeakReference)o).get();
			if(exter != null && exter.eventHandler != null) {
				// The object argument becomes msg.obj, but the handler forwards only what, arg1
				// and arg2 to the listener.
				Message msg = exter.eventHandler.obtainMessage(arg0, arg1, arg2, object);
				exter.eventHandler.sendMessage(msg);
			}
		}
	}
	
	private final native int native_init(Object weakThis, int params);

	private final native void native_finalize();
	
	private final native int native_set(String option, String value, String extra);
	
	private final native int native_set(String option, byte[] value, long size);
	
	public final native int native_start(int state);

	private final native int native_pause(int state);
	
	public final native int native_stop();
	
	public final native int native_reset();
	
	public final native int native_release();
	
	public final native String native_get(String key);
	
	public final void setOption(String option, String value) throws IllegalStateException {
		native_set(option, value, null);
	}
	
	public final void setBinaryOption(String option, byte[] value, long size) throws IllegalStateException {
		native_set(option, value, size);
	}
	
	
	// Wake lock handling is not implemented.
	@SuppressLint("Wakelock")
	public void setWakeLockHeld(boolean enable) {
		if(this.state == 2) {
		}
	}
}
