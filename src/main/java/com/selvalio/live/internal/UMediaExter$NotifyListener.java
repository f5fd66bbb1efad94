/*
 * Callback that UMediaExter$EventHandler invokes with each message's what, arg1 and arg2.
 */
package com.selvalio.live.internal;

public interface UMediaExter$NotifyListener {
	public boolean OnNotify(UMediaExter exter, int what, int arg1, int arg2);		
}
