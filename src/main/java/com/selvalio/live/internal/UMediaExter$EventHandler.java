/*
 * Delivers messages posted for a UMediaExter to its listener on the looper's thread. The exter is
 * held weakly, so messages for a collected exter are dropped.
 */
package com.selvalio.live.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UMediaExter$EventHandler extends Handler {
	private WeakReference exterRef;
	
	public UMediaExter$EventHandler(UMediaExter exter, Looper looper) {
		super(looper);
		this.exterRef = new WeakReference(exter);
	}

	public final void handleMessage(Message msg) {
		UMediaExter exter = (UMediaExter)this.exterRef.get();
		// Messages are also dropped when the native handle is 0 or no listener is set. The
		// listener's return value is not used.
		if(exter != null && exter.mNativeMediaExter != 0L && exter.listener != null) {
			exter.listener.OnNotify(exter, msg.what, msg.arg1, msg.arg2);
		}

	}
}
